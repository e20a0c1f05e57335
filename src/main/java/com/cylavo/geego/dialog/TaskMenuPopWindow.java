/*
 * Shows a popup menu below an anchor view, using content the caller builds, and dims the owning
 * activity while it is open. showAsDropDown lowers the activity window's alpha to 0.8 before
 * showing, and the dismiss listener restores it to 1.0. setOnClickList wires the menu rows. Each
 * row click reads the row's integer tag, takes the TextView at that index in menuTextList and
 * passes its text to the clickMenuItem listener. The context must be an Activity, because it is
 * cast to one for the dimming.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavo.geego.R;

import java.util.List;

public class TaskMenuPopWindow extends PopupWindow implements View.OnClickListener {
    private View ll_friend,ll_chat;
    private Context context;


    public TaskMenuPopWindow(Context context, View view) {
        super(context);
        this.context=context;
        initalize(view);
    }

    private void initalize(View view){
        setContentView(view);
        initWindow();
    }

    private void initWindow(){
        // Width comes from the x201 dimension resource, and the cast truncates that pixel value to
        // an int.
        setWidth((int) context.getResources().getDimension(R.dimen.x201));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // The literal 0000 is octal zero, which gives a fully transparent color drawable.
        setBackgroundDrawable(new ColorDrawable(0000));
        // Starts from an undimmed activity window when the popup is constructed.
        backgroundAlpha((Activity) context,1.0f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context,1.0f);
            }
        });
    }


    /**
     * Changes the alpha of the whole activity window. FLAG_BLUR_BEHIND is added on every call, and
     * nothing here clears it.
     */
    public void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View anchor){
        // Centers the popup horizontally under the anchor. For an anchor 300 px wide and a popup
        // 200 px wide, xoff is (300-200)/2 = 50, with a 10 px vertical gap. When the popup is
        // wider than the anchor, abs makes the offset positive, so it shifts right by that amount.
        showAsDropDown(anchor,Math.abs((anchor.getWidth() - getWidth())/2),10);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Dims the activity before the popup appears, and the dismiss listener undoes the dimming.
        backgroundAlpha((Activity) context, 0.8f); //0.0-1.0
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }
    clickMenuItem clickMenuItem;
    /**
     * The caller must tag each row with an Integer index into menuTextList, because the click
     * reads that tag rather than the loop index. clickMenuItem must be set before any row is
     * tapped.
     */
    public void setOnClickList(List<Object> menuList,List<Object> menuTextList) {
        for (int a = 0; a < menuList.size(); a++) {
            ((RelativeLayout) menuList.get(a)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = (int) view.getTag();
                    TextView menuTv = (TextView) menuTextList.get(num);
                    clickMenuItem.Clickitem(menuTv.getText().toString());
                }
            });
        }
    }

    public interface clickMenuItem{
        void Clickitem(String item);
    }
    public void setClickMenuItem(clickMenuItem clickMenuItem){
        this.clickMenuItem=clickMenuItem;
    };
}
