/*
 * Holds one parsed response: a list of DataBean records, each a bag of typed and untyped fields
 * with a getter and setter per field. The outer class adds only the list to whatever
 * BaseHttpResult supplies, and callers read getData() and then the accessors of each DataBean. No
 * method here computes, checks or converts anything: every getter returns the stored reference or
 * primitive as is, and every setter overwrites it.
 */
package com.zalbelia.retrofit_http_library.http.settle;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * Inherits the remaining response members from BaseHttpResult; this subclass contributes only the
 * data list.
 */
public class GetLatestRedListResult extends BaseHttpResult {
    
    /**
     * Null until setData is called or a value is filled in, so callers that loop over getData()
     * must handle null as well as an empty list.
     */
    private List<DataBean> data;
    
    public List<DataBean> getData() {
        // Returns the same List instance that was stored, so changes made through this reference
        // are seen by every holder of the result.
        return data;
    }
    
    public void setData(List<DataBean> data) {
        this.data = data;
    }
    
    /**
     * Static nested, so entries can be created without an outer result instance. Its fields sit in
     * two groups, one above the accessors and one below, which Java allows because member order
     * does not affect access.
     */
    public static class DataBean {
        
        /**
         * Primitive fields start as 0.0, false, false, false and 0 when nothing sets them, so a
         * missing value cannot be told apart from a real zero or false.
         */
        private double AmountAllow;
        private boolean IsCommonUsed;
        private boolean IsPromotionUsed;
        private boolean CanUse;
        /**
         * Read and written only as an int; this class gives no meaning to the numbers.
         */
        private int CurrencyType;
        
        public int getCurrencyType() {
            return CurrencyType;
        }
        
        public void setCurrencyType(int currencyType) {
            CurrencyType = currencyType;
        }
        
        public boolean isCanUse() {
            return CanUse;
        }
        
        public void setCanUse(boolean canUse) {
            CanUse = canUse;
        }
        
        /**
         * Reads a field declared further down; the value is null until setUsePlatformName runs.
         */
        public String getUsePlatformName() {
            return UsePlatformName;
        }
        
        public void setUsePlatformName(String usePlatformName) {
            UsePlatformName = usePlatformName;
        }
        
        /**
         * The accessor drops the Is prefix of its field, so the pair isCommonUsed and
         * setCommonUsed reads and writes IsCommonUsed.
         */
        public boolean isCommonUsed() {
            return IsCommonUsed;
        }
        
        public void setCommonUsed(boolean commonUsed) {
            IsCommonUsed = commonUsed;
        }
        
        public boolean isPromotionUsed() {
            return IsPromotionUsed;
        }
        
        public void setPromotionUsed(boolean promotionUsed) {
            IsPromotionUsed = promotionUsed;
        }
        
        /**
         * Kept as a single String; no splitting into separate ids happens here.
         */
        public String getPromotionIds() {
            return PromotionIds;
        }
        
        public void setPromotionIds(String promotionIds) {
            PromotionIds = promotionIds;
        }

        /**
         * Second field group. All reference fields default to null, and those typed Object accept
         * any value, so readers must test the runtime type before casting.
         */
        private String UsePlatformName;
        private String Rule;
        private String PromotionIds;
        private String PName;
        /**
         * Typed Object, unlike PName, so getPCode gives back whatever was stored, with no
         * conversion.
         */
        private Object PCode;
        private String Id;
        private String PackageId;
        private String RiverQuota;
        private String UsePlatform;
        private Object IsReceive;
        private Object IsUse;
        /**
         * Dates are plain strings here. No parsing or range check happens, so a StartDate later
         * than EndDate is stored without complaint.
         */
        private String StartDate;
        private String EndDate;
        /**
         * Despite the count-like names, these fields are Object, not numbers, so a caller must
         * cast or convert before doing arithmetic.
         */
        private Object AllowReceiveCount;
        private Object AllowUseCount;
        private Object ReceiveUserId;
        private Object ReceiveDate;
        private Object UseDate;
        private Object ObjId;
        private Object SourceId;
        private Object Version;
        private Object Description;
        private Object CounselorId;
        private Object ReceiveUserMobile;
        private Object InsertTime;
        private Object UpdateTime;
        private Object DeleteTime;
        private Object Mark;
        
        public String getRule() {
            return Rule;
        }
        
        public void setRule(String rule) {
            Rule = rule;
        }
        
