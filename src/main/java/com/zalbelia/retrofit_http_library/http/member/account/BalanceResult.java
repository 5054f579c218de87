/*
 * Holds values on top of BaseHttpResult: date, ip and a nested Data object. Data groups three int
 * totals, three strings, the strings rows2 and rows3, and one list of Row entries. Each Row holds
 * one record's ids, two double amounts, a remark and time strings. Every getter returns its field
 * unchanged and every setter overwrites it, so nothing is derived or checked. A caller walks
 * getData, then getRows1, then each Row; data starts null.
 */
package com.zalbelia.retrofit_http_library.http.member.account;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class BalanceResult extends BaseHttpResult {

    private String date;
    private String ip;
    private Data data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class: building one directly needs an outer instance, as in result.new
     * Data(), and each Data keeps a hidden reference to that BalanceResult.
     */
    public class Data {

        private int total1;
        private String String1;
        /**
         * rows2 and rows3 are single strings, not lists like rows1, so they carry no Row
         * structure.
         */
        private String rows2;
        private String rows3;
        private int total2;
        private String String2;
        /**
         * Only this field holds Row objects; Row is static, so rows can be built without any Data
         * or BalanceResult.
         */
        private List<Row> rows1;
        private int total3;

        /**
         * These accessors come before the String3 field they use; Java allows members in any order
         * within a class body.
         */
        public String getString3() {
            return String3;
        }

        public void setString3(String string3) {
            String3 = string3;
        }

        private String String3;

        public String getRows2() {
            return rows2;
        }

        public void setRows2(String rows2) {
            this.rows2 = rows2;
        }

        public String getRows3() {
            return rows3;
        }

        public void setRows3(String rows3) {
            this.rows3 = rows3;
        }

        public int getTotal2() {
            return total2;
        }

        public void setTotal2(int total2) {
            this.total2 = total2;
        }

        public String getString2() {
            return String2;
        }

        public void setString2(String string2) {
            String2 = string2;
        }


        public int getTotal3() {
            return total3;
        }

        public void setTotal3(int total3) {
            this.total3 = total3;
        }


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


        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this Data; it is null until setRows1 runs.
         */
        public List<Row> getRows1() {
            return rows1;
        }

        public void setRows1(List<Row> rows1) {
            this.rows1 = rows1;
        }


    }

    public static class Row {
        private int Id;
        private int AccountId;
        private String Type;
        /**
         * Amount and InvoiceAmount are doubles, so sums of them carry binary rounding: 0.1 + 0.2
         * yields 0.30000000000000004 rather than 0.3.
         */
        private double Amount;
        private double InvoiceAmount;
        private String Remark;
        private int DataId;
        private String Version;
        /**
         * Times are plain strings; nothing here parses them, so their format is whatever was
         * stored.
         */
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        private int Mark;


        /**
         * Independent of Type: setting one leaves the other as it was, since no method links the
         * two.
         */
        private String typenName;
        public String getTypenName() {
            return typenName;
        }

        public void setTypenName(String typenName) {
            this.typenName = typenName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getAccountId() {
            return AccountId;
        }

        public void setAccountId(int AccountId) {
            this.AccountId = AccountId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public double getInvoiceAmount() {
            return InvoiceAmount;
        }

        public void setInvoiceAmount(double InvoiceAmount) {
            this.InvoiceAmount = InvoiceAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getDataId() {
            return DataId;
        }

        public void setDataId(int DataId) {
            this.DataId = DataId;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public int getMark() {
            return Mark;
        }

        public void setMark(int Mark) {
            this.Mark = Mark;
        }
    }
}
