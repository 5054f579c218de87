/*
 * Models a shipping-tracking response as a tree: a list of ExpressInfoItem, each with a carrier
 * name and a list of List_LogisticOrderInfos, and each of those with a serial, a delivery time, a
 * list of process steps and a list of Products. Every level is plain getters and setters with no
 * checks, so any list may be null. The toString overrides call down the tree, so one call prints
 * the whole structure until it reaches the two classes that lack their own override.
 */
package com.zalbelia.retrofit_http_library.http.express;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class ExpressInfoResult extends BaseHttpResult {

    /**
     * Null until set, so iterate only after a null check.
     */
    private List<ExpressInfoItem> expressInfoItem;

    public List<ExpressInfoItem> getExpressInfoItem() {
        return expressInfoItem;
    }

    public void setExpressInfoItem(List<ExpressInfoItem> expressInfoItem) {
        this.expressInfoItem = expressInfoItem;
    }

    @Override
    public String toString() {
        // The output is labelled GetExpressInfoByOrderIdResult and relies on the list's toString,
        // which calls each item's toString in turn.
        return "GetExpressInfoByOrderIdResult{" +
                "expressInfoItem=" + expressInfoItem +
                '}';
    }

    /**
     * Inner (non-static) class: each instance keeps a reference to an enclosing ExpressInfoResult,
     * so code outside the outer class must write outer.new ExpressInfoItem().
     */
    public class ExpressInfoItem {
        /**
         * The field has the same name as the List_LogisticOrderInfos class. In expressions the
         * name means the field, and in type positions it means the class.
         */
        private List<List_LogisticOrderInfos> List_LogisticOrderInfos;
        private String LogisticName;

        public List<List_LogisticOrderInfos> getList_LogisticOrderInfos() {
            return List_LogisticOrderInfos;
        }

        public void setList_LogisticOrderInfos(List<List_LogisticOrderInfos> list_LogisticOrderInfos) {
            List_LogisticOrderInfos = list_LogisticOrderInfos;
        }

        public String getLogisticName() {
            return LogisticName;
        }

        public void setLogisticName(String logisticName) {
            LogisticName = logisticName;
        }

        @Override
        public String toString() {
            return "ExpressInfoItem{" +
                    "List_LogisticOrderInfos=" + List_LogisticOrderInfos +
                    ", LogisticName='" + LogisticName + '\'' +
                    '}';
        }
    }


    /**
     * Also an inner class, describing one order: its process steps and products as lists, plus SN
     * and RealDeliveryTime kept as unparsed strings.
     */
    public class List_LogisticOrderInfos {
        private List<List_ET_LogisticProcessInfos> List_ET_LogisticProcessInfos;
        private String SN;
        private String RealDeliveryTime;
        private List<Products> Products;

        /**
         * The return type uses the outer class name and is the same class as the unqualified
         * List_ET_LogisticProcessInfos declared below.
         */
        public List<ExpressInfoResult.List_ET_LogisticProcessInfos> getList_ET_LogisticProcessInfos() {
            return List_ET_LogisticProcessInfos;
        }

        public void setList_ET_LogisticProcessInfos(List<ExpressInfoResult.List_ET_LogisticProcessInfos> list_ET_LogisticProcessInfos) {
            List_ET_LogisticProcessInfos = list_ET_LogisticProcessInfos;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getRealDeliveryTime() {
            return RealDeliveryTime;
        }

        public void setRealDeliveryTime(String realDeliveryTime) {
            RealDeliveryTime = realDeliveryTime;
        }

        public List<Products> getProducts() {
            return Products;
        }

        public void setProducts(List<Products> products) {
            Products = products;
        }

        @Override
        public String toString() {
            return "List_LogisticOrderInfos{" +
                    "List_ET_LogisticProcessInfos=" + List_ET_LogisticProcessInfos +
                    ", SN='" + SN + '\'' +
                    ", RealDeliveryTime='" + RealDeliveryTime + '\'' +
                    ", Products=" + Products +
                    '}';
        }
    }


    /**
     * Has no toString override, so when List_LogisticOrderInfos prints its process list, each step
     * appears as its class name and hash code rather than its fields.
     */
    public class List_ET_LogisticProcessInfos {
        private String ProcessInfo;
        private String Upload_Time;

        public String getProcessInfo() {
            return ProcessInfo;
        }

        public void setProcessInfo(String processInfo) {
            ProcessInfo = processInfo;
        }

        public String getUpload_Time() {
            return Upload_Time;
        }

        public void setUpload_Time(String upload_Time) {
            Upload_Time = upload_Time;
        }
    }

    /**
     * Also has no toString, so Products entries print as class name and hash code; Count is a
     * string and must be parsed before any arithmetic.
     */
    public class Products {

        private String Id;
        private String Count;
        private String Name;
        private String ImageName;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImageName() {
            return ImageName;
        }

        public void setImageName(String ImageName) {
            this.ImageName = ImageName;
        }
    }


}
