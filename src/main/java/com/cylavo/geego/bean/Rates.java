/*
 * Groups two parallel sets of string values, reached through the usd and cny fields, each held by
 * its own nested class with the same 37 keys in the same order. The outer object only stores and
 * returns the two nested objects, and the nested classes only store and return strings, with no
 * parsing, defaults or checks. Every value starts null, so a reader must handle a missing nested
 * object and a missing key separately before using any value.
 */
package com.cylavo.geego.bean;

/**
 * Declares no constructor; an instance starts with both nested objects null, and each is attached
 * by its own setter in any order.
 */
public class Rates {


    /**
     * Held by reference: getUsd and setUsd neither copy nor check the UsdBean, so edits made
     * through the returned object change what this Rates holds.
     */
    private UsdBean usd;
    /**
     * Typed CnyBean, a different class from UsdBean despite the identical fields, so one cannot be
     * assigned where the other is expected.
     */
    private CnyBean cny;

    /**
     * Returns null until setUsd runs; a chained call such as getUsd().getBtc() then throws
     * NullPointerException, so the nested object needs a null check first.
     */
    public UsdBean getUsd() {
        return usd;
    }

    public void setUsd(UsdBean usd) {
        this.usd = usd;
    }

    /**
     * Independent of getUsd: one nested object may be set while the other is still null, so each
     * needs its own null check.
     */
    public CnyBean getCny() {
        return cny;
    }

    /**
     * Replaces the whole nested object at once; passing null detaches it, and later reads through
     * getCny need the same guard as before it was ever set.
     */
    public void setCny(CnyBean cny) {
        this.cny = cny;
    }

    /**
     * Static, so it can be created and filled without a Rates instance and holds no link back to
     * one; every field is a String.
     */
    public static class UsdBean {

        /**
         * This field list matches CnyBean's name for name and in order; a key added or removed
         * here must be changed there too, or the two sets drift apart.
         */
        private String aaa;
        private String cjj1;
        private String cjj2;
        private String zjt;
        private String bch;
        private String cjjk;
        private String eos;
        private String cjjj;
        private String bgt;
        private String ooo;
        private String gusd;
        private String btc;
        private String sae;
        private String usdt;
        private String eth;
        private String saed;
        private String sqsb;
        private String wst;
        private String xss;
        private String ltc;
        private String wkn;
        private String zgg;
        private String wqy;
        private String gg;
        /**
         * cjj, cjj1, cjj2, cjjk and cjjj are five separate fields with separate accessors; nothing
         * in this code links or derives one from another.
         */
        private String cjj;
        private String pax;
        private String gdf;
        private String xgy;
        private String chr;
        private String jdi;
        /**
         * Kept as text: a caller that needs a number must parse it, and Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on text like "abc".
         */
        private String ppppp;
        private String ffff;
        private String hill;
        private String xrp;
        private String xfg;
        private String yjj;
        private String zlm;

        /**
         * Returns the stored String unchanged, with no trimming or default, so a key never set and
         * one set to null look the same to the reader.
         */
        public String getAaa() {
            return aaa;
        }

        /**
         * Accepts any String, including empty or null, and overwrites the earlier value; only the
         * last call before a read counts.
         */
        public void setAaa(String aaa) {
            this.aaa = aaa;
        }

        public String getCjj1() {
            return cjj1;
        }

        public void setCjj1(String cjj1) {
            // Sets only cjj1; cjj, cjj2 and the other similarly named fields keep their own
            // values.
            this.cjj1 = cjj1;
        }

        public String getCjj2() {
            return cjj2;
        }

        public void setCjj2(String cjj2) {
            this.cjj2 = cjj2;
        }

        public String getZjt() {
            return zjt;
        }

        public void setZjt(String zjt) {
            this.zjt = zjt;
        }

        public String getBch() {
            return bch;
        }

        public void setBch(String bch) {
            this.bch = bch;
        }

        public String getCjjk() {
            return cjjk;
        }

        public void setCjjk(String cjjk) {
            this.cjjk = cjjk;
        }

        public String getEos() {
            return eos;
        }

        public void setEos(String eos) {
            this.eos = eos;
        }

        public String getCjjj() {
            return cjjj;
        }

        public void setCjjj(String cjjj) {
            this.cjjj = cjjj;
        }

        public String getBgt() {
            return bgt;
        }

        public void setBgt(String bgt) {
            this.bgt = bgt;
        }

        public String getOoo() {
            return ooo;
        }

        public void setOoo(String ooo) {
            this.ooo = ooo;
        }

        public String getGusd() {
            return gusd;
        }

        public void setGusd(String gusd) {
            this.gusd = gusd;
        }

        public String getBtc() {
            return btc;
        }

        public void setBtc(String btc) {
            this.btc = btc;
        }

