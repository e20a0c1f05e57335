/*
 * Shows a fixed prompt screen whose only action is closing it. The close row lin_finish calls
 * finish, and the other lifecycle hooks do nothing beyond what the base class does.
 */
package com.cylavo.geego.mvp.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;

public class PermissionPromptActivity extends BaseActivity {

   @BindView(R.id.img_is_g)
   ImageView imgIsG;
   @BindView(R.id.lin_finish)
   LinearLayout linFinish;


   @Override
   protected int getLayoutId() {
      return R.layout.activity_permission_prompt;
   }

   @Override
   protected void initData() {

   }

   @Override
   public void showError(String err) {

   }

   @Override
   protected void onDestroy() {
      super.onDestroy();

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Binding runs after super.onCreate. The required-view lookups throw if img_is_g and
      // lin_finish are not in the content by then.
      super.onCreate(savedInstanceState);
      ButterKnife.bind(this);
   }

   @OnClick(R.id.lin_finish)
   public void onViewClicked() {
      finish();
   }


}
