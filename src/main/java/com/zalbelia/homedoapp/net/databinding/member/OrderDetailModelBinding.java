/*
 * Maps an order-details response into a UserOrderData for the order detail screen. getUiData
 * creates the holder, and bindData fills it section by section: amounts and buttons, then status
 * and order type, delivery, packages with their goods, payment records, shop and invoice details,
 * and finally the deposit and final-payment figures. The static butMap and getEnButton turn the
 * server's button labels into one combined identifier string, and dealData formats package
 * timestamps. bindData also writes into the response: it adds a default button list and may set an
 * empty sum to "0".
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.text.TextUtils;
import android.util.Log;

import com.zalbelia.homedoapp.adapter.member.FreightDetailBean;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.bean.member.PayData;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.DoubleArithmeticUtil;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderDetailModelBinding implements IUiDataBinding<UserOrderData, GetOrderDetailsResult> {

    private GetOrderDetailsResult mResult;


    public OrderDetailModelBinding(GetOrderDetailsResult result) {
        this.mResult = result;

    }

    /**
     * Returns early when the response has no data, leaving the holder with only its defaults.
     * Otherwise later sections check for their own parts, and an absent part leaves its fields
     * unset.
     */
    private void bindData(UserOrderData result) {
        if (mResult.getData() == null) {
            return;
        }

        GetOrderDetailsResult.DataBean data = mResult.getData();
        result.setCardVoucherList(data.getCardVoucherList());
        result.setCancelOrderProgress(data.getCancelOrderProgress());
        result.setOrderNoticeResp(data.getOrderNoticeResp());
        result.setStartTime(data.getStartTime());
        result.setEndTime(data.getEndTime());
        result.setDeliverStatus(data.getDeliverStatus());
        result.setWriter(data.getWriter());
        result.setDeliveryDate(data.getDeliveryDate());
        result.setKillGoods(data.getKillGoods());
        result.setOrderId(data.getOrderId());

        // The product amount comes from totalMoney, while the actual amount comes from sumMoney.
        result.setProductAmount(data.getTotalMoney());
        result.setActualAmount(data.getSumMoney());
        result.setCycleTime(data.getCycleTime());
        result.setFailureTime(data.getFailureTime());




        // A missing button list is replaced with an empty ButtonListBean that is stored back on
        // the response. This keeps the next lines and the later getOrderStatus call in the status
        // section from reaching a null bean.
        if (data.getButtonList() == null) {
            GetOrderDetailsResult.DataBean.ButtonListBean buttonListBean = new GetOrderDetailsResult.DataBean.ButtonListBean();
            data.setButtonList(buttonListBean);
        }
        GetOrderDetailsResult.DataBean.ButtonListBean buttonListBean = data.getButtonList();
        // Button labels are joined into one identifier string by getEnButton. For example, the
        // labels "取消订单" then "立即支付" become "cancelpayall".
        result.setButtonList(getEnButton(buttonListBean.getButtons()));
        result.setOrderStatusDesc(buttonListBean.getOrderStatusDesc());
        result.setButtonBean(buttonListBean);


        // 运费及运费详情
        result.setFreightAmount(StringUtils.toDouble(data.getFreight(), 0));
        // Carries the total, base and surcharge freight and the shop name. Its type is set only
        // later, in the status section, after setFreightDetailBean has already been called.
        FreightDetailBean freightDetailBean = new FreightDetailBean();
        freightDetailBean.setFreight(data.getFreight());
        freightDetailBean.setBaseFreight(data.getBaseFreight());
        freightDetailBean.setFuJiaFreight(data.getFuJiaFreight());
        GetOrderDetailsResult.DataBean.ShopInfo shopInfo = data.getShopInfo();
        // The shop name falls back to an empty string when there is no shop info or the name is
        // empty, so null is never passed here.
        if(shopInfo==null||TextUtils.isEmpty(data.getShopInfo().getShopName())){
            freightDetailBean.setShopName("");
        }else {
            freightDetailBean.setShopName(data.getShopInfo().getShopName());
        }
        result.setFreightDetailBean(freightDetailBean);

        result.setInstallAmount(StringUtils.toDouble(data.getInstallCost(), 0)); // 安装费
        result.setFavorableAmount(StringUtils.toDouble(data.getPreferential())); // 满减优惠
        result.setCouponFreightUseAmount(StringUtils.toDouble(data.getCouponAmount(), 0)); // 优惠券抵扣
        result.setIntegralBalanceAmount(StringUtils.toDouble(data.getHomeCoin())); // 积分抵扣金额
        result.setRebateUseAmount(StringUtils.toDouble(data.getRebateUseAmount())); // 佣金抵扣金额
        result.setIntegralPackageAmount(StringUtils.toDouble(data.getPackageCoin())); // 礼包所用积分
        result.setMemberDiscount(StringUtils.toDouble(data.getMemberDiscount())); // 会员折扣


        // Status, order type, order number, status name and order time are all set only inside
        // this block. A null status leaves every one of them unset.
        if (data.getStatus() != null) {
            String status = data.getStatus();
            result.setStatus(status);
            // Known codes map to an EUserOrderStatus. Any other non-null status, including an
            // empty string, becomes ERROR, and the raw text is still kept through setStatus.
            switch (status) {
                case "1":  // 取消
                    result.setOrderStatus(EUserOrderStatus.CANCEL);
                    break;
                case "2":  // 完成
                    result.setOrderStatus(EUserOrderStatus.FINISH);
                    break;
                case "4":  // 待处理
                    result.setOrderStatus(EUserOrderStatus.WAIT_DEAL);
                    break;
                case "8":  // 待支付
                    result.setOrderStatus(EUserOrderStatus.WAIT_PAY);
                    break;
                case "16": // 待发货
                    result.setOrderStatus(EUserOrderStatus.WAIT_SEND);
                    break;
                case "32": // 待收货
                    result.setOrderStatus(EUserOrderStatus.WAIT_RECEIVE);
                    break;
                case "64": // 待结算
                    result.setOrderStatus(EUserOrderStatus.WAIT_SETTLE);
                    break;
                case "notGroup":  //拼团  未成团
                    result.setOrderStatus(EUserOrderStatus.NOTGROUP);
                    break;

                default:
                    result.setOrderStatus(EUserOrderStatus.ERROR);
                    break;
            }
            // Order type codes are compared as strings. An unmatched code leaves the label empty,
            // and the same label goes to both the freight detail bean and the result's order type.
            String strBelong = "";
            if (data.getOrderType().equals("1")) {
                strBelong = "商品订单";
            } else if (data.getOrderType().equals("256")) {
                strBelong = "河币订单";
            } else if (data.getOrderType().equals("1056")) {
                strBelong = "联营订单";
            } else if (TextUtils.equals(data.getOrderType(), "1061")) {
                strBelong = "虚拟订单";
            } else if (TextUtils.equals(data.getOrderType(), "1062")) {
                strBelong = "定制订单";
            }
            freightDetailBean.setType(strBelong);
            // divType is always 1 here.
            int divType = 1;
            result.setDivType(divType);
            result.setOrderNo(data.getOrderId());
            result.setOrderBelong(data.getOrderPlaceName());
            result.setOrderType(strBelong);
            // This call relies on the button list having been defaulted above, so getButtonList
            // returns a bean here.
            result.setStatusName(data.getButtonList().getOrderStatus());
            result.setOrderTime(data.getOrderTime());
        }

        // 收货方式及收货人信息
        if (data.getOrderExpress() != null) {
            GetOrderDetailsResult.DataBean.OrderExpressBean orrderExpressBean = data.getOrderExpress();
            result.setDeliveryWay(orrderExpressBean.getModeOfDistribution());
            result.setReceiverTel(orrderExpressBean.getMobile());
            result.setReceiver(orrderExpressBean.getRecipient());
            result.setReceiverAddress(orrderExpressBean.getAddress());
        }


        // Each server package becomes one UserOrderData.Package, appended to the result's package
        // list in server order.
        List<GetOrderDetailsResult.DataBean.PackListBean> packageList = data.getPackList();
        if (packageList != null && packageList.size() > 0) {
            int num = 1;
            for (GetOrderDetailsResult.DataBean.PackListBean packListServer : packageList) {
                String wuLiuCode = packListServer.getExpressNumber(); // 物流单号
                UserOrderData.Package packageBean = new UserOrderData.Package();

                // A single package is named "包裹" with no number. With several packages, num counts
                // from 1, so three packages are named "包裹1", "包裹2" and "包裹3".
                if (packageList.size() == 1) {
                    packageBean.setPackageName("包裹");
                } else {
                    packageBean.setPackageName("包裹" + num++);
                }
                // The express date is the optional prefix followed by the insert time formatted by
                // dealData. A missing or empty prefix contributes nothing.
                String timeee = dealData(packListServer.getInsertTime());
                String prefix = packListServer.getPrefix();
                if (TextUtils.isEmpty(prefix)) {
                    prefix = "";
                }
                packageBean.setExpressDate(prefix + timeee);//物流
                // The logistics flag is only ever set to true, so packages without an express
                // number keep the Package default.
                if (!TextUtils.isEmpty(wuLiuCode)) {
                    packageBean.setWuliu(true);
                }

                packageBean.setWhetherShowPayToRemind(false);
                packageBean.setWarmPrompt("");
                List<GetOrderDetailsResult.DataBean.PackListBean.BaoguoProductItemListBean> serverGoodsList = packListServer.getBaoguoProductItemList();
                if (serverGoodsList != null && serverGoodsList.size() > 0) {
                    for (GetOrderDetailsResult.DataBean.PackListBean.BaoguoProductItemListBean serverGoods : serverGoodsList) {
                        CommonGoodsData list = new CommonGoodsData();
                        list.setGoodsName(serverGoods.getName());
                        list.setGoodsId(serverGoods.getProductId());
                        list.setGoodsPicUrl(serverGoods.getFileName());
                        list.setSubName(serverGoods.getSubName());
                        list.setGoodsPrice(serverGoods.getPrice());
                        list.setGoodsSaleNum(serverGoods.getCount());

                        list.setDataType(serverGoods.getDataType());
                        list.setSpecInfo(serverGoods.getSpecInfo());
                        // Boolean.parseBoolean yields true only for the text "true", in any case.
                        // Any other value, or null, marks the goods as not returnable.
                        list.setCanReturn(Boolean.parseBoolean(serverGoods.getIsReturn()));//是否可退换
                        list.setReturnDays(serverGoods.getReturnDays());//可退货的天数
                        list.setIsPinDan(false);
                        // Uses the order type label set in the status section. When the status was
                        // null, the goods get whatever order type the holder had.
                        list.setOrderType(result.getOrderType());
                        packageBean.getGoodsList().add(list);
                    }
                }
                result.getPackages().add(packageBean);

            }
        }



        // 付款信息
        if (data.getOrderPayInfo() != null) {
            List<GetOrderDetailsResult.DataBean.OrderPayInfoBean> payDataServers = data.getOrderPayInfo();
            List<PayData> payDatas = new ArrayList<>();
            GetOrderDetailsResult.DataBean.OrderPayInfoBean payDataServer;
            PayData payData;
            // Payment records are read from last to first, so the result's pay list is in reverse
            // server order. For example, server entries A, B, C become C, B, A.
            for (int i = payDataServers.size() - 1; i >= 0; i--) {
                payDataServer = payDataServers.get(i);
                payData = new PayData();
                payData.setPayMethod(payDataServer.getName());
                payData.setBankAccount(payDataServer.getBankNumber());
                payData.setMoney(payDataServer.getAmount());
                payData.setRemitter(payDataServer.getBankHolder());
                payData.setRemitBank(payDataServer.getBankName());
                payData.setRemark(payDataServer.getRemark());
                // Only the text "true", in any case, marks a payment as offline.
                payData.setIsOffLine(Boolean.parseBoolean(payDataServer.getIsOffline()));
                payData.setStatusTime(payDataServer.getPayTime());
                payData.setPayMode(payDataServer.getPayMode());
                payData.setOriginalNumber(payDataServer.getOriginalNumber());
                payData.setOrderId(payDataServer.getOpid());
                payDatas.add(payData);
            }
            result.setPayInfo(payDatas);
        }

        if (data.getShopInfo() != null) {
            result.setShopInfo(data.getShopInfo());
        }

        if (data.getInvoiceInfoResp() != null) {
            GetOrderDetailsResult.DataBean.InvoiceInfoBean invoiceInfoBean = data.getInvoiceInfoResp();
            result.setInvoiceInfoBean(invoiceInfoBean);
        }

        // 发票信息
        if (data.getOrderInvoice() != null) {
            GetOrderDetailsResult.DataBean.OrderInvoiceBean orderInvoiceBean = data.getOrderInvoice();
            BillData billData = new BillData();
            // An empty general type becomes 0. Otherwise the text must parse as an integer, or
            // Integer.parseInt throws.
            billData.setGeneralType(!TextUtils.isEmpty(orderInvoiceBean.getGeneralType()) ? Integer.parseInt(orderInvoiceBean.getGeneralType()) : 0);
            // Types 1 to 4 each select a BillData.TYPE. Any other number leaves the type unset.
            switch (Integer.valueOf(orderInvoiceBean.getType())) {
                case 1:
                    billData.setType(BillData.TYPE.NORMAL);
                    break;
                case 2:
                    billData.setType(BillData.TYPE.EXTRA);
                    break;
                case 3:
                    billData.setType(BillData.TYPE.ALL_ELECTRONIC);
                    break;
                case 4:
                    billData.setType(BillData.TYPE.ALL_ELECTRONIC_NORMAL);
                    break;
            }

            billData.setHead(orderInvoiceBean.getTitle());
            billData.setContent(orderInvoiceBean.getContent());
            billData.setTel(orderInvoiceBean.getMobile());
            billData.setAddress(orderInvoiceBean.getAddress());
            billData.setReceiver(orderInvoiceBean.getRecipient());
            billData.setCompanyName(orderInvoiceBean.getCompany());
            billData.setTaxpayerId(orderInvoiceBean.getTaxpayerCode());
            billData.setRegPhone(orderInvoiceBean.getCompanyPhone());
            billData.setBankName(orderInvoiceBean.getCompanyBankName());
            billData.setBankAccount(orderInvoiceBean.getCompanyBankNumber());
            billData.setEmail(orderInvoiceBean.getEmail());
            billData.setInvoiceCode(orderInvoiceBean.getInvoiceCode());
            // Joins province, city and district with no separator and drops empty parts. For
            // example, when only the city name is present, the area is just that name.
            billData.setArea( (TextUtils.isEmpty(orderInvoiceBean.getProvinceName()) ? "" : orderInvoiceBean.getProvinceName())
                    + (TextUtils.isEmpty(orderInvoiceBean.getCityName()) ? "" : orderInvoiceBean.getCityName())
                    + (TextUtils.isEmpty(orderInvoiceBean.getDistrictName()) ? "" : orderInvoiceBean.getDistrictName()));
            result.setBillInfo(billData);
        }

        // Deposit and final-payment figures are read inside one try block. If either response bean
        // is null, or its status text is null, the resulting exception is caught and logged.
        // Assignments after the failing line are skipped, while earlier ones remain on the result.
        try {
            GetOrderDetailsResult.DataBean.DepositRespBean depositResp = data.getDepositResp();
            GetOrderDetailsResult.DataBean.FinalPaymentRespBean finalPaymentResp = data.getFinalPaymentResp();
            // The tail pay time is taken from the final-payment remark only when its status text
            // is exactly "已关闭".
            if (finalPaymentResp.getStatusDesc().equals("已关闭")) {
                result.setTailPayTime(finalPaymentResp.getRemark());
            }
            // Each empty amount is replaced by "0", so once these lines run, the deposit and final
            // figures are never empty strings.
            if(!TextUtils.isEmpty(depositResp.getDueAmount()))
                result.setDeposit(depositResp.getDueAmount());
            else
                result.setDeposit("0");
            if(!TextUtils.isEmpty(depositResp.getPayAmount()))
                result.setDepositPaymont(depositResp.getPayAmount());
            else
                result.setDepositPaymont("0");

            // This writes "0" back into the response's sumMoney, not into the result.
            if(TextUtils.isEmpty(data.getSumMoney()))
                data.setSumMoney("0");
            if(!TextUtils.isEmpty(finalPaymentResp.getDueAmount()))
                result.setFinalAmount(finalPaymentResp.getDueAmount());
            else
                result.setFinalAmount("0");

            if(!TextUtils.isEmpty(finalPaymentResp.getPayAmount()))
                result.setFinalPaymont(finalPaymentResp.getPayAmount());
            else
                result.setFinalPaymont("0");


            result.setDepositStatus(depositResp.getStatusDesc());
            result.setFinalStatus(finalPaymentResp.getStatusDesc());

            result.setDepositRemindText(depositResp.getRemark());
            result.setFinalRemindText(finalPaymentResp.getRemark());
        } catch (Exception e) {
            Log.e("TAG", "订单详情===" + e.toString());
        }

        // Remarks and the express number are set outside the try block, so they are filled even
        // when the deposit section throws.
        result.setRemark(data.getRemarks());
        result.setExpressNumber(data.getExpressNumber());

    }

    /**
     * Splits sumMoney between the deposit and the final payment. When sumMoney minus the deposit
     * due is zero or less, all of sumMoney counts as deposit and the final part is "0.00".
     * Otherwise the deposit due is counted and the remainder is final; for example, a sum of 100
     * and a due of 30 give a deposit of 30 and a final of "70.0".
     */
    private void getDepositPay(UserOrderData result, GetOrderDetailsResult mResult) {
        if (TextUtils.isEmpty(mResult.getData().getSumMoney()))
            mResult.getData().getDepositResp().setPayAmount("0");
        double minuend = DoubleArithmeticUtil.sub(mResult.getData().getSumMoney(), mResult.getData().getDepositResp().getDueAmount());
        if (minuend <= 0) {
            result.setDepositPayed(mResult.getData().getSumMoney());
            result.setFinalPayed("0.00");
        } else {
            result.setDepositPayed(mResult.getData().getDepositResp().getDueAmount());
            result.setFinalPayed(minuend + "");
        }
    }

    // 按钮中文名到英文标识的映射
    public static HashMap<String, String> butMap = new HashMap<>();

    static {
        butMap.put("立即支付", "payall");
        // Both "支付订金" and "支付定金" map to "paydeposit", so either label yields the same token.
        butMap.put("支付订金", "paydeposit");
        butMap.put("支付定金", "paydeposit");
        butMap.put("支付尾款", "payfinally");
        butMap.put("确认收货", "confirm");
        butMap.put("取消订单", "cancel");
        butMap.put("申请退换", "return");
        butMap.put("再次下单", "buyagain");
        butMap.put("查看评价", "commentview");
        butMap.put("我要评价", "comment");
        butMap.put("1元享服务", "oneenjoy");
        butMap.put("申请晚到赔", "latecompensate");
        butMap.put("删除订单", "remove");
        butMap.put("查看订单", "view");
        butMap.put("我要议价", "negotiate");
    }

    /**
     * 将按钮名列表转换为拼接后的英文标识
     *
     * @param status 按钮名列表
     * @return 拼接后的英文标识
     */
    public static String getEnButton(List<String> status) {
        // A null or empty list yields an empty string.
        if (status == null || status.size() < 1) {
            return "";
        }
        StringBuffer enStatus = new StringBuffer();
        for (String str : status) {
            // Tokens are appended without a separator, in list order.
            enStatus.append(butMap.get(str));
        }
        return enStatus.toString();
    }

    /**
     * A 10-character value is read as seconds and multiplied by 1000, and a 13-character value is
     * read as milliseconds. Other non-empty lengths are returned unchanged, and empty input gives
     * "". Non-digit text of length 10 or 13 makes Long.parseLong throw. Only the day is kept,
     * formatted as yyyy-MM-dd in the device's default time zone.
     */
    private String dealData(String times) {
        if (TextUtils.isEmpty(times)) {
            return "";
        }
        long time = 0;
        if (times.length() == 10) {
            time = Long.parseLong(times) * 1000;
        } else if (times.length() == 13) {
            time = Long.parseLong(times);
        } else {
            return times;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date(time));
        return date;
    }

    @Override
    public UserOrderData getUiData() {
        UserOrderData userOrderData = new UserOrderData();
        bindData(userOrderData);
        return userOrderData;
    }
}
