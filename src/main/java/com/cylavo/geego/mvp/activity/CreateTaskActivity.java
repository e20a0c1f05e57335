/*
 * Lets the user publish a reward task: they pick a task type, then enter a duration, a reward per
 * completion and a completion count, and for some types a title, a description, a Weibo link or
 * pictures. When the intent carries a focusIndexId, the screen first fetches the account's balance
 * and currency and keeps the first account in iss. Submitting runs a fixed chain: validate the
 * inputs, upload any pictures through uploadImageViewModel, request a claim through
 * claimPersenter, then send ITaskApi.createTask with that claim result through
 * createTaskPersenter. taskType decides which form rows are visible and which fields go into the
 * request. The four picture grids share one picker request code and are told apart through
 * takeImageFor.
 */
package com.cylavo.geego.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.appcompat.rxjava.RxAsyncObservable;
import com.cylavo.geego.appcompat.rxjava.RxJavaCompat;
import com.cylavo.geego.base.AppCache;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.IssueAccount;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.ListenerSum;
import com.cylavo.geego.mvp.adapter.GridImageAdapter;
import com.cylavo.geego.mvp.base.UICompat;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.CreateTaskPersenter;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.CreateTaskView;
import com.cylavo.geego.mvp.viewmodel.UploadImageViewModel;
import com.cylavo.geego.utils.EditorInputLengthWatcher;
import com.cylavo.geego.utils.FullyGridLayoutManager;
import com.cylavo.geego.utils.InputFilterMinMax;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.MathUtils;
import com.cylavo.geego.utils.MessageEvent;
import com.cylavo.geego.utils.MiscUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布任务
 */
public class CreateTaskActivity extends BaseActivity implements ListenerSum, ClaimView, CreateTaskView {

