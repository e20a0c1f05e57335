/*
 * Gathers app-wide constants and shared mutable static state in one class. It holds preference
 * file names, key and tag strings, Intent extra keys, page paths, Weibo API URL templates and
 * number scales. It also holds public static fields that carry runtime data, such as JSON
 * containers, a WeChat API handle and flags. GetApiIdNumber is the only method: it reads a counter
 * from the given preferences, increments it and stores it back. Many fields are non-final, so any
 * code can reassign them, and the static JSON containers are shared by every caller in the
 * process.
 */
package com.cylavo.geego.constants;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;

public class GEEGOConstants {

    public static final int FOCUS_TAGS_SEL_MAX = 5;

    /**
     * SharedPreferences 名称
     */
    public static final String PREFS_APP = "app";
    /**
     * PREFS_SHARE names a separate preferences file from PREFS_APP, so a value written through one
     * is not visible through the other.
     */
    public static final String PREFS_SHARE = "app_share";

    /**
     * The trailing and leading slashes let a middle part be joined between these two. For example,
     * "android/" + "1.0" + "/geego" gives "android/1.0/geego".
     */
    public final static String API_UA_ANDROID = "android/";
    public final static String API_UA_GEEGO = "/geego";

    //WebView 注入的 JS 接口名
    /** JSON-RPC endpoint of the backend; the system property geego.api.url points it elsewhere. */
    public static String API_URL = System.getProperty("geego.api.url", "https://api.service.example:8443/api/internal/member/");
    /** Aliyun OSS endpoint for uploads; the system property geego.oss.endpoint points it elsewhere. */
    public static String OSS_ENDPOINT = System.getProperty("geego.oss.endpoint", "oss-ap-northeast-1.aliyuncs.com");
    /**
     * The development RSA key pair (Base64 X.509 / PKCS#8) of utils.Rsa; the stand-in server holds the
     * same pair. A release build puts the backend's pair here.
     */
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCSmF6vfHQHgQaLQ2wvEj+WeXmdbEiUdVYM8f3r907VaU9ydNyEVD8b0qf1rLG0CmJtB9JZRHuI79K5zGFrRpvbDf+dZK2nxw+lMNBZJwwYf02Z2QfiIdopVa8po99ABpELD4X9nWhRBYqmuehzqyBltykXmy1a2dLfepl1jYvSQwIDAQAB";
    public static final String RSA_PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgZPFxPAIMMPNk70mSbPVqsLoL4QX3N4bC7kHBI3Ubxa/ni9VkLdB6I55GIJCdwJk/TrnxPIEs4N7xwFh5gl1ahRFBoYf8cP/16griyVK3Iu2SmxCEu/LAgVV+Sj8doApcya79LAvPbPut8koLGGccj39KSwJXO2VHmaIOvC5v55iKBPm7FHKkFWZGZVnOXZhaRUPayEF5ta3/uKJdG3g4QEiUV0Ani5huVz3dmKpAtd+pIjWQ1AQXeDNyrGwjMcPn3P1PfMs5EvLBJd54Z2txJkol1C1i+E3q6zXUezKaABgakmRnCD1IDgIbos+mBSxMstaexkPvB48C1APrOd/nh3V2pxy18SPqTEXsEQTCHHDKR81VRGzIeRXikEUS/8XqKGGIO+OzOmt9HjwnCNnwr/P0F54jdULGJ5+GtCltd1a1UGlnnuWkVTlqTZCD3Yc0eOESAerZW/lsZyEy9jQZG0Hm0NAiClDF5WiddksN/YfwFHAKFEUZ65FHN3CbWNv8FRiehjTDv9o7eQXPCNzv8Fne8MDlMI7Z83NJyXhYGMKUx9ei6+E1GywF1+Bzi3iV1C/KSFxEA+jwBSsHxyqA/iHPgitBFaFuCBhdsj4SZwrBBYFBSPoSCIARnoh38AopadH3aYSMAZ72YrqWiIXte1rGQQeGN8uzU3Mw9ezMJu3/1tiWyd9P61Bdm+ocCPegoABEnZLlke4mDAE0nQKAwYtuzWdqPWCcKUcvYrsF7tedxTPWkFYn3PiFvafPgXCVh2I8bUugooOH1HYe83exXQsY8+2UVyWOl70i==";