        public String getSae() {
            return sae;
        }

        public void setSae(String sae) {
            this.sae = sae;
        }

        public String getUsdt() {
            return usdt;
        }

        public void setUsdt(String usdt) {
            this.usdt = usdt;
        }

        public String getEth() {
            return eth;
        }

        public void setEth(String eth) {
            this.eth = eth;
        }

        public String getSaed() {
            return saed;
        }

        public void setSaed(String saed) {
            this.saed = saed;
        }

        public String getSqsb() {
            return sqsb;
        }

        public void setSqsb(String sqsb) {
            this.sqsb = sqsb;
        }

        public String getWst() {
            return wst;
        }

        public void setWst(String wst) {
            this.wst = wst;
        }

        public String getXss() {
            return xss;
        }

        public void setXss(String xss) {
            this.xss = xss;
        }

        public String getLtc() {
            return ltc;
        }

        public void setLtc(String ltc) {
            this.ltc = ltc;
        }

        public String getWkn() {
            return wkn;
        }

        public void setWkn(String wkn) {
            this.wkn = wkn;
        }

        public String getZgg() {
            return zgg;
        }

        public void setZgg(String zgg) {
            this.zgg = zgg;
        }

        public String getWqy() {
            return wqy;
        }

        public void setWqy(String wqy) {
            this.wqy = wqy;
        }

        public String getGg() {
            return gg;
        }

        public void setGg(String gg) {
            this.gg = gg;
        }

        public String getCjj() {
            return cjj;
        }

        public void setCjj(String cjj) {
            this.cjj = cjj;
        }

        public String getPax() {
            return pax;
        }

        public void setPax(String pax) {
            this.pax = pax;
        }

        public String getGdf() {
            return gdf;
        }

        public void setGdf(String gdf) {
            this.gdf = gdf;
        }

        public String getXgy() {
            return xgy;
        }

        public void setXgy(String xgy) {
            this.xgy = xgy;
        }

        public String getChr() {
            return chr;
        }

        public void setChr(String chr) {
            this.chr = chr;
        }

        public String getJdi() {
            return jdi;
        }

        public void setJdi(String jdi) {
            this.jdi = jdi;
        }

        public String getPpppp() {
            return ppppp;
        }

        public void setPpppp(String ppppp) {
            this.ppppp = ppppp;
        }

        public String getFfff() {
            return ffff;
        }

        public void setFfff(String ffff) {
            this.ffff = ffff;
        }

        public String getHill() {
            return hill;
        }

        public void setHill(String hill) {
            this.hill = hill;
        }

        public String getXrp() {
            return xrp;
        }

        public void setXrp(String xrp) {
            this.xrp = xrp;
        }

        public String getXfg() {
            return xfg;
        }

        public void setXfg(String xfg) {
            this.xfg = xfg;
        }

        public String getYjj() {
            return yjj;
        }

        public void setYjj(String yjj) {
            this.yjj = yjj;
        }

        /**
         * The last accessor pair in UsdBean; each key has exactly one getter and one setter, named
         * get or set plus the key with its first letter upper-cased, so zlm gives getZlm and
         * setZlm and cjj1 gives getCjj1.
         */
        public String getZlm() {
            return zlm;
        }

        public void setZlm(String zlm) {
            this.zlm = zlm;
        }
    }

    /**
     * Same 37 keys as UsdBean, but no shared supertype or interface, so code that reads one key
     * from both sets must call each class's getter separately.
     */
    public static class CnyBean {

        /**
         * Mirrors UsdBean's list key for key; a new key needs a field, a getter and a setter in
         * both classes to be readable from either set.
         */
        private String aaa;
        private String cjj1;
        private String cjj2;
        private String zjt;
        private String bch;
        private String cjjk;
        private String eos;
        private String cjjj;
        private String bgt;
        private String ooo;
        private String gusd;
        private String btc;
        private String sae;
        private String usdt;
        /**
         * Like every field in both nested classes, this String stays null until its setter is
         * called; there is no constructor taking initial values.
         */
        private String eth;
        private String saed;
        private String sqsb;
        private String wst;
        private String xss;
        private String ltc;
        private String wkn;
        private String zgg;
        private String wqy;
        private String gg;
        private String cjj;
        private String pax;
        private String gdf;
        private String xgy;
        private String chr;
        private String jdi;
        private String ppppp;
        private String ffff;
        private String hill;
        private String xrp;
        private String xfg;
        private String yjj;
        private String zlm;

        /**
         * Reads only this CnyBean's value for the key; the value under the same name in UsdBean is
         * stored separately and may differ or be null.
         */
        public String getAaa() {
            return aaa;
        }

        public void setAaa(String aaa) {
            this.aaa = aaa;
        }

