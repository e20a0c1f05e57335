/*
 * Groups three statistics for a space under favorite, holder and token. Each group has the same
 * shape: a total, a lastAdd figure and a change list of value and date pairs. The groups use
 * separate nested pair types, ChangeBeanX, ChangeBean and ChangeBeanXX, which have identical
 * fields but are not interchangeable. A List<ChangeBean> cannot be passed where a
 * List<ChangeBeanX> is expected, so code that charts all three must handle each type or copy the
 * values out. All figures, dates included, are strings.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A space's fan statistics: followers, holders and points, each with its daily changes.
 */
public class FansAdmin {

    /**
     * Each group is null until set, so calling getFavorite().getTotal() on an unset bean throws
     * NullPointerException.
     */
    private FavoriteBean favorite;
    private HolderBean holder;
    private TokenBean token;

    public FavoriteBean getFavorite() {
        return favorite;
    }

    public void setFavorite(FavoriteBean favorite) {
        this.favorite = favorite;
    }

    public HolderBean getHolder() {
        return holder;
    }

    public void setHolder(HolderBean holder) {
        this.holder = holder;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public static class FavoriteBean {

        private String total;
        /**
         * total and lastAdd are stored, not derived from change. lastAdd need not equal the last
         * value in the list, nor total their sum.
         */
        private String lastAdd;
        /**
         * The change list keeps whatever order it was given, and nothing here sorts it by date.
         * Because dates are strings, sorting them as text matches time order only if they share
         * one fixed-width format.
         */
        private List<ChangeBeanX> change;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getLastAdd() {
            return lastAdd;
        }

        public void setLastAdd(String lastAdd) {
            this.lastAdd = lastAdd;
        }

        public List<ChangeBeanX> getChange() {
            return change;
        }

        public void setChange(List<ChangeBeanX> change) {
            this.change = change;
        }

        /**
         * This has the same two fields as HolderBean.ChangeBean and TokenBean.ChangeBeanXX, yet it
         * is a distinct type.
         */
        public static class ChangeBeanX {

            private String value;
            private String date;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }

    public static class HolderBean {

        private String total;
        private String lastAdd;
        private List<ChangeBean> change;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getLastAdd() {
            return lastAdd;
        }

        public void setLastAdd(String lastAdd) {
            this.lastAdd = lastAdd;
        }

        public List<ChangeBean> getChange() {
            return change;
        }

        public void setChange(List<ChangeBean> change) {
            this.change = change;
        }

        public static class ChangeBean {

            private String value;
            private String date;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }

    public static class TokenBean {

        private String total;
        private String lastAdd;
        private List<ChangeBeanXX> change;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getLastAdd() {
            return lastAdd;
        }

        public void setLastAdd(String lastAdd) {
            this.lastAdd = lastAdd;
        }

        public List<ChangeBeanXX> getChange() {
            return change;
        }

        public void setChange(List<ChangeBeanXX> change) {
            this.change = change;
        }

        /**
         * This is the third copy of the value and date pair. A change to one of the three pair
         * types does not carry over to the others.
         */
        public static class ChangeBeanXX {

            private String value;
            private String date;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