    /**
     * The injected script reaches window.geegojsi, so the WebView has to expose the bridge object
     * under this exact name or the call finds nothing.
     */
    public static final String JS_INTERFACE_NAME = "geegojsi";

    /**
     * These paths start with "/" and carry no host, so a base address has to be put in front of
     * them.
     */
    public static final String URL_PATH_ISSUE_GUIDE_FAST = "/api/page-issue1-guide";
    public static final String URL_PATH_ISSUE_GUIDE_ADVANCE = "/api/page-issue2-guide";
    public static final String URL_PATH_SERVICE_USER_AGREEMENT = "/api/page-user-agreement";
    public static final String URL_PATH_SERVICE_PRIVACY_POLICY = "/api/page-privacy-policy";

    public static final String EXTRA_KEY_FTAG = "ftag";
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_URL = "url";
    public static final String EXTRA_KEY_TASK_ID = "taskId";
    /**
     * EXTRA_KEY_FOCUS_INDEX_ID and FOCUSINDEXID further down are the same string, "focusIndexId",
     * so both address the same entry.
     */
    public static final String EXTRA_KEY_FOCUS_INDEX_ID = "focusIndexId";
    public static final String EXTRA_KEY_RES_ID = "resId";

    public static final String EXTRA_KEY_ITEM = "item";//当前浏览任务item

    /**
     * These fields are non-final Strings whose value is their own name, so reassigning one at
     * runtime changes the key that every later reader uses.
     */
    public static String APPOPENVIEW_IMAGEURL =  "APPOPENVIEW_IMAGEURL";
    public static String APPOPENVIEW_JUMPTO =  "APPOPENVIEW_JUMPTO";
    public static String APPOPENVIEW_WAIT =  "APPOPENVIEW_WAIT";

    public static String FIRSTINAPP =  "FIRSTINAPP";

    /**
     * Created once when the class loads and shared across the whole process. Whatever is put into
     * it stays there until it is replaced or cleared.
     */
    public static JSONObject upDataAPP = new JSONObject();

    /**
     * The {1}, {2} and {3} tokens are plain text to be replaced before the request is made.
     * WEIBOAPISHARE takes only {1}, with page=1 fixed, and WEIBOAPIMESSAGE fixes count=50.
     */
    public static String WEIBOAPIFOLLOW = "https://api.weibo.com/2/friendships/show.json?access_token={1}&source_id={2}&target_id={3}";
    public static String WEIBOAPISHARE = "https://m.weibo.cn/api/statuses/repostTimeline?id={1}&page=1";
    public static String WEIBOAPIMESSAGE = "https://api.weibo.com/2/comments/show.json?access_token={1}&id={2}&count=50";

    /**
     * UMTOKEN starts empty and is non-final, so it holds a value only after some code assigns one.
     */
    public static String UMTOKEN = "";
    public static boolean ISPUSHMESSAGE = false;
    public static String ISPUSHMESSAGESTR = "";
    public static String WEIBOUID = "WEIBOUID";
    public static String WEIBOACESSTOKEN = "WEIBOACESSTOKEN";
    public static String WEIBOREFRESHTOKEN = "WEIBOREFRESHTOKEN";
    /**
     * The stored string here is "EXPIRESIN", not "WEIBOEXPIRESIN", so lookups match that text.
     */
    public static String WEIBOEXPIRESIN = "EXPIRESIN";

    public static boolean isEnterActivity = true;
    public static boolean isEnterTheardActivity = true;

    /**
     * These four ints are distinct. The first three cover 2 down to 0, and DRAWMONEYTITLESAE is
     * -1, outside that range.
     */
    public static int DRAWMONEYTITLEGUSD = 2;
    public static int DRAWMONEYTITLEETH = 1;
    public static int DRAWMONEYTITLEBTC = 0;
    public static int DRAWMONEYTITLESAE = -1;

