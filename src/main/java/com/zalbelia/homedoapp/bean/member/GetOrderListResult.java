/*
 * Holds one page of an order list response as nested plain holders: the outer object keeps a
 * DataBean, the DataBean keeps paging numbers and a list of ListBean orders, each order keeps its
 * goods as GoodsInfoArespBean entries, and each goods entry keeps its gifts as TheGiftsListBean
 * entries. Every class has private fields with one getter and one setter each and no other logic.
 * A value read back is exactly the value last set, or null for an unset reference and 0 for an
 * unset int. The outer class extends NewBaseHttpResult, so whatever that base declares travels
 * alongside data. No setter has to be called before another, and any subset may be filled.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class GetOrderListResult extends NewBaseHttpResult {

    /**
     * Sole payload of this result. It stays null until setData is called, so a caller reaching
     * getData().getList() must null-check both the bean and the list.
     */
    private DataBean data;

    /**
     * Returns the stored reference as is. Nothing here creates a DataBean by default.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference with no null check, so setData(null) is accepted and a later getData()
     * returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging envelope. count, pageNum and pageSize are stored as given, and nothing here derives
     * one from another or compares them with list.size().
     */
    public static class DataBean {

        private int count;
        private int pageNum;
        private int pageSize;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stored without any range check. A negative or zero count is kept exactly as passed.
         */
        public void setCount(int count) {
            this.count = count;
        }

        /**
         * No range check. Nothing in this class fixes whether page numbering starts at 0 or at 1.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Keeps the caller's list object itself, not a copy, so later changes the caller makes to
         * that list show up through getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One order entry. Apart from the int dataType and the two lists, every field is a String,
         * so a caller doing arithmetic, date handling or yes/no tests must convert the value
         * itself; for example an amount set as "12.50" comes back as that same string.
         */
        public static class ListBean {

            /**
             * amount, price, deposit, payableDeposit, balanceToBePaid, curGatherAmount,
             * receivedAmount and freightAmount are independent Strings, and none is derived from
             * another here. For instance, balanceToBePaid is never computed from amount and
             * receivedAmount; it is only what setBalanceToBePaid last stored.
             */
            private String amount;
            private String balanceToBePaid;
            /**
             * cancelAutomaticallyTime, cycleTime, placeOrderDate and planAutoCancelTime are raw
             * text with no enforced format. Comparing two of them as Strings orders them by
             * characters, not by time.
             */
            private String cancelAutomaticallyTime;
            private String curGatherAmount;
            private String cycleTime;
            /**
             * The only primitive field of this entry, so unlike the String fields it reads 0
             * rather than null when never set. A caller cannot tell an unset value from an
             * explicit 0.
             */
            private int dataType;
            private String deposit;
            private String expressNumber;
            private String freightAmount;
            /**
             * goodsCount, promotionCount and theGiftsCount are text and are never kept equal to
             * the size of goodsInfoAresp or of any theGiftsList. Integer.parseInt on one of them
             * throws when it is null or not digits.
             */
            private String goodsCount;
            /**
             * isCreditPeriod, isCyclePeriod and isSuccessful are Strings, not booleans, so they
             * may be null and must be compared as text.
             */
            private String isCreditPeriod;
            private String isCyclePeriod;
            private String isSuccessful;
            private String name;
            private String operatorId;
            private String orderId;
            /**
             * orderStatus and orderStatusCode are separate fields, and setting one never updates
             * the other. The same holds for orderType and orderTypeCode.
             */
            private String orderStatus;
            private String orderStatusCode;
            private String orderType;
            private String orderTypeCode;
            private String payableDeposit;
            private String pinDanType;
            private String placeOrderDate;
            private String planAutoCancelTime;
            private String price;
            private String promotionCount;
            private String promotionName;
            private String realName;
            private String receivedAmount;
            private String shopName;
            private String systemRemark;
            private String theGiftsCount;
            private String userId;
            /**
             * List of plain strings, kept in the order it was set. getButtons hands back that same
             * list object, or null if it was never set.
             */
            private List<String> buttons;
            /**
             * Goods lines of this order, each a GoodsInfoArespBean that may in turn carry its own
             * gifts list.
             */
            private List<GoodsInfoArespBean> goodsInfoAresp;

            public String getAmount() {
                return amount;
            }

            public String getBalanceToBePaid() {
                return balanceToBePaid;
            }

            public String getCancelAutomaticallyTime() {
                return cancelAutomaticallyTime;
            }

            public String getCurGatherAmount() {
                return curGatherAmount;
            }

            public String getCycleTime() {
                return cycleTime;
            }

            public int getDataType() {
                return dataType;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public String getFreightAmount() {
                return freightAmount;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public String getIsCreditPeriod() {
                return isCreditPeriod;
            }

            public String getIsCyclePeriod() {
                return isCyclePeriod;
            }

            public String getIsSuccessful() {
                return isSuccessful;
            }

            public String getName() {
                return name;
            }

            public String getOperatorId() {
                return operatorId;
            }

            /**
             * Kept as a String, so matching it against TheGiftsListBean.orderId needs equals
             * rather than ==.
             */
            public String getOrderId() {
                return orderId;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusCode() {
                return orderStatusCode;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getOrderTypeCode() {
                return orderTypeCode;
            }

            public String getPayableDeposit() {
                return payableDeposit;
            }

            public String getPinDanType() {
                return pinDanType;
            }

            public String getPlaceOrderDate() {
                return placeOrderDate;
            }

            public String getPlanAutoCancelTime() {
                return planAutoCancelTime;
            }

            public String getPrice() {
                return price;
            }

            public String getPromotionCount() {
                return promotionCount;
            }

            public String getPromotionName() {
                return promotionName;
            }

            public String getRealName() {
                return realName;
            }

            public String getReceivedAmount() {
                return receivedAmount;
            }

            public String getShopName() {
                return shopName;
            }

            public String getSystemRemark() {
                return systemRemark;
            }

            public String getTheGiftsCount() {
                return theGiftsCount;
            }

            public String getUserId() {
                return userId;
            }

            public List<String> getButtons() {
                return buttons;
            }

            /**
             * Returns the stored list itself, possibly null. Iterating it without a null check
             * fails for an entry built without setGoodsInfoAresp.
             */
            public List<GoodsInfoArespBean> getGoodsInfoAresp() {
                return goodsInfoAresp;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBalanceToBePaid(String balanceToBePaid) {
                this.balanceToBePaid = balanceToBePaid;
            }

            public void setCancelAutomaticallyTime(String cancelAutomaticallyTime) {
                this.cancelAutomaticallyTime = cancelAutomaticallyTime;
            }

            public void setCurGatherAmount(String curGatherAmount) {
                this.curGatherAmount = curGatherAmount;
            }

            public void setCycleTime(String cycleTime) {
                this.cycleTime = cycleTime;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public void setExpressNumber(String expressNumber) {
                this.expressNumber = expressNumber;
            }

            public void setFreightAmount(String freightAmount) {
                this.freightAmount = freightAmount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setIsCreditPeriod(String isCreditPeriod) {
                this.isCreditPeriod = isCreditPeriod;
            }

            public void setIsCyclePeriod(String isCyclePeriod) {
                this.isCyclePeriod = isCyclePeriod;
            }

            public void setIsSuccessful(String isSuccessful) {
                this.isSuccessful = isSuccessful;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOperatorId(String operatorId) {
                this.operatorId = operatorId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusCode(String orderStatusCode) {
                this.orderStatusCode = orderStatusCode;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setOrderTypeCode(String orderTypeCode) {
                this.orderTypeCode = orderTypeCode;
            }

            public void setPayableDeposit(String payableDeposit) {
                this.payableDeposit = payableDeposit;
            }

            public void setPinDanType(String pinDanType) {
                this.pinDanType = pinDanType;
            }

            public void setPlaceOrderDate(String placeOrderDate) {
                this.placeOrderDate = placeOrderDate;
            }

            public void setPlanAutoCancelTime(String planAutoCancelTime) {
                this.planAutoCancelTime = planAutoCancelTime;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPromotionCount(String promotionCount) {
                this.promotionCount = promotionCount;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setReceivedAmount(String receivedAmount) {
                this.receivedAmount = receivedAmount;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setSystemRemark(String systemRemark) {
                this.systemRemark = systemRemark;
            }

            public void setTheGiftsCount(String theGiftsCount) {
                this.theGiftsCount = theGiftsCount;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setButtons(List<String> buttons) {
                this.buttons = buttons;
            }

            public void setGoodsInfoAresp(List<GoodsInfoArespBean> goodsInfoAresp) {
                this.goodsInfoAresp = goodsInfoAresp;
            }

            /**
             * One goods line inside an order. Its pinDanType, price and isSuccessful are separate
             * copies from the same-named fields on ListBean, and nothing keeps the two levels in
             * step.
             */
            public static class GoodsInfoArespBean {

                private String accountId;
                private String count;
                private String fileNameDefault;
                private String goodsName;
                private String isDepositShow;
                /**
                 * Like isDepositShow and isSuccessful, this flag is a String, so it can be null
                 * and has to be compared as text.
                 */
                private String isIsPayExpire;
                private String isSuccessful;
                private String marketPrice;
                /**
                 * orderEndDate, retainageStartDate and retainageEndDate are stored as raw strings,
                 * with no check that the start comes before the end.
                 */
                private String orderEndDate;
                private String pinDanType;
                private String price;
                private String productId;
                private String promotionType;
                private String retainageEndDate;
                private String retainageStartDate;
                private String specNatureInfo;
                private String subName;
                /**
                 * Declared with a wildcard element type, so getGoodsinfoPhaseArespList yields
                 * elements only as Object and each one must be checked and cast. The compiler also
                 * rejects adding anything but null through the returned List<?>.
                 */
                private List<?> goodsinfoPhaseArespList;
                private List<TheGiftsListBean> theGiftsList;

                public String getAccountId() {
                    return accountId;
                }

                /**
                 * count is a String at this level while DataBean.count is an int, so the two
                 * cannot be used interchangeably without parsing.
                 */
                public String getCount() {
                    return count;
                }

                public String getFileNameDefault() {
                    return fileNameDefault;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getIsDepositShow() {
                    return isDepositShow;
                }

                public String getIsIsPayExpire() {
                    return isIsPayExpire;
                }

                public String getIsSuccessful() {
                    return isSuccessful;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getOrderEndDate() {
                    return orderEndDate;
                }

                public String getPinDanType() {
                    return pinDanType;
                }

                public String getPrice() {
                    return price;
                }

                public String getProductId() {
                    return productId;
                }

                public String getPromotionType() {
                    return promotionType;
                }

                public String getRetainageEndDate() {
                    return retainageEndDate;
                }

                public String getRetainageStartDate() {
                    return retainageStartDate;
                }

                public String getSpecNatureInfo() {
                    return specNatureInfo;
                }

                public String getSubName() {
                    return subName;
                }

                public List<?> getGoodsinfoPhaseArespList() {
                    return goodsinfoPhaseArespList;
                }

                public List<TheGiftsListBean> getTheGiftsList() {
                    return theGiftsList;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public void setFileNameDefault(String fileNameDefault) {
                    this.fileNameDefault = fileNameDefault;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setIsDepositShow(String isDepositShow) {
                    this.isDepositShow = isDepositShow;
                }

                public void setIsIsPayExpire(String isIsPayExpire) {
                    this.isIsPayExpire = isIsPayExpire;
                }

                public void setIsSuccessful(String isSuccessful) {
                    this.isSuccessful = isSuccessful;
                }

                public void setMarketPrice(String marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public void setOrderEndDate(String orderEndDate) {
                    this.orderEndDate = orderEndDate;
                }

                public void setPinDanType(String pinDanType) {
                    this.pinDanType = pinDanType;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setPromotionType(String promotionType) {
                    this.promotionType = promotionType;
                }

                public void setRetainageEndDate(String retainageEndDate) {
                    this.retainageEndDate = retainageEndDate;
                }

                public void setRetainageStartDate(String retainageStartDate) {
                    this.retainageStartDate = retainageStartDate;
                }

                public void setSpecNatureInfo(String specNatureInfo) {
                    this.specNatureInfo = specNatureInfo;
                }

                public void setSubName(String subName) {
                    this.subName = subName;
                }

                /**
                 * Accepts a list of any element type, since List<?> matches List<String>,
                 * List<Object> and so on. The list is stored by reference, not copied.
                 */
                public void setGoodsinfoPhaseArespList(List<?> goodsinfoPhaseArespList) {
                    this.goodsinfoPhaseArespList = goodsinfoPhaseArespList;
                }

                /**
                 * Stores the given gifts list by reference. Passing null leaves getTheGiftsList
                 * returning null.
                 */
                public void setTheGiftsList(List<TheGiftsListBean> theGiftsList) {
                    this.theGiftsList = theGiftsList;
                }

                /**
                 * One gift attached to a goods line. Its orderId and productId are its own Strings
                 * and are not linked by code to the enclosing ListBean.orderId or
                 * GoodsInfoArespBean.productId, so a mismatch would go unnoticed here.
                 */
                public static class TheGiftsListBean {

                    private String mainId;
                    private String name;
                    /**
                     * Kept as text like the counts above, so summing the numbers of several gifts
                     * means parsing each one first.
                     */
                    private String number;
                    private String orderId;
                    private String productId;

                    public String getMainId() {
                        return mainId;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getNumber() {
                        return number;
                    }

                    public String getOrderId() {
                        return orderId;
                    }

                    public String getProductId() {
                        return productId;
                    }

                    public void setMainId(String mainId) {
                        this.mainId = mainId;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setNumber(String number) {
                        this.number = number;
                    }

                    public void setOrderId(String orderId) {
                        this.orderId = orderId;
                    }

                    public void setProductId(String productId) {
                        this.productId = productId;
                    }
                }
            }
        }
    }
}
