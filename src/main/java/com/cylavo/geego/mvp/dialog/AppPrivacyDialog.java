/*
 * Shows a non-cancelable privacy notice whose text is read from an asset file, with the policy and
 * agreement titles turned into blue, un-underlined links. The constructor inflates the layout,
 * builds the styled text and wires both buttons; each button runs its optional callback and then
 * dismisses the dialog. Tapping a link makes MyClickableSpan start WebViewActivity with a page
 * address and the title stripped of its bracket symbols. Callbacks are attached with the chained
 * setters after from(context).
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylavo.geego.R;
import com.cylavo.geego.mvp.activity.WebViewActivity;
import com.cylavo.geego.mvp.base.dialog.NtDialog;
import com.cylavo.geego.utils.MiscUtil;

import java.lang.ref.WeakReference;

public class AppPrivacyDialog extends NtDialog {

    /**
     * Factory that allows chained setup, e.g. from(ctx).setOkCallback(a).setCancelCallback(b).
     */
    public static AppPrivacyDialog from(Context context) {
        return new AppPrivacyDialog(context);
    }

    /**
     * Both stay null until set; a null listener means its button only dismisses the dialog.
     */
    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;

    TextView text_view_msg;//描述文本

    TextView btn_confirm;//确定按钮
    TextView btn_cancel;//取消按钮

    protected AppPrivacyDialog(Context context) {
        this(context, R.layout.dialog_app_privacy);
    }

    protected AppPrivacyDialog(Context context, int layoutId) {
        super(context, layoutId);

        setLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Called with false, unlike the two prompt dialogs, so the two buttons are the intended
        // way to close this one.
        applyDialogCancelable(false);

        text_view_msg = this.findViewById(R.id.text_view_msg);

        btn_confirm = this.findViewById(R.id.btn_confirm);
        btn_cancel = this.findViewById(R.id.btn_cancel);

        Resources resources = getContext().getResources();

        // Built in the constructor, so the asset is read once for each dialog instance.
        SpannableString spanText = buildPrivacySpanText();
        if (null != spanText) {
            text_view_msg.setText(spanText);
            // Without LinkMovementMethod the TextView would draw the link spans but would not pass
            // taps to them.
            text_view_msg.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // An empty asset string leaves the message blank instead of showing unstyled text.
            text_view_msg.setText("");
        }

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != okClickListener) {
                    // The callback runs before dismiss(), while the dialog is still showing.
                    okClickListener.onClick(btn_confirm);
                }
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != cancelClickListener) {
                    cancelClickListener.onClick(btn_cancel);
                }
                dismiss();
            }
        });
    }

    @Override
    public AppPrivacyDialog applyDialogCancelable(boolean cancelable) {
        super.applyDialogCancelable(cancelable);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AppPrivacyDialog setOkCallback(View.OnClickListener onClickListener) {
        this.okClickListener = onClickListener;
        return this;
    }

    public AppPrivacyDialog setCancelCallback(View.OnClickListener onClickListener) {
        this.cancelClickListener = onClickListener;
        return this;
    }

    /**
     * Returns null when the asset text is empty, and the caller then blanks the message. Each
     * title is searched with lastIndexOf, so when it appears several times only the last
     * occurrence becomes a link, and a position of 0 or -1 gets no span. For example, a
     * 6-character title found at index 40 gets a span from 40 to 46, with the end excluded.
     */
    private SpannableString buildPrivacySpanText() {
        SpannableString spanText = null;
        String strText = MiscUtil.getAssetContent(getContext(), "privacy/geego_privacy_declare.txt");

        if (!TextUtils.isEmpty(strText)) {
            spanText = new SpannableString(strText);

            String privacyPolicyText = getContext().getResources().getString(R.string.service_name_privacy_policy);
            int privacyPolicyPos = strText.lastIndexOf(privacyPolicyText);
            if (privacyPolicyPos > 0) {
                int privacyPolicyEndPos = privacyPolicyPos + privacyPolicyText.length();
                MyClickableSpan privacyPolicySpan = new MyClickableSpan(getContext(), privacyPolicyText, MyClickableSpan.TYPE_SERVICE_PRIVACY_POLICY);
                spanText.setSpan(privacyPolicySpan, privacyPolicyPos, privacyPolicyEndPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            String userAgreementText = getContext().getResources().getString(R.string.service_name_user_agreement);
            int userAgreementPos = strText.lastIndexOf(userAgreementText);
            if (userAgreementPos > 0) {
                int userAgreementEndPos = userAgreementPos + userAgreementText.length();
                MyClickableSpan userAgreementSpan = new MyClickableSpan(getContext(), userAgreementText, MyClickableSpan.TYPE_SERVICE_USER_AGREEMENT);
                spanText.setSpan(userAgreementSpan, userAgreementPos, userAgreementEndPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spanText;
    }

    /**
     * Link span for one service document; the type string decides which page address onClick
     * opens.
     */
    public static class MyClickableSpan extends ClickableSpan {

        public final static String TYPE_SERVICE_PRIVACY_POLICY = "type_service_privacy_policy";
        public final static String TYPE_SERVICE_USER_AGREEMENT = "type_service_user_agreement";

        /**
         * Held weakly, so the span, which lives inside the text, does not keep the context alive.
         */
        WeakReference<Context> contextRef;
        int textColor;
        String serviceType;
        String text;

        public MyClickableSpan(Context context, String theText, String serviceType) {
            contextRef = new WeakReference<>(context);
            this.text = theText;
            this.serviceType = serviceType;
            // Resolved once here and reused by every updateDrawState call.
            this.textColor = context.getResources().getColor(R.color.theme_blue);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(textColor);
            // Turns off ClickableSpan's default underline, so the link stands out only by its
            // color.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Stays empty for an unrecognised type, and the activity is still started with that
            // empty address.
            String url = "";
            if (TYPE_SERVICE_PRIVACY_POLICY.equals(this.serviceType)) {
                url = MiscUtil.concatUrlPath("https://m.app.example", "/api/page-privacy-policy");
            } else if (TYPE_SERVICE_USER_AGREEMENT.equals(this.serviceType)) {
                url = MiscUtil.concatUrlPath("https://m.app.example", "/api/page-user-agreement");
            }

            // If the context has already been collected, the tap does nothing.
            if (null != contextRef.get()) {
                // Removes both bracket symbol strings from the link text, so the page title shows
                // the bare document name.
                final String titleText = null != text
                        ? text
                        .replace(contextRef.get().getResources().getString(R.string.symbol_shuminghao_left), "")
                        .replace(contextRef.get().getResources().getString(R.string.symbol_shuminghao_right), "")
                        : null;
                Intent intent = new Intent(contextRef.get(), WebViewActivity.class);
                intent.putExtra("url", url);
                // An empty result is not put in the intent, so no title extra is sent.
                if (!TextUtils.isEmpty(titleText))
                    intent.putExtra("title", titleText);
                contextRef.get().startActivity(intent);
            }
        }
    }
}
