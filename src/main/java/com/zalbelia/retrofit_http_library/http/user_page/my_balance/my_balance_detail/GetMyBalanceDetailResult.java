/*
 * Models a balance detail response: the outer object holds a DataBean plus ip, date and a
 * permission flag. The DataBean holds three int totals, one typed list of Rows1Bean entries and
 * several untyped Object slots. Each Rows1Bean carries an amount, a remark and an insert time as
 * strings, along with further per-row fields. Data moves in through setters and out through
 * getters unchanged, and no method computes, validates or links one field to another.
 */
package com.zalbelia.retrofit_http_library.http.user_page.my_balance.my_balance_detail;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 余额明细
 */
public class GetMyBalanceDetailResult extends BaseHttpResult {

    private DataBean data;
    private String ip;
    private String date;
    /**
     * Defaults to false on a new instance, so an unset value and an explicit false read the same
     * through isPermission.
     */
    private boolean permission;

    public boolean isPermission() {
        return permission;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The totals are plain ints held apart from the lists. For example, setTotal1(3) with a
     * five-row list leaves getTotal1() at 3, since nothing counts rows. Only rows and String1
     * carry concrete types.
     */
    public static class DataBean {

        private int total1;
        private int total2;
        private int total3;
        private List<Rows1Bean> rows;
        private String String1;
        /**
         * String2, String3, rows2 and rows3 are declared Object whatever their names suggest. A
         * caller must test them with instanceof before casting, because a cast to the wrong type
         * throws ClassCastException at the call site.
         */
        private Object String2;
        private Object String3;
        private Object rows2;
        private Object rows3;

        public int getTotal1() {
            return total1;
        }

        public void setTotal1(int total1) {
            this.total1 = total1;
        }

        public String getString1() {
            return String1;
        }

        public void setString1(String string1) {
            String1 = string1;
        }

        public int getTotal2() {
            return total2;
        }

        public void setTotal2(int total2) {
            this.total2 = total2;
        }

        public Object getString2() {
            return String2;
        }

        public void setString2(Object string2) {
            String2 = string2;
        }

        public Object getRows2() {
            return rows2;
        }

        public void setRows2(Object rows2) {
            this.rows2 = rows2;
        }

        public int getTotal3() {
            return total3;
        }

        public void setTotal3(int total3) {
            this.total3 = total3;
        }

        public Object getString3() {
            return String3;
        }

        public void setString3(Object string3) {
            String3 = string3;
        }

        public Object getRows3() {
            return rows3;
        }

        public void setRows3(Object rows3) {
            this.rows3 = rows3;
        }

        /**
         * Returns the stored list reference itself, not a copy, so changes made through it change
         * this DataBean. It is null until setRows is called.
         */
        public List<Rows1Bean> getRows() {
            return rows;
        }

        public void setRows(List<Rows1Bean> rows) {
            this.rows = rows;
        }

        /**
         * One entry of the rows list. amount, remark, insertTime and Version are Strings and
         * AccountId is an int. The remaining fields are Object, so reading them needs the same
         * type checks as the untyped DataBean slots.
         */
        public static class Rows1Bean {

            private String amount;
            private String remark;
            private String insertTime;
            private Object typenName;
            private Object Id;
            /**
             * AccountId is a primitive int defaulting to 0, while Id is an Object defaulting to
             * null. Code checking whether an entry has been filled in must test the two
             * differently.
             */
            private int AccountId;
            private Object Type;
            private Object InvoiceAmount;
            private Object DataId;
            private String Version;
            private Object IsNotice;
            private Object UpdateTime;
            private Object DeleteTime;
            private Object Mark;

            /**
             * Needed because declaring the three-argument constructor removes Java's implicit
             * no-argument one; without it, new Rows1Bean() would not compile.
             */
            public Rows1Bean() {
            }

            // the arguments are not stored
            public Rows1Bean(String amount, String remark, String insertTime) {
            }

            /**
             * The amount stays a String exactly as set. Summing entries means parsing each one,
             * and a null amount on an entry never given one must be handled before that.
             */
            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public Object getTypenName() {
                return typenName;
            }

            public void setTypenName(Object typenName) {
                this.typenName = typenName;
            }

            public Object getId() {
                return Id;
            }

            public void setId(Object id) {
                Id = id;
            }

            public int getAccountId() {
                return AccountId;
            }

            public void setAccountId(int accountId) {
                AccountId = accountId;
            }

            public Object getType() {
                return Type;
            }

            public void setType(Object type) {
                Type = type;
            }

            public Object getInvoiceAmount() {
                return InvoiceAmount;
            }

            public void setInvoiceAmount(Object invoiceAmount) {
                InvoiceAmount = invoiceAmount;
            }

            public Object getDataId() {
                return DataId;
            }

            public void setDataId(Object dataId) {
                DataId = dataId;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String version) {
                Version = version;
            }

            public Object getIsNotice() {
                return IsNotice;
            }

            public void setIsNotice(Object isNotice) {
                IsNotice = isNotice;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(Object updateTime) {
                UpdateTime = updateTime;
            }

            public Object getDeleteTime() {
                return DeleteTime;
            }

            public void setDeleteTime(Object deleteTime) {
                DeleteTime = deleteTime;
            }

            public Object getMark() {
                return Mark;
            }

            public void setMark(Object mark) {
                Mark = mark;
            }
        }
    }
}
