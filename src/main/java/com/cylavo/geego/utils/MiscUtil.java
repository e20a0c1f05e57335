/*
 * Android and Java helpers for string joining and splitting, path and URL concatenation, a crash
 * handler, clipboard and browser intents, package version lookup, asset reading, hex and Base64
 * encoding, MD5, regex tests and integer parsing. Most methods catch failures and return a default
 * ("", 0, false or null) instead of throwing. toHexString and hexStringToBytes use separate
 * lowercase and uppercase digit tables, and md5 reuses toHexString, so its output is lowercase.
 */
package com.cylavo.geego.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.cylavo.geego.mvp.base.model.ListDataFilter;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiscUtil {

    public static String concatPath(String path, String name) {
        // A separator is added only if path lacks a trailing one: "a/" + "b" and "a" + "b" both
        // give "a/b". A null path throws NullPointerException.
        StringBuilder sb = new StringBuilder();
        sb.append(path);
        if (!path.endsWith(File.separator)) {
            sb.append(File.separator);
        }
        sb.append(name);
        return sb.toString();
    }

    public static String concatUrlPath(String url, String path) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        if (!url.endsWith("/")) {
            sb.append("/");
        }
        if (!path.startsWith("/")) {
            sb.append(path);
        } else {
            sb.append(path.substring(1));
        }
        return sb.toString();
    }

    /**
     * 捕获未捕获的异常
     */
    public static void catchUncaughtException() {
        try {
            // Replaces the process-wide default handler. It logs the stack trace through
            // LoggerUtil and to a file before killing the process, and it does not call any
            // handler installed earlier.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    try {
                        StringWriter errors = new StringWriter();
                        ex.printStackTrace(new PrintWriter(errors, true));
                        String errorsStr = errors.toString();
                        LoggerUtil.info("app crash: " + errorsStr);
                        LoggerUtil.logFile("geego", "app crash: " + errorsStr);
                        // The kill comes after both log calls, so the trace is written before the
                        // process ends.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {}
                }
            });
        } catch (Exception ex) {}
    }

    public static void printHashMap(HashMap<String, String> map) {
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
        }
    }

    public static List<String> explodeString(String data, String sep) {
        List<String> res = null;
        if (!TextUtils.isEmpty(data)) {
            // String.split treats sep as a regular expression, so "." or "|" must be escaped by
            // the caller. Trailing empty pieces are dropped, while leading ones stay: ",a" → ["",
            // "a"].
            String[] pieces = data.split(sep);
            if (pieces != null) {
                // Arrays.asList returns a fixed-size list backed by the array. The null or empty
                // input case instead gets a new ArrayList.
                res = Arrays.asList(pieces);
            }
        }
        if (res == null) {
            res = new ArrayList<String>();
        }
        return res;
    }

    public static List<String> explodeStringTrim(String data, String sep) {
        List<String> res = explodeString(data, sep);
        if (res != null) {
            // The predicate rejects only null or zero-length pieces, so whitespace-only pieces
            // such as " " are retained.
            ListDataFilter<String> filterEmpty = new ListDataFilter<String>() {
                @Override
                public boolean shouldRetain(@NonNull String data) {
                    if (TextUtils.isEmpty(data)) {
                        return false;
                    }
                    return true;
                }
            };
            filterEmpty.filter(res);
        }
        return res;
    }

    public static String implodeString(List<String> dataList, String sep) {
        String res = null;
        // Null or empty lists give "". The separator goes only between items: [a, b, c] with ","
        // gives "a,b,c", and a null element is written as "null".
        if (dataList != null && !dataList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataList.size(); i++) {
                sb.append(dataList.get(i));
                if (i != dataList.size() - 1) {
                    sb.append(sep);
                }
            }
            res = sb.toString();
        }
        if (res == null) {
            res = "";
        }
        return res;
    }

    public static String implodeStringWithQuote(List<String> dataList, String sep) {
        String res = null;
        if (dataList != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < dataList.size(); i++) {
                // Each item is wrapped in double quotes without escaping quotes inside it. An
                // empty list gives "".
                sb.append("\"");
                sb.append(dataList.get(i));
                sb.append("\"");
                if (i != dataList.size() - 1) {
                    sb.append(sep);
                }
            }
            res = sb.toString();
        }
        if (res == null) {
            res = "";
        }
        return res;
    }

    public static void copyToClipboard(Context context, String content) {
        try {
            // Any failure is swallowed, so the caller gets no signal that the copy did not happen.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                cmb.setText((CharSequence) content);
            }
        } catch (Exception ex) {}
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent();
            // Asks the system for an activity that can view the URI. Exceptions from parsing or
            // startActivity are logged rather than thrown.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception ex) {
            LoggerUtil.x(ex);
        }
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Stays "" if the package lookup throws.
            versionName = pinfo.versionName;
        } catch (Exception ex) {}
        return versionName;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Stays 0 if the package lookup throws.
            versionCode = pinfo.versionCode;
        } catch (Exception ex) {}
        return versionCode;
    }

    public static String getAssetContent(Context context, String filename) {
        String content = "";
        try {
            AssetManager am = context.getAssets();
            InputStream stream = am.open(filename);
            // The bytes are decoded with the platform default charset. Any failure, such as a
            // missing asset, returns "".
            byte[] bytes = IOUtil.convertInputStreamToBytes(stream);
            content = new String(bytes);
        } catch (Exception ex) {}
        return content;
    }

    private static final char[] ARRAY_HEX_DIGITS = new char[] {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toHexString(byte[] b) {
        // Each byte becomes two lowercase digits, high nibble first; masking with 0xf0 and
        // shifting with >>> keeps the index in 0..15 for negative bytes, so 0xAB gives "ab".
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(ARRAY_HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(ARRAY_HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    private static final String STRING_HEX_DIGITS = "0123456789ABCDEF";

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Upper-casing lets lowercase input match the uppercase table. The length is halved with
        // integer division, so an odd trailing character is ignored: "ABC" gives one byte 0xAB.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character supplies the high four bits and the second the low four, ORed
            // into one byte.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(
                            hexChars[pos + 1]));
        }
        return d;
    }

    private static byte charToByte(char c) {
        return (byte) STRING_HEX_DIGITS.indexOf(c);
    }

    public static String toBase64String(byte[] data) {
        // Base64.DEFAULT inserts line breaks, and both are removed so the result is a single line.
        String base64String = Base64.encodeToString(data, Base64.DEFAULT);
        base64String = base64String.replace("\r\n", "");
        base64String = base64String.replace("\n", "");
        return base64String;
    }

    /**
     * MD5加密
     *
     * @return md5 result.
     */
    public static String md5(String string) {
        // Encodes as UTF-8 and hex-encodes through toHexString, giving 32 lowercase characters.
        // Any exception, including a null argument, returns "".
        String md5 = "";
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes("UTF-8"));
            md5 = toHexString(md.digest());
        } catch (Exception ex) {}
        return md5;
    }

    public static boolean matchPattern(String data, String patternString) {
        boolean res = false;
        try {
            // matches() requires the whole string to match, unlike find() in foundPattern. An
            // invalid pattern or null data gives false, and the pattern is compiled on every call.
            Pattern p = Pattern.compile(patternString);
            if (data != null)
                res = p.matcher(data).matches();
        } catch (Exception ex) {}
        return res;
    }

    public static boolean foundPattern(String data, String patternString) {
        boolean res = false;
        try {
            Pattern p = Pattern.compile(patternString);
            if (data != null)
                res = p.matcher(data).find();
        } catch (Exception ex) {}
        return res;
    }

    public static String getRepGroup(String data, String patternString, int group) {
        String res = null;
        if (patternString != null && data != null) {
            try {
                Pattern pattern = Pattern.compile(patternString);
                Matcher matcher = pattern.matcher(data);
                // Only the first match is used. For "id=42" with "id=(\\d+)" and group 1 the
                // result is "42". An out-of-range group index throws inside the try and leaves
                // null.
                if (matcher.find()) {
                    res = matcher.group(group);
                }
            } catch (Exception ex) {}

        }
        return res;
    }

    public static int parseInteger(String data, int defaultValue) {
        int res = defaultValue;
        try {
            // Null or empty text returns defaultValue without parsing. "12a" or a value beyond int
            // range throws NumberFormatException, which is caught, so defaultValue is returned.
            if (!TextUtils.isEmpty(data)) {
                res = Integer.parseInt(data);
            }
        } catch (Exception ex) {}
        return res;
    }

}
