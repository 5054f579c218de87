/*
 * One page of a paged list result: page count, page number, page size and total as strings, plus
 * the rows in page_list. Each row is a PageItem. The class and its rows are Serializable, so a
 * whole page can travel in an Intent or Bundle. Accessors only copy values in and out.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import java.io.Serializable;
import java.util.List;

public class RegisteredServiceData implements Serializable {

    /**
     * Paging numbers are strings, so parse them before comparing or doing arithmetic; as text, "3"
     * sorts after "10", and "10" + "1" gives "101".
     */
    private String page_count;
    private String page_no;
    private String page_size;
    private String total;
    /**
     * Rows for this page; null until set. The getter returns the same list reference, so edits
     * through it change this object.
     */
    private List<PageItem> page_list;

    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PageItem> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageItem> page_list) {
        this.page_list = page_list;
    }

    /**
     * Row with fifteen generic string slots, value1 to value15; this class gives them no meaning.
     * Its accessors appear in no particular order. PageItem must be Serializable for the outer
     * page_list to serialize.
     */
    public static class PageItem implements Serializable {
        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;
        private String value6;
        private String value7;
        private String value8;
        private String value9;
        private String value10;
        private String value11;
        private String value12;
        private String value13;
        private String value14;
        private String value15;

        /**
         * Each setter stores its argument unchanged, null included, with no trimming or
         * validation.
         */
        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public void setValue3(String value3) {
            this.value3 = value3;
        }

        public void setValue4(String value4) {
            this.value4 = value4;
        }

        public void setValue5(String value5) {
            this.value5 = value5;
        }

        public void setValue6(String value6) {
            this.value6 = value6;
        }

        public void setValue7(String value7) {
            this.value7 = value7;
        }

        public void setValue8(String value8) {
            this.value8 = value8;
        }

        public void setValue9(String value9) {
            this.value9 = value9;
        }

        public void setValue10(String value10) {
            this.value10 = value10;
        }

        public void setValue11(String value11) {
            this.value11 = value11;
        }

        public void setValue12(String value12) {
            this.value12 = value12;
        }

        public void setValue13(String value13) {
            this.value13 = value13;
        }


        /**
         * Each getter returns the stored string, or null when the matching setter was never
         * called.
         */
        public String getValue15() {
            return value15;
        }

        public void setValue15(String value15) {
            this.value15 = value15;
        }

        public String getValue9() {
            return value9;
        }
        public String getValue14() {
            return value14;
        }

        public void setValue14(String value14) {
            this.value14 = value14;
        }





        public String getValue12() {
            return value12;
        }



        public String getValue2() {
            return value2;
        }

        public String getValue3() {
            return value3;
        }

        public String getValue4() {
            return value4;
        }

        public String getValue5() {
            return value5;
        }


        public String getValue7() {
            return value7;
        }





        public String getValue11() {
            return value11;
        }


        public String getValue10() {
            return value10;
        }
    }
}
