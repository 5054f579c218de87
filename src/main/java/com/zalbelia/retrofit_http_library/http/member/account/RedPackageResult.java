/*
 * Holds values on top of BaseHttpResult: date, ip and a nested Data object. Data holds two int
 * counters and one PackageItemList, which pairs an int total with a list of Rows. Each Rows entry
 * stores one item's ids, name and code strings, int flags and limits, date strings and a long
 * ObjId. A caller walks getData, getPackageItemList, getRows and then each entry's getters. No
 * method computes or checks anything, so getters return exactly what was last stored. Data is an
 * inner class, while PackageItemList and Rows are static.
 */
package com.zalbelia.retrofit_http_library.http.member.account;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 业务说明：我的红包列表
 */
public class RedPackageResult extends BaseHttpResult {

    private String date;
    /**
     * Null until setData runs, so getData().getPackageItemList() throws NullPointerException on a
     * fresh instance.
     */
    private Data data;
    private String ip;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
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
     * Non-static inner class, so a new instance needs an enclosing RedPackageResult, as in
     * result.new Data().
     */
    public class Data {
        private int NoUseCount;
        private int IUseCount;
        /**
         * The field has the same name as its type; Java resolves by context, so in a declaration
         * PackageItemList names the class and in an expression it names this field.
         */
        private PackageItemList PackageItemList;

        public int getNoUseCount() {
            return NoUseCount;
        }

        public void setNoUseCount(int NoUseCount) {
            this.NoUseCount = NoUseCount;
        }

        public int getIUseCount() {
            return IUseCount;
        }

        public void setIUseCount(int IUseCount) {
            this.IUseCount = IUseCount;
        }

        public PackageItemList getPackageItemList() {
            return PackageItemList;
        }

        /**
         * The parameter shadows the field of the same name, so this. is what reaches the field.
         */
        public void setPackageItemList(PackageItemList PackageItemList) {
            this.PackageItemList = PackageItemList;
        }
    }

    public static class PackageItemList {
        /**
         * total is stored apart from rows and never compared with rows.size(), so the two can
         * differ, for example a total of 40 alongside 10 rows.
         */
        private int total;
        private List<Rows> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the held list itself, so changes made through it affect this object; null until
         * setRows runs.
         */
        public List<Rows> getRows() {
            return rows;
        }

        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }
    }

    public static class Rows {
        private int Id;
        private int PackageId;
        private String PName;
        private String PCode;
        private int RiverQuota;
        private int UsePlatform;
        /**
         * IsReceive and IsUse are ints rather than booleans, so any int, not just 0 or 1, is
         * stored and read back unchanged.
         */
        private int IsReceive;
        private int IsUse;
        /**
         * Start, end, receive and use dates are plain strings; nothing here parses or orders them.
         */
        private String StartDate;
        private String EndDate;
        /**
         * The allowed counts are plain ints with no check against any other field in this class.
         */
        private int AllowReceiveCount;
        private int AllowUseCount;
        private int ReceiveUserId;
        private String ReceiveDate;
        private String UseDate;
        /**
         * ObjId is the only long here: the int ids top out at 2147483647, while this one can hold
         * values up to 9223372036854775807.
         */
        private long ObjId;
        private int SourceId;
        private String Version;
        private String Description;
        private String InsertTime;
        private String UpdateTime;
        private String DeleteTime;
        private int Mark;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPackageId() {
            return PackageId;
        }

        public void setPackageId(int PackageId) {
            this.PackageId = PackageId;
        }

        public String getPName() {
            return PName;
        }

        public void setPName(String PName) {
            this.PName = PName;
        }

        public String getPCode() {
            return PCode;
        }

        public void setPCode(String PCode) {
            this.PCode = PCode;
        }

        public int getRiverQuota() {
            return RiverQuota;
        }

        public void setRiverQuota(int RiverQuota) {
            this.RiverQuota = RiverQuota;
        }

        public int getUsePlatform() {
            return UsePlatform;
        }

        public void setUsePlatform(int UsePlatform) {
            this.UsePlatform = UsePlatform;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }

        public int getIsUse() {
            return IsUse;
        }

        public void setIsUse(int IsUse) {
            this.IsUse = IsUse;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public int getAllowReceiveCount() {
            return AllowReceiveCount;
        }

        public void setAllowReceiveCount(int AllowReceiveCount) {
            this.AllowReceiveCount = AllowReceiveCount;
        }

        public int getAllowUseCount() {
            return AllowUseCount;
        }

        public void setAllowUseCount(int AllowUseCount) {
            this.AllowUseCount = AllowUseCount;
        }

        public int getReceiveUserId() {
            return ReceiveUserId;
        }

        public void setReceiveUserId(int ReceiveUserId) {
            this.ReceiveUserId = ReceiveUserId;
        }

        public String getReceiveDate() {
            return ReceiveDate;
        }

        public void setReceiveDate(String ReceiveDate) {
            this.ReceiveDate = ReceiveDate;
        }

        public String getUseDate() {
            return UseDate;
        }

        public void setUseDate(String UseDate) {
            this.UseDate = UseDate;
        }

        public long getObjId() {
            return ObjId;
        }

        public void setObjId(long ObjId) {
            this.ObjId = ObjId;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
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
