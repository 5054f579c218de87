/*
 * Response type for one order's details. getData() returns a DataBean with the order's id, type,
 * status, times and money figures. It also holds nested beans for buttons and status text,
 * cancellation progress, the shop, the delivery contact, packages with their product lines,
 * payment records, invoice data, deposit and final payment, card vouchers and a notice block.
 * Almost every amount, time and code is a string that callers must parse themselves. Only
 * sumMoney, buttonList and the deposit payAmount have setters, so those are the only values a
 * caller can change once the object is filled; everything else is read-only.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import java.io.Serializable;
import java.util.List;

public class GetOrderDetailsResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * cardVoucherList and orderNoticeResp use CardVoucherList and OrderNoticeResp, which are
         * declared directly in the outer class rather than inside DataBean; both are Serializable.
         */
        private List<CardVoucherList> cardVoucherList;
        private DataBean.cancelOrderProgressBean cancelOrderProgress;
        private OrderNoticeResp orderNoticeResp;
        /**
         * startTime, endTime, cycleTime, failureTime, deliveryDate and orderTime are all kept as
         * unparsed strings, so any comparison or countdown must first parse them in whatever
         * format the strings carry.
         */
        private String startTime;
        private String endTime;
        /**
         * deliverStatus is a primitive int, so an absent value reads as 0 and cannot be told apart
         * from a real 0; status and orderType, by contrast, stay null when absent.
         */
        private int deliverStatus;
        private String writer;
        private String deliveryDate;
        /**
         * A primitive boolean read through getKillGoods rather than isKillGoods; a missing value
         * reads as false.
         */
        private boolean killGoods;
        private String orderId;
        /**
         * The money fields from totalMoney down to memberDiscount are all strings, and nothing
         * here parses or sums them. A caller must handle null or non-numeric text itself; parsing
         * "12.50" with new BigDecimal keeps it exact, whereas doubles can drift once several
         * amounts are added.
         */
        private String totalMoney;
        private String sumMoney;
        private String cycleTime;
        private String failureTime;
        private DataBean.ButtonListBean buttonList;
        private String freight;
        private String baseFreight;
        private String fuJiaFreight;
        private DataBean.ShopInfo shopInfo;
        private String installCost;
        private String preferential;
        private String couponAmount;
        private String homeCoin;
        private String rebateUseAmount;
        private String packageCoin;
        private String memberDiscount;
        private String status;
        private String orderType;
        private String orderPlaceName;
        private String orderTime;
        private DataBean.OrderExpressBean orderExpress;
        private List<DataBean.PackListBean> packList;
        private List<DataBean.OrderPayInfoBean> orderPayInfo;
        private DataBean.InvoiceInfoBean invoiceInfoResp;
        private DataBean.OrderInvoiceBean orderInvoice;
        private DataBean.DepositRespBean depositResp;
        private DataBean.FinalPaymentRespBean finalPaymentResp;
        /**
         * remarks and expressNumber sit at order level; each package keeps its own express number
         * in PackListBean, and this class does not relate the two.
         */
        private String remarks;
        private String expressNumber;

        public List<CardVoucherList> getCardVoucherList() {
            return cardVoucherList;
        }

        public DataBean.cancelOrderProgressBean getCancelOrderProgress() {
            return cancelOrderProgress;
        }

        public OrderNoticeResp getOrderNoticeResp() {
            return orderNoticeResp;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getDeliverStatus() {
            return deliverStatus;
        }

        public String getWriter() {
            return writer;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public boolean getKillGoods() {
            return killGoods;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getSumMoney() {
            return sumMoney;
        }

        /**
         * Replaces the stored sumMoney outright, with no format check, so a caller can overwrite
         * the received value with any string, including null.
         */
        public void setSumMoney(String sumMoney) {
            this.sumMoney = sumMoney;
        }

        public String getCycleTime() {
            return cycleTime;
        }

        public String getFailureTime() {
            return failureTime;
        }

        public DataBean.ButtonListBean getButtonList() {
            return buttonList;
        }

        /**
         * Swaps buttons, orderStatusDesc and orderStatus together, because ButtonListBean has no
         * setters of its own and can only be replaced whole.
         */
        public void setButtonList(DataBean.ButtonListBean buttonList) {
            this.buttonList = buttonList;
        }

        public String getFreight() {
            return freight;
        }

        public String getBaseFreight() {
            return baseFreight;
        }

        public String getFuJiaFreight() {
            return fuJiaFreight;
        }

        public DataBean.ShopInfo getShopInfo() {
            return shopInfo;
        }

        public String getInstallCost() {
            return installCost;
        }

        public String getPreferential() {
            return preferential;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getHomeCoin() {
            return homeCoin;
        }

        public String getRebateUseAmount() {
            return rebateUseAmount;
        }

        public String getPackageCoin() {
            return packageCoin;
        }

        public String getMemberDiscount() {
            return memberDiscount;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getOrderPlaceName() {
            return orderPlaceName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public DataBean.OrderExpressBean getOrderExpress() {
            return orderExpress;
        }

        public List<DataBean.PackListBean> getPackList() {
            return packList;
        }

        public List<DataBean.OrderPayInfoBean> getOrderPayInfo() {
            return orderPayInfo;
        }

        public DataBean.InvoiceInfoBean getInvoiceInfoResp() {
            return invoiceInfoResp;
        }

        public DataBean.OrderInvoiceBean getOrderInvoice() {
            return orderInvoice;
        }

        public DataBean.DepositRespBean getDepositResp() {
            return depositResp;
        }

        public DataBean.FinalPaymentRespBean getFinalPaymentResp() {
            return finalPaymentResp;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        /**
         * Serializable, but Java serialization of progressList also needs the runtime List
         * implementation to be serializable, as ArrayList is.
         */
        public static class cancelOrderProgressBean implements Serializable {
            private List<DataBean.cancelOrderProgressBean.orderProgressInfo> progressList;

            public List<DataBean.cancelOrderProgressBean.orderProgressInfo> getProgressList() {
                return progressList;
            }

            /**
             * Each step carries a number, a description, an icon and a currentStatus flag; nothing
             * here checks that exactly one step is current or that the numbers are in order, so
             * callers rendering the list must not assume either.
             */
            public static class orderProgressInfo implements Serializable {
                private int number;
                private String statusDesc;
                private boolean currentStatus;
                private String icon;

                public int getNumber() {
                    return number;
                }

                public String getStatusDesc() {
                    return statusDesc;
                }

                public boolean isCurrentStatus() {
                    return currentStatus;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }

        /**
         * buttons is a list of plain strings that this class gives no meaning to, so callers map
         * each string to an action themselves; a null list has to be handled separately from an
         * empty one.
         */
        public static class ButtonListBean implements Serializable {
            private List<String> buttons;
            private String orderStatusDesc;
            private String orderStatus;

            public List<String> getButtons() {
                return buttons;
            }

            public String getOrderStatusDesc() {
                return orderStatusDesc;
            }

            public String getOrderStatus() {
                return orderStatus;
            }
        }

        /**
         * Holds a URL and a button label for the invoice, both plain strings with no validation
         * here.
         */
        public static class InvoiceInfoBean implements Serializable {
            private String invoiceH5Url;
            private String invoiceButtonText;

            public String getInvoiceH5Url() {
                return invoiceH5Url;
            }

            public String getInvoiceButtonText() {
                return invoiceButtonText;
            }
        }

        /**
         * customerJs is a plain string; this class neither parses nor runs it.
         */
        public static class ShopInfo implements Serializable {
            private String shopName;
            private String shopId;
            private String customerJs;

            public String getShopName() {
                return shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public String getCustomerJs() {
                return customerJs;
            }
        }

        /**
         * Not Serializable, unlike several sibling beans, and DataBean itself isn't Serializable
         * either, so neither can be written with Java serialization.
         */
        public static class OrderExpressBean {
            private String modeOfDistribution;
            private String mobile;
            private String recipient;
            private String address;

            public String getModeOfDistribution() {
                return modeOfDistribution;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRecipient() {
                return recipient;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * One package with an express number, a time, a prefix and its product lines; neither this
         * class nor its line class is Serializable.
         */
        public static class PackListBean {
            private String expressNumber;
            private String insertTime;
            private String prefix;
            private List<DataBean.PackListBean.BaoguoProductItemListBean> baoguoProductItemList;

            public String getExpressNumber() {
                return expressNumber;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public String getPrefix() {
                return prefix;
            }

            public List<DataBean.PackListBean.BaoguoProductItemListBean> getBaoguoProductItemList() {
                return baoguoProductItemList;
            }

            public static class BaoguoProductItemListBean {
                private String name;
                private String productId;
                private String fileName;
                private String subName;
                private String price;
                private String count;
                private int dataType;
                private String specInfo;
                /**
                 * isReturn and returnDays are strings, so isReturn must be compared as text and
                 * returnDays parsed before any date arithmetic.
                 */
                private String isReturn;
                private String returnDays;

                public String getName() {
                    return name;
                }

                public String getProductId() {
                    return productId;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getSubName() {
                    return subName;
                }

                public String getPrice() {
                    return price;
                }

                public String getCount() {
                    return count;
                }

                public int getDataType() {
                    return dataType;
                }

                public String getSpecInfo() {
                    return specInfo;
                }

                public String getIsReturn() {
                    return isReturn;
                }

                public String getReturnDays() {
                    return returnDays;
                }
            }
        }

        /**
         * One payment record. isOffline is a string, not a boolean, so testing it means comparing
         * text, and amount is a string like the order's other money fields. bankNumber and
         * bankHolder hold account details, so take care before logging them.
         */
        public static class OrderPayInfoBean {
            private String name;
            private String bankNumber;
            private String amount;
            private String bankHolder;
            private String bankName;
            private String remark;
            private String isOffline;
            private String payTime;
            private String payMode;
            private String originalNumber;
            private String opid;

            public String getName() {
                return name;
            }

            public String getBankNumber() {
                return bankNumber;
            }

            public String getAmount() {
                return amount;
            }

            public String getBankHolder() {
                return bankHolder;
            }

            public String getBankName() {
                return bankName;
            }

            public String getRemark() {
                return remark;
            }

            public String getIsOffline() {
                return isOffline;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getPayMode() {
                return payMode;
            }

            public String getOriginalNumber() {
                return originalNumber;
            }

            public String getOpid() {
                return opid;
            }
        }

        /**
         * Invoice details as stored on the order. generalType and type are strings here, while
         * BillData keeps generalType as an int and type as its TYPE enum, so moving values between
         * the two needs explicit conversion.
         */
        public static class OrderInvoiceBean {
            private String generalType;
            private String type;
            private String title;
            private String content;
            private String mobile;
            private String address;
            private String recipient;
            private String company;
            private String taxpayerCode;
            private String companyPhone;
            private String companyBankName;
            private String companyBankNumber;
            private String email;
            private String invoiceCode;
            private String provinceName;
            private String cityName;
            private String districtName;

            public String getGeneralType() {
                return generalType;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }

            public String getRecipient() {
                return recipient;
            }

            public String getCompany() {
                return company;
            }

            public String getTaxpayerCode() {
                return taxpayerCode;
            }

            public String getCompanyPhone() {
                return companyPhone;
            }

            public String getCompanyBankName() {
                return companyBankName;
            }

            public String getCompanyBankNumber() {
                return companyBankNumber;
            }

            public String getEmail() {
                return email;
            }

            public String getInvoiceCode() {
                return invoiceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictName() {
                return districtName;
            }
        }

        /**
         * Deposit stage with due and paid amounts, a status text and a remark; payAmount alone has
         * a setter, so a caller can overwrite the paid figure after the response arrives.
         */
        public static class DepositRespBean {
            private String dueAmount;
            private String payAmount;
            private String statusDesc;
            private String remark;

            public String getDueAmount() {
                return dueAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * Final-payment stage with the same four fields as DepositRespBean but no setters at all,
         * so its paid amount can only be read.
         */
        public static class FinalPaymentRespBean {
            private String statusDesc;
            private String remark;
            private String dueAmount;
            private String payAmount;

            public String getStatusDesc() {
                return statusDesc;
            }

            public String getRemark() {
                return remark;
            }

            public String getDueAmount() {
                return dueAmount;
            }

            public String getPayAmount() {
                return payAmount;
            }
        }
    }

    /**
     * Declared beside DataBean rather than inside it. cardSecret is held as a plain string and the
     * class is Serializable, so serializing an instance writes the secret out as it is.
     */
    public static class CardVoucherList implements Serializable {
        private String cardCode;
        private String cardSecret;
        private String effectiveTime;

        public String getCardCode() {
            return cardCode;
        }

        public String getCardSecret() {
            return cardSecret;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }
    }

    /**
     * mobile and buyerMobile are separate strings, and buyer and consignee are independent
     * booleans; nothing here stops both flags from being true, or both false.
     */
    public static class OrderNoticeResp implements Serializable {
        private String mobile;
        private String buyerMobile;
        private boolean buyer;
        private boolean consignee;

        public String getMobile() {
            return mobile;
        }

        public String getBuyerMobile() {
            return buyerMobile;
        }

        public boolean isBuyer() {
            return buyer;
        }

        public boolean isConsignee() {
            return consignee;
        }
    }
}
