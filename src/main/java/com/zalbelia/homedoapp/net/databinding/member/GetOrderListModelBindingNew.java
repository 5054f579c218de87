/*
 * Flattens an order-list response into one list of UserOrderBean rows, where showType marks each
 * row: 0 for the first row of an order, 1 for a promotion group, 2 for goods and gift rows, and 3
 * for the closing row with amounts and counts. getUiData creates an empty list, and bindData
 * appends to it, for each order, the showType 0 row, then the rows built from that order's goods
 * entries, then the showType 3 row. Promotion-type "4" goods are gathered into one shared product
 * list per order. The indexcategory counter caps the other goods rows. isNumeric turns count
 * strings into ints and falls back to 0.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.UserOrderBean;
import com.zalbelia.homedoapp.bean.member.UserOrderGoodsData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds only the result given to the constructor, so each getUiData call builds a new list from
 * it.
 */
public class GetOrderListModelBindingNew implements IUiDataBinding<List<UserOrderBean>, GetOrderListResult> {
    /**
     * Can be null; bindData then returns without adding rows.
     */
    private GetOrderListResult mResult;

    public GetOrderListModelBindingNew(GetOrderListResult result) {
        mResult = result;
    }

    /**
     * Never returns null. The list is empty when the result, its data or its order list is null.
     * Otherwise it holds at least two rows per order: that order's first row and its closing row.
     */
    @Override
    public List<UserOrderBean> getUiData() {
        List<UserOrderBean> userOrderBeans = new ArrayList<>();
        bindData(userOrderBeans);
        return userOrderBeans;
    }


