/*
 * Turns a crowdfunding order detail response into a UserOrderData for the order detail screen.
 * getUiData makes a new UserOrderData and hands it to bindData. bindData copies the amounts,
 * status, delivery, the single order item, payment records, invoice and remark from the response's
 * DataBean. When the response has no data, bindData returns at once and the caller gets the empty
 * object.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.GetZhongChouDetailResult;
import com.zalbelia.homedoapp.bean.member.PayData;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class ZhongChouDetailModelBinding implements IUiDataBinding<UserOrderData,GetZhongChouDetailResult> {


    /**
     * Response supplied at construction; each getUiData call binds it into a new UserOrderData.
     */
    private GetZhongChouDetailResult mResult;

    public ZhongChouDetailModelBinding(GetZhongChouDetailResult result) {
        mResult = result;
    }
    private void bindData(UserOrderData result) {
        if (mResult.getData() == null){
            return ;
        }
        GetZhongChouDetailResult.DataBean orderData = mResult.getData();
        result.setProjectId(orderData.getProjectId());
        result.setProductAmount(orderData.getTotalMoney());
        // The pay and actual amounts both take the payable amount, while the product amount takes
        // the total money.
        result.setPayAmount(orderData.getPayableAmount());
        result.setActualAmount(orderData.getPayableAmount());
        result.setButtonList(orderData.getButtonList());
        result.setFreightAmount(orderData.getFreight());
        result.setFavorableAmount(orderData.getPrivilegeAmount());
        result.setBalanceAmount(orderData.getBalance());
        // The raw status is kept as text as well as mapped to the enum below; for example, status
        // 16 gives "16" and WAIT_SEND.
        result.setStatus(String.valueOf(orderData.getStatus()));

        switch (orderData.getStatus()){
            // 1：已关闭，8：待支付，16：待发货，32：待收货，64：待归档，2：已完成，4：处理中
            case 1:result.setOrderStatus(EUserOrderStatus.CANCEL);break;
            case 2:result.setOrderStatus(EUserOrderStatus.FINISH);break;
            case 4:result.setOrderStatus(EUserOrderStatus.WAIT_DEAL);break;
            case 8:result.setOrderStatus(EUserOrderStatus.WAIT_PAY);break;
            case 16:result.setOrderStatus(EUserOrderStatus.WAIT_SEND);break;
            case 32:result.setOrderStatus(EUserOrderStatus.WAIT_RECEIVE);break;
            case 64:result.setOrderStatus(EUserOrderStatus.WAIT_SETTLE);break;
            // Any code outside the seven listed values, such as 0 or 3, maps to ERROR.
            default:result.setOrderStatus(EUserOrderStatus.ERROR);
        }
        result.setOrderNo(orderData.getId());
        result.setOrderBelong(orderData.getPlaceOrderMan());
        result.setOrderType(orderData.getTypeName());
        result.setStatusName(orderData.getStatusName());
        result.setOrderTime(orderData.getInsertTime());

        //配送
        if (orderData.getOrderExpress() != null){
            // Delivery fields stay unset when the response has no express block.
            GetZhongChouDetailResult.DataBean.OrderExpressBean info = orderData.getOrderExpress();
            result.setDeliveryWay(info.getDistributionWay());
            result.setReceiverTel(info.getMobile());
            result.setReceiver(info.getRecipient());
            result.setReceiverAddress(info.getAddress());
        }

        //众筹商品
        if (orderData.getOrderItem() != null){
            GetZhongChouDetailResult.DataBean.OrderItemBean orderItem = orderData.getOrderItem();
            // The item joins the goods list only when its productId is neither "0" nor null or
            // empty; for example, productId "0" is skipped here but still appears in the package
            // built below.
            if (!("0".equals(orderItem.getProductId()) || TextUtils.isEmpty(orderItem.getProductId()))){
                CommonGoodsData item1 = new CommonGoodsData();
                item1.setGoodsPicUrl(orderItem.getFileName());
                item1.setGoodsDesc(orderItem.getSubName());
                item1.setGoodsPrice(orderItem.getPrice());
                item1.setGoodsSaleNum(""+orderItem.getCount());
                item1.setGoodsId(orderItem.getProductId());
                item1.setGoodsName(orderItem.getName());
                item1.setOrderExpressId(orderItem.getId());
                item1.setSubName(orderItem.getSubName());
                result.getGoodsList().add(item1);
            }

        }
        // The package is built from the same order item whether or not its productId passed the
        // check above. So every order with an item shows one package named "回报内容", with an empty
        // express date and the logistics flag taken from the order.
        GetZhongChouDetailResult.DataBean.OrderItemBean orderItem = orderData.getOrderItem();
        if (orderItem != null){
            UserOrderData.Package orderPackage = new UserOrderData.Package();
            orderPackage.setPackageName("回报内容");
            orderPackage.setExpressDate("");
            orderPackage.setWuliu(orderData.isIsWuLiu());
            CommonGoodsData item = new CommonGoodsData();
            item.setGoodsName(orderItem.getName());
            item.setGoodsId(orderItem.getProductId());
            item.setGoodsPicUrl(orderItem.getFileName());
            item.setSubName(orderItem.getSubName());
            item.setGoodsPrice(orderItem.getPrice());
            item.setGoodsSaleNum(""+orderItem.getCount());
            orderPackage.getGoodsList().add(item);
            result.getPackages().add(orderPackage);
        }



        //支付
        if (orderData.getFinance_ReceivableList() != null && orderData.getFinance_ReceivableList().size() > 0){
            // Each receivable becomes one PayData. The payment time and order id come from the
            // order itself, so every record carries the same two values. Payment info is set only
            // when the list has at least one entry.
            List<GetZhongChouDetailResult.DataBean.FinanceReceivableListBean> list = orderData.getFinance_ReceivableList();
            List<PayData> payInfo =new ArrayList<>();
            result.setPayInfo(payInfo);
            for (GetZhongChouDetailResult.DataBean.FinanceReceivableListBean payInfoSrc : list) {
                PayData payData = new PayData();
                payData.setPayMethod(payInfoSrc.getRemitWay());
                payData.setBankAccount(payInfoSrc.getBankNumber());
                payData.setMoney(payInfoSrc.getAmount());
                payData.setRemitter(payInfoSrc.getBankHolder());
                payData.setRemitBank(payInfoSrc.getBankName());
                payData.setRemark(payInfoSrc.getRemark());
                payData.setIsOffLine(payInfoSrc.isIsOffline());
                payData.setStatusTime(orderData.getPayTime());
                payData.setOrderId(orderData.getId());
                payInfo.add(payData);
            }

            result.setPayInfo(payInfo);
        }

        //发票
        if (orderData.getOrderInvoice() != null ){
            GetZhongChouDetailResult.DataBean.OrderInvoiceBean invoiceData = orderData.getOrderInvoice();
            BillData billData = new BillData();
            // The invoice type string is parsed as an integer, so a non-numeric value throws
            // NumberFormatException; a value other than 1 to 4 leaves the bill type unset.
            switch (Integer.valueOf(invoiceData.getType())){
                case 1: billData.setType(BillData.TYPE.NORMAL);break;
                case 2: billData.setType(BillData.TYPE.EXTRA);break;
                case 3: billData.setType(BillData.TYPE.ALL_ELECTRONIC);break;
                case 4: billData.setType(BillData.TYPE.ALL_ELECTRONIC_NORMAL);break;
            }
            billData.setHead(invoiceData.getTitle());
            billData.setContent(invoiceData.getContent());
            billData.setTel(invoiceData.getMobile());
            billData.setAddress(invoiceData.getAddress());
            billData.setReceiver(invoiceData.getRecipient());
            billData.setCompanyName(invoiceData.getCompany());
            billData.setTaxpayerId(invoiceData.getTaxpayerCode());
            billData.setRegPhone(invoiceData.getCompanyPhone());
            billData.setBankName(invoiceData.getCompanyBankName());
            billData.setBankAccount(invoiceData.getCompanyBankNumber());
            result.setBillInfo(billData);
        }
        //备注
        result.setRemark(orderData.getOrderRemark());
    }
    @Override
    public UserOrderData getUiData() {
        // A fresh object on each call means repeated calls never pile up goods, packages or
        // payment records.
        UserOrderData result = new UserOrderData();
        bindData(result);
        return result;
    }
}
