/*
 * Full-screen prize dialog that shows an amount and its currency code. setDiaLogData takes either
 * a single code and amount or a JSONArray of amount/currency entries. Both paths read the
 * currency's scale from CurrencyModel, truncate the total to that scale and format it to at most
 * two decimals. The number goes into R.id.sae and the upper-cased code into R.id.currency. Tapping
 * main_rl dismisses the dialog.
 */
package com.cylavo.geego.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.Currency;
import com.cylavo.geego.mvp.model.CurrencyModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DrawPrizeDiaLog extends WindowTranBaseDialog {
    TextView ToastTv;
    Activity mApp;

    @Override
    void initView(final Activity activity) {
        this.mApp=activity;
        findViewById(R.id.main_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shared by both getSumMoney overloads and reset to 0 at the start of each call, so a scale
     * left over from an earlier currency never carries into the next one.
     */
    private int mScale;
    private void getSumMoney(String currency, String amount, TextView currencyTv, TextView moneyTv) {
        // amount must be a plain decimal string; otherwise this throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(amount);
        mScale = 0;
        Currency scalecy = CurrencyModel.instance().get(currency);
        // A missing currency, a missing scale or a scale that is not an integer all leave mScale
        // at 0, so the amount shows as a whole number.
        if (scalecy != null && scalecy.getScale() != null) {
            try {
                mScale = Integer.parseInt(scalecy.getScale());
            } catch (Exception e) {

            }
        }
        // ROUND_DOWN truncates toward zero. For example, "12.3456" with scale 2
        // gives "12.34", and with scale 0 gives "12".
        String sum = bigDecimal.setScale(mScale, BigDecimal.ROUND_DOWN).toString();

        // "#.##" caps the display at two decimals and drops trailing zeros, even when the scale is
        // larger. For example, "12.3456" with scale 4 stays "12.3456" after setScale, then shows
        // as "12.35" under DecimalFormat's half-even rounding, while "5.10" shows as "5.1".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        currencyTv.setText(decimalFormat.format(Double.valueOf(sum)));
        moneyTv.setText(currency.toUpperCase());
    }

    private void getSumMoney(JSONArray array, TextView currencyTv, TextView moneyTv) {
        BigDecimal bigDecimal = new BigDecimal(0);
        mScale = 0;
        String currency = "";
        // Adds every entry's amount, so entries of 1.5 and 2.25 give 3.75. The currency shown is
        // the last entry's, so the entries are expected to share one currency. An empty array
        // leaves the total at 0.
        for (int i = 0; i < array.size(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            BigDecimal newBigDecimal = jsonObject.getBigDecimal("amount");
            bigDecimal = bigDecimal.add(newBigDecimal);
            currency = jsonObject.getString("currency");
        }

        Currency scalecy = CurrencyModel.instance().get(currency);
        if (scalecy != null && scalecy.getScale() != null) {
            try {
                mScale = Integer.parseInt(scalecy.getScale());
            } catch (Exception e) {

            }
        }
        String sum = bigDecimal.setScale(mScale, BigDecimal.ROUND_DOWN).toString();
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        currencyTv.setText(decimalFormat.format(Double.valueOf(sum)));
        moneyTv.setText(currency.toUpperCase());
    }

    public DrawPrizeDiaLog(@NonNull Context context, int layoutId, JSONArray amount) {
        super(context,layoutId);
        // Both constructors clear the decor padding and set MATCH_PARENT in both directions, so
        // the dialog covers the whole screen.
        getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    public DrawPrizeDiaLog(@NonNull Context context,int layoutId) {
        super(context,layoutId);
        getWindow().setWindowAnimations(R.style.DialogOutAndInStyle);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }

    /**
     * Looks the text views up on every call. It can be called any time after construction, because
     * the layout is inflated in the superclass constructor.
     */
    public void setDiaLogData(JSONArray amount) {
        TextView campareMoney = findViewById(R.id.sae);
        TextView currency = findViewById(R.id.currency);
        getSumMoney(amount, campareMoney, currency);
    }

    public void setDiaLogData(String currencyCode, String amount) {
        TextView campareMoney = findViewById(R.id.sae);
        TextView currency = findViewById(R.id.currency);
        getSumMoney(currencyCode, amount, campareMoney, currency);
    }
}
