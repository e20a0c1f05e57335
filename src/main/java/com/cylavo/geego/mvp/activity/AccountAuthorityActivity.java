/*
 * Lets a signed-in user view, add and remove account administrators. Each server call is a
 * JSON-RPC 2.0 body built here and passed through ras.encode. A presenter sends it together with a
 * numbered id, the secret key, the version code and the MAC address, and results come back through
 * the view callbacks. Adding and removing both first fetch a claim token through getClaimToken.
 * onclaimSuccess then reads the shared openPop field to choose which request to send with that
 * token, so openPop must be set before the claim starts. A successful add or removal reloads the
 * administrator list, which replaces grantAuthorList and refreshes the adapter.
 */
package com.cylavo.geego.mvp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.GrantAuthor;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.listener.AdminView;
import com.cylavo.geego.mvp.adapter.AccountAdapter;
import com.cylavo.geego.mvp.base.dialog.NtPromptDialog;
import com.cylavo.geego.mvp.presenter.AccountPersenter;
import com.cylavo.geego.mvp.presenter.ClaimPersenter;
import com.cylavo.geego.mvp.presenter.MyInfoPersenter;
import com.cylavo.geego.mvp.view.AccountView;
import com.cylavo.geego.mvp.view.ClaimView;
import com.cylavo.geego.mvp.view.MyInfoView;
import com.cylavo.geego.utils.ClickHelper;
import com.cylavo.geego.utils.JSONUtils;
import com.cylavo.geego.utils.SpanTextBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountAuthorityActivity extends BaseActivity implements MyInfoView, AccountView, ClaimView,AdminView {

    @BindView(R.id.img_is_g)
    ImageView imgIsG;
    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.img_wancheng)
    ImageView imgWancheng;
    @BindView(R.id.txt_edit)
    TextView txtEdit;
    @BindView(R.id.img_qianjin)
    ImageView imgQianjin;
    @BindView(R.id.lin_edit)
    LinearLayout linEdit;
    @BindView(R.id.recycler_admin)
    RecyclerView recyclerAdmin;
    @BindView(R.id.add_admin)
    LinearLayout addAdmin;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.txt_permission)
    TextView txtPermission;
    /**
     * Three presenters split the calls: the profile lookup, the administrator list and grant
     * changes, and the claim token. Each is given this activity as its view.
     */
    MyInfoPersenter myInfoPersenter;
    AccountPersenter accountPersenter;
    ClaimPersenter claimPersenter;
    Dialog selectDialog;
    EditText edit_phone;
    AVLoadingIndicatorView popAvi;
    AccountAdapter accountAdapter;

    /**
     * Backs the adapter and is indexed by position in the delete paths. onGrantAuthorizeSuccess
     * replaces the whole list rather than editing it.
     */
    List<GrantAuthor> grantAuthorList = new ArrayList<>();

    /**
     * Edit mode of the list, where 1 is normal and 2 is editing. lin_edit flips between the two
     * and passes the new value to the adapter.
     */
    int type = 1;
    /**
     * 1 means the pending claim belongs to an add and 2 to a removal. It is written when the user
     * starts either action and read after the token arrives.
     */
    int openPop = 1;
    /**
     * 0 = none chosen, 1 = SuperAdmin, 2 = Admin. It is reset to 0 each time the dialog is built,
     * and the add button asks for a role while it is still 0.
     */
    int roleType = 0;
    String roleId = ""; //如果是删除的话，请传入对应删除的roleId

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_authority;
    }

    @Override
    protected void initData() {
        // Binding must come first, because the calls below use recyclerAdmin and avi.
        ButterKnife.bind(this);
        myInfoPersenter = new MyInfoPersenter(this);
        accountPersenter = new AccountPersenter(this);
        claimPersenter = new ClaimPersenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AccountAuthorityActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAdmin.setLayoutManager(linearLayoutManager);
        // The adapter is handed this activity so that a delete tap calls back into onDeleteAdmin.
        accountAdapter = new AccountAdapter(grantAuthorList, AccountAuthorityActivity.this);
        accountAdapter.onPurchaseView(this);
        recyclerAdmin.setAdapter(accountAdapter);

        // The spinner stays visible until the list response or an error hides it.
        avi.setVisibility(View.VISIBLE);
        // When the caller passes a phone number, the profile request is skipped. Without one, the
        // number is fetched and masked in onMyInfoSuccess.
        String number = getIntent().getStringExtra("phoneNumber");
        if (number != null){
            // Keeps the first three characters and everything from index 7 on. For example,
            // "12345678901" becomes "123****8901". A string shorter than 7 characters is shown
            // as it is.
            String sub = number.length() < 7 ? number : number.substring(0,3)+"****"+number.substring(7);
            txtInfo.setText(sub);
        }else {
            getMyInfoOrGrantAuthorize("IUserApi.getMyInfo");
        }
        // The administrator list is requested on every open, whichever branch ran above.
        getMyInfoOrGrantAuthorize("IUserApi.grantAuthorizeList");

    }

    /**
     * Builds a parameterless request for the given method name and routes it to the matching
     * presenter. Any other name builds the body but sends nothing. Exceptions from encoding or
     * sending are only printed.
     */
    private void getMyInfoOrGrantAuthorize(String methodName) {
            // A fresh request id is taken from the shared preferences file "app" for every call
            // and is also handed to the presenter.
            int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
            JSONObject requestJson1 = new JSONObject();
            requestJson1.put("method", methodName);
            requestJson1.put("id", id);
            requestJson1.put("jsonrpc", "2.0");
            String body1 = requestJson1.toJSONString();
            try {
                if (methodName.equals("IUserApi.getMyInfo")) {
                    myInfoPersenter.getMyInfo(ras.encode(body1), id, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(), this);
                } else if (methodName.equals("IUserApi.grantAuthorizeList")) {
                    accountPersenter.getGrantAuthorize(ras.encode(body1), id, getSecretKey(),
                            getVerCode(getBaseContext()), getMacAddress(), this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Only the main spinner is hidden here. The dialog spinner is handled in onErrorMessage.
     */
    @Override
    public void showError(String errorMsg) {
        if (avi != null){
            avi.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.add_admin, R.id.lin_edit,R.id.lin_finish,R.id.txt_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_admin:
                openPop = 1;
                showPopListView(0);
                break;
            case R.id.lin_edit:
                // Toggling the mode also swaps which icon is shown and the label text, and the
                // adapter receives the new mode value.
                if (type == 1){
                    type = 2;
                    accountAdapter.openOrcloe(type);
                    imgWancheng.setVisibility(View.VISIBLE);
                    imgQianjin.setVisibility(View.GONE);
                    txtEdit.setText("完成");
                }else if (type == 2){
                    type = 1;
                    accountAdapter.openOrcloe(type);
                    imgWancheng.setVisibility(View.GONE);
                    imgQianjin.setVisibility(View.VISIBLE);
                    txtEdit.setText("编辑");
                }
                break;
            case R.id.lin_finish:
                finish();
                break;
            case R.id.txt_permission:
                // A second fast tap is ignored so the image screen is not opened twice.
                if (ClickHelper.isFastDoubleClick()){
                    return;
                }
                Intent intent1 = new Intent(this,ImageDisplayActivity.class);
                intent1.putExtra("title","账户权限");
                startActivity(intent1);
                break;
        }
    }

    //移除管理员
    @Override
    public void onDeleteAdmin(int  posion) {
        // Marks the pending action as a removal before the prompt, so the token reply leads to
        // updateAuthorize.
        openPop = 2;
        showDelAdminDialog(posion);
    }

    /**
     * Asks for confirmation, with the administrator's number masked the same way as in initData.
     * Only the OK button starts the claim; cancel just closes the prompt.
     */
    private void showDelAdminDialog(int posion) {
        GrantAuthor grantAuthor = grantAuthorList.get(posion);
        SpanTextBuilder sb = SpanTextBuilder.newInstance();
        sb.append("确认删除" + "管理员" + " ");
        sb.append(grantAuthor.getPhoneNumber().length() < 7 ? grantAuthor.getPhoneNumber() : grantAuthor.getPhoneNumber().substring(0,3)+"****"+grantAuthor.getPhoneNumber().substring(7),getResources().getColor(R.color.text_primary));
        sb.append(" 吗?");
        NtPromptDialog.from(this).setMsgTextColor(getResources().getColor(R.color.text_anno)).setSpannableMsg(sb.create()).
                setMsgGravity(Gravity.CENTER).setOkButtonColor(getResources().getColor(R.color.text_anno)).setOkButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // roleId is stored on the activity because onclaimSuccess reads it later, after
                // the token arrives.
                roleId = grantAuthor.getId();
                getClaimToken();

            }
        }).setCancelButton("取消", null).show();
    }

    /**
     * Builds a new dialog on each call, so roleType and edit_phone always refer to the latest one.
     * With openPop 1 it shows the add form. With openPop 2 it shows the role and masked number of
     * the entry at posion instead.
     */
    private void showPopListView(int posion) {
        selectDialog = new Dialog(this, R.style.quick_option_dialog);
        Window window = selectDialog.getWindow();
        // requestFeature has to run before setContentView further down, because Android rejects it
        // once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        roleType = 0;
        View selectView;
        if (openPop == 1) {
            selectView = View.inflate(this, R.layout.pop_addordelete_admin, null);
        } else {
            selectView = View.inflate(this, R.layout.pop_addordelete_admin_v2, null);
        }
        TextView txtTitle = selectView.findViewById(R.id.txt_title);
        LinearLayout AddLin = selectView.findViewById(R.id.lin_add_admin);
        LinearLayout superAdminLin = selectView.findViewById(R.id.lin_sup_admin);
        ImageView superImg = selectView.findViewById(R.id.img_sup_admin);
        LinearLayout adminLin = selectView.findViewById(R.id.lin_admin);
        ImageView adminImg = selectView.findViewById(R.id.img_admin);
        // Kept in a field because onclaimSuccess reads the typed number after the dialog's click
        // handler has returned.
        edit_phone = selectView.findViewById(R.id.edit_phone);
        LinearLayout lin_delect = selectView.findViewById(R.id.lin_delect);
        TextView txtRole = selectView.findViewById(R.id.txt_role);
        TextView txtPhone = selectView.findViewById(R.id.txt_role_phone);

        Button btnExchange = selectView.findViewById(R.id.btn_exchange);


        if (openPop == 1) {
            txtTitle.setText("添加管理员");
            lin_delect.setVisibility(View.GONE);
            AddLin.setVisibility(View.VISIBLE);
        } else if (openPop == 2) {
            txtTitle.setText("确认删除");
            // Uses the same masking as in initData. Any role other than "SuperAdmin" is shown as a
            // plain administrator.
            txtPhone.setText(grantAuthorList.get(posion).getPhoneNumber().length() < 7 ? grantAuthorList.get(posion).getPhoneNumber() : grantAuthorList.get(posion).getPhoneNumber().substring(0,3)+"****"+grantAuthorList.get(posion).getPhoneNumber().substring(7));
            if (grantAuthorList.get(posion).getRole().equals("SuperAdmin")) {
                txtRole.setText("超级管理员");
            } else {
                txtRole.setText("管理员");
            }
            lin_delect.setVisibility(View.VISIBLE);
            AddLin.setVisibility(View.GONE);
        }


        // Kept in a field so that the error and success callbacks can hide the dialog's spinner.
        popAvi = selectView.findViewById(R.id.avi);

        Button btnCancel = selectView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDialog.dismiss();
            }
        });

        // Tapping either role row updates both check icons and both selected states, so only the
        // tapped role is marked, and stores 1 or 2 in roleType.
        superAdminLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(selectView).load(R.mipmap.icon_select_new).into(superImg);
                superAdminLin.setSelected(true);
                adminLin.setSelected(false);
                Glide.with(selectView).load(R.mipmap.icon_unchecked).into(adminImg);
                roleType = 1;
            }
        });
        adminLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(selectView).load(R.mipmap.icon_select_new).into(adminImg);
                Glide.with(selectView).load(R.mipmap.icon_unchecked).into(superImg);
                superAdminLin.setSelected(false);
                adminLin.setSelected(true);

                roleType = 2;
            }
        });
        // For an add, a blank number or an unchosen role is rejected with a toast before any
        // request, and the claim starts only when both are given. For a removal, the claim starts
        // at once with the id of the entry at posion.
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openPop == 1) {
                    if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                        showToast("请输入对方邀请码/手机号");
                    } else if (roleType == 0) {
                        showToast("请选择管理员角色");
                    } else {
                        popAvi.setVisibility(View.VISIBLE);
                        getClaimToken();
                    }
                } else if (openPop == 2) {
                    popAvi.setVisibility(View.VISIBLE);
                    roleId = grantAuthorList.get(posion).getId();
                    getClaimToken();
                }
            }
        });
        // Touches outside do not close the dialog. Only cancel, a success callback or onDestroy
        // dismisses it.
        selectDialog.setContentView(selectView);
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.show();

    }

    /**
     * Requests a one-off claim token. The reply arrives in onclaimSuccess, which sends the actual
     * add or removal; the main spinner is shown meanwhile.
     */
    public void getClaimToken() {
            int id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
            JSONObject obj = new JSONObject();
            obj.put("method", "IGeneralApi.claim");
            obj.put("id", id);
            obj.put("jsonrpc", "2.0");
            String body = obj.toJSONString();
            try {
                avi.setVisibility(View.VISIBLE);
                claimPersenter.getclaim(ras.encode(body),id,getSecretKey(),
                        getVerCode(getBaseContext()),getMacAddress(),this);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Any failed call hides whichever spinners exist and hands the result to the shared error
     * handler. The dialog stays open.
     */
    @Override
    public void onErrorMessage(JSONObject result) {
        if (avi != null){
            avi.setVisibility(View.GONE);
        }
        if (popAvi != null){
            popAvi.setVisibility(View.GONE);
        }

        onBaseErrorMessage(result,this);
    }

    @Override
    public void onclaimSuccess(String data, int id) {
        // The token is the result string of the claim reply, and it goes last in the params of
        // either request.
        String jwt = JSONUtils.getResultString(data);
        int Id = GEEGOConstants.GetApiIdNumber(getSharedPreferences("app", MODE_PRIVATE));
        JSONObject obj = new JSONObject();
        List<String> params = new ArrayList<>();
        Map<String, String> paramsMap = new HashMap<>();

        // params are positional. For an add they are an empty first entry, the typed number,
        // "SuperAdmin" or "Admin" from roleType, then the token. For example, roleType 2 with
        // "12345678901" gives ["", "12345678901", "Admin", token].
        if (openPop == 1) {
            obj.put("method", "IUserApi.grantAuthorize");
            params.add("");
            params.add(edit_phone.getText().toString());
            if (roleType == 1) {
                params.add("SuperAdmin");
            } else if(roleType == 2) {
                params.add("Admin");
            }
            params.add(jwt);
            obj.put("params", params);
            obj.put("id", Id);
            obj.put("jsonrpc", "2.0");
            String body = obj.toJSONString();
            try {
                accountPersenter.addGrantAuthorize(ras.encode(body),Id,getSecretKey(),
                        getVerCode(getBaseContext()),getMacAddress(),this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (openPop == 2) {
            // A removal sends only the roleId stored from the chosen entry, followed by the token.
            obj.put("method", "IUserApi.updateAuthorize");
            params.add(roleId);
            params.add(jwt);
            obj.put("params", params);
            obj.put("id", Id);
            obj.put("jsonrpc", "2.0");
            String body = obj.toJSONString();

            try {
                accountPersenter.delGrantAuthorize(ras.encode(body),Id,getSecretKey(),
                        getVerCode(getBaseContext()),getMacAddress(),this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The list response hides the main spinner. A null result leaves the current list and adapter
     * as they are.
     */
    @Override
    public void onGrantAuthorizeSuccess(String data, int id) {
        if (avi != null){
            avi.setVisibility(View.GONE);
        }
        String result = JSONUtils.getResultString(data);
        // A result of "[]" empties the list and the adapter.
        if (result != null) {
            // The field now points to the parsed list, so later position lookups in the delete
            // paths use these entries.
            grantAuthorList = JSONArray.parseArray(result, GrantAuthor.class);
            accountAdapter.refresh(grantAuthorList);
        }

    }

    /**
     * The dialog is closed and its spinner hidden whatever the result. Only a result of "true"
     * shows the toast and reloads the list, with the main spinner shown until the list returns.
     */
    @Override
    public void onAddAuthorizeSuccess(String data, int id) {
        if (popAvi != null){
            popAvi.setVisibility(View.GONE);
        }
        if (selectDialog != null){
            selectDialog.dismiss();
        }

        String jwt = JSONUtils.getResultString(data);
        if (jwt.equals("true")) {
            showToast("添加成功");
            avi.setVisibility(View.VISIBLE);
            getMyInfoOrGrantAuthorize("IUserApi.grantAuthorizeList");
        }
    }

    /**
     * Mirrors the add callback: it closes the dialog and, on "true", reports the removal and
     * reloads the list.
     */
    @Override
    public void onDelAuthorizeSuccess(String data, int id) {
        if (popAvi != null){
            popAvi.setVisibility(View.GONE);
        }
        if (selectDialog != null){
            selectDialog.dismiss();
        }

        String jwt = JSONUtils.getResultString(data);
        if (jwt.equals("true")) {
            showToast("删除成功");
            avi.setVisibility(View.VISIBLE);
            getMyInfoOrGrantAuthorize("IUserApi.grantAuthorizeList");
        }
    }

    @Override
    public void onMyInfoSuccess(String data, int id) {
        String result = JSONUtils.getResultString(data);
        if (result != null) {
            MyInfo myInfo = JSON.parseObject(result, MyInfo.class);
            // A profile without a phone number leaves the text view unchanged. Otherwise the
            // number is masked as in initData.
            if (myInfo.getPhoneNumber() != null) {
                String sub = myInfo.getPhoneNumber().length() < 7 ? myInfo.getPhoneNumber() : myInfo.getPhoneNumber().substring(0, 3)+"****"+  myInfo.getPhoneNumber().substring(7);
                txtInfo.setText(sub);
            }
        }
    }

    @Override
    public void onUpdateSuccess(String data, int id) {

    }

    /**
     * An open dialog is dismissed before the activity goes away, so its window is not leaked.
     */
    @Override
    protected void onDestroy() {
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        super.onDestroy();
    }

}
