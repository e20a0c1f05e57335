/*
 * Puts eighteen views of a CEditSpaceSnsAccountFragment layout into the fragment's fields: nine
 * EditText fields named edit...Connect and nine LinearLayout rows named lin.... No click listeners
 * are set. unbind only has to null the eighteen fields, and it refuses a second call. Each lookup
 * throws IllegalStateException, naming the field, when the id is missing from source or has
 * another type.
 */
package com.cylavo.geego.mvp.fragment.uspace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavo.geego.R;

public class CEditSpaceSnsAccountFragment_ViewBinding implements Unbinder {
  private CEditSpaceSnsAccountFragment target;

  @UiThread
  public CEditSpaceSnsAccountFragment_ViewBinding(CEditSpaceSnsAccountFragment target, View source) {
    this.target = target;

    // The layout must contain all nine text-field ids. A single missing one stops the whole
    // binding at this point.
    target.editWeiboConnect = Utils.findRequiredViewAsType(source, R.id.edit_weibo_connect, "field 'editWeiboConnect'", EditText.class);
    target.editDouyinConnect = Utils.findRequiredViewAsType(source, R.id.edit_douyin_connect, "field 'editDouyinConnect'", EditText.class);
    target.editKuaishouConnect = Utils.findRequiredViewAsType(source, R.id.edit_kuaishou_connect, "field 'editKuaishouConnect'", EditText.class);
    target.editBilibiliConnect = Utils.findRequiredViewAsType(source, R.id.edit_bilibili_connect, "field 'editBilibiliConnect'", EditText.class);
    target.editXiaohongshuConnect = Utils.findRequiredViewAsType(source, R.id.edit_xiaohongshu_connect, "field 'editXiaohongshuConnect'", EditText.class);
    target.editFacebookConnect = Utils.findRequiredViewAsType(source, R.id.edit_facebook_connect, "field 'editFacebookConnect'", EditText.class);
    target.editTwitterConnect = Utils.findRequiredViewAsType(source, R.id.edit_twitter_connect, "field 'editTwitterConnect'", EditText.class);
    target.editLinkedinConnect = Utils.findRequiredViewAsType(source, R.id.edit_linkedin_connect, "field 'editLinkedinConnect'", EditText.class);
    target.editInsConnect = Utils.findRequiredViewAsType(source, R.id.edit_ins_connect, "field 'editInsConnect'", EditText.class);
    // The rows are bound on their own. An EditText and its row match only by name; nothing in this
    // code links them.
    target.linBilibili = Utils.findRequiredViewAsType(source, R.id.lin_bilibili, "field 'linBilibili'", LinearLayout.class);
    target.linDouyin = Utils.findRequiredViewAsType(source, R.id.lin_douyin, "field 'linDouyin'", LinearLayout.class);
    target.linIns = Utils.findRequiredViewAsType(source, R.id.lin_ins, "field 'linIns'", LinearLayout.class);
    target.linKuaishou = Utils.findRequiredViewAsType(source, R.id.lin_kuaishou, "field 'linKuaishou'", LinearLayout.class);
    target.linLinkedin = Utils.findRequiredViewAsType(source, R.id.lin_linkedin, "field 'linLinkedin'", LinearLayout.class);
    target.linFacebook = Utils.findRequiredViewAsType(source, R.id.lin_facebook, "field 'linFacebook'", LinearLayout.class);
    target.linTwitter = Utils.findRequiredViewAsType(source, R.id.lin_twitter, "field 'linTwitter'", LinearLayout.class);
    target.linWeibo = Utils.findRequiredViewAsType(source, R.id.lin_weibo, "field 'linWeibo'", LinearLayout.class);
    target.linXiaohongshu = Utils.findRequiredViewAsType(source, R.id.lin_xiaohongshu, "field 'linXiaohongshu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CEditSpaceSnsAccountFragment target = this.target;
    // Clearing target first means a repeated unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editWeiboConnect = null;
    target.editDouyinConnect = null;
    target.editKuaishouConnect = null;
    target.editBilibiliConnect = null;
    target.editXiaohongshuConnect = null;
    target.editFacebookConnect = null;
    target.editTwitterConnect = null;
    target.editLinkedinConnect = null;
    target.editInsConnect = null;
    target.linBilibili = null;
    target.linDouyin = null;
    target.linIns = null;
    target.linKuaishou = null;
    target.linLinkedin = null;
    target.linFacebook = null;
    target.linTwitter = null;
    target.linWeibo = null;
    target.linXiaohongshu = null;
  }
}
