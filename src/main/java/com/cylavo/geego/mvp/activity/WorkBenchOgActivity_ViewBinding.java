/*
 * Connects a WorkBenchOgActivity to the views of its layout and later disconnects it. The
 * constructor looks up each required view under a root view and casts it to the declared type. It
 * then assigns the view to a field of the activity, and for clickable views it attaches a
 * debouncing listener that forwards to the activity's single onViewClicked method. The views that
 * carry listeners are also kept in this object's own fields, so that unbind can detach the
 * listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.cylavo.geego.mvp.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylavo.geego.R;
import com.wang.avi.AVLoadingIndicatorView;

/** @noinspection ALL*/
public class WorkBenchOgActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, and that null is how a
     * second unbind call is detected.
     */
    private WorkBenchOgActivity target;

    /**
     * These six views are the ones that got click listeners. They are held here because unbind
     * still needs them after it has cleared the activity's fields, and the header view has no
     * activity field at all.
     */
    private View view7f080217;
    private View view7f0801ce;
    private View view7f08023d;
    private View view7f080459;
    private View view7f08039d;
    private View view7f0801c4;

    public WorkBenchOgActivity_ViewBinding(WorkBenchOgActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the required lookups throw because the views are absent.
        this(target, target.getWindow().getDecorView());
    }

    public WorkBenchOgActivity_ViewBinding(final WorkBenchOgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // quoted field text only feeds that error message.
        target.imgSensationPortrait = Utils.findRequiredViewAsType(source, R.id.img_sensation_portrait, "field 'imgSensationPortrait'", ImageView.class);
        target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi, "field 'aviLoading'", AVLoadingIndicatorView.class);
        target.TxtNameWork = Utils.findRequiredViewAsType(source, R.id.txt_name_work, "field 'TxtNameWork'", TextView.class);
        // Views that also get a listener are fetched as plain View first and cast separately,
        // because the same reference is stored for unbinding.
        view = Utils.findRequiredView(source, R.id.lin_issue_tips, "field 'linIssueTips' and method 'onViewClicked'");
        target.linIssueTips = Utils.castView(view, R.id.lin_issue_tips, "field 'linIssueTips'", CardView.class);
        view7f080217 = view;
        // The debouncing listener swallows a click that follows another too closely, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes here with itself as the argument, so onViewClicked
                // must tell the views apart by the view it receives, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.txtZhanwei = Utils.findRequiredViewAsType(source, R.id.txt_zhanwei, "field 'txtZhanwei'", TextView.class);
        target.txtShareTitle = Utils.findRequiredViewAsType(source, R.id.txt_share_title, "field 'txtShareTitle'", TextView.class);
        target.txtShareContent = Utils.findRequiredViewAsType(source, R.id.txt_share_content, "field 'txtShareContent'", TextView.class);
        target.linWorkMy = Utils.findRequiredViewAsType(source, R.id.lin_work_my, "field 'linWorkMy'", LinearLayout.class);
        target.linWorkAdmin = Utils.findRequiredViewAsType(source, R.id.lin_work_admin, "field 'linWorkAdmin'", LinearLayout.class);
        target.linWorkData = Utils.findRequiredViewAsType(source, R.id.lin_work_data, "field 'linWorkData'", LinearLayout.class);
        target.linWorkSetup = Utils.findRequiredViewAsType(source, R.id.lin_work_setup, "field 'linWorkSetup'", LinearLayout.class);
        target.grid_view_mine = Utils.findRequiredViewAsType(source, R.id.grid_view_mine, "field 'grid_view_mine'", GridView.class);
        target.grid_view_manage = Utils.findRequiredViewAsType(source, R.id.grid_view_manage, "field 'grid_view_manage'", GridView.class);
        target.grid_view_data = Utils.findRequiredViewAsType(source, R.id.grid_view_data, "field 'grid_view_data'", GridView.class);
        target.grid_view_setting = Utils.findRequiredViewAsType(source, R.id.grid_view_setting, "field 'grid_view_setting'", GridView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_drawer_root, "field 'layout_drawer_root' and method 'onViewClicked'");
        target.layout_drawer_root = Utils.castView(view, R.id.layout_drawer_root, "field 'layout_drawer_root'", RelativeLayout.class);
        view7f0801ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_drawer_portrait = Utils.findRequiredViewAsType(source, R.id.iv_drawer_portrait, "field 'iv_drawer_portrait'", ImageView.class);
        target.menu_my_name = Utils.findRequiredViewAsType(source, R.id.menu_my_name, "field 'menu_my_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_switch, "field 'linSwitch' and method 'onViewClicked'");
        target.linSwitch = Utils.castView(view, R.id.lin_switch, "field 'linSwitch'", LinearLayout.class);
        view7f08023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drawer_user_mode, "field 'tv_drawer_user_mode' and method 'onViewClicked'");
        target.tv_drawer_user_mode = Utils.castView(view, R.id.tv_drawer_user_mode, "field 'tv_drawer_user_mode'", TextView.class);
        view7f08039d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_sign_out, "field 'txtSignOut' and method 'onViewClicked'");
        target.txtSignOut = Utils.castView(view, R.id.txt_sign_out, "field 'txtSignOut'", TextView.class);
        view7f080459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view only gets a click handler and is never assigned to an activity field, so this
        // field is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.layout_bench_header, "method 'onViewClicked'");
        view7f0801c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes a local copy before clearing the field, so the activity's fields can still be
        // reached after the binding is marked as cleared.
        WorkBenchOgActivity target = this.target;
        // A second unbind call lands here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSensationPortrait = null;
        target.aviLoading = null;
        target.TxtNameWork = null;
        target.linIssueTips = null;
        target.txtZhanwei = null;
        target.txtShareTitle = null;
        target.txtShareContent = null;
        target.linWorkMy = null;
        target.linWorkAdmin = null;
        target.linWorkData = null;
        target.linWorkSetup = null;
        target.grid_view_mine = null;
        target.grid_view_manage = null;
        target.grid_view_data = null;
        target.grid_view_setting = null;
        target.drawerLayout = null;
        target.layout_drawer_root = null;
        target.iv_drawer_portrait = null;
        target.menu_my_name = null;
        target.linSwitch = null;
        target.tv_drawer_user_mode = null;
        target.txtSignOut = null;

        // The listeners capture the activity. Removing them drops the views' path back to it, in
        // addition to nulling the stored references.
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f0801ce.setOnClickListener(null);
        view7f0801ce = null;
        view7f08023d.setOnClickListener(null);
        view7f08023d = null;
        view7f08039d.setOnClickListener(null);
        view7f08039d = null;
        view7f080459.setOnClickListener(null);
        view7f080459 = null;
        view7f0801c4.setOnClickListener(null);
        view7f0801c4 = null;
    }
}
