/*
 * Holds one response as plain mutable state: date and ip strings at the top level, and a Data
 * object pairing an int total with a list of Row records, on top of whatever BaseHttpResult
 * defines. Nothing is computed or checked, so each getter returns exactly what its setter last
 * stored, or null or 0 if the setter never ran.
 */
package com.zalbelia.retrofit_http_library.http.member.message;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 获取站内信结果
 */
public class GetMessageListResult extends BaseHttpResult{

    /**
     * Kept as raw strings with no parsing or format check; a caller needing another type must
     * convert them and handle null.
     */
    private String date;
    private String ip;
    /**
     * Null until setData runs, so check it before reading total or rows.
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
         * Stored apart from rows and never compared with it, so a total of 25 beside 10 rows is a
         * state this class allows; an absent value reads as 0.
         */
        private int total;
        private List<Row> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this Data.
         */
        public List<Row> getRows() {
            return rows;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }

    }

    public static class Row {
        private String Title;
        private int Id;
        private int AccountId;
        private String Detail;
        private int Version;
        /**
         * An int, not a boolean, so any integer is kept as given and a missing value reads as 0.
         */
        private int Readed;
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        private int Mark;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getAccountId() {
            return AccountId;
        }

        public void setAccountId(int accountId) {
            AccountId = accountId;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String detail) {
            Detail = detail;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int version) {
            Version = version;
        }

        public int getReaded() {
            return Readed;
        }

        public void setReaded(int readed) {
            Readed = readed;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String insertTime) {
            InsertTime = insertTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            DeleteTime = deleteTime;
        }

        public int getMark() {
            return Mark;
        }

        public void setMark(int mark) {
            Mark = mark;
        }
    }
}
