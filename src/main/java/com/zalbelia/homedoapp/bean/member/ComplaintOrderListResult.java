/*
 * Response type nested three levels deep: getData() gives a DataBean, its getRows() gives Row
 * orders, each with an id, a product count and a list of orderItem lines, and each orderItem holds
 * a time, a file name, a description, a price, a count and a name. Every number-like value is a
 * string, and any level may be null, so callers must guard each step down the chain.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.util.List;

public class ComplaintOrderListResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class Row {
        private String orderId;
        private String productCount;
        private List<orderItem> orderItem;

        public String getOrderId() {
            return orderId;
        }

        public String getProductCount() {
            return productCount;
        }

        public List<orderItem> getOrderItem() {
            return orderItem;
        }
    }

    /**
     * The class and Row's field share the name orderItem; Java keeps type names and field names
     * apart, so renaming one leaves the other unchanged.
     */
    public static class orderItem {
        private String insertTime;
        private String fileName;
        private String descriptions;
        private String price;
        private String count;
        private String name;

        public String getInsertTime() {
            return insertTime;
        }

        public String getFileName() {
            return fileName;
        }

        public String getDescriptions() {
            return descriptions;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }

    public static class DataBean {
        private List<Row> rows;

        public List<Row> getRows() {
            return rows;
        }
    }
}