    /**
     * Appends in place, so the order of the add calls below is the order of rows in the result.
     */
    private void bindData(List<UserOrderBean> userOrderBeans) {
        if (mResult == null) {
            return;
        }
        if (mResult.getData() == null) {
            return;
        }
        if (mResult.getData().getList() == null) {
            return;
        }

        // The showType 0 row is added at once. The showType 3 row is filled here but added only
        // after the goods loop, so it lands after that order's goods rows.
        for (GetOrderListResult.DataBean.ListBean listBean : mResult.getData().getList()) {
            UserOrderBean rootBean = new UserOrderBean();
            UserOrderBean headerBean = new UserOrderBean();
            // Starts null for every order and is created only when a promotion row is opened.
            // Type-4 entries then append to it, and they reach the promotion row through the
            // reference held by its UserOrderGoodsData.
            List<UserOrderGoodsData.Product> productList = null;
            UserOrderBean messageBean = new UserOrderBean();

            /***root订单部分**/
            rootBean.setOrderId(listBean.getOrderId());
            rootBean.setAccountId(listBean.getUserId());
            rootBean.setButtonList("");
            rootBean.setStatusName("");
            rootBean.setShopName(listBean.getShopName());
            rootBean.setDataType(listBean.getDataType());
            rootBean.setShowType(0);
            rootBean.setPinDanCategory(listBean.getPinDanType());
            rootBean.setOrderType(listBean.getOrderType());
            rootBean.setOrderTypeCode( listBean.getOrderTypeCode());
            rootBean.setPayableDeposit(listBean.getPayableDeposit());
            rootBean.setCancelAutomaticallyTime(listBean.getCancelAutomaticallyTime());
            rootBean.setBalanceToBePaid(listBean.getBalanceToBePaid());

            /**
             * 底部总计
             *
             * **/
            messageBean.setOrderId(listBean.getOrderId());
            messageBean.setButtonList("");
            messageBean.setShowType(3);
            // Boolean.parseBoolean gives true only for "true" in any letter case; null or any
            // other text gives false.
            messageBean.setCreditPeriod(Boolean.parseBoolean(listBean.getIsCreditPeriod()));
            messageBean.setCyclePeriod(Boolean.parseBoolean(listBean.getIsCyclePeriod()));
            messageBean.setActualAmount(NumberUtil.formatAfterPointTwo(listBean.getAmount()));
            messageBean.setShopName(listBean.getShopName());
            messageBean.setDataType(listBean.getDataType());
            // Count strings that are empty or not all digits become 0. For example, "12" gives 12,
            // but "1.5" or "-1" gives 0.
            messageBean.setProductNum(isNumeric(listBean.getGoodsCount()));
            messageBean.setAccountId(listBean.getUserId());
            messageBean.setGiftNum(isNumeric(listBean.getTheGiftsCount()));
            messageBean.setOrderType(listBean.getOrderType());
            messageBean.setOrderTypeCode(listBean.getOrderTypeCode());
            messageBean.setExpressNumber(listBean.getExpressNumber());

            messageBean.setBalanceToBePaid(listBean.getBalanceToBePaid());
            messageBean.setPayableDeposit(listBean.getPayableDeposit());

            messageBean.setSystemRemark(listBean.getSystemRemark());

            // Added before any goods row so it comes first for its order.
            userOrderBeans.add(rootBean);



            // A null goods list goes straight to the closing row, so the order yields just its
            // first and closing rows.
            List<GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean> goodsInfoArespBeanList = listBean.getGoodsInfoAresp();
            if (goodsInfoArespBeanList != null) {

                // Counts the promotion row and the plain goods rows opened on the general path.
                // Plain rows are refused once it reaches 2, and the promotion row adds at most 1,
                // so it tops out at 3. For example, plain, plain, then a first type-4 entry gives
                // 1, 2, 3.
                int indexcategory = 0;
                // Stays true until the general path opens this order's promotion row; after that,
                // type-4 entries join the existing group instead of opening another.
                boolean isPromotionFirst = true;

                // A null entry is skipped. A count above 2 stops the loop. An only entry that has
                // gifts takes the single-entry path, which ends the loop. Every other entry takes
                // the general path.
                for (GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean goodsInfoArespBean : goodsInfoArespBeanList) {
                    if (goodsInfoArespBean == null) {
                        // skip empty goods entries
                    } else if (indexcategory > 2) {
                        // Reached only after two plain goods rows followed by a promotion row
                        // (count 3); every later entry, type-4 ones included, is dropped.
                        break;
                    } else if (goodsInfoArespBeanList.size() == 1 && goodsInfoArespBean.getTheGiftsList() != null && goodsInfoArespBean.getTheGiftsList().size() > 0) {


                        // A null promotion type is not "4", so it takes the goods-row branch.
                        if ("4".equals(goodsInfoArespBean.getPromotionType())) {
                            // Always true here, since with a single entry no earlier pass can have
                            // cleared it.
                            if (isPromotionFirst) {

                                UserOrderBean promotionBean = new UserOrderBean();
                                promotionBean.setShopName(listBean.getPromotionName());
                                promotionBean.setDataType(listBean.getDataType());
                                promotionBean.setPayAmount(listBean.getPrice());
                                promotionBean.setOrderId(listBean.getOrderId());
                                promotionBean.setButtonList("");
                                promotionBean.setAccountId(listBean.getUserId());
                                promotionBean.setOrderType(listBean.getOrderType());
                                promotionBean.setOrderTypeCode(listBean.getOrderTypeCode());

                                UserOrderGoodsData product = new UserOrderGoodsData();
                                product.setPromotionName(listBean.getShopName());
                                product.setPromotionAmount(listBean.getPrice());
                                product.setPromotionCount(listBean.getPromotionCount());
                                product.setPromotionType(isNumeric(goodsInfoArespBean.getPromotionType()));
                                promotionBean.setProduct(product);

                                promotionBean.setShowType(1);

                                // The list is attached before items are added, so the items added
                                // below show up in this promotion row's product.
                                productList = new ArrayList<>();
                                product.setProductList(productList);

                                userOrderBeans.add(promotionBean);
                            }


                            UserOrderGoodsData.Product promotionItem = new UserOrderGoodsData.Product();
                            promotionItem.setFileName(goodsInfoArespBean.getFileNameDefault());
                            promotionItem.setName(goodsInfoArespBean.getGoodsName());
                            promotionItem.setSpecNatureInfo(goodsInfoArespBean.getSpecNatureInfo());
                            promotionItem.setSubName(goodsInfoArespBean.getSubName());
                            promotionItem.setProductId(goodsInfoArespBean.getProductId());
                            promotionItem.setCount(isNumeric(goodsInfoArespBean.getCount()));
                            promotionItem.setPrice(goodsInfoArespBean.getPrice());
                            // productList is non-null here because the block above always runs on
                            // this path.
                            productList.add(promotionItem);


                            List<GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean> theGiftsListBeans = goodsInfoArespBean.getTheGiftsList();
                            if (theGiftsListBeans != null && theGiftsListBeans.size() > 0) {
                                // Only the first gift is listed, placed after the goods item in
                                // the same promotion product list.
                                GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean gift = theGiftsListBeans.get(0);
                                UserOrderGoodsData.Product productGift = new UserOrderGoodsData.Product();
                                productGift.setName(gift.getName());
                                productGift.setCount(isNumeric(gift.getNumber()));
                                productGift.setPrice("0");
                                productList.add(productGift);
                            }

                        } else {
                            if (indexcategory >= 2) {
                                break;
                            }

                            // Plain goods row: its product's promotion fields hold this entry's
                            // own goods name, price and count, and its products list starts with
                            // the goods item.
                            UserOrderBean userOrderBean = new UserOrderBean();
                            List<UserOrderGoodsData.Product> products = new ArrayList<>();

                            userOrderBean.setShowType(2);
                            userOrderBean.setOrderId(listBean.getOrderId());
                            userOrderBean.setButtonList("");
                            userOrderBean.setShopName(listBean.getShopName());
                            userOrderBean.setDataType(listBean.getDataType());
                            userOrderBean.setAccountId(listBean.getUserId());


                            UserOrderGoodsData product = new UserOrderGoodsData();
                            product.setProductList(products);
                            product.setPromotionName(goodsInfoArespBean.getGoodsName());
                            product.setPromotionAmount(
                                    goodsInfoArespBean.getPrice());
                            product.setPromotionCount(
                                    goodsInfoArespBean.getCount());
                            product.setPromotionType(isNumeric(goodsInfoArespBean.getPromotionType()));
                            userOrderBean.setProduct(product);

                            UserOrderGoodsData.Product productGoodsBean = new UserOrderGoodsData.Product();
                            productGoodsBean.setFileName(goodsInfoArespBean.getFileNameDefault());
                            productGoodsBean.setName(goodsInfoArespBean.getGoodsName());
                            productGoodsBean.setSubName(goodsInfoArespBean.getSubName());
                            productGoodsBean.setSpecNatureInfo(goodsInfoArespBean.getSpecNatureInfo());
                            productGoodsBean.setCount(isNumeric(goodsInfoArespBean.getCount()));
                            productGoodsBean.setPrice(goodsInfoArespBean.getPrice());
                            products.add(productGoodsBean);

                            userOrderBean.setOrderTypeCode(listBean.getOrderTypeCode());
                            userOrderBeans.add(userOrderBean);

                            List<GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean> theGiftsListBeans = goodsInfoArespBean.getTheGiftsList();

                            if (theGiftsListBeans != null && theGiftsListBeans.size() > 0) {
                                GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean gift = theGiftsListBeans.get(0);
                                UserOrderGoodsData.Product productGift = new UserOrderGoodsData.Product();
                                productGift.setName(gift.getName());
                                productGift.setCount(isNumeric(gift.getNumber()));
                                // The goods product keeps its own id; the gift product takes the
                                // gift's id.
                                productGoodsBean.setProductId(goodsInfoArespBean.getProductId());
                                productGift.setProductId(gift.getProductId());
                                productGift.setPrice("0");
                                products.add(productGift);
                            }
                        }


                        // A further showType 2 row carries the first gift on its own, placed after
                        // the row built above, which already lists that gift.
                        UserOrderBean userOrderBean4 = new UserOrderBean();
                        userOrderBean4.setShowType(2);
                        userOrderBean4.setOrderId(listBean.getOrderId());
                        userOrderBean4.setShopName(listBean.getShopName());
                        userOrderBean4.setDataType(listBean.getDataType());

                        UserOrderGoodsData userOrderData4 = new UserOrderGoodsData();
                        List<UserOrderGoodsData.Product> products3 = new ArrayList<UserOrderGoodsData.Product>();
                        userOrderData4.setProductList(products3);
                        // Created once. The path's condition guarantees a non-null, non-empty gift
                        // list, so the loop body runs exactly once and setProduct is always
                        // reached.
                        UserOrderGoodsData.Product product3 = new UserOrderGoodsData.Product();
                        // only the first gift is shown
                        for (GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean theGiftsListBean : goodsInfoArespBean.getTheGiftsList()) {
                            product3.setName(theGiftsListBean.getName());
                            product3.setCount(isNumeric(theGiftsListBean.getNumber()));
                            product3.setPrice("0");
                            product3.setProductId(theGiftsListBean.getProductId());
                            products3.add(product3);
                            userOrderBean4.setProduct(userOrderData4);
                            break;
                        }
                        userOrderBean4.setOrderTypeCode(listBean.getOrderTypeCode());
                        userOrderBeans.add(userOrderBean4);
                        // Ends the goods loop; with a single entry, nothing is skipped.
                        break;
                    } else {
                        // General path, used when there are several entries or a single entry
                        // without gifts; an empty gift list counts as no gifts.
                        if ("4".equals(goodsInfoArespBean.getPromotionType())) {
                            if (isPromotionFirst) {

                                // The promotion row takes one slot of indexcategory, and only on
                                // its first type-4 entry.
                                indexcategory++;

                                UserOrderBean promotionBean = new UserOrderBean();
                                promotionBean.setShopName(listBean.getPromotionName());
                                promotionBean.setDataType(listBean.getDataType());
                                promotionBean.setPayAmount(listBean.getPrice());
                                promotionBean.setOrderId(listBean.getOrderId());
                                promotionBean.setButtonList("");
                                promotionBean.setAccountId(listBean.getUserId());
                                promotionBean.setOrderType(listBean.getOrderType());
                                promotionBean.setOrderTypeCode(listBean.getOrderTypeCode());

                                UserOrderGoodsData product = new UserOrderGoodsData();
                                product.setPromotionName(listBean.getPromotionName());
                                product.setPromotionAmount(listBean.getPrice());
                                product.setPromotionCount(listBean.getPromotionCount());
                                product.setPromotionType(isNumeric(goodsInfoArespBean.getPromotionType()));
                                promotionBean.setProduct(product);

                                promotionBean.setShowType(1);


                                productList = new ArrayList<>();
                                product.setProductList(productList);

                                userOrderBeans.add(promotionBean);

                                isPromotionFirst = false;
                            }


                            // Each type-4 entry becomes an item in the shared productList, created
                            // by the first type-4 entry above, so one promotion row lists these
                            // items in input order.
                            UserOrderGoodsData.Product prof = new UserOrderGoodsData.Product();
                            prof.setFileName(goodsInfoArespBean.getFileNameDefault());
                            prof.setName(goodsInfoArespBean.getGoodsName());
                            prof.setSubName(goodsInfoArespBean.getSubName());
                            prof.setSpecNatureInfo(goodsInfoArespBean.getSpecNatureInfo());
                            prof.setCount(isNumeric(goodsInfoArespBean.getCount()));
                            prof.setProductId(goodsInfoArespBean.getProductId());
                            prof.setPrice(goodsInfoArespBean.getPrice());

                            productList.add(prof);

                            List<GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean> theGiftsListBeans = goodsInfoArespBean.getTheGiftsList();


                            // Each type-4 entry's first gift sits right after that entry's item,
                            // so the shared list alternates goods and gift items when every entry
                            // has gifts.
                            if (theGiftsListBeans != null && theGiftsListBeans.size() > 0) {
                                GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean gift = theGiftsListBeans.get(0);

                                UserOrderGoodsData.Product productGift = new UserOrderGoodsData.Product();
                                productGift.setName(gift.getName());
                                productGift.setCount(isNumeric(gift.getNumber()));
                                productGift.setProductId(gift.getProductId());
                                productGift.setPrice("0");
                                productList.add(productGift);


                            }


                        } else {
                            // Stops at the first plain entry met once the count is 2. Three plain
                            // entries give rows for the first two, and a promotion row opened
                            // earlier leaves room for only one. The break also drops every entry
                            // after this one.
                            if (indexcategory >= 2) {
                                break;
                            }
                            indexcategory++;


                            UserOrderBean userOrderBean = new UserOrderBean();
                            List<UserOrderGoodsData.Product> products = new ArrayList<>();

                            userOrderBean.setShowType(2);
                            userOrderBean.setOrderId(listBean.getOrderId());
                            userOrderBean.setButtonList("");
                            userOrderBean.setAccountId(listBean.getUserId());
                            UserOrderGoodsData product = new UserOrderGoodsData();
                            product.setProductList(products);
                            product.setPromotionName(goodsInfoArespBean.getGoodsName());
                            product.setPromotionAmount(
                                    goodsInfoArespBean.getPrice());
                            product.setPromotionCount(
                                    goodsInfoArespBean.getCount());
                            product.setPromotionType(isNumeric(goodsInfoArespBean.getPromotionType()));

                            userOrderBean.setProduct(product);

                            UserOrderGoodsData.Product productGoodsBean = new UserOrderGoodsData.Product();
                            productGoodsBean.setFileName(goodsInfoArespBean.getFileNameDefault());
                            productGoodsBean.setName(goodsInfoArespBean.getGoodsName());
                            productGoodsBean.setSpecNatureInfo(goodsInfoArespBean.getSpecNatureInfo());
                            productGoodsBean.setSubName(goodsInfoArespBean.getSubName());
                            productGoodsBean.setProductId(goodsInfoArespBean.getProductId());
                            productGoodsBean.setCount(
                                    isNumeric(goodsInfoArespBean.getCount()));
                            productGoodsBean.setPrice(
                                    goodsInfoArespBean.getPrice()
                            );

                            products.add(productGoodsBean);
                            userOrderBean.setOrderTypeCode(listBean.getOrderTypeCode());

                            userOrderBeans.add(userOrderBean);


                            List<GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean> theGiftsListBeans = goodsInfoArespBean.getTheGiftsList();

                            // The first gift goes into this goods row's own products list, not
                            // into the promotion group.
                            if (theGiftsListBeans != null && theGiftsListBeans.size() > 0) {
                                GetOrderListResult.DataBean.ListBean.GoodsInfoArespBean.TheGiftsListBean gift = theGiftsListBeans.get(0);

                                UserOrderGoodsData.Product productGift = new UserOrderGoodsData.Product();
                                productGift.setName(gift.getName());
                                productGift.setCount(isNumeric(gift.getNumber()));
                                productGift.setPrice("0");
                                productGift.setProductId(gift.getProductId());
                                products.add(productGift);
                            }

                        }


                    }
                }

            }
            // Added after the goods loop so each order ends with its showType 3 row.
            userOrderBeans.add(messageBean);


        }
    }