        /**
         * Returned as a double, so callers summing or comparing amounts get binary floating-point
         * rounding; for example, 0.1 plus 0.2 gives 0.30000000000000004.
         */
        public double getAmountAllow() {
            return AmountAllow;
        }
        
        public void setAmountAllow(double amountAllow) {
            AmountAllow = amountAllow;
        }
        
        public String getPName() {
            return PName;
        }
        
        public void setPName(String PName) {
            this.PName = PName;
        }
        
        public Object getPCode() {
            return PCode;
        }
        
        public void setPCode(Object PCode) {
            this.PCode = PCode;
        }
        
        public String getId() {
            return Id;
        }
        
        public void setId(String Id) {
            this.Id = Id;
        }
        
        public String getPackageId() {
            return PackageId;
        }
        
        public void setPackageId(String PackageId) {
            this.PackageId = PackageId;
        }
        
        public String getRiverQuota() {
            return RiverQuota;
        }
        
        public void setRiverQuota(String RiverQuota) {
            this.RiverQuota = RiverQuota;
        }
        
        public String getUsePlatform() {
            return UsePlatform;
        }
        
        public void setUsePlatform(String UsePlatform) {
            this.UsePlatform = UsePlatform;
        }
        
        /**
         * IsReceive and IsUse are Object rather than boolean. A cast to Boolean throws
         * ClassCastException if another type was stored, and unboxing a null throws
         * NullPointerException.
         */
        public Object getIsReceive() {
            return IsReceive;
        }
        
        public void setIsReceive(Object IsReceive) {
            this.IsReceive = IsReceive;
        }
        
        public Object getIsUse() {
            return IsUse;
        }
        
        public void setIsUse(Object IsUse) {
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
        
        public Object getAllowReceiveCount() {
            return AllowReceiveCount;
        }
        
        public void setAllowReceiveCount(Object AllowReceiveCount) {
            this.AllowReceiveCount = AllowReceiveCount;
        }
        
        public Object getAllowUseCount() {
            return AllowUseCount;
        }
        
        public void setAllowUseCount(Object AllowUseCount) {
            this.AllowUseCount = AllowUseCount;
        }
        
        public Object getReceiveUserId() {
            return ReceiveUserId;
        }
        
        public void setReceiveUserId(Object ReceiveUserId) {
            this.ReceiveUserId = ReceiveUserId;
        }
        
        public Object getReceiveDate() {
            return ReceiveDate;
        }
        
        public void setReceiveDate(Object ReceiveDate) {
            this.ReceiveDate = ReceiveDate;
        }
        
        public Object getUseDate() {
            return UseDate;
        }
        
        public void setUseDate(Object UseDate) {
            this.UseDate = UseDate;
        }
        
        public Object getObjId() {
            return ObjId;
        }
        
        public void setObjId(Object ObjId) {
            this.ObjId = ObjId;
        }
        
        public Object getSourceId() {
            return SourceId;
        }
        
        public void setSourceId(Object SourceId) {
            this.SourceId = SourceId;
        }
        
        public Object getVersion() {
            return Version;
        }
        
        public void setVersion(Object Version) {
            this.Version = Version;
        }
        
        public Object getDescription() {
            return Description;
        }
        
        public void setDescription(Object Description) {
            this.Description = Description;
        }
        
        public Object getCounselorId() {
            return CounselorId;
        }
        
        public void setCounselorId(Object CounselorId) {
            this.CounselorId = CounselorId;
        }
        
        /**
         * Like the other Object fields, returned unchanged; nothing here masks or formats the
         * stored value.
         */
        public Object getReceiveUserMobile() {
            return ReceiveUserMobile;
        }
        
        public void setReceiveUserMobile(Object ReceiveUserMobile) {
            this.ReceiveUserMobile = ReceiveUserMobile;
        }
        
        public Object getInsertTime() {
            return InsertTime;
        }
        
        public void setInsertTime(Object InsertTime) {
            this.InsertTime = InsertTime;
        }
        
        public Object getUpdateTime() {
            return UpdateTime;
        }
        
        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
        
        public Object getDeleteTime() {
            return DeleteTime;
        }
        
        public void setDeleteTime(Object DeleteTime) {
            this.DeleteTime = DeleteTime;
        }
        
        /**
         * Last accessor pair. Setters across DataBean do no validation, so any value, null
         * included, replaces the previous one.
         */
        public Object getMark() {
            return Mark;
        }
        
        public void setMark(Object Mark) {
            this.Mark = Mark;
        }
    }
}
