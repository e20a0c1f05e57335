/*
 * Parses a JSON string with fastjson and pulls out one top-level field: result as an array, object
 * or string, id or pageData as a string, or error as an object. Each getter casts its argument to
 * String and returns null if the field is absent or anything throws, including a non-String
 * argument. isJSON2 reports only whether the text parses as a JSON object.
 */
package com.cylavo.geego.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON 帮助类
 */
public class JSONUtils {

    /**
     * @param json 接到的json
     * @return 返回 "result" key对应的 JSONArray对象
     */
    public static JSONArray getResultArray(Object json) {
        try {
            // A non-String argument throws ClassCastException here, and the catch turns that into
            // null.
            JSONObject jsonObj = JSONObject.parseObject((String) json);
            return jsonObj.getJSONArray("result");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 例如 JSON结果是{"result":{"id":0,"symbol":"abc","timespace":"1"}}，就可以通过这个方法返回{"id":0,"symbol":"abc","timespace":"1"}
     */
    public static JSONObject getResultObject(Object json) {
        try {
            JSONObject jsonObj = JSONObject.parseObject((String) json);
            return jsonObj.getJSONObject("result");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 例如 JSON结果是{"result":{"id":0,"symbol":"abc","timespace":"1"}}，就可以通过这个方法返回{"id":0,"symbol":"abc","timespace":"1"}
     */
    public static String getResultString(Object json) {
        try {
            JSONObject jsonObj = JSONObject.parseObject((String) json);
            // getString returns the field as text even when it holds an object, so
            // {"result":{"id":0}} gives the string {"id":0}.
            return jsonObj.getString("result");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 例如 JSON结果是{"id":{"id":0}}，就可以通过这个方法返回{"id":0}
     */
    public static String getIdString(Object json) {
        try {
            JSONObject jsonObj = JSONObject.parseObject((String) json);
            return jsonObj.getString("id");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 例如 JSON结果是{"pageData":{"id":0}}，就可以通过这个方法返回{"id":0}
     */
    public static String getpageDataString(Object json) {
        try {
            JSONObject jsonObj = JSONObject.parseObject((String) json);
            return jsonObj.getString("pageData");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the object under the error key, or null when it is absent or the parse fails.
     */
    public static JSONObject getResultError(Object json) {
        try {
            JSONObject jsonObj = JSONObject.parseObject((String) json);
            return jsonObj.getJSONObject("error");
        } catch (Exception e) {
            return null;
        }
    }


    public static boolean isJSON2(String str) {
        boolean result = false;
        try {
            // Only JSON objects count; text that is a JSON array, such as [1,2], fails parseObject
            // and gives false.
            JSONObject.parseObject(str);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
