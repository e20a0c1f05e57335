/*
 * Fragment that lets the signed-in user edit their space: avatar, background image, display name,
 * tag keywords, intro and a photo grid. initData fetches the user's info, then loads the space
 * detail and photo list into the views and into the shared fields. Each edit (picking an image,
 * confirming a dialog, adding or changing photos) updates those fields and calls onClickSubmit.
 * onClickSubmit uploads any picked background and avatar in sequence, fetches a passport string
 * through getClaim, and sends every field in one update request. The loading overlay is shown
 * before each request and hidden by the response or error handlers.
 */
package com.cylavo.geego.mvp.fragment.uspace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.appcompat.rxjava.RxAsyncObservable;
import com.cylavo.geego.appcompat.rxjava.RxJavaCompat;
import com.cylavo.geego.base.BaseFragment;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.FocusTag;
import com.cylavo.geego.bean.IndexPhotos;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.databinding.FragmentCeditSpaceInfoBinding;
import com.cylavo.geego.listener.ListenerSum;
import com.cylavo.geego.mvp.activity.EditUserSpaceInfoActivity;
import com.cylavo.geego.mvp.adapter.FocusSpaceTagsAdapter;
import com.cylavo.geego.mvp.adapter.GridImagesAdapter;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.dialog.EditFocusTagDialog;
import com.cylavo.geego.mvp.dialog.EditSpaceIntroDialog;
import com.cylavo.geego.mvp.dialog.EditSpaceNameDialog;
import com.cylavo.geego.mvp.event.EditSpaceInfoEvent;
import com.cylavo.geego.mvp.model.PickImageFragmentHolder;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.util.TextViewStyleCompat;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.mvp.viewmodel.UploadImageViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.FullyGridLayoutManager;
import com.cylavo.geego.utils.MiscUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑空间主要信息
 */
public class CEditSpaceInfoFragment extends BaseFragment implements BaseView {
    /**
     * Binding for the layout; it stays null if binding fails, and initData then returns before any
     * other setup, so every other method assumes it is non-null.
     */
    FragmentCeditSpaceInfoBinding dataBinding;
    /**
     * Uploads picked images for both the single-image observables and the photo grid; its asset
     * prefix and lifecycle are set once in initData.
     */
    UploadImageViewModel uploadImageViewModel;

    /**
     * Upper limit on grid photos; addPic asks the picker for only the remaining slots.
     */
    private int maxSelectNum = 5;
    private GridImagesAdapter adapter;
    /**
     * Display entries for the grid, one LocalMedia per photo, each pointing at a resized remote
     * URL so the adapter and preview can show it.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Media returned by the most recent grid pick, cleared and refilled before each batch upload.
     */
    private final List<LocalMedia> uploadList = new ArrayList<>();
    /**
     * Photo URLs as stored on the server, kept index-aligned with selectList; doUpdateMyInfo joins
     * this list with commas to build the "photo" field, so entries added here are what gets saved.
     */
    private final List<String> updatePicList = new ArrayList<>();

    FocusSpaceTagsAdapter listAdapterKeywords;
    /**
     * Keyword strings shown as tag chips; refilled by updateTagsLayout and read by
     * listAdapterKeywords.
     */
    final List<String> listDataKeywords = new ArrayList<>();

    /**
     * Server path from the last successful avatar upload; sent only while avatarMediaSel is also
     * set.
     */
    String avatarMediaPath;
    /**
     * Locally picked avatar; while non-null, every submit uploads it again, because nothing resets
     * it after a successful upload.
     */
    LocalMedia avatarMediaSel;
    /**
     * Server path from the last successful background upload, paired with bgMediaSel the same way
     * as the avatar fields.
     */
    String bgMediaPath;
    LocalMedia bgMediaSel;

    /**
     * '|'-separated tag names, index-aligned with the ','-separated ids in tagIds; chips are shown
     * only when both strings are non-empty.
     */
    String keywords = "";
    String tagIds = "";
    /**
     * Comma-joined photo URLs, rebuilt from the server list on load and from updatePicList on each
     * submit.
     */
    String photo = "";
    String displayName = "";
    String intro = "";

