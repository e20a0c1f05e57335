/*
 * A bottom sheet for choosing up to five focus tags, grouped under root tags shown as tabs. When
 * the dialog is created it requests the tag list with an empty parent id, keeps the parentless
 * tags as roots and adds one tab per root. It then loads the children of the first root into the
 * flexbox grid, and each later tab change loads that root's children instead. The selection lives
 * in focusTagSelList: callers may preset it with initTagSelected and read it back with
 * getTagSelected, usually from the confirm callback. The loading indicator is shown before each
 * request and hidden on a sub-tag response or an error.
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.bean.FocusTag;
import com.cylavo.geego.databinding.ListItemEditFocusTagBinding;
import com.cylavo.geego.mvp.base.dialog.NtDialog;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.mvp.base.model.ListDataFilter;
import com.cylavo.geego.utils.JSONUtils;
import com.hjq.toast.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class EditFocusTagDialog extends NtDialog implements BaseView {

    AVLoadingIndicatorView avi;
    TabLayout layout_tabs;
    TdRecyclerView recycler_tags;
    TextView btn_confirm;
    Resources resources;
    View.OnClickListener okClickListener;

    /**
     * Position of the root tab whose children are shown; it lets a repeated selection of the same
     * position skip the reload.
     */
    int layoutTabsSelection = 0;
    /**
     * Children of the current root. This final list was passed to the adapter's constructor and is
     * refilled in place.
     */
    final List<FocusTag> listDataTag = new ArrayList<>();
    /**
     * Root tags in tab order, so a tab position indexes straight into this list.
     */
    final List<FocusTag> listDataRootTag = new ArrayList<>();
    /**
     * Current selection, matched by id rather than by object; the adapter's click rule stops
     * additions at five.
     */
    final List<FocusTag> focusTagSelList = new ArrayList<>();

    EditFocusTagDialog.MyTagListAdapter listAdapterTag;

    public static EditFocusTagDialog from(Context context)
    {
        return new EditFocusTagDialog(context);
    }

    protected EditFocusTagDialog(Context context)
    {
        this(context, R.layout.dialog_edit_focus_tags);
    }

    protected EditFocusTagDialog(Context context, int themeResId)
    {
        super(context, themeResId);

        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.LEFT|Gravity.BOTTOM);
        setWindowAnimations(R.style.BottomInAndOutStyle);
        applyDialogCancelable(true);

        avi = findViewById(R.id.avi);
        layout_tabs = findViewById(R.id.layout_tabs);
        recycler_tags = findViewById(R.id.recycler_tags);
        btn_confirm = findViewById(R.id.btn_confirm);

        listAdapterTag = new EditFocusTagDialog.MyTagListAdapter(getContext(), listDataTag);

        // Row-direction flexbox wraps the tags like chips, packed to the start of each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);

        recycler_tags.setLayoutManager(flexboxLayoutManager);
        recycler_tags.setAdapter(listAdapterTag);

        // Kept for the adapter, which picks item backgrounds from it.
        resources = getContext().getResources();

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss. The selection stays in focusTagSelList, so the
                // callback can read it through getTagSelected.
                if (okClickListener != null) {
                    okClickListener.onClick(btn_confirm);
                }
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Dialog.onCreate runs on the first show, so the tag tree is fetched then, not at
        // construction.
        getRootTags();
    }

    /**
     * BaseView callback; the dialog passes itself to ApiEmitter.obtain as the view. It hides the
     * spinner and shows the message field only when that field is non-empty.
     */
    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        avi.setVisibility(View.GONE);

        String err = jsonObject.getString("message");
        if (!TextUtils.isEmpty(err)) {
            ToastUtils.show(err);
        }
    }

    @Override
    public void showError(String s) {
        avi.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(s)) {
            ToastUtils.show(s);
        }
    }

    private void getRootTags()
    {
        avi.setVisibility(View.VISIBLE);

        // The request is made with an empty parent id, and the result is still filtered to
        // parentless tags before it is used.
        ApiEmitter.obtain(getContext(), this).getTagList("", new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String s) {
                handleRootTagsResponse(s);
            }
        });
    }

    private void handleRootTagsResponse(String r)
    {
        // JSONUtils takes the result part of the response, and fastjson parses it into FocusTag
        // objects; a null or empty list falls through to the error toast below.
        List<FocusTag> tagList = JSONArray.parseArray(JSONUtils.getResultString(r), FocusTag.class);

        if (null != tagList && tagList.size() > 0) {
            // shouldRetain keeps only tags whose parentId is empty.
            ListDataFilter<FocusTag> filter = new ListDataFilter<FocusTag>() {
                @Override
                public boolean shouldRetain(@NonNull FocusTag focusTag) {

                    if (TextUtils.isEmpty(focusTag.getParentId())) {
                        return true;
                    }
                    return false;
                }
            };

            filter.filter(tagList);
        }

        if (null != tagList && tagList.size() > 0) {

            // Replaces the roots and rebuilds the tabs so that tab k shows listDataRootTag.get(k).
            listDataRootTag.clear();
            listDataRootTag.addAll(tagList);

            layout_tabs.removeAllTabs();
            for (FocusTag tag : listDataRootTag) {
                layout_tabs.addTab(layout_tabs.newTab().setText(tag.getName()));
            }

            // TabLayout selects the first tab added, so position 0 is current and its children are
            // fetched directly here.
            layoutTabsSelection = 0;

            avi.setVisibility(View.VISIBLE);
            getSubTags(listDataRootTag.get(0).getId());

            // The listener is attached after the tabs are added, so the automatic selection of tab
            // 0 does not trigger a second load. Example: with layoutTabsSelection 0, tapping tab 2
            // stores 2 and loads the children of listDataRootTag.get(2); tapping tab 2 again does
            // nothing.
            layout_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (layoutTabsSelection == tab.getPosition()) {
                        return;
                    }

                    // Ignores a position outside the root list.
                    if (tab.getPosition() < 0 || tab.getPosition() >= listDataRootTag.size()) {
                        return;
                    }

                    layoutTabsSelection = tab.getPosition();

                    avi.setVisibility(View.VISIBLE);
                    getSubTags(listDataRootTag.get(tab.getPosition()).getId());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
        else
        {
            // Reached when parsing gave null or no tags; the spinner is hidden because no sub-tag
            // request follows.
            ToastUtils.show("获取标签出错");
            avi.setVisibility(View.GONE);
        }

    }

    private void getSubTags(String pid)
    {
        // Shown again even when the caller already did so; handleSubTagsResponse or an error
        // callback hides it.
        avi.setVisibility(View.VISIBLE);

        ApiEmitter.obtain(getContext(), this).getTagList(pid, new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String s) {
                handleSubTagsResponse(s);
            }
        });
    }

    private void handleSubTagsResponse(String r)
    {
        // The grid is always cleared first, so an empty or unparseable response leaves an empty
        // grid instead of the previous root's tags.
        avi.setVisibility(View.GONE);

        List<FocusTag> tagList = JSONArray.parseArray(JSONUtils.getResultString(r), FocusTag.class);

        listDataTag.clear();
        if (tagList != null && tagList.size() > 0) {
            listDataTag.addAll(tagList);
        }

        listAdapterTag.notifyDataSetChanged();
    }

    public EditFocusTagDialog setOkCallback(View.OnClickListener okCallback) {
        this.okClickListener = okCallback;
        return this;
    }

    /**
     * Presets the selection by copying the given tags, and a null list clears it. The five-tag cap
     * is not applied here.
     */
    public EditFocusTagDialog initTagSelected(List<FocusTag> focusTagSelList)
    {
        this.focusTagSelList.clear();
        if (null != focusTagSelList) {
            this.focusTagSelList.addAll(focusTagSelList);
        }
        return this;
    }

    /**
     * Pairs ids and names by index and stops at the shorter list: three ids with two names give
     * two tags. If either list is null, the selection stays empty.
     */
    public EditFocusTagDialog initTagSelected(List<String> focusTagSelListId, List<String> focusTagSelListName)
    {
        this.focusTagSelList.clear();

        if (null != focusTagSelListId &&  null != focusTagSelListName) {

            for (int k = 0; k < focusTagSelListId.size() && k < focusTagSelListName.size(); k++) {
                FocusTag tag = new FocusTag();
                tag.setId(focusTagSelListId.get(k));
                tag.setName(focusTagSelListName.get(k));

                this.focusTagSelList.add(tag);
            }
        }

        return this;
    }

    /**
     * Returns a new list, so the caller's changes to it do not alter the dialog's selection; the
     * FocusTag objects themselves are shared.
     */
    public List<FocusTag> getTagSelected()
    {
        List<FocusTag> tagList = new ArrayList<>();
        tagList.addAll(focusTagSelList);
        return tagList;
    }

    public boolean isTagSelected(String id) {

        for (FocusTag tag : focusTagSelList)
        {
            if (TextUtils.equals(id, tag.getId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * True at five or more. The adapter checks it only before adding, so a tag can still be
     * removed when the selection is full.
     */
    public boolean isTagSelectedFull()
    {
        return (focusTagSelList.size() >= 5);
    }

    /**
     * A null tag is ignored. Deselecting removes the first entry with the same id; selecting
     * appends only when that id is absent, so no duplicate enters through here.
     */
    public void setTagSelected(FocusTag tag, boolean isSelected)
    {
        if (null == tag) {
            return;
        }

        // 取消选择
        if (!isSelected) {
            for (int k = 0; k < focusTagSelList.size(); k++) {
                FocusTag t = focusTagSelList.get(k);
                if (TextUtils.equals(tag.getId(), t.getId())) {
                    focusTagSelList.remove(k);
                    break;
                }
            }

            return;
        }

        // 添加到队列
        if (!isTagSelected(tag.getId())) {
            focusTagSelList.add(tag);
        }

    }

    /**
     * Item holder whose binding comes from DataBindingUtil.bind on the inflated item view.
     */
    static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemEditFocusTagBinding>
    {
        public IViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ListItemEditFocusTagBinding onBindView(View view) {
            return DataBindingUtil.bind(view);
        }
    }

    /**
     * An inner class, not a static one, so it can read the dialog's resources, selection helpers
     * and listAdapterTag.
     */
    class MyTagListAdapter extends ArrayRecyclerAdapter<FocusTag> {


        public MyTagListAdapter(Context context, List<FocusTag> list) {
            super(context, list);
        }

        @Override
        public int getLayoutResId(int viewType) {
            return R.layout.list_item_edit_focus_tag;
        }

        @NonNull
        @Override
        public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IViewHolder(onCreateView(parent, viewType));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder viewHolder, int index) {
            ListItemEditFocusTagBinding binding = ((IViewHolder)viewHolder).dataBinding();

            FocusTag data = getItem(index);

            binding.tvName.setText(data.getName());
            // Selected tags get the gradient outline and the others the white card; this is
            // recomputed on every bind.
            if (isTagSelected(data.getId())) {
                binding.layoutWrapper.setBackground(resources.getDrawable(R.drawable.shape_bg_gradient_stroke_corner_blue2pink));
            }
            else
            {
                binding.layoutWrapper.setBackground(resources.getDrawable(R.drawable.shape_bg_card_white));
            }

            binding.layoutWrapper.setOnClickListener(view -> {

                try {
                    // Adding is refused with a toast once five tags are chosen, while a tap on a
                    // selected tag always removes it. Example: with five selected, tapping a sixth
                    // shows the toast, and tapping one of the five leaves four.
                    if (!isTagSelected(data.getId())) {
                        if (isTagSelectedFull()) {
                            ToastUtils.show("最多可选5个标签");
                            return;
                        }
                    }

                    setTagSelected(data, !isTagSelected(data.getId()));
                    // Rebinds every item so all backgrounds match the new selection.
                    listAdapterTag.notifyDataSetChanged();

                } catch (Exception ignored) {
                }
            });
        }
    }

}
