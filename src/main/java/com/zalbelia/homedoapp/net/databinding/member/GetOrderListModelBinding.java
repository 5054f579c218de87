/*
 * Converts an order list response into UserOrderData items for the order list screen. bindData
 * appends one order per list entry, maps its status code to EUserOrderStatus through
 * getOrderStatus, and collects its goods into a single goods group. getUiData supplies a fresh
 * list on each call.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetOrderListModelBinding implements
        IUiDataBinding<List<UserOrderData>, GetOrderListResult> {

    private GetOrderListResult mResult;

    public GetOrderListModelBinding(GetOrderListResult result) {
        this.mResult = result;
    }

    /**
     * A missing result, data or list returns at once, leaving the list empty.
     */
    private void bindData(List<UserOrderData> lsDatas) {
        if (mResult == null || mResult.getData() == null || mResult.getData().getList() == null) {
            return;
        }
        for (GetOrderListResult.DataBean.ListBean row : mResult.getData().getList()) {
            UserOrderData uiOrder = new UserOrderData();
            // The order id fills both the order id and the order number.
            uiOrder.setOrderId(row.getOrderId());
            uiOrder.setOrderNo(row.getOrderId());
            uiOrder.setAccountId(row.getUserId());
            uiOrder.setShopName(row.getShopName());
            // The raw code, the server's status text and the mapped enum are all kept on the
            // order.
            uiOrder.setStatus(row.getOrderStatusCode());
            uiOrder.setStatusName(row.getOrderStatus());
            uiOrder.setOrderStatus(getOrderStatus(row.getOrderStatusCode()));
            uiOrder.setOrderTime(row.getPlaceOrderDate());
            // One amount feeds both the pay amount and the actual amount.
            uiOrder.setPayAmount(row.getAmount());
            uiOrder.setActualAmount(row.getAmount());
            // Buttons are joined with commas, so ["pay","cancel"] becomes "pay,cancel"; a null
            // list becomes "".
            uiOrder.setButtonList(row.getButtons() == null ? "" : TextUtils.join(",", row.getButtons()));
            List<UserOrderGoodsData.Product> products = new ArrayList<>();
            if (row.getGoodsInfoAresp() != null) {
                for (GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean goods : row.getGoodsInfoAresp()) {
                    UserOrderGoodsData.Product product = new UserOrderGoodsData.Product();
                    product.setProductId(goods.getProductId());
                    product.setName(goods.getGoodsName());
                    product.setSubName(goods.getSubName());
                    product.setFileName(goods.getFileNameDefault());
                    product.setPrice(goods.getPrice());
                    // Only a non-empty, all-digit count is parsed: "3" gives 3, while "", "-1" or
                    // "2.5" give 0. A digit string beyond int range, such as "3000000000", still
                    // throws NumberFormatException.
                    product.setCount(!TextUtils.isEmpty(goods.getCount()) && TextUtils.isDigitsOnly(goods.getCount())
                            ? Integer.parseInt(goods.getCount()) : 0);
                    products.add(product);
                }
            }
            // All products of an order go into one goods group, so each order has exactly one
            // entry in its goods list, possibly with no products.
            UserOrderGoodsData goodsData = new UserOrderGoodsData();
            goodsData.setProductList(products);
            List<UserOrderGoodsData> goodsDatas = new ArrayList<>();
            goodsDatas.add(goodsData);
            uiOrder.setOrderGoodsDatas(goodsDatas);
            lsDatas.add(uiOrder);
        }
    }


    /**
     * 订单状态码与订单详情相同：1 取消，2 完成，4 待处理，8 待支付，16 待发货，32 待收货，64 待结算
     */
    private EUserOrderStatus getOrderStatus(String code) {
        // A null code gives null rather than ERROR.
        if (code == null) {
            return null;
        }
        switch (code) {
            case "1":
                return EUserOrderStatus.CANCEL;
            case "2":
                return EUserOrderStatus.FINISH;
            case "4":
                return EUserOrderStatus.WAIT_DEAL;
            case "8":
                return EUserOrderStatus.WAIT_PAY;
            case "16":
                return EUserOrderStatus.WAIT_SEND;
            case "32":
                return EUserOrderStatus.WAIT_RECEIVE;
            case "64":
                return EUserOrderStatus.WAIT_SETTLE;
            // Any other code, such as "3" or "128", maps to ERROR.
            default:
                return EUserOrderStatus.ERROR;
        }
    }

    private void setWaitSattus(UserOrderData uiOrder,
                               GetOrderListResult.DataBean httpRow) {


    }


    @Override
    public List<UserOrderData> getUiData() {
        List<UserOrderData> lsDatas = new ArrayList<>();
        bindData(lsDatas);
        return lsDatas;
    }

}
