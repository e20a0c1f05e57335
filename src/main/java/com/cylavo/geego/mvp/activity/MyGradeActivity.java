/*
 * Shows the user's fan grade for one currency symbol passed in the launching Intent. initData
 * reads the profile, the account list and the labels from extras, then fills in the avatar and
 * name. getCurrencys picks a grade label and panel from that account's available amount (balance
 * minus locked). computeSurpassPercent turns the same amount into an "exceeded N% of fans" line.
 * Views must be bound before any of this, which is why initData starts with ButterKnife.bind.
 */
package com.cylavo.geego.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.math.MathUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cylavo.geego.R;
import com.cylavo.geego.base.BaseActivity;
import com.cylavo.geego.bean.MyAccount;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.customview.CircleImageView;
import com.cylavo.geego.utils.BitMapUtils;
import com.cylavo.geego.utils.CounterFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyGradeActivity extends BaseActivity {


    @BindView(R.id.lin_finish)
    LinearLayout linFinish;
    @BindView(R.id.lin_close_benefits)
    LinearLayout linCloseBenefits;
    @BindView(R.id.my_heand)
    CircleImageView myHeand;
    @BindView(R.id.lin_zhizun_grade)
    LinearLayout linZhizunGrade;
    @BindView(R.id.lin_supreme_fans)
    LinearLayout linSupremeFans;
    @BindView(R.id.lin_love_fan_grade)
    LinearLayout linLoveFanGrade;
    @BindView(R.id.lin_love_fans)
    LinearLayout linLoveFans;
    @BindView(R.id.lin_iron_grade)
    LinearLayout linIronGrade;
    @BindView(R.id.lin_iron)
    LinearLayout linIron;
    @BindView(R.id.lin_passers_grade)
    LinearLayout linPassersGrade;
    @BindView(R.id.lin_passers)
    LinearLayout linPassers;
    @BindView(R.id.txt_my_name)
    TextView txtMyName;
    @BindView(R.id.txt_my_integral)
    TextView txtMyIntegral;
    @BindView(R.id.txt_my_grade)
    TextView txtMyGrade;
    @BindView(R.id.txt_jifen)
    TextView txtJifen;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_surpass_percent)
    TextView txtSurpassPercent;

    MyInfo myInfo;
    List<MyAccount> myAccountList = new ArrayList<>();
    String holder = null;
    String displayName = null;
    String focusIndexId = null;
    String symbol = null;

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_grade;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent inte = this.getIntent();
        // Every extra may be absent; a missing myInfo skips the avatar and name block, and the
        // later helpers check myAccountList, symbol and focusIndexId for null themselves.
        myInfo = (MyInfo) inte.getSerializableExtra("myInfo");
        // Unchecked cast: the list's element type is not verified, so a mismatch only surfaces
        // when an element is read as MyAccount.
        myAccountList = (List<MyAccount>) inte.getSerializableExtra("myAccountList");
        holder = inte.getStringExtra("holder");
        displayName = inte.getStringExtra("name");
        focusIndexId = inte.getStringExtra("focusIndexId");
        symbol = inte.getStringExtra("symbol");

        if (myInfo != null) {
            if (myInfo.getPortrait() != null) {
                // The portrait is resized to 80 by 80 through BitMapUtils before Glide crops it to
                // a circle; with no portrait, the app logo is cropped the same way.
                String heanUrl = BitMapUtils.getImageUrlBitmap(myInfo.getPortrait(), "80", "80");
                Glide.with(this).load(heanUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(myHeand);
            } else {
                Glide.with(this).load(R.mipmap.geego_logo).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(myHeand);
            }

            if (myInfo.getNickname() != null) {
                txtMyName.setText(myInfo.getNickname());
            } else {
                if (myInfo.getPhoneNumber() != null && isPhoneNumber(myInfo.getPhoneNumber())) {
                    // Masks the middle digits, so "13812345678" becomes "138****5678"; the number
                    // needs at least seven characters or substring(7) throws. If neither a
                    // nickname nor a valid phone number is present, the name keeps its layout
                    // text.
                    String s = myInfo.getPhoneNumber().substring(0, 3) + "****" + myInfo.getPhoneNumber().substring(7);
                    txtMyName.setText(s);
                }

            }

        }
        if (myAccountList != null) {
            // getCurrencys handles a null list itself and falls back to the default grade.
            getCurrencys();
        } else {
            getCurrencys();
        }

        if (!TextUtils.isEmpty(displayName)) {
            txtJifen.setText("持有" + displayName + "的积分：");

        }

        // The percent is empty only when an exception was swallowed; in that case the line is
        // blanked.
        String percent=computeSurpassPercent();

        if(!TextUtils.isEmpty(percent)){
            txtSurpassPercent.setText("已经超越了"+percent+"%的粉丝");
        }else{
            txtSurpassPercent.setText("");
        }


    }

    /**
     * Maps the available amount onto a logistic curve scaled to 0..100 and clamps it to 0..99. For
     * example, amount 100 gives (1/(1+e^-1) - 0.5) * 200 ≈ 46.21, and amount 1000 gives about
     * 99.99, which clamps to 99. A missing, zero or negative amount leaves the value at 0, which
     * is still formatted. Parse or format failures are swallowed, and the method then returns "".
     */
    private String  computeSurpassPercent(){

        String result="";
        try {
            double percentDouble=0d;
            String balanceString=getAvailableBalance();
            if(!TextUtils.isEmpty(balanceString)){
                double balance=Double.parseDouble(balanceString);
                if(balance>0){
                    // androidx MathUtils supplies clamp here; the project's own MathUtils is
                    // written out in full elsewhere to avoid the name clash.
                    percentDouble=MathUtils.clamp(( 1/(1d+Math.exp(-(balance/100d)))-0.5)*200,0,99);
                }
            }
            result=CounterFormat.formatDoubleWithFixedTwo(percentDouble);
        }catch (Exception ignored){

        }


        return  result;

    }

    /**
     * Returns the first account whose currency equals symbol, as balance minus locked formatted by
     * the project's MathUtils. It returns null when symbol or focusIndexId is null or no account
     * matches. Non-numeric balance or locked strings throw NumberFormatException to the caller.
     */
    private  String getAvailableBalance(){
        if (symbol != null && focusIndexId != null) {
            if (myAccountList != null) {
                for (int i = 0; i < myAccountList.size(); i++) {
                    if (symbol.equals(myAccountList.get(i).getCurrency())) {
                        double surplus = Double.parseDouble(myAccountList.get(i).getBalance())
                                - Double.parseDouble(myAccountList.get(i).getLocked());

                        return com.cylavo.geego.utils.MathUtils.DoubleForamt(surplus);
                    }

                }
            }
        }

        return null;
    }


    @SuppressLint("SetTextI18n")
    public void getCurrencys() {

        boolean isFound=false;

        if (myAccountList != null && symbol != null) {
            for (int i = 0; i < myAccountList.size(); i++) {
                if (symbol.equals(myAccountList.get(i).getCurrency())) {
                    double surplus = Double.parseDouble(myAccountList.get(i).getBalance())
                            - Double.parseDouble(myAccountList.get(i).getLocked());
                    int integral= Integer.parseInt(com.cylavo.geego.utils.MathUtils.DoubleForamt(surplus));
                    if (integral>100) {
                        txtMyIntegral.setText("" + CounterFormat.formatDoubleWithFixedTwo(integral));
                        txtMyGrade.setText("至尊粉");
                        linZhizunGrade.setVisibility(View.VISIBLE);
                    } else if (integral > 80) {
                        txtMyGrade.setText("真爱粉");
                        txtMyIntegral.setText("" + CounterFormat.formatDoubleWithFixedTwo(integral));
                        linLoveFanGrade.setVisibility(View.VISIBLE);
                    }else if (integral > 8) {
                        txtMyGrade.setText("铁粉");
                        txtMyIntegral.setText("" + CounterFormat.formatDoubleWithFixedTwo(integral));
                        linIronGrade.setVisibility(View.VISIBLE);
                    } else if (integral > 1) {
                        txtMyGrade.setText("路人粉");
                        txtMyIntegral.setText("" + CounterFormat.formatDoubleWithFixedTwo(integral));
                        linPassersGrade.setVisibility(View.VISIBLE);
                    }else if (integral > 0) {
                        txtMyGrade.setText("路人粉");
                        txtMyIntegral.setText("" + CounterFormat.formatDoubleWithFixedTwo(integral));
                        linPassersGrade.setVisibility(View.VISIBLE);
                    }

                    // a non-positive integral falls back to the default grade below
                    isFound=integral > 0;
                    break;

                }
            }
        }

        // Runs when no account matches, the list or symbol is null, or the amount is not positive,
        // so some grade is always shown.
        if(!isFound){
            txtMyGrade.setText("路人粉");
            txtMyIntegral.setText("0.00");
            linPassersGrade.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Refreshes only the amount text from the same first matching account; the grade label and the
     * visible panel are left as they are.
     */
    public void updateIntegralView() {


        if (myAccountList != null && symbol != null) {
            for (int i = 0; i < myAccountList.size(); i++) {
                if (symbol.equals(myAccountList.get(i).getCurrency())) {
                    double surplus = Double.parseDouble(myAccountList.get(i).getBalance())
                            - Double.parseDouble(myAccountList.get(i).getLocked());

                    int integral= Integer.parseInt(com.cylavo.geego.utils.MathUtils.DoubleForamt(surplus));

                    txtMyIntegral.setText("" + CounterFormat.formatDoubleWithFixedTwo(integral));


                    break;

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    @Override
    public void showError(String msg) {

    }


    /**
     * Bound to lin_finish; closes the screen.
     */
    @OnClick(R.id.lin_finish)
    public void onViewClicked() {
        finish();
    }
}
