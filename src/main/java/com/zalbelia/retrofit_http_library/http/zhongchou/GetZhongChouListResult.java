/*
 * Models a list response: the outer object wraps a DataBean with ip, date and a permission flag.
 * The DataBean holds a total count beside a list of RowsBean entries. Each RowsBean describes one
 * order with status, type, progress, amounts and a button string, and nests one
 * RaiseOrderItemBean. Data only passes through accessors; nothing counts rows, derives labels or
 * converts amounts.
 */
package com.zalbelia.retrofit_http_library.http.zhongchou;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

/**
 * 众筹列表
 */
public class GetZhongChouListResult extends BaseHttpResult {

    private DataBean data;
    private String ip;
    private String date;
    /**
     * Defaults to false on a new instance, so an unset value reads the same as an explicit false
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

    public static class DataBean {

        /**
         * total is independent of rows. setTotal(45) with a ten-element list leaves getTotal() at
         * 45 and rows.size() at 10, so callers must choose which of the two they mean.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int Total) {
            this.total = Total;
        }

        /**
         * Returns the stored list, not a copy. It is null until setRows is called, so iterating
         * over it needs a null check.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.rows = Rows;
        }

        /**
         * Holds RaiseProductAmount and Freight as Strings, where the detail response's DataBean
         * uses doubles for the same-named fields. Code handling both result types must convert
         * between them.
         */
        public static class RowsBean {

            private String OrderId;
            /**
             * Defaults to false. Bean introspection names the isIsCanPay/setIsCanPay pair
             * "isCanPay".
             */
            private boolean IsCanPay;
            private String InsertTime;
            private String PlaceOrderMan;
            private int Type;
            /**
             * A single nested item, null until setRaiseOrderItem runs, so
             * getRaiseOrderItem().getName() needs a null check.
             */
            private RaiseOrderItemBean RaiseOrderItem;
            private String Progress;
            /**
             * CrowdResult and Progress are kept as Strings and are null if never set. A numeric
             * Progress must be parsed by the caller.
             */
            private String CrowdResult;
            private String RaiseProductAmount;
            private String CrowdRemainTime;
            /**
             * Status and StatusName are independent, so changing one through its setter leaves the
             * other as it was.
             */
            private int Status;
            private String StatusName;
            private String Freight;
            /**
             * A single String, and no accessor splits it.
             */
            private String ButtonList;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                Status = status;
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public boolean isIsCanPay() {
                return IsCanPay;
            }

            public void setIsCanPay(boolean IsCanPay) {
                this.IsCanPay = IsCanPay;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String InsertTime) {
                this.InsertTime = InsertTime;
            }

            public String getPlaceOrderMan() {
                return PlaceOrderMan;
            }

            public void setPlaceOrderMan(String PlaceOrderMan) {
                this.PlaceOrderMan = PlaceOrderMan;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public RaiseOrderItemBean getRaiseOrderItem() {
                return RaiseOrderItem;
            }

            public void setRaiseOrderItem(RaiseOrderItemBean RaiseOrderItem) {
                this.RaiseOrderItem = RaiseOrderItem;
            }

            public String getProgress() {
                return Progress;
            }

            public void setProgress(String Progress) {
                this.Progress = Progress;
            }

            public String getCrowdResult() {
                return CrowdResult;
            }

            public void setCrowdResult(String CrowdResult) {
                this.CrowdResult = CrowdResult;
            }

            public String getRaiseProductAmount() {
                return RaiseProductAmount;
            }

            public void setRaiseProductAmount(String RaiseProductAmount) {
                this.RaiseProductAmount = RaiseProductAmount;
            }

            public String getCrowdRemainTime() {
                return CrowdRemainTime;
            }

            public void setCrowdRemainTime(String CrowdRemainTime) {
                this.CrowdRemainTime = CrowdRemainTime;
            }

            public String getStatusName() {
                return StatusName;
            }

            public void setStatusName(String StatusName) {
                this.StatusName = StatusName;
            }

            public String getFreight() {
                return Freight;
            }

            public void setFreight(String Freight) {
                this.Freight = Freight;
            }

            public String getButtonList() {
                return ButtonList;
            }

            public void setButtonList(String ButtonList) {
                this.ButtonList = ButtonList;
            }

            /**
             * Mirrors the detail response's OrderItemBean field for field, except that Amount is a
             * String here and a double there. Price stays a String in both, and nothing multiplies
             * Price by Count.
             */
            public static class RaiseOrderItemBean {

                private String OrderId;
                private String ProductId;
                private String Id;
                private String FileName;
                private String Name;
                private String Price;
                /**
                 * An int defaulting to 0, so an item never given a count reads as zero.
                 */
                private int Count;
                private String Amount;
                private String SubName;

                public String getOrderId() {
                    return OrderId;
                }

                public void setOrderId(String OrderId) {
                    this.OrderId = OrderId;
                }

                public String getProductId() {
                    return ProductId;
                }

                public void setProductId(String ProductId) {
                    this.ProductId = ProductId;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String FileName) {
                    this.FileName = FileName;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getPrice() {
                    return Price;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }

                public int getCount() {
                    return Count;
                }

                public void setCount(int Count) {
                    this.Count = Count;
                }

                /**
                 * Returns the amount exactly as set; for example, "25.00" comes back as that
                 * String, and callers must parse it before any arithmetic.
                 */
                public String getAmount() {
                    return Amount;
                }

                public void setAmount(String Amount) {
                    this.Amount = Amount;
                }

                public String getSubName() {
                    return SubName;
                }

                public void setSubName(String SubName) {
                    this.SubName = SubName;
                }
            }
        }
    }
}
