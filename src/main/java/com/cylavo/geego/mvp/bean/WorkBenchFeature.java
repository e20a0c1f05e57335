/*
 * Describes one workbench entry: a Type tag, an icon resource id, a display label and a new-item
 * flag. The Type constructor fills the icon and label by looking the type up in a table of
 * FeaturePack records. getIconResIdByType and getNameByType each rebuild that table on every call,
 * and a type with no entry, such as TYPE_nil, gets -1 and null. setName and setHasNew return the
 * same object, so they can be chained after construction.
 */
package com.cylavo.geego.mvp.bean;

import com.cylavo.geego.R;

import java.util.HashMap;

/**
 * 工作台指定类型功能特征
 */
public class WorkBenchFeature {

    /**
     * Which workbench function this entry stands for; the icon and label are derived from it only
     * in the Type constructor, so assigning it later leaves them unchanged.
     */
    public Type type;
    public int iconResId;
    public String name;
    /**
     * Every constructor sets this to false; only setHasNew turns it on.
     */
    public boolean hasNew;

    public WorkBenchFeature() {
        // Uses the same values the lookups return for a type without a table entry: icon -1 and no
        // label.
        this(Type.TYPE_nil, -1, null);
    }

    public WorkBenchFeature(Type type) {
        // Each lookup builds its own table, so this constructor builds it twice; for TYPE_wallet
        // the entry gets R.mipmap.icon_wallet and the label 我的钱包.
        this(type, getIconResIdByType(type), getNameByType(type));
    }

    public WorkBenchFeature(Type type, int iconResId, String name) {
        this.type = type;
        this.iconResId = iconResId;
        this.name = name;
        this.hasNew = false;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * WorkBenchFeature(type).setName(label).setHasNew(true).
     */
    public WorkBenchFeature setName(String name) {
        this.name = name;
        return this;
    }

    public WorkBenchFeature setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
        return this;
    }

    /**
     * 内部类型
     */
    public enum Type {

        /**
         * Has no entry in the lookup table, so its icon is -1 and its name null.
         */
        TYPE_nil,

        TYPE_homepage,//空间设置
        TYPE_issue,//认证信息
        TYPE_credits,//积分详情
        TYPE_wallet,//我的钱包
        TYPE_myorder,//我的订单

        TYPE_myvip,//会员
        TYPE_mycredits,//我的积分
        TYPE_mytask,//我的任务

        TYPE_task_manage,//任务管理
        TYPE_benefits_manage,//权益管理
        TYPE_moments_manage,//动态管理
        TYPE_task_review,//任务审核
        TYPE_benefits_order,//权益订单
        TYPE_fans_data,//粉丝数据

        TYPE_vip_order,//会员订单
        TYPE_account_auth,//账户权限
        TYPE_vip_config,//会员设置
        TYPE_app_version,//版本信息
    }

    /**
     * Builds a new map on every call, with each Type except TYPE_nil put once. Some icons are
     * shared, e.g. TYPE_credits and TYPE_mycredits both use icon_jifen_detail, so an icon id alone
     * does not identify a type.
     */
    private static HashMap<Type, FeaturePack> getTypeWithDataMap() {
        HashMap<Type, FeaturePack> map = new HashMap<>();
        map.put(Type.TYPE_homepage, new FeaturePack(R.mipmap.icon_homepage_message, "空间设置"));
        map.put(Type.TYPE_issue, new FeaturePack(R.mipmap.icon_onekey_issue, "认证信息"));
        map.put(Type.TYPE_credits, new FeaturePack(R.mipmap.icon_jifen_detail, "积分详情"));
        map.put(Type.TYPE_wallet, new FeaturePack(R.mipmap.icon_wallet, "我的钱包"));
        map.put(Type.TYPE_myorder, new FeaturePack(R.mipmap.icon_workbench_myorder, "我的订单"));
        map.put(Type.TYPE_myvip, new FeaturePack(R.mipmap.icon_vip_order, "会员"));
        map.put(Type.TYPE_mycredits, new FeaturePack(R.mipmap.icon_jifen_detail, "我的积分"));
        map.put(Type.TYPE_mytask, new FeaturePack(R.mipmap.icon_task_admin, "我的任务"));
        map.put(Type.TYPE_task_manage, new FeaturePack(R.mipmap.icon_task_admin, "任务管理"));
        map.put(Type.TYPE_benefits_manage, new FeaturePack(R.mipmap.icon_welfare_admin, "权益管理"));
        map.put(Type.TYPE_moments_manage, new FeaturePack(R.mipmap.icon_dynamic_admin, "动态管理"));
        map.put(Type.TYPE_task_review, new FeaturePack(R.mipmap.icon_task_review_admin, "任务审核"));
        map.put(Type.TYPE_benefits_order, new FeaturePack(R.mipmap.icon_benefits_order_admin, "权益订单"));
        map.put(Type.TYPE_fans_data, new FeaturePack(R.mipmap.icon_fans_data, "粉丝数据"));
        map.put(Type.TYPE_vip_order, new FeaturePack(R.mipmap.icon_vip_order, "会员订单"));
        map.put(Type.TYPE_account_auth, new FeaturePack(R.mipmap.icon_admin_quanxian, "账户权限"));
        map.put(Type.TYPE_vip_config, new FeaturePack(R.mipmap.icon_vip_set, "会员设置"));
        map.put(Type.TYPE_app_version, new FeaturePack(R.mipmap.icon_version, "版本信息"));
        return map;
    }

    public static String getNameByType(Type type) {
        HashMap<Type, FeaturePack> typeHashMap = WorkBenchFeature.getTypeWithDataMap();
        // The containsKey check avoids reading .name from the null that get returns for an
        // unmapped type.
        return typeHashMap.containsKey(type) ? typeHashMap.get(type).name : null;
    }

    public static int getIconResIdByType(Type type) {
        HashMap<Type, FeaturePack> typeHashMap = WorkBenchFeature.getTypeWithDataMap();
        // -1 marks "no icon", as for TYPE_nil or a null type.
        return typeHashMap.containsKey(type) ? typeHashMap.get(type).iconResId : -1;
    }

    /**
     * Pairs an icon resource id with a label for one table entry; it is used only inside the
     * lookup methods.
     */
    private static class FeaturePack {

        public int iconResId;
        public String name;

        FeaturePack(int iconResId, String name) {
            this.iconResId = iconResId;
            this.name = name;
        }
    }
}
