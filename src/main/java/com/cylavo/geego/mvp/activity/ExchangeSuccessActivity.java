/*
 * Shows a success screen after an exchange, with actions to go back, to open the benefits order
 * list, or to share. initData binds the views and keeps the "orderNo" extra; the click handler
 * dispatches on the view id.
 */
package com.cylavo.geego.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.utils.ClickHelper;

public class ExchangeSuccessActivity extends BaseActivity {

    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.img_ressuse)
    ImageView imgRessuse;
    @BindView(R.id.btn_see)
    Button btnSee;
    @BindView(R.id.btn_share)
    Button btnShare;
    String orderNo ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");

    }

    @Override
    public void showError(String msg) {

    }
    @OnClick({R.id.lin_finish, R.id.btn_see, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_finish:
                finish();
                break;
            case R.id.btn_see:
                // When ClickHelper reports a fast double click, nothing happens. Otherwise this
                // screen finishes right after starting MyBenefitsOrderActivity, so going back
                // skips it.
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }else{
                    startActivity(MyBenefitsOrderActivity.class);
                finish();
                }
                break;
            case R.id.btn_share:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
