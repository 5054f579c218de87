/*
 * Holds one response as mutable fields: date and ip strings plus a Data object with a total and a
 * list of Row records, each Row a flat set of ids, timestamps and text values. Unlike the message
 * list result, total and Row Id are strings here and Version is a long, so code shared between the
 * two cannot read these fields the same way.
 */
package com.zalbelia.retrofit_http_library.http.member.save_result;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 获取方案库结果
 */
public class GetSaveResultListResult extends BaseHttpResult{

    private String date;
    private String ip;
    /**
     * Null until setData runs; check it before touching total or rows.
     */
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

    public static class Data {

        /**
         * A String, so comparing it with rows.size() needs Integer.parseInt first, which turns
         * "12" into 12 but throws NumberFormatException on null or "".
         */
        private String total;
        private List<Row> rows;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the stored list without copying; edits through it change this Data.
         */
        public List<Row> getRows() {
            return rows;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }
    }

    public static class Row {

        /**
         * A String here while AccountId is an int, so the two need different conversions.
         */
        private String Id;
        private int AccountId;
        private String SelectCalc;
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        /**
         * A long, so it holds values past 2147483647, which the int Version fields of the other
         * result types cannot hold.
         */
        private long Version;
        private int Mark;
        /**
         * Condition, Result and SelectCalc are kept as opaque strings; nothing here parses or
         * checks them.
         */
        private String Condition;
        private String Result;
        private String ImgName;

        public String getImgName() {
            return ImgName;
        }

        public void setImgName(String imgName) {
            ImgName = imgName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getAccountId() {
            return AccountId;
        }

        public void setAccountId(int AccountId) {
            this.AccountId = AccountId;
        }

        public String getSelectCalc() {
            return SelectCalc;
        }

        public void setSelectCalc(String SelectCalc) {
            this.SelectCalc = SelectCalc;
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

        public long getVersion() {
            return Version;
        }

        public void setVersion(long Version) {
            this.Version = Version;
        }

        public int getMark() {
            return Mark;
        }

        public void setMark(int Mark) {
            this.Mark = Mark;
        }

        public String getCondition() {
            return Condition;
        }

        public void setCondition(String Condition) {
            this.Condition = Condition;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }
    }
}
