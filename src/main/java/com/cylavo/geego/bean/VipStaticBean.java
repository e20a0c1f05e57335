/*
 * Maps a chart response to a list of key-value points; each ChartBean holds both halves as text.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A whole JSON-RPC response of IIndexApi2.getVipStatic: chart points in result.
 */
public class VipStaticBean {

    private List<ChartBean> result;

    public List<ChartBean> getResult() {
        return result;
    }

    public void setResult(List<ChartBean> result) {
        this.result = result;
    }

    /**
     * Key and value are both Strings, so a chart must parse value into a number and may meet null.
     */
    public static class ChartBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
