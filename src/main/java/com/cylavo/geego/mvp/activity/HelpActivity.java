/*
 * Help screen with two guide rows, a feedback row and a contact line. initData builds the contact
 * text from a tip string followed by the email resource in theme blue. It then wires each row: the
 * guide rows open WebViewActivity with a page URL and the row's label as title, and the feedback
 * row opens FeedbackActivity.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseCompatActivity;
import com.cylavo.geego.databinding.ActivityHelpBinding;
import com.cylavo.geego.utils.MiscUtil;
import com.cylavo.geego.utils.SpanTextBuilder;

public class HelpActivity extends BaseCompatActivity {

    ActivityHelpBinding dataBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        dataBinding.linFinish.setOnClickListener(v -> finish());
        String feedbackTip = getResources().getString(R.string.help_feedback_tip_1);
        // The stored email holds the placeholder %{1}, which is swapped here for @ before display.
        String email = getResources().getString(R.string.about_app_email).replace("%{1}", "@");
        SpanTextBuilder builder = SpanTextBuilder.newInstance();
        // Two spaces separate the tip from the colored email.
        builder.append(feedbackTip + "  ");
        builder.append(email, getResources().getColor(R.color.theme_blue));

        dataBinding.tvFeedbackTip.setText(builder.create());
        dataBinding.layoutIssueFastGuide.setOnClickListener(v -> onClickIssueFastGuide());
        dataBinding.layoutIssueAdvanceGuide.setOnClickListener(v -> onClickIssueAdvanceGuide());
        dataBinding.layoutFeedback.setOnClickListener(v -> onClickFeedback());
    }

    private void onClickIssueFastGuide(){
        // The page URL is the server base joined with this path, passed under the "url" extra with
        // the row's label as "title".
        String url = MiscUtil.concatUrlPath("https://m.app-server.example", "/api/page-issue1-guide");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", dataBinding.tvIssueFastGuide.getText());
        startActivity(intent);
    }

    private void onClickIssueAdvanceGuide(){
        // Same launch as the quick guide, differing only in the path and in the label used for the
        // title.
        String url = MiscUtil.concatUrlPath("https://m.app-server.example", "/api/page-issue2-guide");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", dataBinding.tvIssueAdvanceGuide.getText());
        startActivity(intent);
    }

    private void onClickFeedback(){
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    public void showError(String errMessage) {

    }
}