    @BindView(R.id.lin_follow_zhuye)
    LinearLayout linFollowZhuye;
    @BindView(R.id.txt_task_title)
    TextView txtTaskTitle;
    @BindView(R.id.edit_task_title)
    EditText editTaskTitle;
    @BindView(R.id.txt_task_describe)
    TextView txtTaskDescribe;
    @BindView(R.id.edit_continued_date)
    EditText editContinuedDate;
    @BindView(R.id.edit_single_amount)
    EditText editSingleAmount;
    @BindView(R.id.txt_curry)
    TextView txtCurry;
    @BindView(R.id.edit_task_num)
    EditText editTaskNum;
    /**
     * Shows prePic * taskNum, recomputed by both number watchers in initData; upLoadTask sends its
     * text as totalReward, so it must stay in step with the two inputs.
     */
    @BindView(R.id.edit_total_reward)
    TextView editTotalReward;
    @BindView(R.id.lin_custom_task)
    LinearLayout linCustomTask;
    @BindView(R.id.lin_sign)
    LinearLayout linSign;
    @BindView(R.id.lin_share_task)
    LinearLayout linShareTask;
    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_balance_symbol)
    TextView txtBalanceSymbol;
    @BindView(R.id.recycler_custom_task_photos)
    RecyclerView recyclerCustomTaskPhotos;
    @BindView(R.id.btn_determine)
    Button btnDetermine;
    @BindView(R.id.img_share_app_state)
    ImageView imgShareAppState;

    @BindView(R.id.lin_custom_task_phots)
    LinearLayout linCustomTaskPhots;

    @BindView(R.id.lin_share_task_form)
    LinearLayout linShareTaskForm;
    /**
     * Row holding the Weibo link input; visible only for taskType 9 and 10, the two types for
     * which handleClickSubmit requires a link.
     */
    @BindView(R.id.lin_weibo_connect)
    RelativeLayout linWeiboConnect;
    @BindView(R.id.lin_task_title_spinner)
    LinearLayout linTaskTitleSpinner;
    @BindView(R.id.layout_custom_task_describe)
    LinearLayout layoutCustomTaskDescribe;
    @BindView(R.id.edit_custom_task_describe)
    EditText editCustomTaskDescribe;
    @BindView(R.id.edit_share_task_desc)
    EditText editShareTaskDesc;
    @BindView(R.id.edit_share_task_rules)
    EditText editShareTaskRules;
    @BindView(R.id.tv_share_task_desc_maxlength)
    TextView tvShareTaskDescMaxlength;
    @BindView(R.id.tv_share_task_rules_maxlength)
    TextView tvShareTaskRulesMaxlength;
    @BindView(R.id.img_follow_zhuye_state)
    ImageView imgFollowZhuyeState;
    @BindView(R.id.img_custom_state)
    ImageView imgCustomState;
    @BindView(R.id.img_sign_state)
    ImageView imgSignState;
    @BindView(R.id.img_follow_weibo_state)
    ImageView imgFollowWeiboState;
    @BindView(R.id.img_share_task_state)
    ImageView imgShareTaskState;
    /**
     * Label of the Weibo-type drop-down; the popup and the follow-Weibo case keep it matching
     * txtTaskTitle.
     */
    @BindView(R.id.txt_task_title_spinner)
    TextView txtTaskTitleSpinner;

    @BindView(R.id.txt_upload_num)
    TextView txtUploadNum;
    @BindView(R.id.lin_up_num)
    LinearLayout linUpNum;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    /**
     * Loading indicator; it is shown before each request or upload, and each success and failure
     * callback hides it again.
     */
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;

    @BindView(R.id.txt_upload_share_num)
    TextView txtUploadShareNum;
    @BindView(R.id.txt_upload_explain_num)
    TextView txtUploadExplainNum;
    @BindView(R.id.txt_upload_sample_num)
    TextView txtUploadSampleNum;
    @BindView(R.id.recycler_share_task_photos)
    RecyclerView recyclerShareTaskPhotos;
    @BindView(R.id.recycler_share_task_photos_explain)
    RecyclerView recyclerShareTaskPhotosExplain;
    @BindView(R.id.recycler_share_task_photos_sample)
    RecyclerView recyclerShareTaskPhotosSample;
    @BindView(R.id.lin_custom_examine)
    LinearLayout linCustomExamine;
    @BindView(R.id.edit_weibo_connect)
    EditText editWeiboConnect;
    @BindView(R.id.tv_custom_task_describe_maxlength)
    TextView tvCustomTaskDescribeMaxlength;

    @BindView(R.id.lin_follow_weibo)
    LinearLayout linFollowWeibo;
    @BindView(R.id.lin_share_app)
    LinearLayout linShareApp;


    /**
     * Adapters for the three share-task grids; each is bound in initWidget to its own list, cap
     * and tag.
     */
    GridImageAdapter sharePhotoAdapter;
    GridImageAdapter shareExplainPhotoAdapter;
    GridImageAdapter shareSamplePhotoAdapter;
    /**
     * Tags that say which grid a picker call, a count update or a picker result belongs to;
     * MyListenerSum, MyPicImageListener and onActivityResult compare them with equals.
     */
    private static final String TAKE_IMAGE_FOR_SHARE_SHARE = "take_image_for_share_share";
    private static final String TAKE_IMAGE_FOR_SHARE_EXPLAIN = "take_image_for_share_explain";
    private static final String TAKE_IMAGE_FOR_SHARE_SAMPLE = "take_image_for_share_sample";

    /**
     * Per-grid picture caps; calculateMaxNum subtracts the current list size from these to get the
     * slots still free.
     */
    private static final int MAX_SHARE_SAMPLE_SELECT_NUM = 1;
    private static final int MAX_SHARE_EXPLAIN_SELECT_NUM = 3;
    private static final int MAX_SHARE_SELECT_NUM = 9;

    /**
     * Comma-joined URLs from the share-image upload, written by UploadImageForShareObservable and
     * read by upLoadTask; stays "" when that grid is empty.
     */
    String mediaPathForShare = "";
    List<LocalMedia> sharePhotoList = new ArrayList<>();
    /**
     * Same role for the explain grid, written by UploadImageForShareExplainObservable.
     */
    String mediaPathForShareExplain = "";
    List<LocalMedia> shareExplainPhotoList = new ArrayList<>();

    /**
     * Same role for the sample grid, written by UploadImageForShareSampleObservable and sent as
     * sampleGraph for share tasks.
     */
    String mediaPathForShareSample = "";
    List<LocalMedia> shareSamplePhotoList = new ArrayList<>();

    ClaimPersenter claimPersenter;
    /**
     * Selected task type. The default 12 matches the follow-homepage title and description that
     * initData sets; the values assigned elsewhere are 8, 9, 10, 15, 19, 20 and 21.
     */
    int taskType = 12;
    /**
     * Cap for the custom-task grid; showPop's parameter of the same name shadows it inside that
     * method.
     */
    private final int maxSelectNum = 5;
    private static final String TAKE_IMAGE_FOR_COMMON_SAMPLE = "take_image_for_common_sample";
    private PopupWindow pop;
    /**
     * Pictures for the custom-task grid, appended in onActivityResult and uploaded in
     * handleClickSubmit when taskType is 15.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    List<IssueAccount> issueAccountList = new ArrayList<>();
    /**
     * First account from issueAccountSuccess; it stays null until that call succeeds, and
     * upLoadTask refuses to submit while it is null.
     */
    IssueAccount iss;
    CreateTaskPersenter createTaskPersenter;
    /**
     * Comma-joined URLs of the uploaded custom-task images; sent as sampleGraph for every type
     * except 21 and stays "" when no picture was chosen.
     */
    String mediapath = "";
    /**
     * Taken from the intent; sent as roleIndexId for the account lookup and as both roleIndexId
     * and indexId for task creation.
     */
    String focusIndexId = null;
    String uploadType = "";
    /**
     * Only the Weibo repost and comment branch of handleClickSubmit sets it: it holds the digits
     * after the last slash of the entered link.
     */
    String weiboId = "";
    /**
     * Last parsed values of the reward and count fields, kept so either watcher can recompute the
     * total; each is reset to 0 when its field is cleared.
     */
    int prePic = 0;
    int taskNum = 0;
    /**
     * Upper-cased currency code, used only for display labels and the reward hint.
     */
    String currency = "";
    /**
     * Image uploader shared by the custom-task upload and all three share-task upload stages.
     */
    UploadImageViewModel uploadImageViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_task;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The duration field gets bounds 1 and 60, the same range checkInputForContinuedDate
        // enforces on submit; the reward field gets bounds 0 and 99999, which the hint set in
        // issueAccountSuccess repeats.
        editContinuedDate.setFilters(new InputFilter[]{new InputFilterMinMax("1", "60")});// 限制输入的数字
        editSingleAmount.setFilters(new InputFilter[]{new InputFilterMinMax("0", "99999")});
        // Live character counters: 240 for the custom description, 140 each for the share copy
        // text and the share rules.
        new EditorInputLengthWatcher().addWatcher(editCustomTaskDescribe, tvCustomTaskDescribeMaxlength, 240);
        new EditorInputLengthWatcher().addWatcher(editShareTaskDesc, tvShareTaskDescMaxlength, 140);
        new EditorInputLengthWatcher().addWatcher(editShareTaskRules, tvShareTaskRulesMaxlength, 140);
        focusIndexId = getIntent().getStringExtra("focusIndexId");
        claimPersenter = new ClaimPersenter(this);
        createTaskPersenter = new CreateTaskPersenter(this);
        // These texts match the default taskType 12, so submitting without touching a type sends a
        // follow-homepage task.
        txtTaskTitle.setText("关注我的主页");
        txtTaskDescribe.setText("关注我的主页，即可领取奖励。");
        initWidget();
        // Without the extra, no account request is made, iss stays null and any submission ends in
        // upLoadTask with the account error toast.
        if (focusIndexId != null) {
            getInteralAccount();
        }
        // Keeps the shown total in step as the reward changes, using the latest taskNum; for
        // example a reward of 50 with a count of 20 shows 1000.
        editSingleAmount.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Parse failures (non-digits, or a value beyond int range) are swallowed, so
                // prePic and the total keep their previous values.
                try {
                    String stringPer = s.toString();//得到文字
                    if (!stringPer.equals("")) {
                        prePic = Integer.parseInt(stringPer);
                        editTotalReward.setText(prePic * taskNum + "");
                    } else {
                        prePic = 0;
                        editTotalReward.setText(prePic * taskNum + "");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Mirror of the reward watcher: it updates taskNum and recomputes the total with the
        // latest prePic.
        editTaskNum.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String stringNum = s.toString();//得到文字
                    if (!stringNum.equals("")) {
                        taskNum = Integer.parseInt(stringNum);
                        editTotalReward.setText(prePic * taskNum + "");
                    } else {
                        taskNum = 0;
                        editTotalReward.setText(prePic * taskNum + "");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The share-task form starts hidden and only the share-task type shows it.
        linShareTaskForm.setVisibility(View.GONE);

        uploadImageViewModel = new UploadImageViewModel();
        // Uploaded images get the "ta/" prefix; the model is attached to this activity and its
        // lifecycle before any upload can start.
        uploadImageViewModel.setAssetPrefix("ta/");
        uploadImageViewModel.attachContext(this).bindLifecycle(getLifecycle());
    }

    /**
     * Sends a JSON-RPC 2.0 IAccountApi.issueAccountInfo request whose single param object carries
     * roleIndexId. The api id from preferences goes both into the body and to the presenter. The
     * reply arrives in issueAccountSuccess, and failures arrive in showError or onErrorMessage.
     */
    private void getInteralAccount() {
        avi.setVisibility(View.VISIBLE);
        SharedPreferences sp = getSP();
        int apiId = GEEGOConstants.GetApiIdNumber(sp);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IAccountApi.issueAccountInfo");
        List list = new ArrayList();
        Map map = new HashMap();
        map.put("roleIndexId", focusIndexId);
        list.add(map);
        jsonObject.put("params", list);
        jsonObject.put("id", apiId);
        jsonObject.put("jsonrpc", "2.0");
        String string = jsonObject.toJSONString();
        try {
            // The serialized request goes through ras.encode before the presenter sends it along
            // with the secret key, version code and MAC address.
            @SuppressLint("MissingPermission") String s = ras.encode(string);
            createTaskPersenter.getIssueAccountInfo(s, apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drop-down for the Weibo variants. Each option sets taskType, copies its label into the
     * spinner text and the title, sets a matching description, and shows or hides the link row.
     */
    private void showWeiboTaskPopup() {
        final PopupWindow popupWindow = UICompat.buildPopupWindow(this, R.layout.pop_spinner_weibo_task);
        View contentView = popupWindow.getContentView();

        LinearLayout layoutFollow = contentView.findViewById(R.id.layout_weibo_follow);
        LinearLayout layoutTranspond = contentView.findViewById(R.id.layout_weibo_transpond);
        LinearLayout layoutReply = contentView.findViewById(R.id.layout_weibo_reply);

        layoutFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                taskType = 8;
                txtTaskTitleSpinner.setText("关注我的微博");
                txtTaskTitle.setText("关注我的微博");
                txtTaskDescribe.setText("关注我的微博，即可领取奖励。");
                // Following needs no post, so the link row is hidden; the repost and comment
                // options show it because handleClickSubmit demands a link for 9 and 10.
                linWeiboConnect.setVisibility(View.GONE);
            }
        });

        layoutTranspond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                taskType = 9;
                txtTaskTitleSpinner.setText("转发我的微博");
                txtTaskTitle.setText("转发我的微博");
                txtTaskDescribe.setText("转发我的这条微博，即可领取奖励。");
                linWeiboConnect.setVisibility(View.VISIBLE);
            }
        });

        layoutReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                taskType = 10;
                txtTaskTitleSpinner.setText("评论我的微博");
                txtTaskTitle.setText("评论我的微博");
                txtTaskDescribe.setText("评论我的这条微博，即可领取奖励。");
                linWeiboConnect.setVisibility(View.VISIBLE);
            }
        });

        // Anchored under the title spinner row and pulled up 10dp so it overlaps the row slightly.
        popupWindow.showAsDropDown(linTaskTitleSpinner, 0, UICompat.dpToPx(this, -10));
    }


    /**
     * Every type case checks its own icon and then sets the visibility of all type-dependent rows,
     * not just the ones it needs, so switching types leaves nothing from the previous type on
     * screen.
     */
    @OnClick({R.id.btn_determine, R.id.lin_follow_zhuye, R.id.lin_follow_weibo,
            R.id.lin_sign, R.id.lin_share_task, R.id.lin_custom_task, R.id.lin_finish, R.id.lin_share_app, R.id.lin_task_title_spinner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                handleClickSubmit();
                break;
            case R.id.lin_follow_zhuye: {
                //关注我的主页
                makeTaskTypeLayoutChecked(imgFollowZhuyeState);

                taskType = 12;
                txtTaskTitle.setText("关注我的主页");
                linWeiboConnect.setVisibility(View.GONE);

                txtTaskTitle.setVisibility(View.VISIBLE);
                editTaskTitle.setVisibility(View.GONE);
                linTaskTitleSpinner.setVisibility(View.GONE);

                txtTaskDescribe.setVisibility(View.VISIBLE);
                layoutCustomTaskDescribe.setVisibility(View.GONE);
                txtTaskDescribe.setText("关注我的主页，即可领取奖励。");

                linCustomExamine.setVisibility(View.GONE);
                linCustomTaskPhots.setVisibility(View.GONE);
                linShareTaskForm.setVisibility(View.GONE);
                break;
            }
            // Custom type: the title and description become editable inputs, and the review row
            // and the 5-picture grid appear. No title text is set because the user types it.
            case R.id.lin_custom_task:
                //自定义
                makeTaskTypeLayoutChecked(imgCustomState);

                taskType = 15;
                linWeiboConnect.setVisibility(View.GONE);

                txtTaskTitle.setVisibility(View.GONE);
                editTaskTitle.setVisibility(View.VISIBLE);
                linTaskTitleSpinner.setVisibility(View.GONE);

                txtTaskDescribe.setVisibility(View.GONE);
                layoutCustomTaskDescribe.setVisibility(View.VISIBLE);

                linCustomExamine.setVisibility(View.VISIBLE);
                linCustomTaskPhots.setVisibility(View.VISIBLE);
                linShareTaskForm.setVisibility(View.GONE);
                break;
            // Daily sign-in: a fixed title and description, which upLoadTask reads back from these
            // TextViews.
            case R.id.lin_sign:
                //每日签到
                makeTaskTypeLayoutChecked(imgSignState);

                taskType = 19;
                txtTaskTitle.setText("每日签到");
                linWeiboConnect.setVisibility(View.GONE);

                txtTaskTitle.setVisibility(View.VISIBLE);
                editTaskTitle.setVisibility(View.GONE);
                linTaskTitleSpinner.setVisibility(View.GONE);

                txtTaskDescribe.setVisibility(View.VISIBLE);
                layoutCustomTaskDescribe.setVisibility(View.GONE);
                txtTaskDescribe.setText("每天都可以来领取积分奖励哦。");

                linCustomExamine.setVisibility(View.GONE);
                linCustomTaskPhots.setVisibility(View.GONE);
                linShareTaskForm.setVisibility(View.GONE);
                break;

            // Selecting the Weibo row always restarts at the follow variant (8), even if the popup
            // had earlier switched to 9 or 10; the spinner row is the only title shown.
            case R.id.lin_follow_weibo://关注我的微博
                makeTaskTypeLayoutChecked(imgFollowWeiboState);

                taskType = 8;
                linWeiboConnect.setVisibility(View.GONE);

                txtTaskTitle.setVisibility(View.GONE);
                editTaskTitle.setVisibility(View.GONE);
                linTaskTitleSpinner.setVisibility(View.VISIBLE);
                txtTaskTitleSpinner.setText("关注我的微博");
                txtTaskTitle.setText("关注我的微博");

                txtTaskDescribe.setVisibility(View.VISIBLE);
                layoutCustomTaskDescribe.setVisibility(View.GONE);
                txtTaskDescribe.setText("关注我的微博，即可领取奖励。");

                linCustomExamine.setVisibility(View.GONE);
                linCustomTaskPhots.setVisibility(View.GONE);
                linShareTaskForm.setVisibility(View.GONE);
                break;
            case R.id.lin_task_title_spinner://任务标题的spinner
                showWeiboTaskPopup();
                break;
            // Share-app description: the name is the first non-empty of nickname, display name and
            // focus index name, and it replaces "%{1}" in the string resource. With no cached
            // MyInfo or no usable name, the description is left empty.
            case R.id.lin_share_app: {
                //分享app
                makeTaskTypeLayoutChecked(imgShareAppState);

                taskType = 20;
                txtTaskTitle.setText("分享邀请好友得积分");//分享App
                MyInfo myInfo = AppCache.obtain().getMyInfos();
                String name = null;
                if (myInfo != null) {
                    if (!TextUtils.isEmpty(myInfo.getNickname()))
                        name = myInfo.getNickname();
                    else if (!TextUtils.isEmpty(myInfo.getDisplayName()))
                        name = myInfo.getDisplayName();
                    else if (!TextUtils.isEmpty(myInfo.getFocusIndexName()))
                        name = myInfo.getFocusIndexName();
                }

                if (!TextUtils.isEmpty(name)) {
                    txtTaskDescribe.setText(mApp.getValueString(R.string.L3805T20).replace("%{1}", name));
                } else {
                    txtTaskDescribe.setText("");
                }

                linWeiboConnect.setVisibility(View.GONE);

                txtTaskTitle.setVisibility(View.VISIBLE);
                editTaskTitle.setVisibility(View.GONE);
                linTaskTitleSpinner.setVisibility(View.GONE);

                txtTaskDescribe.setVisibility(View.VISIBLE);
                layoutCustomTaskDescribe.setVisibility(View.GONE);

                linCustomExamine.setVisibility(View.GONE);
                linCustomTaskPhots.setVisibility(View.GONE);
                linShareTaskForm.setVisibility(View.GONE);
                break;
            }
            // Share task: editable title and description plus the share form with its three grids;
            // the custom-task grid is hidden because share pictures go through those three grids
            // instead.
            case R.id.lin_share_task://分享任务
                makeTaskTypeLayoutChecked(imgShareTaskState);

                taskType = 21;
                linWeiboConnect.setVisibility(View.GONE);

                txtTaskTitle.setVisibility(View.GONE);
                editTaskTitle.setVisibility(View.VISIBLE);
                linTaskTitleSpinner.setVisibility(View.GONE);

                txtTaskDescribe.setVisibility(View.GONE);
                layoutCustomTaskDescribe.setVisibility(View.VISIBLE);

                linCustomExamine.setVisibility(View.VISIBLE);
                linCustomTaskPhots.setVisibility(View.GONE);
                linShareTaskForm.setVisibility(View.VISIBLE);
                break;
            case R.id.lin_finish: {
                finish();
                break;
            }
        }
    }

    /**
     * Accepts only an integer from 1 to 60; empty, non-numeric and out-of-range text all produce
     * the same toast. For example "7" passes and "61" fails.
     */
    private boolean checkInputForContinuedDate() {
        boolean isOk = false;
        try {
            String s = editContinuedDate.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                int value = Integer.parseInt(s);
                if (value >= 1 && value <= 60) {
                    isOk = true;
                }
            }
        } catch (Exception ignored) {
        }
        if (!isOk) {
            showToast("任务持续时间输入错误");
        }
        return isOk;
    }

    //校验任务总可做次数
    private boolean checkInputForTaskNum() {
        boolean isOk = false;
        try {
            String s = editTaskNum.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                int value = Integer.parseInt(s);
                if (value > 0) {
                    isOk = true;
                }
            }
        } catch (Exception ignored) {
        }
        if (!isOk) {
            showToast("请输入任务总可做次数");
        }
        return isOk;
    }

    /**
     * Checks run in a fixed order and the first failure toasts and returns. Empty fields are
     * tested before the range checks so that they get their own message. The type-specific checks
     * follow, and every passing path ends in getClaim, either directly or after the uploads
     * finish.
     */
    private void handleClickSubmit() {
        if (TextUtils.isEmpty(editContinuedDate.getText().toString().trim())) {
            showToast("请输入任务持续时间");
            return;
        }
        if (!checkInputForContinuedDate()) {
            return;
        }
        if (TextUtils.isEmpty(editSingleAmount.getText().toString().trim())) {
            showToast("请输入单次完成可获得数");
            return;
        }
        if (TextUtils.isEmpty(editTaskNum.getText().toString().trim())) {
            showToast("请输入任务总可做次数");
            return;
        }
        if (!checkInputForTaskNum()) {
            return;
        }
        // Custom task: both title and description are required before any upload starts.
        if (taskType == 15) {//自定义任务
            if (TextUtils.isEmpty(editTaskTitle.getText().toString().trim())) {
                showToast("请输入任务标题");
                return;
            }
            if (TextUtils.isEmpty(editCustomTaskDescribe.getText().toString().trim())) {
                showToast("请填写任务描述");
                return;
            }
            //先上传图片,再上传任务,顺序上传
            if (selectList.size() > 0) {
                avi.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();
                for (int i = 0; i < selectList.size(); ++i) {
                    // Compressed paths are used because both picker entries in showPop are opened
                    // with compress(true).
                    images.add(selectList.get(i).getCompressPath());
                }
                uploadImageViewModel.uploadImageList(images, new UploadImageViewModel.UploadImageCallback() {
                    @Override
                    public void onSuccess(String imgUrl) {

                    }

                    @Override
                    public void onSuccessList(List<String> imageUrls) {
                        mediapath = MiscUtil.implodeString(imageUrls, ",");
                        getClaim();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        avi.setVisibility(View.GONE);
                    }
                });
            } else {
                getClaim();
            }
        } else if (taskType == 21) {//分享任务
            if (TextUtils.isEmpty(editTaskTitle.getText().toString().trim())) {
                showToast("请输入任务标题");
                return;
            }
            if (TextUtils.isEmpty(editCustomTaskDescribe.getText().toString().trim())) {
                showToast("请填写任务描述");
                return;
            }
            if (TextUtils.isEmpty(editShareTaskDesc.getText().toString().trim())) {
                if (sharePhotoList.isEmpty()) {
                    showToast("请填写复制文案或上传一键存图");
                    return;
                }
            }
            if (shareExplainPhotoList.isEmpty()) {
                showToast("请上传任务说明图");
                return;
            }
            if (shareSamplePhotoList.isEmpty()) {
                showToast("请上传过审示例图");
                return;
            }
            // The claim is requested only after all three share uploads complete, in
            // uploadImageForShareTask's onComplete.
            avi.setVisibility(View.VISIBLE);
            uploadImageForShareTask();
        } else if (taskType == 9 || taskType == 10) {//微博转发、评论
            if (TextUtils.isEmpty(editWeiboConnect.getText().toString().trim())) {
                showToast("请输入微博链接");
                return;
            }
            // The id is the text after the last slash; for a link ending in "/status/4512" it is
            // "4512". With no slash, lastIndexOf gives -1, so the whole text is taken.
            weiboId = editWeiboConnect.getText().toString().substring(editWeiboConnect.getText().toString().lastIndexOf("/") + 1);
            if (isNumeric(weiboId)) {
                getClaim();
            } else {
                // A non-numeric id is cleared so no stale value reaches a later request.
                weiboId = "";
                showToast("请输入有效的微博链接地址");
            }
        } else {
            getClaim();
        }
    }

    /**
     * Uploads the share, explain and sample grids one after another. Each flatMap stage subscribes
     * to the next upload only when the previous one emits, and every upload is subscribed on the
     * main thread. Results land in the three mediaPath fields rather than flowing down the stream,
     * and the subscription is bound to the activity lifecycle through RxJavaCompat.bindLifecycle.
     */
    private void uploadImageForShareTask() {
        // A single placeholder item that only triggers the first stage.
        Observable.just("").subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        return new UploadImageForShareObservable()
                                .subscribeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        return new UploadImageForShareExplainObservable()
                                .subscribeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        return new UploadImageForShareSampleObservable()
                                .subscribeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxJavaCompat.<String>bindLifecycle(getLifecycle()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String query) {

                    }

                    // An error from any stage ends the chain here, so the later stages and
                    // getClaim do not run.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        showLongToast("上传图片失败");
                        avi.setVisibility(View.GONE);
                    }

                    // Runs only after all stages finish, so upLoadTask sees all three mediaPath
                    // fields filled in.
                    @Override
                    public void onComplete() {
                        getClaim();
                    }
                });
    }

    /**
     * First stage: uploads the compressed share images and stores the joined URLs in
     * mediaPathForShare. An empty grid signals completion at once, which lets a task that has only
     * copy text continue with mediaPathForShare "".
     */
    class UploadImageForShareObservable extends RxAsyncObservable<String> {
        @Override
        protected void subscribeActual(Observer<? super String> observer) {
            super.subscribeActual(observer);
            List<String> images = new ArrayList<>();
            for (LocalMedia localMedia : sharePhotoList) {
                images.add(localMedia.getCompressPath());
            }
            if (images.isEmpty()) {
                notifyObservComplete("");
                return;
            }
            uploadImageViewModel.uploadImageList(images, new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String imgUrl) {
                }

                @Override
                public void onSuccessList(List<String> imageUrls) {
                    mediaPathForShare = MiscUtil.implodeString(imageUrls, ",");
                    notifyObservComplete("");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    notifyObservFailure(throwable);
                }
            });
        }
    }

    /**
     * Second stage, same pattern for the explain grid into mediaPathForShareExplain.
     */
    class UploadImageForShareExplainObservable extends RxAsyncObservable<String> {
        @Override
        protected void subscribeActual(Observer<? super String> observer) {
            super.subscribeActual(observer);

            List<String> images = new ArrayList<>();
            for (LocalMedia localMedia : shareExplainPhotoList) {
                images.add(localMedia.getCompressPath());
            }
            if (images.isEmpty()) {
                notifyObservComplete("");
                return;
            }
            uploadImageViewModel.uploadImageList(images, new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String imgUrl) {

                }

                @Override
                public void onSuccessList(List<String> imageUrls) {
                    mediaPathForShareExplain = MiscUtil.implodeString(imageUrls, ",");
                    notifyObservComplete("");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    notifyObservFailure(throwable);
                }
            });
        }
    }

    /**
     * Third stage, same pattern for the sample grid into mediaPathForShareSample.
     */
    class UploadImageForShareSampleObservable extends RxAsyncObservable<String> {

        @Override
        protected void subscribeActual(Observer<? super String> observer) {
            super.subscribeActual(observer);

            List<String> images = new ArrayList<>();
            for (LocalMedia localMedia : shareSamplePhotoList) {
                images.add(localMedia.getCompressPath());
            }
            if (images.isEmpty()) {
                notifyObservComplete("");
                return;
            }
            uploadImageViewModel.uploadImageList(images, new UploadImageViewModel.UploadImageCallback() {
                @Override
                public void onSuccess(String imgUrl) {

                }

                @Override
                public void onSuccessList(List<String> imageUrls) {
                    mediaPathForShareSample = MiscUtil.implodeString(imageUrls, ",");
                    notifyObservComplete("");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    notifyObservFailure(throwable);
                }
            });
        }
    }

    /**
     * Marks exactly one of the six type icons as selected: the passed view gets the selected image
     * and the other five get the unchecked image.
     */
    private void makeTaskTypeLayoutChecked(ImageView imageView) {
        makeEachTaskTypeLayoutChecked(imageView, imgFollowZhuyeState);
        makeEachTaskTypeLayoutChecked(imageView, imgCustomState);
        makeEachTaskTypeLayoutChecked(imageView, imgSignState);
        makeEachTaskTypeLayoutChecked(imageView, imgFollowWeiboState);
        makeEachTaskTypeLayoutChecked(imageView, imgShareAppState);
        makeEachTaskTypeLayoutChecked(imageView, imgShareTaskState);
    }

    /**
     * Compares by reference, so the argument must be one of the six state ImageView fields.
     */
    private void makeEachTaskTypeLayoutChecked(ImageView clickImageView, ImageView targetInterestImageView) {
        Glide.with(this).load(clickImageView == targetInterestImageView ?
                R.mipmap.icon_select_new : R.mipmap.icon_unchecked).into(targetInterestImageView);
    }

    /**
     * Sends a JSON-RPC 2.0 IGeneralApi.claim request with no params; the api id comes from the
     * "app" preferences. The reply arrives in onclaimSuccess, which continues to upLoadTask.
     */
    private void getClaim() {
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        int apiId = GEEGOConstants.GetApiIdNumber(sp);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("method", "IGeneralApi.claim");
        jsonObject.put("id", apiId);
        jsonObject.put("jsonrpc", "2.0");
        String string = jsonObject.toJSONString();
        try {
            avi.setVisibility(View.VISIBLE);
            @SuppressLint("MissingPermission") String s = ras.encode(string);
            claimPersenter.getclaim(s, apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds four 3-column grids. Each gets its own list, cap, add-picture listener and count
     * listener, and all three share the same tag, so picker calls, results and counts reach the
     * right grid.
     */
    private void initWidget() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerCustomTaskPhotos.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, new MyPicImageListener(TAKE_IMAGE_FOR_COMMON_SAMPLE));
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        adapter.onSelectView(this.new MyListenerSum(TAKE_IMAGE_FOR_COMMON_SAMPLE));
        recyclerCustomTaskPhotos.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard stops a tap on an empty list from indexing into it; the preview type
                // comes from the item's picture type.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CreateTaskActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Share-image grid: up to 9 pictures, tagged TAKE_IMAGE_FOR_SHARE_SHARE.
        FullyGridLayoutManager shareGridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerShareTaskPhotos.setLayoutManager(shareGridLayoutManager);
        sharePhotoAdapter = new GridImageAdapter(this, new MyPicImageListener(TAKE_IMAGE_FOR_SHARE_SHARE));
        sharePhotoAdapter.setList(sharePhotoList);
        sharePhotoAdapter.setSelectMax(MAX_SHARE_SELECT_NUM);
        sharePhotoAdapter.onSelectView(this.new MyListenerSum(TAKE_IMAGE_FOR_SHARE_SHARE));
        recyclerShareTaskPhotos.setAdapter(sharePhotoAdapter);
        sharePhotoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (sharePhotoList.size() > 0) {
                    LocalMedia media = sharePhotoList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CreateTaskActivity.this).externalPicturePreview(position, sharePhotoList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

        // Explain grid: up to 3 pictures.
        FullyGridLayoutManager explainGridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerShareTaskPhotosExplain.setLayoutManager(explainGridLayoutManager);
        shareExplainPhotoAdapter = new GridImageAdapter(this, new MyPicImageListener(TAKE_IMAGE_FOR_SHARE_EXPLAIN));
        shareExplainPhotoAdapter.setList(shareExplainPhotoList);
        shareExplainPhotoAdapter.setSelectMax(MAX_SHARE_EXPLAIN_SELECT_NUM);
        shareExplainPhotoAdapter.onSelectView(this.new MyListenerSum(TAKE_IMAGE_FOR_SHARE_EXPLAIN));
        recyclerShareTaskPhotosExplain.setAdapter(shareExplainPhotoAdapter);
        shareExplainPhotoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (shareExplainPhotoList.size() > 0) {
                    LocalMedia media = shareExplainPhotoList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CreateTaskActivity.this).externalPicturePreview(position, shareExplainPhotoList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });


        // Sample grid: a single picture.
        FullyGridLayoutManager sampleGridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerShareTaskPhotosSample.setLayoutManager(sampleGridLayoutManager);
        shareSamplePhotoAdapter = new GridImageAdapter(this, new MyPicImageListener(TAKE_IMAGE_FOR_SHARE_SAMPLE));
        shareSamplePhotoAdapter.setList(shareSamplePhotoList);
        shareSamplePhotoAdapter.setSelectMax(MAX_SHARE_SAMPLE_SELECT_NUM);
        shareSamplePhotoAdapter.onSelectView(this.new MyListenerSum(TAKE_IMAGE_FOR_SHARE_SAMPLE));
        recyclerShareTaskPhotosSample.setAdapter(shareSamplePhotoAdapter);
        shareSamplePhotoAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (shareSamplePhotoList.size() > 0) {
                    LocalMedia media = shareSamplePhotoList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(CreateTaskActivity.this).externalPicturePreview(position, shareSamplePhotoList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(CreateTaskActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });

    }

    /**
     * Records which grid asked in takeImageFor, so onActivityResult can route the shared
     * CHOOSE_REQUEST result. The window is dimmed to alpha 0.5 while the sheet is open and
     * restored to 1 when it closes.
     */
    private void showPop(String imageFor, final int maxSelectNum) {
        this.takeImageFor = imageFor;
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, making a full-width bottom
        // sheet.
        pop = new PopupWindow(bottomView, -1, -2);
        // A transparent background, together with outside-touchable, lets a tap outside dismiss
        // the sheet.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener ocl = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_album:
                        // The album allows from 1 up to the free slots passed in, so a grid cannot
                        // be filled past its cap in one pick.
                        PictureSelector.create(CreateTaskActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxSelectNum)
                                .minSelectNum(1)
                                .imageSpanCount(4)
                                .compress(true)
                                .selectionMode(2)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case R.id.tv_camera:
                        // The camera captures one picture per call, which never exceeds the one or
                        // more free slots calculateMaxNum reports.
                        PictureSelector.create(CreateTaskActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
                // Every button, cancel included, closes the sheet, and the dismiss listener then
                // restores the window alpha.
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(ocl);
        mCamera.setOnClickListener(ocl);
        mCancel.setOnClickListener(ocl);
    }

    /**
     * Empty because per-grid counts are handled by MyListenerSum instances, not by the activity
     * itself.
     */
    @Override
    public void addPic() {

    }

    @Override
    public void sum(int i) {

    }

    /**
     * Clearing pop after dismissing makes repeated calls harmless.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * Count listener for one grid; the adapters call sum on it, and onActivityResult calls it with
     * the new list size, which updates that grid's count label.
     */
    class MyListenerSum implements ListenerSum {
        private String mImageFor;

        MyListenerSum(String mImageFor) {
            this.mImageFor = mImageFor;
        }

        @Override
        public void sum(int sum) {
            // Any exception from updating the label is swallowed.
            try {
                if (TAKE_IMAGE_FOR_COMMON_SAMPLE.equals(mImageFor)) {
                    txtUploadNum.setText(String.valueOf(sum));
                } else if (TAKE_IMAGE_FOR_SHARE_SHARE.equals(mImageFor)) {
                    txtUploadShareNum.setText(String.valueOf(sum));
                } else if (TAKE_IMAGE_FOR_SHARE_EXPLAIN.equals(mImageFor)) {
                    txtUploadExplainNum.setText(String.valueOf(sum));
                } else if (TAKE_IMAGE_FOR_SHARE_SAMPLE.equals(mImageFor)) {
                    txtUploadSampleNum.setText(String.valueOf(sum));
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void addPic() {

        }
    }

    /**
     * Tag of the grid that last opened the picker; all four grids use the same request code, so
     * only this field tells their results apart.
     */
    String takeImageFor;

    /**
     * Add-picture handler for one grid. It asks for storage and camera permission, then opens the
     * source sheet capped at that grid's free slots.
     */
    class MyPicImageListener implements GridImageAdapter.onAddPicClickListener {
        private String mImageFor;

        MyPicImageListener(String mImageFor) {
            this.mImageFor = mImageFor;
        }

        @SuppressLint("all")
        @Override
        public void onAddPicClick() { //添加图片
            RxPermissions rxPermissions = new RxPermissions(CreateTaskActivity.this);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The sheet opens only when the permission result is true; otherwise a
                            // toast says some features are unavailable.
                            if (aBoolean) {
                                showPop(mImageFor, calculateMaxNum());
                            } else {
                                Toast.makeText(CreateTaskActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

        /**
         * Free slots for the grid; for example a custom task with 2 pictures gives 5 - 2 = 3, and
         * a sample grid holding its one picture gives 0.
         */
        private int calculateMaxNum() {
            if (TAKE_IMAGE_FOR_COMMON_SAMPLE.equals(mImageFor)) {
                return maxSelectNum - selectList.size();
            } else if (TAKE_IMAGE_FOR_SHARE_SHARE.equals(mImageFor)) {
                return MAX_SHARE_SELECT_NUM - sharePhotoList.size();
            } else if (TAKE_IMAGE_FOR_SHARE_EXPLAIN.equals(mImageFor)) {
                return MAX_SHARE_EXPLAIN_SELECT_NUM - shareExplainPhotoList.size();
            } else if (TAKE_IMAGE_FOR_SHARE_SAMPLE.equals(mImageFor)) {
                return MAX_SHARE_SAMPLE_SELECT_NUM - shareSamplePhotoList.size();
            }
            // An unknown tag falls back to one slot.
            return 1;
        }
    }

    /**
     * Only RESULT_OK replies to CHOOSE_REQUEST are handled. The chosen media are appended to the
     * list of the grid named by takeImageFor, that adapter is refreshed, and the new size goes to
     * its count listener. A null result list is skipped, and any exception is swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        if (TAKE_IMAGE_FOR_COMMON_SAMPLE.equals(takeImageFor)) {
                            List<LocalMedia> comSelectList = PictureSelector.obtainMultipleResult(data);
                            if (comSelectList != null) {
                                // Appends rather than replaces, so earlier picks stay and the caps
                                // rely on calculateMaxNum having limited this pick.
                                selectList.addAll(comSelectList);
                                adapter.notifyDataSetChanged();
                                if (adapter.listenerSum != null) {
                                    adapter.listenerSum.sum(selectList.size());
                                }
                            }
                        } else if (TAKE_IMAGE_FOR_SHARE_SHARE.equals(takeImageFor)) {
                            List<LocalMedia> sharedSelectList = PictureSelector.obtainMultipleResult(data);
                            if (sharedSelectList != null) {
                                sharePhotoList.addAll(sharedSelectList);
                                sharePhotoAdapter.notifyDataSetChanged();
                                if (sharePhotoAdapter.listenerSum != null) {
                                    sharePhotoAdapter.listenerSum.sum(sharePhotoList.size());
                                }
                            }
                        } else if (TAKE_IMAGE_FOR_SHARE_EXPLAIN.equals(takeImageFor)) {
                            List<LocalMedia> explainSelectList = PictureSelector.obtainMultipleResult(data);
                            if (explainSelectList != null) {
                                shareExplainPhotoList.addAll(explainSelectList);
                                shareExplainPhotoAdapter.notifyDataSetChanged();
                                if (shareExplainPhotoAdapter.listenerSum != null) {
                                    shareExplainPhotoAdapter.listenerSum.sum(shareExplainPhotoList.size());
                                }
                            }
                        } else if (TAKE_IMAGE_FOR_SHARE_SAMPLE.equals(takeImageFor)) {
                            List<LocalMedia> sampleSelectList = PictureSelector.obtainMultipleResult(data);
                            if (sampleSelectList != null) {
                                shareSamplePhotoList.addAll(sampleSelectList);
                                shareSamplePhotoAdapter.notifyDataSetChanged();
                                if (shareSamplePhotoAdapter.listenerSum != null) {
                                    shareSamplePhotoAdapter.listenerSum.sum(shareSamplePhotoList.size());
                                }
                            }
                        }

                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

    /**
     * Failure callback shared by the account, claim and create requests; it only hides the
     * spinner.
     */
    @Override
    public void showError(String msg) {
        avi.setVisibility(View.GONE);
    }

    /**
     * Also hands the error object to onBaseErrorMessage for the shared error handling.
     */
    @Override
    public void onErrorMessage(JSONObject object) {
        avi.setVisibility(View.GONE);
        onBaseErrorMessage(object, CreateTaskActivity.this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void issueAccountSuccess(String result, int api) {
        avi.setVisibility(View.GONE);
        String resultString = JSONUtils.getResultString(result);
        if (!resultString.equals("[]")) {
            issueAccountList = JSONObject.parseArray(resultString, IssueAccount.class);
            if (issueAccountList.size() > 0) {
                iss = issueAccountList.get(0);
                currency = iss.getCurrency().toUpperCase();//当前货币币种
                txtBalance.setText(MathUtils.getSubStringTwo(iss.getValidAmount()));
                txtBalanceSymbol.setText(currency);
                txtCurry.setText(currency);
                editSingleAmount.setHint("0-99999 " + currency);
            }
        }
    }

    /**
     * The claim result string is passed unchanged to upLoadTask, which sends it as the second
     * request param.
     */
    @Override
    public void onclaimSuccess(String result, int api) {
        String resultString = JSONUtils.getResultString(result);
        upLoadTask(resultString);
    }

    /**
     * Builds the ITaskApi.createTask request: a param map of task fields followed by the claim
     * result. Duration, reward and total are read back from the form at this point, and the
     * picture fields come from the mediaPath fields the uploads filled in.
     */
    private void upLoadTask(String claimRespon) {
        if (iss == null) {
            avi.setVisibility(View.GONE);
            showToast("账户信息获取失败");
            return;
        }
        SharedPreferences sp = getSharedPreferences("app", Context.MODE_PRIVATE);
        int apiId = GEEGOConstants.GetApiIdNumber(sp);
        JSONObject jsonObject = new JSONObject();
        List list = new ArrayList();
        Map map = new HashMap();
        jsonObject.put("method", "ITaskApi.createTask");
        map.put("roleIndexId", focusIndexId);
        map.put("currency", iss.getCurrency());
        map.put("perReward", editSingleAmount.getText().toString());//每次领取数
        // 持续天数换算为小时
        final String periodText = editContinuedDate.getText().toString();
        // Days are sent as hours, so "3" becomes "72"; empty text is passed through unchanged,
        // though handleClickSubmit already rejects it.
        map.put("period", TextUtils.isEmpty(periodText) ? periodText : "" + Integer.parseInt(periodText) * 24);
        // Custom and share tasks send the typed title and description; share tasks add the three
        // image URL lists and the copy text.
        if (taskType == 15) {
            //自定义
            map.put("introduction", editCustomTaskDescribe.getText().toString());
            map.put("title", editTaskTitle.getText().toString());
            map.put("sampleGraph", mediapath);
        } else if (taskType == 21) {
            //分享任务
            map.put("introduction", editCustomTaskDescribe.getText().toString());
            map.put("title", editTaskTitle.getText().toString());
            map.put("sampleGraph", mediaPathForShareSample);//过审结果示例截图
            map.put("shareGraph", mediaPathForShare);//一键存图
            map.put("explainGraph", mediaPathForShareExplain);//任务说明截图
            map.put("shareText", editShareTaskDesc.getText().toString());//复制文案
        } else {
            // Preset types send whatever the title and description TextViews show, as set by
            // onViewClicked or the Weibo popup.
            map.put("introduction", txtTaskDescribe.getText().toString());
            map.put("title", txtTaskTitle.getText().toString());
            map.put("sampleGraph", mediapath);
        }

        // startTime and weiboUid are always sent empty.
        map.put("startTime", "");
        map.put("weiboUid", "");
        map.put("indexId", focusIndexId);
        map.put("weiboId", weiboId);
        // The type is sent as a string, with weiboId empty for every type except 9 and 10.
        map.put("taskType", String.valueOf(taskType));
        map.put("totalReward", editTotalReward.getText().toString());

        list.add(map);
        // The claim response becomes the second positional param after the task map.
        list.add(claimRespon);
        jsonObject.put("params", list);
        jsonObject.put("id", apiId);
        jsonObject.put("jsonrpc", "2.0");
        // The request goes through ras.encode and is sent by createTaskPersenter, and the reply
        // arrives in onCreateTaskSuccess.
        String string = jsonObject.toString();
        try {
            @SuppressLint("MissingPermission") String s = ras.encode(string);
            createTaskPersenter.setCreateTask(s, apiId, getSecretKey(), getVerCode(getBaseContext()), getMacAddress(), focusIndexId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a result of "true" posts the refresh event and closes the screen; any other result just
     * hides the spinner and leaves the form as it is.
     */
    @Override
    public void onCreateTaskSuccess(String result, int api) {
        avi.setVisibility(View.GONE);
        String s1 = JSONUtils.getResultString(result);
        if (s1.equals("true")) {
            EventBus.getDefault().post(new MessageEvent("refresh", "refreshTask"));
            finish();
        }
    }

    /**
     * Only defers to the base class; uploads were bound to the lifecycle in initData and
     * uploadImageForShareTask.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