    public static final String IDENTITY_fansPattern = "fansPattern";//非圈主模式
    public static final String IDENTITY_adminPattern = "adminPattern";//圈主模式
    public static final String ROLE_Owner = "Owner";
    public static final String ROLE_Admin = "Admin";
    public static final String ROLE_SuperAdmin = "SuperAdmin";
    /**
     * The value is the text "myFllow" as written, and lookups must match it exactly.
     */
    public static final String FLLOW = "myFllow";
    public static final String LOGINPAGE = "loginPage";
    public static final String LOGINPAGE_workBench = "workBench";
    public static final String LOGINPAGE_homeMain = "homeMain";
    public static final String MYIDENTITY = "myIdentity";
    public static final String FOCUSDETAIL = "focusDetail";
    public static final String FOCUSINDEXAUTHG = "focusIndexAuthG";
    public static final String FOCUSINDEXUPDATE = "focusIndexUpdate";
    public static final String FOCUSINDEXVERIFY = "focusIndexVerify";
    public static final String FOCUSINDEXID = "focusIndexId";
    public static final String ROLE = "role";
    public static final String ROLENAME = "roleName";
    public static final String ROLEPIC = "rolePic";
    //判断是否首次进入APP
    public static String FIRSTCHECKPHONE_STATE = "FIRSTCHECKPHONE_STATE";
    public static boolean isMainView = false;
    //监听errorSDK的问题  (首次不提示报错)
    public static boolean ISKeyError = true;
    /**
     * newEndStrNumber holds the text "0.0", not a number, so arithmetic needs it parsed first.
     */
    public static String newEndStrNumber = "0.0";
    /*是否首次进入*/
    public static  String FIRSTAPP = "FIRSTAPP";
    //从转发返回
    public static int  SHARECALLBACK = 1;
    /**
     * HOLDERTAG starts at 0 and SHARECALLBACK at 1. Both are mutable statics visible to all code.
     */
    public static int  HOLDERTAG = 0;
    //是否提醒过升级
    public static String PUSHFLAG = "PUSHFLAG";
    /*用户的电话or邮箱*/
    public static String USERPHONE = "USERPHONE";
    public static String FLASRANKHTIME = "FLASRANKHTIME";
    //没有设置推荐码的参数可以获取
    public static String ALLOWINVITEDNUM = "allowInviteNum";
    //已经设置推荐的参数可以获取重复
    public static String INVITEDNUM = "invitedNum";
    public static String INVITECODE = "inviteCode";
    public static String ACCOUNTID = "ACCOUNTID";
    public static String ACCOUNTSAEID = "ACCOUNTSAEID";
    /**
     * The stored string is "ACCOUNTETCHID", so entries written under this constant are found by
     * that text, not by the constant's name.
     */
    public static String ACCOUNTETHID = "ACCOUNTETCHID";
    public static String ACCOUNTBTCID = "ACCOUNTBTCID";
    public static String ACCOUNTGUSDID = "ACCOUNTGUSDID";

