/*
 * Builds each row of the message list from a fastjson array: each element's params, category and
 * type pick a localized title and body template. The "%{n}" placeholders in those templates are
 * replaced with values from params. Amounts are rescaled to the currency's precision from
 * CurrencyModel; getCurrencyScale and concatParamsAmountWithSymbol do that step. Any exception
 * while binding is logged and the row is collapsed, so an odd message hides itself instead of
 * breaking the list. As in the other adapters, binding stores the row position as the view tag,
 * and onClick forwards it to the listener set by setItemClickListener.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.bean.Currency;
import com.cylavo.geego.bean.MyMessage;
import com.cylavo.geego.listener.OnItemClickListener;
import com.cylavo.geego.mvp.activity.MyMessageActivity;
import com.cylavo.geego.mvp.model.CurrencyModel;
import com.cylavo.geego.utils.LoggerUtil;
import com.cylavo.geego.utils.MathUtils;

import java.math.BigDecimal;
import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyViewHolder> implements View.OnClickListener {
    private List<MyMessage> messageList;
    private Context mContext;
    MyMessageActivity activity;
    /**
     * The source data for the list: getItemCount uses its size, and onBindViewHolder reads one
     * JSONObject per position.
     */
    private JSONArray lists;

    public MyMessageAdapter(JSONArray lists, MyMessageActivity activity, Context context) {
        this.mContext = context;
        this.activity = activity;
        this.lists = lists;
    }

    private OnItemClickListener mListener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // 把Xml布局转换为View对象
        View itemView = inflater.inflate(R.layout.item_my_message, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // Every row shares this adapter as its click handler; onClick identifies the row from the
        // position tag set during binding.
        itemView.setOnClickListener(this);

        return viewHolder;
    }

    public String getValueString(int id) {
        // Looks up localized text through the activity, so the adapter follows the activity's
        // current locale.
        return activity.getString(id);
    }

    /**
     * scale 为null或者""，保留0位
     */
    public static String getStringGsaeCale(String scale) {
        // Builds a format pattern for String.format. Null or "" gives "%.0f", so
        // String.format("%.0f", 12.6) yields "13". A scale of "2" gives "%.2f", so 12.6 becomes
        // "12.60".
        if (TextUtils.isEmpty(scale)) {
            return "%." + "0" + "f";
        } else {
            return "%." + scale + "f";
        }
    }

    /**
     * 获取币种的精度
     */
    private String getCurrencyScale(String currency) {
        // Defaults to zero decimals. An unknown currency, a currency with no scale, or an
        // exception during lookup all leave "0". Callers pass the result to Integer.valueOf or
        // parseInt, so a non-numeric scale from the model throws there instead.
        String scale = "0";
        try {
            Currency currency1 = CurrencyModel.instance().get(currency);
            if (currency1 != null && currency1.getScale() != null) {
                scale = currency1.getScale();
            }
        } catch (Exception e) {
            LoggerUtil.x(e);
        }
        return scale;
    }

    private String getParamsString(JSONObject param, String name) {
        String str = null;
        if (param != null) {
            str = param.getString(name);
        }
        // A missing object or key becomes "". This keeps String.replace from getting a null
        // replacement, which would throw and hide the whole row.
        if (str == null) str = "";
        return str;
    }

    /**
     * 得到处理后的金额；
     * 先截断成只有两位小数
     * 再按币种精度设置小数位，并拼接大写币种
     */
    private String concatParamsAmountWithSymbol(String amount, String symbol) {
        // Returns "" unless both amount and symbol are non-empty, both before and after the
        // MathUtils step. After that step, the amount is rescaled to the currency's precision with
        // ROUND_UP. For example, if the formatter yields "1.5" and the symbol's scale is "4", the
        // result is "1.5000ABC". With scale "1", "1.23" would become "1.3ABC".
        String message = "";
        try {
            if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(symbol)) {
                amount = MathUtils.ForamtTwoEnterWithFloor(amount, "0.##");
                symbol = symbol.toUpperCase();
                if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(symbol)) {
                    try {
                        BigDecimal bAmount = new BigDecimal(amount);
                        // The scale lookup uses the upper-cased symbol, so it only matches if
                        // CurrencyModel keys currencies that way.
                        String scale = this.getCurrencyScale(symbol);
                        String amountBString = bAmount.setScale(Integer.valueOf(scale), BigDecimal.ROUND_UP).toString();
                        // If parsing or rescaling fails, the inner catch keeps the formatted but
                        // unscaled amount, and the symbol is still appended.
                        if (!TextUtils.isEmpty(amountBString)) amount = amountBString;
                    } catch (Exception e) {
                        //  不需要处理
                    }
                    message = amount + symbol;
                }
            }
        } catch (Exception e) {
            //  不需要处理
        }
        return message;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Declared outside the try so the catch block can log the raw message when binding fails.
        JSONObject object = null;
        try {
            object = lists.getJSONObject(position);

            String createdAt = object.getString("createdAt");
            String type = object.getString("type");
            String title = "";
            String content = "";

            JSONObject params = object.getJSONObject("params");
            String orderId = "";
            String toCurrency = "";
            String currency = "";
            String fromCurrency = "";
            // Without params, the four currency and order fields stay ""; with params, they take
            // whatever getString returns.
            if (params != null) {
                toCurrency = params.getString("toCurrency");
                currency = params.getString("currency");
                fromCurrency = params.getString("fromCurrency");
                orderId = params.getString("orderId");
            }
            holder.txt_recovery_date.setText(createdAt);
            // Messages that carry their own non-empty title and content in params are shown as-is,
            // with no localized template. This path has to set the tag itself because it returns
            // before the common tail that does so.
            if (params != null && !TextUtils.isEmpty(params.getString("title")) && !TextUtils.isEmpty(params.getString("content"))) {
                //如果title和content是非null，直接使用，不作国际化
                String title1 = object.getJSONObject("params").getString("title");
                String content1 = object.getJSONObject("params").getString("content");
                holder.tv_title.setText(title1);
                holder.tv_desc.setText(content1);
                holder.layout_item_root.setVisibility(View.VISIBLE);
                holder.itemView.setTag(position);
                return;
            }
            // Set for types 29 to 40. These types are handled here whatever their category, and
            // the flag keeps the category branches below from overwriting their text.
            boolean isDeposit = false;
            if ("29".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD291);
                String des = getValueString(R.string.L3605TD292);
                // Templates use "%{n}" markers that are replaced literally. getParamsString turns
                // a missing name into "" instead of failing.
                content = des.replace("%{1}", getParamsString(params, "name"));
            } else if ("30".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD301);
                String des = getValueString(R.string.L3605TD302);
                content = des.replace("%{1}", getParamsString(params, "name"));
            } else if ("31".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD311);
                String des = getValueString(R.string.L3605TD312);
                content = des.replace("%{1}", getParamsString(params, "name"));
            } else if ("32".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD321);
                String des = getValueString(R.string.L3605TD322);
                content = des.replace("%{1}", getParamsString(params, "taskName"));
            } else if ("33".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD331);
                String des = getValueString(R.string.L3605TD332);
                content = des.replace("%{1}", getParamsString(params, "taskName"));
                // The reward is combined with its upper-cased symbol through
                // concatParamsAmountWithSymbol. If either value is missing, "%{2}" is replaced
                // with "".
                String doneReward = getParamsString(params, "doneReward");
                String symbole = getParamsString(params, "symbol");
                doneReward = concatParamsAmountWithSymbol(doneReward, symbole);
                content = content.replace("%{2}", doneReward);
            } else if ("34".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD341);
                String des = getValueString(R.string.L3605TD342);
                content = des.replace("%{1}", getParamsString(params, "name"));
                String amount = getParamsString(params, "amount");
                String symbole = getParamsString(params, "symbol");
                amount = concatParamsAmountWithSymbol(amount, symbole);
                content = content.replace("%{2}", amount);
            } else if ("35".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD351);
                String des = getValueString(R.string.L3605TD352);
                content = des.replace("%{1}", getParamsString(params, "name"));
                String amount = getParamsString(params, "amount");
                String symbole = getParamsString(params, "symbol");
                amount = concatParamsAmountWithSymbol(amount, symbole);
                content = content.replace("%{2}", amount);
            } else if ("36".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD361);
                String des = getValueString(R.string.L3605TD362);
                content = des.replace("%{1}", getParamsString(params, "name"));
            } else if ("37".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD371);
                String des = getValueString(R.string.L3605TD372);
                content = des.replace("%{1}", getParamsString(params, "name"));
                String startTime = getParamsString(params, "startTime");
                String endTime = getParamsString(params, "endTime");
                // Start and end times are inserted exactly as stored in params, with no date
                // formatting.
                content = content.replace("%{2}", startTime);
                content = content.replace("%{3}", endTime);
            } else if ("38".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD381);
                String des = getValueString(R.string.L3605TD382);
                content = des;
            } else if ("39".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD391);
                String des = getValueString(R.string.L3605TD392);
                content = des;
            } else if ("40".equals(type)) {
                isDeposit = true;
                title = getValueString(R.string.L3605TD401);
                String des = getValueString(R.string.L3605TD402);
                content = des.replace("%{1}", getParamsString(params, "name"));
                //角色名称
                String roleName = getParamsString(params, "roleName");
                content = content.replace("%{2}", roleName);
            }
            // Reached by every message that is not type 29 to 40. If "category" is missing, equals
            // is called on null and throws, and the catch hides the row.
            if (isDeposit) {
                // 已在上面处理
            } else if (object.getString("category").equals("3")) {
                double volume = 0;
                double amount = 0;
                double price = 0;
                // getDouble on a null params throws, so a category 3 message without params is
                // hidden. The three values are later printed with zero decimals through
                // getStringGsaeCale(null); for example, price 0.4 prints as "0".
                volume = params.getDouble("volume");
                amount = params.getDouble("amount");
                price = params.getDouble("price");
                // Type "1" uses the two-placeholder market template with the L3604T1T1 label. The
                // amount is suffixed with fromCurrency and the price with toCurrency.
                if (object.getString("type").equals("1")) {
                    String market_format = getValueString(R.string.L3604T1);
                    String market_format_t = getValueString(R.string.L3605T1);
                    if (type.equals("1")) {
                        title = market_format.replace("%{1}", getValueString(R.string.L3604T1T1));
                        content = market_format_t.replace("%{1}", getValueString(R.string.L3604T1T1))
                                .replace("%{2}", String.format(getStringGsaeCale(null), amount) + fromCurrency)
                                .replace("%{3}", String.format(getStringGsaeCale(null), price) + toCurrency);
                    } else {
                        title = market_format.replace("%{1}", getValueString(R.string.L3604T1T2));
                        content = market_format_t.replace("%{1}", getValueString(R.string.L3604T1T2))
                                .replace("%{2}", String.format(getStringGsaeCale(null), amount) + fromCurrency)
                                .replace("%{3}", String.format(getStringGsaeCale(null), price) + toCurrency);
                    }
                } else {
                    // Types other than "1" use a fixed title and a four-placeholder template. Both
                    // amount and volume are suffixed with fromCurrency and the price with
                    // toCurrency, and the L3604T1T2 label fills "%{1}".
                    title = getValueString(R.string.L3604T2);
                    String market_format_t = getValueString(R.string.L3605T2);
                    if (type.equals("1")) {
                        content = market_format_t.replace("%{1}", getValueString(R.string.L3604T1T1))
                                .replace("%{2}", String.format(getStringGsaeCale(null), amount) + fromCurrency)
                                .replace("%{3}", String.format(getStringGsaeCale(null), volume) + fromCurrency)
                                .replace("%{4}", String.format(getStringGsaeCale(null), price) + toCurrency);
                    } else {
                        content = market_format_t.replace("%{1}", getValueString(R.string.L3604T1T2))
                                .replace("%{2}", String.format(getStringGsaeCale(null), amount) + fromCurrency)
                                .replace("%{3}", String.format(getStringGsaeCale(null), volume) + fromCurrency)
                                .replace("%{4}", String.format(getStringGsaeCale(null), price) + toCurrency);
                    }
                }
            } else if (object.getString("category").equals("4")) {
                String message_format_t = "";
                String type1 = object.getString("type");
                String amon_t = "";

                JSONObject messageObject = params;

                String accountChangeId = messageObject.getString("accountChangeId");
                // Computed for every category 4 message except types 19 and 0, which never use it.
                // A missing or non-numeric amount therefore hides the row for the other types. The
                // scale comes from the params currency, rounded with ROUND_UP.
                if (!type1.equals("19") && !type1.equals("0")) amon_t = messageObject.getBigDecimal("amount").setScale(Integer.valueOf(getCurrencyScale(messageObject.getString("currency"))), BigDecimal.ROUND_UP).toString();
                // Types 3, 4, 5, 8, 9 and 12 all put the scaled amount followed by the params
                // currency into "%{1}". The currency is used as read, not upper-cased.
                if (type1.equals("3")) {
                    title = getValueString(R.string.L3604T3);
                    String message_format_content = getValueString(R.string.L3605T3);
                    content = message_format_content.replace("%{1}", amon_t + currency);
                } else if (type1.equals("4")) {
                    title = getValueString(R.string.L3604T4);
                    String message_format_content = getValueString(R.string.L3605T4);
                    content = message_format_content.replace("%{1}", amon_t + currency);
                } else if (type1.equals("5")) {
                    title = getValueString(R.string.L3604T5);
                    String message_format_content = getValueString(R.string.L3605T5);
                    content = message_format_content.replace("%{1}", amon_t + currency);
                } else if (type1.equals("6")) {
                    title = getValueString(R.string.L3604T6);
                    String message_format_content = getValueString(R.string.L3605T6);
                    String displayName = this.getParamsString(params, "displayName");
                    message_format_content = message_format_content.replace("%{1}", displayName);
                    message_format_content = message_format_content.replace("%{2}", this.getParamsString(params, "times"));
                    // Type 6 rescales params amount again with the params currency. A missing
                    // amount becomes "", new BigDecimal("") throws, and the row is hidden.
                    String currencyName = this.getParamsString(params, "currency");
                    String amount = this.getParamsString(params, "amount");
                    amount = new BigDecimal(amount).setScale(Integer.valueOf(getCurrencyScale(currencyName)), BigDecimal.ROUND_UP).toString();
                    message_format_content = message_format_content.replace("%{3}", amount + currencyName);
                    content = message_format_content;
                } else if (type1.equals("8")) {
                    title = getValueString(R.string.L3604T8);
                    String message_format_content = getValueString(R.string.L3605T8);
                    content = message_format_content.replace("%{1}", amon_t + currency);
                } else if (type1.equals("9")) {
                    title = getValueString(R.string.L3604T9);
                    String message_format_content = getValueString(R.string.L3605T9);
                    content = message_format_content.replace("%{1}", amon_t + currency);
                } else if (type1.equals("10")) {
                    title = getValueString(R.string.L3604T10);
                    String message_format_content = getValueString(R.string.L3605T10);
                    String toNickName = messageObject.getString("toNickName");
                    String feeAmount = messageObject.getString("feeAmount");
                    String feeCurrency = messageObject.getString("feeCurrency");
                    // The fee is scaled with feeCurrency's precision and ROUND_UP but is labelled
                    // with a fixed suffix, not with feeCurrency. toNickName is read with
                    // getString, not getParamsString, so a missing nickname reaches replace as
                    // null, throws, and the row is hidden.
                    feeAmount = new BigDecimal(feeAmount).setScale(Integer.valueOf(getCurrencyScale(feeCurrency)), BigDecimal.ROUND_UP).toString();
                    message_format_content = message_format_content.replace("%{1}", amon_t + currency);
                    message_format_content = message_format_content.replace("%{2}", toNickName);
                    message_format_content = message_format_content.replace("%{3}", feeAmount + "SAED");
                    content = message_format_content;
                } else if (type1.equals("11")) {
                    title = getValueString(R.string.L3604T11);
                    String message_format_content = getValueString(R.string.L3605T11);
                    // The nickname and transfer-type fields below go through getParamsString, so a
                    // missing name shows as empty text and does not fail.
                    String fromNickName = this.getParamsString(params, "fromNickName");
                    message_format_content = message_format_content.replace("%{1}", fromNickName);
                    message_format_content = message_format_content.replace("%{2}", amon_t + currency);
                    content = message_format_content;
                } else if (type1.equals("12")) {
                    title = getValueString(R.string.L3604T12);
                    String message_format_content = getValueString(R.string.L3605T12);
                    message_format_content = message_format_content.replace("%{1}", amon_t + currency);
                    content = message_format_content;
                } else if (type1.equals("13")) {
                    title = getValueString(R.string.L3604T13);
                    String message_format_content = getValueString(R.string.L3605T13);
                    message_format_content = message_format_content.replace("%{1}", amon_t + currency);
                    String toNickName = this.getParamsString(params, "toNickName");
                    message_format_content = message_format_content.replace("%{2}", toNickName);
                    content = message_format_content;
                } else if (type1.equals("14")) {
                    title = getValueString(R.string.L3604T14);
                    String message_format_content = getValueString(R.string.L3605T14);
                    String fromNickName = this.getParamsString(params, "fromNickName");
                    message_format_content = message_format_content.replace("%{1}", fromNickName);
                    message_format_content = message_format_content.replace("%{2}", amon_t + currency);
                    content = message_format_content;
                } else if (type1.equals("15")) {
                    title = getValueString(R.string.L3604T15);
                    String message_format_content = getValueString(R.string.L3605T15);
                    String fromNickName = this.getParamsString(params, "fromNickName");
                    message_format_content = message_format_content.replace("%{1}", fromNickName);
                    message_format_content = message_format_content.replace("%{2}", amon_t + currency);
                    content = message_format_content;
                } else if (type1.equals("16")) {
                    title = getValueString(R.string.L3604T16);
                    String message_format_content = getValueString(R.string.L3605T16);
                    String toNickName = this.getParamsString(params, "toNickName");
                    message_format_content = message_format_content.replace("%{1}", toNickName);
                    message_format_content = message_format_content.replace("%{2}", amon_t + currency);
                    content = message_format_content;
                } else if (type1.equals("19")) {
                    // The placeholders get fixed values instead of params, and the title stays "".
                    message_format_t = getValueString(R.string.L3605T19);
                    message_format_t = message_format_t.replace("%{1}", "3");
                    message_format_t = message_format_t.replace("%{2}", "30");
                    content = message_format_t;
                } else if (type1.equals("0")) {
                    // Type 0 takes its title and content from the message's top level, not from
                    // params.
                    title = object.getString("title");
                    content = object.getString("content");
                }
            } else if (object.getString("category").equals("2")) {
                String type1 = object.getString("type");
                // The category 2 branches read params through getParamsString, so missing names or
                // symbols become "". The toUpperCase calls are safe because getParamsString never
                // returns null.
                if (type1.equals("19")) {
                    title = getValueString(R.string.L3604T19);
                    JSONObject messageObject = object.getJSONObject("params");
                    String errorTimes = getParamsString(messageObject, "errorTimes");
                    String freezeTime = getParamsString(messageObject, "forbbidonTime");
                    content = getValueString(R.string.L3605T19);
                    content = content.replace("%{1}", errorTimes);
                    content = content.replace("%{2}", freezeTime);
                } else if (type1.equals("20")) {
                    title = getValueString(R.string.L3604T20);
                    JSONObject messageObject = object.getJSONObject("params");
                    String displayName = getParamsString(messageObject, "displayName");
                    String symbol1 = getParamsString(messageObject, "symbol").toUpperCase();
                    content = getValueString(R.string.L3605T20);
                    content = content.replace("%{1}", displayName);
                    content = content.replace("%{2}", symbol1);
                } else if (type1.equals("21")) {
                    title = getValueString(R.string.L3604T21);
                    JSONObject messageObject = object.getJSONObject("params");
                    String symbol1 = getParamsString(messageObject, "symbol").toUpperCase();
                    content = getValueString(R.string.L3605T21);
                    content = content.replace("%{1}", symbol1);
                } else if (type1.equals("22")) {
                    title = getValueString(R.string.L3604T22);
                    JSONObject messageObject = object.getJSONObject("params");
                    String taskName = getParamsString(messageObject, "taskName");
                    content = getValueString(R.string.L3605T22);
                    content = content.replace("%{1}", taskName);
                } else if (type1.equals("23")) {
                    title = getValueString(R.string.L3604T23);
                    JSONObject messageObject = object.getJSONObject("params");
                    String taskName = getParamsString(messageObject, "taskName");
                    // Without a reward, the template shows "0" with an empty symbol. Otherwise the
                    // reward is cut to the symbol's precision with ROUND_DOWN, unlike the ROUND_UP
                    // used elsewhere: 1.239 at scale 2 gives "1.23". toPlainString avoids exponent
                    // forms such as "1E-8" for tiny rewards.
                    BigDecimal doneReward = messageObject.getBigDecimal("doneReward");
                    if (doneReward == null) {
                        content = getValueString(R.string.L3605T23);
                        content = content.replace("%{1}", taskName);
                        content = content.replace("%{2}", "0");
                        content = content.replace("%{3}", "");
                    } else {
                        String symbol1 = getParamsString(messageObject, "symbol");
                        String scale = this.getCurrencyScale(symbol1);
                        String doneRewardString = doneReward.setScale(Integer.parseInt(scale), BigDecimal.ROUND_DOWN).toPlainString();
                        content = getValueString(R.string.L3605T23);
                        content = content.replace("%{1}", taskName);
                        content = content.replace("%{2}", doneRewardString);
                        content = content.replace("%{3}", getParamsString(messageObject, "symbol").toUpperCase());
                    }
                }
            }
            // A category/type pair that matches no branch reaches this point with an empty title
            // and body, and the row is still shown.
            holder.tv_title.setText(title);
            holder.tv_desc.setText(content);
            // Setting the row visible again is needed because this holder may have been collapsed
            // by a failed bind for an earlier position.
            holder.layout_item_root.setVisibility(View.VISIBLE);

            // Stores the position that onClick casts back and hands to the listener.
            holder.itemView.setTag(position);
        } catch (Exception e) {
            // The condition compares two different literals, so it is false and the else branch
            // runs. Any failure while binding therefore collapses the row with GONE after logging.
            LoggerUtil.x(e);
            try {
                boolean showException = TextUtils.equals("1", "0");
                if (showException) {
                    holder.layout_item_root.setVisibility(View.VISIBLE);
                    holder.tv_title.setText("");
                    holder.tv_desc.setText("");
                    if (object != null) {
                        LoggerUtil.i(object.toJSONString());
                    }
                } else {
                    holder.layout_item_root.setVisibility(View.GONE);
                }
            } catch (Exception e2) {

            }
        }

    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The tag is the position set in onBindViewHolder. Clicks arrive only for bound rows,
            // because the click handler is set on views created by this adapter.
            mListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Holds the row's views, looked up once per inflated view so binding does not have to search
     * the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_desc;
        TextView txt_recovery_date;
        LinearLayout layout_view;
        RelativeLayout layout_item_root;

        MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_desc = view.findViewById(R.id.tv_desc);
            txt_recovery_date = view.findViewById(R.id.txt_recovery_date);
            layout_view = view.findViewById(R.id.layout_view);
            layout_item_root = view.findViewById(R.id.layout_item_root);
        }
    }
}
