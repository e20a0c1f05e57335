/*
 * Loads one focus index's detail and photo list, shows them, and lets the user change the avatar,
 * background, tags, intro and photo grid, saving after each change. initData binds the views,
 * builds the adapters through initWidget and fires two independent requests whose callbacks fill
 * the header, tags, intro and grid. Every edit path updates shared fields (tagIds, keywords,
 * intro, updatePicList, avatarMediaSel, bgMediaSel) and then calls onClickSubmit. That method
 * uploads a picked background and then a picked avatar, fetches a claim through getClaim, and
 * sends everything in doUpdateMyInfo. onDestroy posts an EditSpaceInfoEvent on EventBus.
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
import com.cylavo.geego.databinding.FragmentCeditFocusInfoBinding;
import com.cylavo.geego.listener.ListenerSum;
import com.cylavo.geego.mvp.activity.EditUserSpaceInfoActivity;
import com.cylavo.geego.mvp.adapter.FocusSpaceTagsAdapter;
import com.cylavo.geego.mvp.adapter.GridImagesAdapter;
import com.cylavo.geego.mvp.base.list.TdRecyclerView;
import com.cylavo.geego.mvp.dialog.EditFocusTagDialog;
import com.cylavo.geego.mvp.dialog.EditSpaceIntroDialog;
import com.cylavo.geego.mvp.event.EditSpaceInfoEvent;
import com.cylavo.geego.mvp.model.PickImageFragmentHolder;
import com.cylavo.geego.mvp.model.StatEventAgent;
import com.cylavo.geego.mvp.util.TextViewStyleCompat;
import com.cylavo.geego.mvp.util.ViewClickBinder;
import com.cylavo.geego.mvp.viewmodel.UploadImageViewModel;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.CounterFormat;
import com.cylavo.geego.utils.FullyGridLayoutManager;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MiscUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment passes itself to every ApiEmitter.obtain call as its BaseView; showError and
 * onErrorMessage below hide the loading overlay that each request path shows.
 */
public class CEditFocusInfoFragment extends BaseFragment implements BaseView {

    /**
     * Stays null until initData binds the root view; every other method dereferences it without a
     * check.
     */
    FragmentCeditFocusInfoBinding dataBinding;
    UploadImageViewModel uploadImageViewModel;

    /**
     * Keyword labels shown by the tag adapter; updateTagsLayout refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    final List<String> listDataKeywords = new ArrayList<>();
    FocusSpaceTagsAdapter listAdapterKeywords;
    /**
     * Photo cap, used as the adapter's select limit and to size each picker call: with 5 allowed
     * and 2 shown, addPic lets the picker return 3.
     */
    private int maxSelectNum = 5;// 图片最大可选数量
    private GridImagesAdapter adapter;
    /**
     * One LocalMedia per entry of updatePicList, in the same order, carrying a resized URL for
     * display and preview.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();// 选择的图片集合
    /**
     * Holds only the most recent batch from the grid's picker; it is cleared and refilled on each
     * pick before uploadPickPhotos reads it.
     */
    private final List<LocalMedia> uploadList = new ArrayList<>();// 选择的图片集合
    /**
     * Server image paths as returned by the API; at save time they are joined with "," into photo.
     */
    private final List<String> updatePicList = new ArrayList<>();// 图片集合
    /**
     * Set only when the user picks an image; the upload observables treat null as nothing to
     * upload.
     */
    LocalMedia avatarMediaSel, bgMediaSel;
    /**
     * avatarMediaPath and bgMediaPath receive the uploaded asset URLs; focusIndexId comes from the
     * host activity's intent.
     */
    String avatarMediaPath, bgMediaPath, focusIndexId;
    /**
     * tagIds holds comma-separated ids and keywords holds "|"-separated names, kept in the same
     * order so the two line up.
     */
    String keywords = "", tagIds = "", intro = "", photo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cedit_focus_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // Binds the already inflated root view; if no binding exists, nothing below is wired.
        dataBinding = DataBindingUtil.bind(view);
        if (dataBinding == null) return;
        // A missing extra yields null, which is passed unchanged to both requests below.
        focusIndexId = requireActivity().getIntent().getStringExtra("focusIndexId");