    public static String USERID = "USERID";
    /*真实姓名和念称*/
    public static String USERNAME = "USERNAME";
    public static String MYINFOSEEMONEY = "MYINFOSEEMONEY";
    /**
     * A shared, mutable JSONArray created at class load, whose contents live for the whole
     * process.
     */
    public static JSONArray EVERYDAYRANK = new JSONArray();
    public static String SECRETKEY = "secretKey";
    public static String MYACCOUNT = "MyAccount" ;
    public static String MYINFO = "myInfo" ;
    /**
     * FAHUO_PAY_SUCCESS is the String "0", compared as text.
     */
    public static String FAHUO_PAY_SUCCESS = "0";
    /**
     * The order cn, en, ja, tw lines up with LanguageConstants CHINESE 0, ENGLISH 1, JAPANESE 2
     * and CHINESE_TW 3. For example, GameRule[2] is the ja page.
     */
    public static String [] GameRule={"/data/page/gamble-rule-cn.html","/data/page/gamble-rule-en.html","/data/page/gamble-rule-ja.html","/data/page/gamble-rule-tw.html"};
    /**
     * USERHELP and PrivacyClause hold only cn at index 0 and tw at index 1. Indexing them with
     * JAPANESE (2) or CHINESE_TW (3) throws ArrayIndexOutOfBoundsException.
     */
    public static String [] USERHELP={"/api/page-user-agreement?lang=cn","/api/page-user-agreement?lang=tw"};
    public static String [] PrivacyClause={"/api/page-privacy-policy?lang=cn","/api/page-privacy-policy?lang=tw"};
    /*递增并保存请求序号*/
    public static int  GetApiIdNumber(SharedPreferences sp){
        // An absent "APPNumberId" reads as 0, so the first call stores and returns 1 and the next
        // returns 2. At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
        int ApiId = sp.getInt("APPNumberId",0);
        ApiId ++;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("APPNumberId",ApiId);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next getInt already sees the new number.
        editor.apply();
        return ApiId;
    }
    /**
     * The scales are Strings, 2 for GUSD and 8 for the rest, and must be parsed to int before use
     * as a BigDecimal scale. Scale 2 keeps amounts down to 0.01, while scale 8 keeps them down to
     * 0.00000001.
     */
    public static final String ADAScale = "8";
    public static final String BTCScale = "8";
    public static final String ETHScale = "8";
    public static final String GUSDScale = "2";
    public static final String SAEScale = "8";
    public static final String USDTScale = "8";
    public static final String XRPScale = "8";
    public static final String TRXScale = "8";
    /**
     * LastMoeny is null until assigned, so a reader has to check for null before calling
     * BigDecimal methods on it.
     */
    public static BigDecimal LastMoeny = null;
    //我的关注分类id
    public static String MyfocusIndexId = null;
    /*所有货币的汇率*/
    public static JSONObject GSAERatesJson = new JSONObject();
    //用户你的资产保存下来
    public static  JSONArray WalletJsonArray = new JSONArray();
    /**
     * These shared JSONArrays start empty at class load and are filled or replaced by whatever
     * code writes to them.
     */
    public static JSONArray SymbolJsonArray = new JSONArray();
    public static JSONArray CurrencyArray = new JSONArray();
    public static JSONArray TradeTypesArray = new JSONArray();
    //存储申请的微信API
    public static IWXAPI WXAPI;
    /**
     * The two order list codes are the Strings "1" and "2", compared with equals.
     */
    public static String ORDER_LIST_PC_HISTORY = "1";
    public static String ORDER_LIST_PC_NOWWORK = "2";


    public static String APPTPS = "APPTPS";

    //判断实名认证、邮箱认证、谷歌验证状态的标识
    public static String USERKYC = "USERKYC";
    /**
     * EMAILVERIFY and GOOGLEVERIFY, like their neighbours, hold their own names as values.
     */
    public static String EMAILVERIFY = "EMAILVERIFY";
    public static String GOOGLEVERIFY = "GOOGLEVERIFY";
    // 安全中心用户设置
    public static String BOUNDEMAIL = "BOUNDEMAIL";
    public static String BOUNDGOOGLE = "BOUNDGOOGLE";
    public static String BOUNDSAFEPASSWORD = "BOUNDSAFEPASSWORD";
    //TPS跳转状态码
    public static String SELLBTN = "2";
    /**
     * BUYBTN "1" pairs with SELLBTN "2". Both are Strings, so comparisons need equals rather than
     * int checks.
     */
    public static String BUYBTN = "1";
    /**
     * The TPS strings each equal their constant name.
     */
    public static String TPSMAIN = "TPSMAIN";
    public static String TPSBOX = "TPSBOX";
    public static String TPSDETIL = "TPSDETIL";
    public static String TPSRANK = "TPSRANK";
    public static String TPSME= "TPSME";
}
