/*
 * Holds one cashier response on top of BaseHttpResult: a single DataBean with an order id, two
 * amounts and an order type, plus ip and date strings. Each accessor only stores or returns its
 * field, with no copying or checks.
 */
package com.zalbelia.retrofit_http_library.http.settle_success;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

        public class GetCashierInfoResult extends BaseHttpResult {
            
            /**
             * Null until set, so getData().getOrderId() throws NullPointerException when no data
             * was filled in.
             */
            private DataBean data;
            private String ip;
            /**
             * Kept as text; no parsing happens here.
             */
            private String date;
    
            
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
            
            public static class DataBean {
                
                private String OrderId;
                /**
                 * Amounts are Strings, so comparing them as text misorders values: "9.00" sorts
                 * after "10.00". Parse them before doing arithmetic or comparison.
                 */
                private String ProductAmount;
                private String PayAmount;
                /**
                 * Defaults to 0 when unset; the class gives no meaning to the numbers.
                 */
                private int OrderType;
                
                public String getOrderId() {
                    return OrderId;
                }
                
                public void setOrderId(String OrderId) {
                    this.OrderId = OrderId;
                }
                
                public String getProductAmount() {
                    return ProductAmount;
                }
                
                public void setProductAmount(String ProductAmount) {
                    this.ProductAmount = ProductAmount;
                }
                
                public String getPayAmount() {
                    return PayAmount;
                }
                
                public void setPayAmount(String PayAmount) {
                    this.PayAmount = PayAmount;
                }
                
                public int getOrderType() {
                    return OrderType;
                }
                
                public void setOrderType(int OrderType) {
                    this.OrderType = OrderType;
                }
            }
        }