    /**
     * 上传图片或视频点击回调
     */
    private GridImagesAdapter.onAddPicClickListener onAddPicClickListener = new GridImagesAdapter.onAddPicClickListener() {
        // Empty on purpose: adding photos goes through MyListenerSum.addPic, which initWidget
        // registers with adapter.onSelectView.
        @Override
        public void onAddPicClick() {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_space_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    /**
     * Setup order matters: the binding must exist before the view model, the click binding and the
     * adapters, and initWidget must create both adapters before any network response can call
     * updateTagsLayout or updatePhotosLayout.
     */
    @Override
    protected void initData() {

        dataBinding = DataBindingUtil.bind(view);
        if (dataBinding == null) return;

        uploadImageViewModel = new UploadImageViewModel();
        // Uploaded images go under this prefix; this view model serves the avatar, background and
        // grid uploads alike.
        uploadImageViewModel.setAssetPrefix("sn/");
        uploadImageViewModel.attachContext(getActivity()).bindLifecycle(getLifecycle());

        updateStatusBarColor();
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.txtUploadCoverTip, true);
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.txtSensationName, true);
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.txtUserLabel, true);
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.txtIntro, true);

        // All nine views route to onClickView, which tells them apart by view id and drops rapid
        // repeat taps.
        ViewClickBinder.bindClick(view -> onClickView(view), dataBinding.imgSensationHeand,
                dataBinding.imgSensationBg, dataBinding.cardFocusInfo, dataBinding.txtSensationName,
                dataBinding.linUserLabel, dataBinding.txtIntro, dataBinding.linFinish,
                dataBinding.layoutEditSnsAccount, dataBinding.btnConfirm);
        initWidget();

        // Stays visible until onResponseFocusDetail or showError hides it.
        dataBinding.loading.setVisibility(View.VISIBLE);

        ApiEmitter.obtain(getActivity(), this).getMyInfo(new RetrofitService.DataCallback<MyInfo>() {
            @Override
            public void onComplete(MyInfo data) {
               onResponseMyInfo(data);
            }
        });
    }

    /**
     * When the user has a focus index id, it starts two independent requests, one for the detail
     * and one for the photos, and neither waits for the other. Without an id it hides the loading
     * overlay and leaves the placeholder texts in place.
     */
    private void onResponseMyInfo(MyInfo myInfo){

        if(!TextUtils.isEmpty(myInfo.getFocusIndexId())){
            ApiEmitter.obtain(getContext(), this).getFocusIndexDetail(myInfo.getFocusIndexId(), new RetrofitService.DataCallback<FocusDetail>() {
                @Override
                public void onComplete(FocusDetail focusDetail) {
                    onResponseFocusDetail(focusDetail);
                }
            });

            ApiEmitter.obtain(getContext(), this).focusIndexPhotos(myInfo.getFocusIndexId(), new RetrofitService.DataCallback<List<IndexPhotos>>() {
                @Override
                public void onComplete(List<IndexPhotos> indexPhotos) {
                    onResponseFocusPhotos(indexPhotos);
                }
            });
        } else {
            onResponseFocusDetail(null);
        }
    }

    /**
     * Hides loading first so even a null detail clears the overlay. Images are requested at
     * reduced sizes: 700x700 for the background and 200x200 for the portrait, both through
     * BitMapUtils. The cover tip shows only when there is no background.
     */
    private void onResponseFocusDetail(FocusDetail focusDetail){
        dataBinding.loading.setVisibility(View.GONE);

        if(focusDetail == null) return;

        String bgUrl = null;
        if(focusDetail.getBackgroundUrl() != null){
            // The getter's declared type is not String, so the value is cast here; a non-String
            // value would throw ClassCastException.
            bgUrl = (String) focusDetail.getBackgroundUrl();
        }

        if(!TextUtils.isEmpty(bgUrl)){
            bgUrl = BitMapUtils.getImageUrlBitmap(bgUrl,"700" , "700");
            Glide.with(this).load(bgUrl).into(dataBinding.imgSensationBg);
            dataBinding.txtUploadCoverTip.setVisibility(View.GONE);
        } else {
            dataBinding.txtUploadCoverTip.setVisibility(View.VISIBLE);
        }

        String portrait = focusDetail.getPortrait();
        if(!TextUtils.isEmpty(portrait)){
            portrait = BitMapUtils.getImageUrlBitmap(portrait,"200" , "200");
            Glide.with(this).load(portrait).into(dataBinding.imgSensationHeand);
        }

        // Reset to null first so a missing or empty server name shows the placeholder instead of a
        // stale value; intro below follows the same pattern.
        displayName = null;
        if(!TextUtils.isEmpty(focusDetail.getDisplayName())) {
            displayName = focusDetail.getDisplayName();
        }
        updateDisplayNameLayout();

        // Both strings come straight from the detail and may be null; updateTagsLayout treats null
        // and empty the same way.
        tagIds = focusDetail.getTagIds();
        keywords = focusDetail.getKeywords();
        updateTagsLayout();

        intro = null;
        if(focusDetail.getIntro() != null){
            intro = focusDetail.getIntro();
        }
        updateIntroLayout();
    }

    /**
     * Null rows and null entries are skipped, so an empty or missing list gives an empty join and
     * clears the grid. For example, rows with pics a and b give photo "a,b".
     */
    private void onResponseFocusPhotos(List<IndexPhotos> rows){
        photo = null;

        List<String> listData = new ArrayList<>();
        if(rows != null){
            for (IndexPhotos obj : rows) {
                if(obj!=null) {
                    listData.add(obj.getPic());
                }
            }
        }

        photo = MiscUtil.implodeString(listData,",");
        updatePhotosLayout();
    }

    /**
     * The placeholder covers both null and empty, so confirming an empty name in the dialog brings
     * the prompt back.
     */
    private void updateDisplayNameLayout(){
        if( !TextUtils.isEmpty(displayName)){
            dataBinding.txtSensationName.setText(displayName);
        }else {
            dataBinding.txtSensationName.setText("点击编辑空间昵称");
        }
    }

    private void updateIntroLayout(){
        if(!TextUtils.isEmpty(intro)){
            dataBinding.txtIntro.setText(intro);
        }else {
            dataBinding.txtIntro.setText("点击编辑简介");
        }
    }

    /**
     * Rebuilds both grid lists from the photo string, so earlier entries are dropped. Each URL
     * goes raw into updatePicList and, resized to 480x800, into selectList, which keeps both lists
     * index-aligned. For example, "a,b" gives two of each.
     */
    private void updatePhotosLayout(){
        updatePicList.clear();
        selectList.clear();

        List<String> listPhotos = null;
        if (!TextUtils.isEmpty(photo)) {
            listPhotos = MiscUtil.explodeStringTrim(photo, ",");
        }

        if(listPhotos!=null){
            updatePicList.addAll(listPhotos);
            for (int i = 0; i < listPhotos.size(); i++) {
                String imgs = BitMapUtils.getImageUrlBitmap(listPhotos.get(i), "480", "800");
                LocalMedia media = new LocalMedia();
                media.setCompressPath(imgs);
                media.setCompressed(true);
                media.setWidth(480);
                media.setHeight(480);
                media.setChecked(false);
                media.setCut(false);
                media.setMimeType(PictureMimeType.ofImage());
                media.setNum(1);
                media.setPath(imgs);
                media.setPictureType("image/jpg");
                selectList.add(media);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Splits keywords on a literal '|' (escaped, since the separator is a regex). It shows the
     * chip list when any keyword exists and otherwise shows the "add label" row; only one of the
     * two is visible at a time.
     */
    private void updateTagsLayout(){
        listDataKeywords.clear();
        if(!TextUtils.isEmpty(tagIds) && !TextUtils.isEmpty(keywords)){
            List<String> obj2Keywords = MiscUtil.explodeStringTrim(keywords, "\\|");
            if(obj2Keywords != null && !obj2Keywords.isEmpty()){
                listDataKeywords.addAll(obj2Keywords);
            }
        }

        listAdapterKeywords.notifyDataSetChanged();
        if(!listDataKeywords.isEmpty()){
            dataBinding.recyclerTags.setVisibility(View.VISIBLE);
            dataBinding.recyclerTags.requestLayout();
            dataBinding.linUserLabel.setVisibility(View.GONE);
        }else {
            dataBinding.linUserLabel.setVisibility(View.VISIBLE);
            dataBinding.linUserLabel.requestLayout();
            dataBinding.recyclerTags.setVisibility(View.GONE);
        }
    }

    /* set status bar color */
    private void updateStatusBarColor() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//修改状态栏颜色，6.0
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception ignored) {
        }
    }

    private void initWidget() {
        // Three-column grid that sizes itself to its content.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        dataBinding.recyclerPhotos.setLayoutManager(manager);
        adapter = new GridImagesAdapter(getActivity(), onAddPicClickListener);
        // The adapter gets both lists, so in-place changes to selectList and updatePicList show up
        // after notifyDataSetChanged without calling setList again.
        adapter.setList(selectList, updatePicList);
        adapter.setSelectMax(maxSelectNum);

        adapter.onSelectView(new MyListenerSum());
        dataBinding.recyclerPhotos.setAdapter(adapter);

        // Opens a preview by media type; a tap while the list is empty does nothing.
        adapter.setOnItemClickListener((position, v) -> {

            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                switch (pictureType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(getActivity()).externalPicturePreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });

        listAdapterKeywords = new FocusSpaceTagsAdapter(getActivity(), listDataKeywords);
        // Scrolling is turned off in both directions, and wrapping rows with start alignment lay
        // the chips out as a block that grows with the tag count.
        FlexboxLayoutManager flexBoxLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW) {
            @Override
            public boolean canScrollHorizontally() {return false;}
            @Override
            public boolean canScrollVertically() {return false;}
        };
        flexBoxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexBoxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        flexBoxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        dataBinding.recyclerTags.setLayoutManager(flexBoxLayoutManager);

        dataBinding.recyclerTags.setAdapter(listAdapterKeywords);
        dataBinding.recyclerTags.setOnItemClickListener(new TdRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Tapping a chip reuses the label row's click handler, which opens the tag dialog
                // even while that row is hidden.
                dataBinding.linUserLabel.performClick();
            }
        });

        // Hidden until updateTagsLayout finds keywords.
        dataBinding.recyclerTags.setVisibility(View.GONE);
    }

    /**
     * Third step of a submit: requests a passport string and passes it to doUpdateMyInfo.
     */
    private void getClaim(){
        ApiEmitter.obtain(getActivity(), this).claimVsMap(new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String s) {
                doUpdateMyInfo(s);
            }
        });
    }

    /**
     * Sends every editable field in one request, so each submit rewrites name, intro, tags and
     * photos together. The avatar and background keys are included only when an image was picked
     * and its upload returned a path; otherwise the server receives no value for them in this
     * request.
     */
    private void doUpdateMyInfo(String passport) {

        HashMap<String, String> param = new HashMap<>();
        param.put("focusIndexName", displayName);
        param.put("intro", intro);
        param.put("tagIds", tagIds);

        if(avatarMediaSel != null  && !TextUtils.isEmpty(avatarMediaPath)) {
            param.put("indexPortrait", avatarMediaPath);
        }

        if(bgMediaSel != null && !TextUtils.isEmpty(bgMediaPath)){
            param.put("backgroundUrl", bgMediaPath);
        }

        // Rebuilt from updatePicList so additions from uploadPickPhotos reach the server.
        photo = MiscUtil.implodeString(updatePicList, ",");
        param.put("photo", photo);

        ApiEmitter.obtain(getActivity(), this).updateMyInfoVsMap(param, passport, new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String s) {
                onResponseMyInfo(s);
            }
        });

    }

    /**
     * Final step of a submit; hides the loading overlay whatever the server returned.
     */
    private void onResponseMyInfo(String data){
        dataBinding.loading.setVisibility(View.GONE);
        boolean updateOk = TextUtils.equals("true", data);
    }

    /**
     * Runs the background upload, then the avatar upload, then getClaim. Each flatMap starts the
     * next upload only after the previous one emits. Each upload completes at once when nothing
     * was picked. An upload failure skips getClaim, shows a toast and hides loading. The chain is
     * tied to the fragment lifecycle.
     */
    private void onClickSubmit() {
        dataBinding.loading.setVisibility(View.VISIBLE);

        Observable.just("")
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull String aBoolean) throws Exception {
                        // Subscribed on the main thread because the view model upload is started
                        // from subscribeActual.
                        return new UploadImageForBgObservable().subscribeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String,  ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull String aBoolean) throws Exception {
                        return new UploadImageForAvatarObservable().subscribeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxJavaCompat.bindLifecycle(getLifecycle()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        showLongToast("上传图片失败");
                        dataBinding.loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        getClaim();
                    }
                });
    }

    /**
     * Ignores a tap that ClickHelper treats as a fast double click, then branches on the tapped
     * view's id. Each edit branch updates the matching field and view before calling
     * onClickSubmit, so a failed submit still leaves the local edit visible.
     */
    private void onClickView(View view){

        if (ClickHelper.isFastDoubleClick()) {
            return;
        }

        int id = view.getId();
        if(dataBinding.imgSensationHeand.getId() == id){ //修改头像
            // Picks one image, shows the local compressed file at once, then submits; the upload
            // itself happens inside onClickSubmit.
            new PickImageFragmentHolder((AppCompatActivity) getActivity())
                    .setCallback(new PickImageFragmentHolder.OnPickImageCallback() {
                        @Override
                        public void onPickImageComplete(List<LocalMedia> medias) {
                            if(medias!= null && !medias.isEmpty()){
                                avatarMediaSel = medias.get(0);
                                Glide.with(getContext()).load(new File(avatarMediaSel.getCompressPath())).into(dataBinding.imgSensationHeand);
                                onClickSubmit();
                            }
                        }
                    })
                    .pickImage(1);

        } else if(dataBinding.txtSensationName.getId() == id){ //修改昵称

            EditSpaceNameDialog dialog = EditSpaceNameDialog.from(getContext());
            dialog.setOkCallback(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text is accepted and sent to the server as an empty name.
                    displayName = dialog.getEditor().getText().toString();
                    updateDisplayNameLayout();
                    onClickSubmit();
                }
            }).show();

        } else if(dataBinding.linUserLabel.getId() == id){ //修改关键词
            EditFocusTagDialog dialog = EditFocusTagDialog.from(getContext());
            // Preselects the current tags by pairing the ','-split ids with the '|'-split names.
            dialog.initTagSelected(MiscUtil.explodeStringTrim(tagIds, ","),
                            MiscUtil.explodeStringTrim(keywords,"\\|") )
                    .setOkCallback(view1 -> {

                        // Any exception from the dialog or while rebuilding the strings is
                        // swallowed, so the edit is abandoned without a message.
                        try {
                            // A null selection changes nothing and skips the submit. Null tags are
                            // skipped. If no tag is left, both strings stay empty and the chips
                            // are hidden.
                            List<FocusTag> tagsSelected = dialog.getTagSelected();
                            if(tagsSelected!=null){
                                tagIds = "";
                                keywords = "";

                                List<String> listIds = new ArrayList<>();
                                List<String> listNames = new ArrayList<>();

                                for(FocusTag tag : tagsSelected){
                                    if(tag!=null) {
                                        listIds.add(tag.getId());
                                        listNames.add(tag.getName());
                                    }
                                }

                                if(!listIds.isEmpty() ) {
                                    // Ids and names are joined in the same order, so the n-th id
                                    // matches the n-th keyword.
                                    tagIds = MiscUtil.implodeString(listIds, ",");
                                    keywords = MiscUtil.implodeString(listNames, "|");
                                }

                                updateTagsLayout();
                                onClickSubmit();
                            }
                        } catch (Exception ignored){
                        }

                    }).show();

        } else if(dataBinding.txtIntro.getId() == id){ //修改简介
            EditSpaceIntroDialog dialog = EditSpaceIntroDialog.from(getContext());
            dialog.setOkCallback(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intro = dialog.getEditor().getText().toString();
                    updateIntroLayout();
                    onClickSubmit();
                }
            }).show();

        } else if(dataBinding.imgSensationBg.getId() == id){ //修改背景图
            new PickImageFragmentHolder((AppCompatActivity) getActivity())
                    .setCallback(new PickImageFragmentHolder.OnPickImageCallback() {
                        @Override
                        public void onPickImageComplete(List<LocalMedia> medias) {
                            if(medias!= null && !medias.isEmpty()){
                                // Same flow as the avatar, but it also hides the upload-cover tip
                                // because a background now exists.
                                bgMediaSel = medias.get(0);
                                Glide.with(getContext()).load(new File(bgMediaSel.getCompressPath())).into(dataBinding.imgSensationBg);
                                dataBinding.txtUploadCoverTip.setVisibility(View.GONE);
                                onClickSubmit();
                            }
                        }
                    })
                    .pickImage(1);

        } else if(dataBinding.linFinish.getId() == id){ //完成
            // Closes the screen without submitting; edits already submitted stay saved.
            if(getActivity()!=null){
                getActivity().finish();
            }

            StatEventAgent.reportEvent(requireContext(), "space","space007");

        } else if(dataBinding.layoutEditSnsAccount.getId() == id){ //社交账号
            // Opens the social-account editor, selected by the "ftag" extra.
            Intent intent = new Intent(getContext(), EditUserSpaceInfoActivity.class);
            intent.putExtra("ftag","ftag_sns_account");
            startActivity(intent);

        } else if (dataBinding.btnConfirm.getId() == id){ //完成

            StatEventAgent.reportEvent(requireContext(), "space","space005");
            requireActivity().finish();
        }


    }

    /**
     * Called for request errors; it hides the loading overlay, so a failed fetch or update does
     * not leave the spinner visible.
     */
    @Override
    public void showError(String msg) {
        dataBinding.loading.setVisibility(View.GONE);
        showToast(msg);
    }

    @Override
    public void onErrorMessage(JSONObject object) {
        // Passes null as the message, then hands the error object to the base handler.
        showError(null);
        onBaseErrorMessage(object, getActivity());
    }

    /**
     * Callbacks from the grid adapter: sum re-submits the current photo list and addPic starts a
     * new pick.
     */
    class MyListenerSum implements ListenerSum{
        @Override
        public void sum(int position) {
            // Submits whatever updatePicList holds at this point; the position argument is not
            // used.
            onClickSubmit();
        }

        @Override
        public void addPic() {

            new PickImageFragmentHolder((AppCompatActivity) getActivity())
                    .setCallback(new PickImageFragmentHolder.OnPickImageCallback() {
                        @Override
                        public void onPickImageComplete(List<LocalMedia> medias) {
                            if(medias!= null){
                                uploadList.clear();
                                uploadList.addAll(medias);
                                uploadPickPhotos();
                            }
                        }
                    })
                    .pickImage(maxSelectNum - selectList.size());
        }
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy so listeners learn that the space info may have changed
        // whenever this screen is torn down.
        EventBus.getDefault().post(new EditSpaceInfoEvent());
        super.onDestroy();
    }

    /**
     * 上传图片
     */
    private void uploadPickPhotos() {

        if(!uploadList.isEmpty())
        {
            List<String> listImage = new ArrayList<>();
            for (LocalMedia media : uploadList) {
                listImage.add(media.getCompressPath());
            }

            if(listImage.isEmpty()){ return; }

            dataBinding.loading.setVisibility(View.VISIBLE);

            uploadImageViewModel.uploadImageList(listImage, new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccessList(List<String> list) {
                    dataBinding.loading.setVisibility(View.GONE);
                    // Loading is already hidden, so a null list just ends the flow without a
                    // submit.
                    if(list == null  ) return ;

                    updatePicList.addAll(list);

                    for (int i = 0; i < list.size(); i++) {
                        String imgs = BitMapUtils.getImageUrlBitmap(list.get(i), "480", "800");
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(imgs);
                        media.setCompressed(true);
                        media.setWidth(480);
                        media.setHeight(480);
                        media.setChecked(false);
                        media.setCut(false);
                        media.setMimeType(PictureMimeType.ofImage());
                        media.setNum(1);
                        media.setPath(imgs);
                        media.setPictureType("image/jpg");
                        selectList.add(media);
                    }
                    adapter.notifyDataSetChanged();

                    onClickSubmit();
                }

                @Override
                public void onSuccess(String path) {

                }

                @Override
                public void onFailure(Throwable throwable) {
                    dataBinding.loading.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Single-item async source for the avatar upload: it completes at once when no avatar is
     * picked; otherwise it stores the returned path and then signals completion, or passes the
     * failure on.
     */
    class UploadImageForAvatarObservable extends RxAsyncObservable<String> {

        @Override
        protected void subscribeActual(Observer<? super String> observer) {
            // The base class call comes before any notify call, so the observer is set up before a
            // result can be reported.
            super.subscribeActual(observer);

            if(avatarMediaSel == null){
                notifyObservComplete("");
                return;
            }

            uploadImageViewModel.uploadImage(avatarMediaSel.getCompressPath(), new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String path) {
                    avatarMediaPath = path;
                    notifyObservComplete("");
                }

                @Override
                public void onSuccessList(List<String> storageList) {

                }

                @Override
                public void onFailure(Throwable throwable) {
                    notifyObservFailure(throwable);
                }
            });
        }
    }

    /**
     * Background counterpart of the avatar observable. onClickSubmit runs it first, so bgMediaPath
     * is set before the avatar upload starts.
     */
    class UploadImageForBgObservable extends RxAsyncObservable<String> {

        @Override
        protected void subscribeActual(Observer<? super String> observer) {
            super.subscribeActual(observer);

            if(bgMediaSel == null){
                notifyObservComplete("");
                return;
            }

            uploadImageViewModel.uploadImage(bgMediaSel.getCompressPath(), new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String path) {
                    // Stored before signalling completion, because doUpdateMyInfo reads this path
                    // later in the chain.
                    bgMediaPath = path;
                    notifyObservComplete("");
                }

                @Override
                public void onSuccessList(List<String> storageList) {

                }

                @Override
                public void onFailure(Throwable throwable) {
                    notifyObservFailure(throwable);
                }
            });
        }
    }

}
