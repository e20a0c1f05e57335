/*
 * Shows a VIP recharge order list through data binding and groups orders by calendar day under
 * month-day section headers. Each bind reads its item and, after the first row, the item before
 * it, then compares the text before the first space in createdAt to decide whether a header is
 * needed. createdAt is parsed with the yyyy-MM-dd HH:mm:ss pattern and printed as month-day for
 * headers and hour:minute for rows. Only neighbouring items are compared, so orders from one day
 * form a single group only when they sit next to each other.
 */
package com.cylavo.geego.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cylavo.geego.R;
import com.cylavo.geego.bean.VipOrderListBean;
import com.cylavo.geego.databinding.ListItemBVipOrderListBinding;
import com.cylavo.geego.mvp.base.list.recycler.ArrayRecyclerAdapter;
import com.cylavo.geego.mvp.base.list.recycler.BaseRecyclerAdapter;
import com.cylavo.geego.utils.MathUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class BVipOrderListAdapter extends ArrayRecyclerAdapter<VipOrderListBean.VipOrderBean> {

    /**
     * One formatter of each kind per adapter instance, built by the static factories below and
     * reused on every bind.
     */
    DateFormat apiDateFormat = getApiDateFormat();
    DateFormat orderMonthFormat = getOrderMonthFormat(); // 显示 月-日
    DateFormat orderDayFormat = getOrderDayFormat();  // 显示 时:分

    public BVipOrderListAdapter(Context context, List<VipOrderListBean.VipOrderBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.list_item_b_vip_order_list;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter.RAViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IViewHolder(onCreateView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.RAViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only IViewHolder instances.
        IViewHolder iViewHolder = (IViewHolder) holder;

        ListItemBVipOrderListBinding dataBind = iViewHolder.dataBinding();

        VipOrderListBean.VipOrderBean entity = getItem(position);
        // The first row always opens a section but hides the divider, since nothing sits above it.
        // Later rows open a section, with a divider, only when their day differs from the previous
        // row's.
        if (position == 0) {
            // 第一条记录 显示
            dataBind.layoutSection.setVisibility(View.VISIBLE);
            dataBind.vDivider.setVisibility(View.GONE);
            dataBind.tvSectionDate.setText(formatCreateAtToMonth(entity.getCreatedAt()));
        } else if (!isSameDay(position - 1, position)) {
            // 当前 和 前一条 不是同一天
            dataBind.layoutSection.setVisibility(View.VISIBLE);

            dataBind.vDivider.setVisibility(View.VISIBLE);
            // 显示 月-日
            dataBind.tvSectionDate.setText(formatCreateAtToMonth(entity.getCreatedAt()));

        } else {
            // 前一条 和 当前 是同一天 不显示 layout_section
            dataBind.layoutSection.setVisibility(View.GONE);
        }

        dataBind.tvOrderNo.setText(entity.getOrderNo());

        // The amount is the currency-symbol resource followed by getSubStringTwo of the recharge
        // value; a null value blanks it.
        if (entity.getRechargeCny() != null) {
            dataBind.tvAmount.setText(
                    context().getResources().getString(R.string.symbol_cny) + MathUtils.getSubStringTwo(entity.getRechargeCny()) );
        } else {
            dataBind.tvAmount.setText("");
        }

        // 仅显示 时间
        dataBind.tvDate.setText(formatCreateAtToDay(entity.getCreatedAt()));

        // Only unpaid (0) and cancelled (1) show a status label; paid and unknown statuses hide
        // it. The text is set in every case, so a recycled row carries no old label.
        switch (entity.getRechargeStatus()) {
            case "0": // 未支付
                dataBind.tvStatus.setVisibility(View.VISIBLE);
                dataBind.tvStatus.setText("未支付");
                break;
            case "1": // 已取消
                dataBind.tvStatus.setVisibility(View.VISIBLE);
                dataBind.tvStatus.setText("已取消");

                break;

            case "2": // 已支付
                dataBind.tvStatus.setVisibility(View.GONE);
                dataBind.tvStatus.setText("已支付");
                break;
            default:
                dataBind.tvStatus.setVisibility(View.GONE);
                dataBind.tvStatus.setText("");
                break;
        }


    }

    /**
     * Compares the orders at two adapter positions by the day part of their createdAt.
     */
    private boolean isSameDay(int prevPosition, int currPosition) {
        VipOrderListBean.VipOrderBean prevEntity = getItem(prevPosition);
        VipOrderListBean.VipOrderBean currEntity = getItem(currPosition);
        return isSameDay(prevEntity.getCreatedAt(), currEntity.getCreatedAt());
    }

    /**
     * 判断是否同一天的
     *
     * @return true，同一天
     * @param: date1 date2
     */
    private boolean isSameDay(String date1, String date2) {
        // The day is the text before the first space, compared as a plain string. A null date, a
        // date with no space (indexOf gives -1 and substring throws) or an empty day all end in
        // true, so that row joins the previous section instead of opening a new header.
        try {
            if (date1 != null && date2 != null) {
                String day1 = date1.substring(0, date1.indexOf(" "));
                String day2 = date2.substring(0, date2.indexOf(" "));

                if (!TextUtils.isEmpty(day1) && !TextUtils.isEmpty(day2)) {
                    return day1.equals(day2);
                }
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    private String formatCreateAtToDay(String createdAt) {
        String dateStr = "";
        if (createdAt != null) {
            try {

                // Parses with the API pattern and prints hour:minute; a null or unparseable value
                // leaves an empty string.
                dateStr = orderDayFormat.format(apiDateFormat.parse(createdAt));
            } catch (Exception ignored) {
            }
        }
        return dateStr;
    }

    private String formatCreateAtToMonth(String createdAt) {
        String dateStr = "";
        if (createdAt != null) {
            try {

                // Same parse as above, printed as month-day for the section header.
                dateStr = orderMonthFormat.format(apiDateFormat.parse(createdAt));
            } catch (Exception ignored) {
            }
        }
        return dateStr;
    }

    /**
     * Each call returns a new formatter in the device's default locale and time zone.
     */
    public static DateFormat getApiDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static DateFormat getOrderMonthFormat() {
        return new SimpleDateFormat("MM-dd");
    }

    public static DateFormat getOrderDayFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    /**
     * onBindView attaches the generated binding class to the inflated row view.
     */
    private static class IViewHolder extends BaseRecyclerAdapter.RABViewHolder<ListItemBVipOrderListBinding> {

        public IViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public ListItemBVipOrderListBinding onBindView(View itemView) {
            return DataBindingUtil.bind(itemView);
        }
    }


}