        uploadImageViewModel = new UploadImageViewModel();
        // Uploads made through this view model use the "sn/" asset prefix.
        uploadImageViewModel.setAssetPrefix("sn/");
        uploadImageViewModel.attachContext(getActivity()).bindLifecycle(getLifecycle());

        updateStatusBarColor();
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.txtUploadCoverTip, true);
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.txtUserLabel, true);
        TextViewStyleCompat.setTextViewWithUnderLine(dataBinding.txtIntro, true);

        // Every listed view routes to onClickView, which applies the double-click guard and
        // dispatches by view id.
        ViewClickBinder.bindClick(this::onClickView
                , dataBinding.imgSensationHeand
                , dataBinding.imgSensationBg
                , dataBinding.cardFocusInfo
                , dataBinding.linUserLabel
                , dataBinding.txtIntro
                , dataBinding.linFinish
                , dataBinding.layoutEditBigEvent
                , dataBinding.btnConfirm
        );

        // Must run before the requests, because both response handlers call notifyDataSetChanged
        // on adapters created in initWidget.
        initWidget();

        // Only the detail response hides this overlay; the photo response leaves it as is.
        dataBinding.loading.setVisibility(View.VISIBLE);

        // The two requests run independently and may answer in either order; the detail response
        // touches only the header, tags and intro, and the photo response touches only the grid.
        ApiEmitter.obtain(getActivity(), this).getFocusIndexDetail(focusIndexId, new RetrofitService.DataCallback<FocusDetail>() {
            @Override
            public void onComplete(FocusDetail data) {
                onResponseFocusDetail(data);
            }
        });

        ApiEmitter.obtain(getContext(), this).focusIndexPhotos(focusIndexId, new RetrofitService.DataCallback<List<IndexPhotos>>() {
            @Override
            public void onComplete(List<IndexPhotos> data) {
                onResponseFocusPhotos(data);
            }
        });

    }

    private void onResponseFocusDetail(FocusDetail detail) {
        // Hidden before the null check, so a null detail still clears the overlay.
        dataBinding.loading.setVisibility(View.GONE);
        if (detail == null) return;

        String bgUrl = null;
        // getBackgroundUrl is cast to String here; a null value leaves bgUrl null, which shows the
        // upload-cover tip.
        if (detail.getBackgroundUrl() != null) {
            bgUrl = (String) detail.getBackgroundUrl();
        }
        if (!TextUtils.isEmpty(bgUrl)) {
            // The URL is rewritten by BitMapUtils with a 700 by 700 size before loading.
            bgUrl = BitMapUtils.getImageUrlBitmap(bgUrl, "700", "700");
            Glide.with(this).load(bgUrl).into(dataBinding.imgSensationBg);
            dataBinding.txtUploadCoverTip.setVisibility(View.GONE);
        } else {
            dataBinding.txtUploadCoverTip.setVisibility(View.VISIBLE);
        }

        String portrait = detail.getPortrait() != null ? BitMapUtils.getImageUrlBitmap(detail.getPortrait(), "200", "200") : null;
        Glide.with(this).load(portrait).into(dataBinding.imgSensationHeand);


        String displayName = !TextUtils.isEmpty(detail.getDisplayName()) ? detail.getDisplayName() : null;
        dataBinding.txtSensationName.setText(displayName);

        // Both strings are needed for the tags to show; updateTagsLayout hides them if either is
        // empty.
        tagIds = detail.getTagIds();
        keywords = detail.getKeywords();
        updateTagsLayout();

        // Reset first so a null intro from the server replaces any previous value and shows the
        // placeholder text.
        intro = null;
        if (detail.getIntro() != null) {
            intro = detail.getIntro();
        }
        updateIntroLayout();


        // The fan count string is parsed as an int and formatted by MathUtils.toFansNumber; a null
        // count shows "0".
        if (detail.getFavorite() != null) {
            dataBinding.txtFans.setText(MathUtils.toFansNumber(Integer.parseInt(detail.getFavorite())));
        } else dataBinding.txtFans.setText("0");

        // Icon choice: with an index and a trend starting with "-", the descend icon; with an
        // index and any other trend, the default icon; with an index and no trend, the level icon;
        // with no index, the nil icon and empty text.
        if (detail.getSocialIndex() != null) {
            dataBinding.txtZhishu.setText(detail.getSocialIndex());
            dataBinding.ivZhishu.setVisibility(View.VISIBLE);
            dataBinding.ivZhishu.setImageResource(R.mipmap.icon_zhishu);
            if (detail.getTrendPercent() != null) {
                if (detail.getTrendPercent().startsWith("-")) {
                    dataBinding.ivZhishu.setImageResource(R.mipmap.icon_zhishu_descend);
                }
            } else {
                dataBinding.ivZhishu.setImageResource(R.mipmap.icon_zhishu_level);
            }
        } else {
            dataBinding.txtZhishu.setText("");
            dataBinding.ivZhishu.setVisibility(View.VISIBLE);
            dataBinding.ivZhishu.setImageResource(R.mipmap.icon_zhishu_nil);
        }

        // "0" is set first so a holder string that fails Long.parseLong still shows "0". Values
        // below 100000 show as sent; 100000 and above go through CounterFormat.formatWithWan with
        // "万" appended.
        if (detail.getHolder() != null) {
            dataBinding.txtHolder.setText("0");
            try {
                Long lHolder = Long.parseLong(detail.getHolder());
                if (lHolder < 100000) {
                    dataBinding.txtHolder.setText(detail.getHolder());
                } else {
                    dataBinding.txtHolder.setText(CounterFormat.formatWithWan(lHolder) + "万");
                }
            } catch (Exception ignored) {
            }

        } else dataBinding.txtHolder.setText("0");

    }

    /**
     * Null items are skipped and a null list gives an empty list, so the joined photo string
     * always reflects only this response.
     */
    private void onResponseFocusPhotos(List<IndexPhotos> photos) {
        //update views
        this.photo = null;//remove old data
        List<String> listPics = new ArrayList<>();
        if (photos != null) {
            for (IndexPhotos photo : photos) {
                if (photo == null) continue;
                listPics.add(photo.getPic());
            }
        }

        this.photo = MiscUtil.implodeString(listPics, ",");
        updatePhotosLayout();
    }

    /**
     * Both lists are cleared first, so repeated calls rebuild the grid instead of appending to it.
     */
    private void updatePhotosLayout() {
        updatePicList.clear();
        selectList.clear();
        List<String> pics = null;
        if (!TextUtils.isEmpty(this.photo)) {
            pics = MiscUtil.explodeStringTrim(this.photo, ",");
        }
        if (pics != null) {
            updatePicList.addAll(pics);
            for (int i = 0; i < pics.size(); i++) {
                // Each server path becomes a LocalMedia whose path and compress path are the same
                // resized URL, typed "image/jpg". The click handler in initWidget then resolves it
                // to an image preview.
                String url = BitMapUtils.getImageUrlBitmap(pics.get(i), "480", "800");
                LocalMedia lm = new LocalMedia();
                lm.setCompressPath(url);
                lm.setCompressed(true);
                lm.setWidth(480);
                lm.setHeight(480);
                lm.setChecked(false);
                lm.setCut(false);
                lm.setMimeType(1);
                lm.setNum(1);
                lm.setPath(url);
                lm.setPictureType("image/jpg");
                selectList.add(lm);
            }
        }
        // The adapter was given these same list objects in initWidget, so notifying is enough to
        // redraw.
        adapter.notifyDataSetChanged();
    }

    private void updateTagsLayout() {
        listDataKeywords.clear();

        if (!TextUtils.isEmpty(tagIds) && !TextUtils.isEmpty(keywords)) {
            // The separator is passed as "\\|", the escaped form of the "|" that onClickView uses
            // when joining tag names.
            List<String> arrayKeywords = MiscUtil.explodeStringTrim(keywords, "\\|");
            if (arrayKeywords != null && !arrayKeywords.isEmpty()) {
                listDataKeywords.addAll(arrayKeywords);
            }
        }
        listAdapterKeywords.notifyDataSetChanged();

        // Either the tag list or the "add label" row is visible, never both: a non-empty list
        // shows the recycler and hides the row, and an empty list does the reverse.
        if (!listDataKeywords.isEmpty()) {
            dataBinding.recyclerTags.setVisibility(View.VISIBLE);
            dataBinding.recyclerTags.requestLayout();

            dataBinding.linUserLabel.setVisibility(View.GONE);

        } else {
            dataBinding.linUserLabel.setVisibility(View.VISIBLE);
            dataBinding.linUserLabel.requestLayout();

            dataBinding.recyclerTags.setVisibility(View.GONE);
        }

    }

    private void updateIntroLayout() {
        // Null and "" both fall to the placeholder prompt.
        if (!TextUtils.isEmpty(intro)) {
            dataBinding.txtIntro.setText(intro);
        } else {
            dataBinding.txtIntro.setText("点击编辑简介");
        }
    }

    /**
     * Applies only on API 23 and above: content is laid out under a transparent status bar. Any
     * exception, such as requireActivity on a detached fragment, is swallowed.
     */
    private void updateStatusBarColor() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception ignored) {
        }
    }

    private void initWidget() {

        //tags
        listAdapterKeywords = new FocusSpaceTagsAdapter(getActivity(), listDataKeywords);
        // Row-wrapping flexbox with scrolling turned off in both directions, so tags wrap onto new
        // lines instead of scrolling.
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        linearLayoutManager.setAlignItems(AlignItems.FLEX_START);
        linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
        dataBinding.recyclerTags.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerTags.setAdapter(listAdapterKeywords);
        // Tapping any tag triggers linUserLabel's click listener, which opens the tag dialog even
        // while that row is hidden.
        dataBinding.recyclerTags.setOnItemClickListener(new TdRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                dataBinding.linUserLabel.performClick();
            }
        });
        // Hidden until updateTagsLayout finds keywords.
        dataBinding.recyclerTags.setVisibility(View.GONE);


        //pics
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        dataBinding.recyclerPhotos.setLayoutManager(manager);
        adapter = new GridImagesAdapter(getActivity(), onAddPicClickListener);
        // The adapter receives the display list and the server path list that this fragment
        // refills and appends to.
        adapter.setList(selectList, updatePicList);
        adapter.setSelectMax(maxSelectNum);
        // MyListenerSum receives the adapter's sum and add-picture callbacks.
        adapter.onSelectView(new MyListenerSum());
        dataBinding.recyclerPhotos.setAdapter(adapter);
        // The size check keeps an empty list from being indexed. pictureToVideo maps the stored
        // type string to 1 for image, 2 for video or 3 for audio; the items built in this fragment
        // are all "image/jpg", so they open the image previewer at the tapped position.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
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
    }

    private GridImagesAdapter.onAddPicClickListener onAddPicClickListener = new GridImagesAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
        }
    };

    /**
     * Adapter callbacks: sum saves the current state and ignores its count; addPic opens the
     * picker for the remaining slots.
     */
    class MyListenerSum implements ListenerSum {

        @Override
        public void sum(int num) {
            onClickSubmit();
        }

        @Override
        public void addPic() {
            new PickImageFragmentHolder((AppCompatActivity) getActivity()).setCallback(new PickImageFragmentHolder.OnPickImageCallback() {
                @Override
                public void onPickImageComplete(List<LocalMedia> mediaList) {
                    // A null result leaves uploadList untouched and uploads nothing.
                    if (mediaList == null) return;
                    uploadList.clear();
                    uploadList.addAll(mediaList);
                    uploadPickPhotos();
                }
            }).pickImage(maxSelectNum - selectList.size());
        }

    }

    /**
     * Runs only after both uploads in onClickSubmit complete; the claim string it receives is
     * passed unchanged to the update request.
     */
    private void getClaim() {
        ApiEmitter.obtain(getActivity(), this).claimVsMap(new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String data) {
                doUpdateMyInfo(data);
            }
        });
    }


    /**
     * intro and tagIds are always put, even when null. The portrait and background keys are added
     * only when an image was picked and its upload produced a non-empty URL.
     */
    private void doUpdateMyInfo(String claim) {
        HashMap<String, String> datas = new HashMap<>();
        datas.put("intro", intro);
        datas.put("tagIds", tagIds);
        if (avatarMediaSel != null && !TextUtils.isEmpty(avatarMediaPath)) {
            datas.put("indexPortrait", avatarMediaPath);
        }
        if (bgMediaSel != null && !TextUtils.isEmpty(bgMediaPath)) {
            datas.put("backgroundUrl", bgMediaPath);
        }
        // The photo string is rebuilt from updatePicList at save time, for example
        // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
        this.photo = MiscUtil.implodeString(updatePicList, ",");
        datas.put("photo", this.photo);

        ApiEmitter.obtain(getActivity(), this).updateMyInfoVsMap(datas, claim, new RetrofitService.DataCallback<String>() {
            @Override
            public void onComplete(String data) {
                onResponseMyInfo(data);
            }
        });
    }

    private void onResponseMyInfo(String data) {
        // The update response only hides the overlay shown by onClickSubmit.
        dataBinding.loading.setVisibility(View.GONE);
        TextUtils.equals("true", data);

    }

    /**
     * The overlay stays up until the update response, showError, or this chain's onError. The
     * background upload runs first; the avatar upload is created inside the flatMap fed by it, so
     * it starts only after the background step emits. getClaim runs only on completion, and an
     * upload failure shows a toast without saving. The chain is bound to the fragment's lifecycle
     * through RxJavaCompat.
     */
    private void onClickSubmit() {
        dataBinding.loading.setVisibility(View.VISIBLE);
        Observable.just("")
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String data) throws Exception {
                        // Created fresh for each submit, so it reads bgMediaSel as it is at that
                        // moment.
                        Observable<String> observable = new UploadImageForBgObservable();
                        observable = observable.subscribeOn(AndroidSchedulers.mainThread());
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String data) throws Exception {
                        Observable<String> observable = new UploadImageForAvatarObservable();
                        observable = observable.subscribeOn(AndroidSchedulers.mainThread());
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxJavaCompat.bindLifecycle(getLifecycle()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Either upload failing lands here, and nothing is sent to the server.
                        showLongToast("上传图片失败");
                        dataBinding.loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        //获取签名
                        getClaim();
                    }
                });

    }

    /**
     * With no background picked it completes at once so the chain moves on. Otherwise it uploads
     * the local compressed file, stores the returned URL in bgMediaPath before completing, and
     * routes a failure to the chain's onError.
     */
    class UploadImageForBgObservable extends RxAsyncObservable<String> {

        @Override
        protected void subscribeActual(Observer<? super String> observer) {
            super.subscribeActual(observer);

            if (bgMediaSel == null) {
                notifyObservComplete("");
                return;
            }
            uploadImageViewModel.uploadImage(bgMediaSel.getCompressPath(), new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String assetsUrl) {
                    CEditFocusInfoFragment.this.bgMediaPath = assetsUrl;
                    notifyObservComplete("");
                }

                @Override
                public void onFailure(Throwable thr) {
                    notifyObservFailure(thr);
                }

                @Override
                public void onSuccessList(List<String> assetsUrlList) {

                }

            });
        }
    }

    /**
     * Same flow as the background step, for the avatar: a null selection completes immediately,
     * and a successful upload stores its URL in avatarMediaPath before completing.
     */
    class UploadImageForAvatarObservable extends RxAsyncObservable<String> {

        @Override
        protected void subscribeActual(Observer<? super String> observer) {
            super.subscribeActual(observer);

            if (avatarMediaSel == null) {
                notifyObservComplete("");
                return;
            }
            uploadImageViewModel.uploadImage(avatarMediaSel.getCompressPath(), new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String assetsUrl) {
                    CEditFocusInfoFragment.this.avatarMediaPath = assetsUrl;
                    notifyObservComplete("");
                }

                @Override
                public void onFailure(Throwable thr) {
                    notifyObservFailure(thr);
                }

                @Override
                public void onSuccessList(List<String> assetsUrlList) {

                }

            });
        }
    }

    private void onClickView(View targetView) {
        // Rapid repeat taps are dropped before any dialog or picker opens.
        if (ClickHelper.isFastDoubleClick())
            return;

        int viewId = targetView.getId();
        if (dataBinding.imgSensationHeand.getId() == viewId) {
            // Picks a single image, previews the local compressed file at once, then saves. An
            // empty or null result changes nothing.
            new PickImageFragmentHolder((AppCompatActivity) getActivity()).setCallback(new PickImageFragmentHolder.OnPickImageCallback() {
                @Override
                public void onPickImageComplete(List<LocalMedia> mediaList) {
                    if (mediaList == null || mediaList.isEmpty()) return;
                    avatarMediaSel = mediaList.get(0);
                    Glide.with(getContext()).load(new File(avatarMediaSel.getCompressPath())).into(dataBinding.imgSensationHeand);
                    onClickSubmit();
                }
            }).pickImage(1);
        } else if (dataBinding.linUserLabel.getId() == viewId) {
            // The dialog is seeded with the current ids and names, split by the same separators
            // used to join them.
            EditFocusTagDialog dialog = EditFocusTagDialog.from(getContext());
            dialog.initTagSelected(
                    MiscUtil.explodeStringTrim(tagIds, ","),
                    MiscUtil.explodeStringTrim(keywords, "\\|")
            ).setOkCallback(v -> {
                // A null selection leaves tags unchanged and does not save. An empty one resets
                // both strings to "", which hides the tag list. For ids "3","7" with names
                // "A","B", tagIds becomes "3,7" and keywords "A|B". Any exception from the dialog
                // is swallowed.
                try {
                    List<FocusTag> tagSelectedItems = dialog.getTagSelected();
                    if (tagSelectedItems != null) {
                        tagIds = "";
                        keywords = "";
                        List<String> listTagIds = new ArrayList<>();
                        List<String> listTagNames = new ArrayList<>();
                        for (FocusTag item : tagSelectedItems) {
                            if (item == null) continue;
                            listTagIds.add(item.getId());
                            listTagNames.add(item.getName());
                        }
                        if (!listTagIds.isEmpty()) {
                            tagIds = MiscUtil.implodeString(listTagIds, ",");
                            keywords = MiscUtil.implodeString(listTagNames, "|");
                        }

                        updateTagsLayout();
                        onClickSubmit();
                    }
                } catch (Exception ignored) {
                }
            }).show();
        } else if (dataBinding.imgSensationBg.getId() == viewId) {
            // Same flow as the avatar pick, and it also hides the upload-cover tip since a
            // background now shows.
            new PickImageFragmentHolder((AppCompatActivity) getActivity()).setCallback(new PickImageFragmentHolder.OnPickImageCallback() {
                @Override
                public void onPickImageComplete(List<LocalMedia> mediaList) {
                    if (mediaList == null || mediaList.isEmpty()) return;
                    bgMediaSel = mediaList.get(0);
                    Glide.with(getContext()).load(new File(bgMediaSel.getCompressPath())).into(dataBinding.imgSensationBg);
                    dataBinding.txtUploadCoverTip.setVisibility(View.GONE);
                    onClickSubmit();
                }
            }).pickImage(1);
        } else if (dataBinding.linFinish.getId() == viewId) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (dataBinding.layoutEditBigEvent.getId() == viewId) {
            //修改事件
            Intent intent = new Intent(getContext(), EditUserSpaceInfoActivity.class);
            intent.putExtra("ftag", "ftag_edit_big_event");
            startActivity(intent);
        } else if (dataBinding.txtIntro.getId() == viewId) {
            EditSpaceIntroDialog dialog = EditSpaceIntroDialog.from(getContext());
            dialog.setOkCallback(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The editor text is stored as typed; an empty entry shows the placeholder but
                    // is still sent as "" on save.
                    intro = dialog.getEditor().getText().toString();
                    updateIntroLayout();
                    onClickSubmit();
                }
            }).show();
        } else if (dataBinding.btnConfirm.getId() == viewId) {
            // Reports the stat event and closes. No save happens here, because every edit has
            // already saved itself.
            StatEventAgent.reportEvent(requireContext(), "space", "space005");
            requireActivity().finish();
        }
    }

    @Override
    public void showError(String error) {
        // Hides the overlay shown by any loading path before showing the message.
        dataBinding.loading.setVisibility(View.GONE);
        showToast(error);
    }

    @Override
    public void onErrorMessage(JSONObject jsonObject) {
        // Calls showError with null to clear the overlay, then hands the payload to the base class
        // handler.
        this.showError(null);
        onBaseErrorMessage(jsonObject, getActivity());
    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy so listeners learn the space info may have changed once
        // this screen goes away.
        EventBus.getDefault().post(new EditSpaceInfoEvent());
        super.onDestroy();
    }

    /**
     * Uploads the picked local files as one batch. On success the returned server paths are
     * appended to updatePicList and mirrored into selectList the same way updatePhotosLayout
     * builds them, and then the whole state is saved. A failure only hides the overlay and adds
     * nothing to the grid.
     */
    private void uploadPickPhotos() {
        if (!uploadList.isEmpty()) {
            List<String> listStrPhotos = new ArrayList<>();
            for (LocalMedia media : uploadList) {
                listStrPhotos.add(media.getCompressPath());
            }

            if (listStrPhotos.isEmpty()) return;
            //上传
            dataBinding.loading.setVisibility(View.VISIBLE);
            uploadImageViewModel.uploadImageList(listStrPhotos, new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String image) {

                }

                @Override
                public void onFailure(Throwable thr) {
                    dataBinding.loading.setVisibility(View.GONE);
                }

                @Override
                public void onSuccessList(List<String> images) {

                    dataBinding.loading.setVisibility(View.GONE);
                    // Null means nothing to add, and no save is made.
                    if (images == null) return;
                    updatePicList.addAll(images);
                    for (int i = 0; i < images.size(); i++) {
                        String url = BitMapUtils.getImageUrlBitmap(images.get(i), "480", "800");
                        LocalMedia lm = new LocalMedia();
                        lm.setCompressPath(url);
                        lm.setCompressed(true);
                        lm.setWidth(480);
                        lm.setHeight(480);
                        lm.setChecked(false);
                        lm.setCut(false);
                        lm.setMimeType(1);
                        lm.setNum(1);
                        lm.setPath(url);
                        lm.setPictureType("image/jpg");
                        selectList.add(lm);
                    }
                    adapter.notifyDataSetChanged();
                    onClickSubmit();
                }

            });
        }
    }
}
