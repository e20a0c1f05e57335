/*
 * Holds SharedPreferences key strings. Each one is the prefix "sp__keys_" followed by the
 * lowercase form of its constant's name minus KEY_, for example KEY_UUID is "sp__keys_uuid". None
 * of the string values in GEEGOConstants carries this prefix.
 */
package com.cylavo.geego.constants;

/**
 * Every field is a static final String literal, so its value is inlined into callers at compile
 * time. Renaming a value also leaves data stored under the old key out of reach.
 */
public class SPConstants {

    //是否忽略版本升级的弹窗，用'-'分隔版本号
    public static final String KEY_IGNORE_APP_VERSIONS = "sp__keys_ignore_app_versions";

    //uuid,一个设备只生成一次
    public static final String KEY_UUID = "sp__keys_uuid";

    //每日首次启动app  放启动图用
    public static final String KEY_OPT_DAY_FIRST_LAUNCH = "sp__keys_opt_day_first_launch";

    //IMEI
    public static final String KEY_IMEI = "sp__keys_imei";

    //已授权开通业务权限
    public static final String KEY_SERVICE_PRIVACY_GRANTED = "sp__keys_service_privacy_granted";

    //缓存当前启动页广告图片
    public static final String KEY_LAUNCH_SCREEN_AD = "sp__keys_launch_screen_ad";

    //友盟设备推送token
    public static final String KEY_UMENG_DEVICE_TOKEN = "sp__keys_umeng_device_token";
    //判断当前设备，是否已经去后台已经绑定了友盟token
    public static final String KEY_HAS_UMENG_DEVICE_TOKEN_BINDED = "sp__keys_has_umeng_device_token_binded";
    //缓存关注搜索历史记录
    public static final String KEY_FOCUS_SEARCH_HISTORY = "sp__keys_focus_search_history";
    //工作台是否首次开启的提示
    public static final String KEY_FIRST_WORKBENCH_SHARE = "sp__keys_first_workbench_share";

}