        public String getCjj1() {
            return cjj1;
        }

        public void setCjj1(String cjj1) {
            this.cjj1 = cjj1;
        }

        public String getCjj2() {
            return cjj2;
        }

        public void setCjj2(String cjj2) {
            this.cjj2 = cjj2;
        }

        public String getZjt() {
            return zjt;
        }

        public void setZjt(String zjt) {
            this.zjt = zjt;
        }

        public String getBch() {
            return bch;
        }

        public void setBch(String bch) {
            this.bch = bch;
        }

        public String getCjjk() {
            return cjjk;
        }

        public void setCjjk(String cjjk) {
            this.cjjk = cjjk;
        }

        public String getEos() {
            return eos;
        }

        public void setEos(String eos) {
            this.eos = eos;
        }

        public String getCjjj() {
            return cjjj;
        }

        public void setCjjj(String cjjj) {
            this.cjjj = cjjj;
        }

        public String getBgt() {
            return bgt;
        }

        public void setBgt(String bgt) {
            this.bgt = bgt;
        }

        public String getOoo() {
            return ooo;
        }

        public void setOoo(String ooo) {
            this.ooo = ooo;
        }

        public String getGusd() {
            return gusd;
        }

        public void setGusd(String gusd) {
            this.gusd = gusd;
        }

        public String getBtc() {
            return btc;
        }

        public void setBtc(String btc) {
            this.btc = btc;
        }

        public String getSae() {
            return sae;
        }

        public void setSae(String sae) {
            this.sae = sae;
        }

        public String getUsdt() {
            return usdt;
        }

        /**
         * Changes this CnyBean only; the usdt value held in UsdBean is untouched, so updating both
         * sets takes two calls.
         */
        public void setUsdt(String usdt) {
            this.usdt = usdt;
        }

        public String getEth() {
            return eth;
        }

        public void setEth(String eth) {
            this.eth = eth;
        }

        public String getSaed() {
            return saed;
        }

        public void setSaed(String saed) {
            this.saed = saed;
        }

        public String getSqsb() {
            return sqsb;
        }

        public void setSqsb(String sqsb) {
            this.sqsb = sqsb;
        }

        public String getWst() {
            return wst;
        }

        public void setWst(String wst) {
            this.wst = wst;
        }

        public String getXss() {
            return xss;
        }

        public void setXss(String xss) {
            this.xss = xss;
        }

        public String getLtc() {
            return ltc;
        }

        public void setLtc(String ltc) {
            this.ltc = ltc;
        }

        public String getWkn() {
            return wkn;
        }

        public void setWkn(String wkn) {
            this.wkn = wkn;
        }

        public String getZgg() {
            return zgg;
        }

        public void setZgg(String zgg) {
            this.zgg = zgg;
        }

        public String getWqy() {
            return wqy;
        }

        public void setWqy(String wqy) {
            this.wqy = wqy;
        }

        public String getGg() {
            return gg;
        }

        public void setGg(String gg) {
            this.gg = gg;
        }

        public String getCjj() {
            return cjj;
        }

        public void setCjj(String cjj) {
            this.cjj = cjj;
        }

        public String getPax() {
            return pax;
        }

        public void setPax(String pax) {
            this.pax = pax;
        }

        public String getGdf() {
            return gdf;
        }

        public void setGdf(String gdf) {
            this.gdf = gdf;
        }

        public String getXgy() {
            return xgy;
        }

        public void setXgy(String xgy) {
            this.xgy = xgy;
        }

        public String getChr() {
            return chr;
        }

        public void setChr(String chr) {
            this.chr = chr;
        }

        public String getJdi() {
            return jdi;
        }

        public void setJdi(String jdi) {
            this.jdi = jdi;
        }

        public String getPpppp() {
            return ppppp;
        }

        public void setPpppp(String ppppp) {
            this.ppppp = ppppp;
        }

        public String getFfff() {
            return ffff;
        }

        public void setFfff(String ffff) {
            this.ffff = ffff;
        }

        public String getHill() {
            return hill;
        }

        public void setHill(String hill) {
            this.hill = hill;
        }

        public String getXrp() {
            return xrp;
        }

        public void setXrp(String xrp) {
            this.xrp = xrp;
        }

        public String getXfg() {
            return xfg;
        }

        public void setXfg(String xfg) {
            this.xfg = xfg;
        }

        public String getYjj() {
            return yjj;
        }

        public void setYjj(String yjj) {
            this.yjj = yjj;
        }

        public String getZlm() {
            return zlm;
        }

        /**
         * Last setter in CnyBean; as in UsdBean there is no bulk setter, so filling every key
         * takes one call per field.
         */
        public void setZlm(String zlm) {
            this.zlm = zlm;
        }
    }
}
