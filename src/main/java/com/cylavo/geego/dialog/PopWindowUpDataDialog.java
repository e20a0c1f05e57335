/*
 * Shows an update prompt built from a fastjson object. The version and description fill the text
 * views, and updateFlag decides whether the cancel button is shown. Tapping updata_rl opens the
 * URL with any app that handles ACTION_VIEW. Tapping cancel dismisses the dialog and then notifies
 * the listener set through setDiaLogInterFace. All content is filled in during construction, so
 * later changes to the JSON are not reflected.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.baseInterface.setNoParamOnClick;

public class PopWindowUpDataDialog extends Dialog {
    Activity context;


    public PopWindowUpDataDialog(@NonNull Activity context, JSONObject jsonObject){
        super(context, R.style.tran_dialog);
        this.context=context;
        setOwnerActivity(context);
        setContentView(R.layout.activity_updata_layout);
        setJsonData(jsonObject);
    }


    setNoParamOnClick setNoParamOnClick;
    public void setDiaLogInterFace(setNoParamOnClick setNoParamOnClick){
        this.setNoParamOnClick=setNoParamOnClick;
    }

    private void setJsonData(JSONObject jsonObject){
        // fastjson's getString returns null for a missing key. updateDesc and updateFlag are
        // dereferenced below, so the JSON must contain both keys.
        String updateTip=jsonObject.getString("updateTip");
        String version=jsonObject.getString("version");
        String updateDesc=jsonObject.getString("updateDesc");
        String updateUrl=jsonObject.getString("updateUrl");
        String updateFlag=jsonObject.getString("updateFlag");

        TextView versionTv=findViewById(R.id.version);
        TextView updateDescTv=findViewById(R.id.updateDesc);
        TextView cancel=findViewById(R.id.cancel);

        versionTv.setText(version);
        // Each & marks a line break, so "Fix A&Fix B" is shown on two lines.
        updateDescTv.setText(updateDesc.replace("&","\n"));

        // When updateFlag is "true" or "1", cancel is hidden and the update area is the only
        // action left. Any other value, such as "0", shows the cancel button.
        if (updateFlag.equals("true")||updateFlag.equals("1")){
            cancel.setVisibility(View.GONE);
        }else {
            cancel.setVisibility(View.VISIBLE);
        }


        findViewById(R.id.updata_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateUrl==null){
                    Uri uri=Uri.parse("");
                    Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }else {
                    // ActivityNotFoundException is swallowed, so when no app can open the URL the
                    // tap does nothing and the dialog stays open.
                    Uri uri=Uri.parse(updateUrl);
                    Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        });
        // dismiss runs before the listener, so the dialog is already gone when the caller reacts.
        // The listener must be set before cancel is tapped.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                setNoParamOnClick.onClick();
            }
        });
    }
}
