/*
 * Produces String.format patterns and digit counts that set how many decimals to show for a coin
 * or a trading pair. Per-coin patterns come from a fixed switch. Pair precision is looked up in
 * the shared GEEGOConstants.SymbolJsonArray, whose entries carry symbol, baseUnitScale and
 * quoteUnitScale strings. Both pair lookups fall back to 6 decimals when the array is null or
 * empty or when no entry matches.
 */
package com.cylavo.geego.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;

/**
 * 获取GSAE的小数位数
 */

public class GSAEScaleUtils {

    //返回对应币种小数位数
    public static String getGsaeScale(String coinName) {
        String result = "";
        // Switching on a null coinName throws NullPointerException; only gusd gets two decimals,
        // and every other name, listed or not, gets eight.
        switch (coinName) {
            case "btc": {
                result = "%.8f";
                break;
            }
            case "sae": {
                result = "%.8f";
                break;
            }
            case "gusd": {
                result = "%.2f";
                break;
            }
            case "eth": {
                result = "%.8f";
                break;
            }
            case "usdt": {
                result = "%.8f";
                break;
            }
            case "ada": {
                result = "%.8f";
                break;
            }
            case "xrp": {
                result = "%.8f";
                break;
            }
            case "trx": {
                result = "%.8f";
                break;
            }
            default:
                result = "%.8f";
                break;
        }
        return result;
    }

    // 截取币种小数位数为String类型
    public static String getStringGsaeCale(String scale) {
        // A null or empty scale gives a whole-number pattern; otherwise "4" becomes "%.4f", and
        // the text is not checked to be digits.
        if (TextUtils.isEmpty(scale)) {
            return "%.0f";
        } else {
            return "%." + scale + "f";
        }
    }

    //返回交易对的小数位数格式
    public static String getTitleGsaeScale(String currencyName, int scale) {
        if (GEEGOConstants.SymbolJsonArray == null || GEEGOConstants.SymbolJsonArray.size() == 0) {
            return getStringGsaeCale("6");
        } else {
            String baseUnitScale = "6";
            String quoteUnitScale = "6";
            // The loop does not stop at a match, so when several entries share the symbol the last
            // one wins.
            for (int i = 0; i < GEEGOConstants.SymbolJsonArray.size(); i++) {
                JSONObject symbolData = GEEGOConstants.SymbolJsonArray.getJSONObject(i);
                if (symbolData.getString("symbol").equals(currencyName)) {
                    baseUnitScale = symbolData.getString("baseUnitScale");
                    quoteUnitScale = symbolData.getString("quoteUnitScale");
                }
            }
            // Zero selects the base-unit scale and any other value the quote-unit scale; for
            // example baseUnitScale "4" with scale 0 yields "%.4f", while a matched entry without
            // that key gives null and so "%.0f".
            if (scale == 0) {
                return getStringGsaeCale(baseUnitScale);
            } else {
                return getStringGsaeCale(quoteUnitScale);
            }
        }
    }

    //返回交易对的小数位数
    public static int getTitleGsaeScaleNumber(String currencyName, int scale) {
        // Uses the same lookup as getTitleGsaeScale but returns the digit count instead of a
        // pattern.
        if (GEEGOConstants.SymbolJsonArray == null || GEEGOConstants.SymbolJsonArray.size() == 0) {
            return 6;
        } else {
            String baseUnitScale = "6";
            String quoteUnitScale = "6";
            for (int i = 0; i < GEEGOConstants.SymbolJsonArray.size(); i++) {
                JSONObject symbolData = GEEGOConstants.SymbolJsonArray.getJSONObject(i);
                if (symbolData.getString("symbol").equals(currencyName)) {
                    baseUnitScale = symbolData.getString("baseUnitScale");
                    quoteUnitScale = symbolData.getString("quoteUnitScale");
                }
            }
            if (scale == 0) {
                // A missing or non-numeric scale string makes Integer.valueOf throw
                // NumberFormatException.
                return Integer.valueOf(baseUnitScale);
            } else {
                return Integer.valueOf(quoteUnitScale);
            }
        }
    }

}