    /**
     * Joins the strings with commas and no trailing comma, e.g. ["a", "b", "c"] gives "a,b,c". A
     * null or empty list gives "", and a null element is appended as the text "null".
     */
    public static String buttonBeiAi(List<String> beiAiList) {
        if (beiAiList == null || beiAiList.size() < 1)
            return "";
        StringBuffer stringBufferBeiAi = new StringBuffer();
        for (int i = 0; i < beiAiList.size(); i++) {
            if (i == beiAiList.size() - 1)
                stringBufferBeiAi.append(beiAiList.get(i));
            else
                stringBufferBeiAi.append(beiAiList.get(i) + ",");
        }
        return stringBufferBeiAi.toString();

    }

    /**
     * Returns the int value of a string of ASCII digits, and 0 for null, empty or any other text;
     * "007" gives 7, while " 7" or "-7" gives 0. A digit string beyond Integer.MAX_VALUE, such as
     * "3000000000", passes the pattern and makes Integer.parseInt throw NumberFormatException.
     */
    public static int isNumeric(String str) {
        // matches() must cover the whole string, so "12a" fails even though its prefix "12" is all
        // digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        int index = 0;
        if (TextUtils.isEmpty(str))
            return index;
        if (!pattern.matcher(str).matches()) {
            return index;
        } else {
            int num = Integer.parseInt(str);
            return num;
        }
    }


}
