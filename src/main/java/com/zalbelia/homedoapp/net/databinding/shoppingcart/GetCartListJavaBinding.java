/*
 * Converts a cart list response into the UI cart model. getUiData builds a fresh
 * ShoppingCartItemJava, and bindData fills its product group list from the data held in mResult.
 * Groups are appended in a fixed order: one per ZiYing entry, then one per LianYing shop, then at
 * most one group for failed cart items. Inside each group, TaoCan entries come before single
 * products, and each source bean becomes one ProductChildItem carrying counts, limits, prices and
 * promotion flags. Single products in the three sections share the same count clamp, price
 * adjustment and step-price mapping.
 */
package com.zalbelia.homedoapp.net.databinding.shoppingcart;

import com.zalbelia.homedoapp.bean.shoppingcart.CartListResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转化shopcarlist从net到ui的bean
 */

public class GetCartListJavaBinding implements IUiDataBinding<ShoppingCartItemJava,CartListResult>{



    /**
     * Cart response that bindData reads. Its getData result supplies the ZiYing list, the LianYing
     * list and the failure section, and a null data object makes bindData add nothing.
     */
    private CartListResult mResult;

    public GetCartListJavaBinding(ShoppingCartListResult result){

    }

    /**
     * Appends groups to the list that getProductGroupItems returns and returns nothing, so the
     * passed-in item is filled in place and that getter must hand back a non-null list that can be
     * added to. The three sections are read once up front and then processed ZiYing, LianYing,
     * failure, which fixes the display order.
     */
    private void bindData(ShoppingCartItemJava shoppingCartItem) {
        // With no data the target keeps whatever groups it already had; for getUiData that is a
        // new item.
        if(mResult.getData()==null)
            return;
        List<ShoppingCartItemJava.ProductGroupItem> list = shoppingCartItem.getProductGroupItems();
        List<CartListResult.DataBean.ZiYingBean> ziYingList= mResult.getData().getZiYing();
        List<CartListResult.DataBean.LianYingBean> lianYingList = mResult.getData().getLianYing();
        CartListResult.DataBean.FailureShopCartBean failedList = mResult.getData().getFailureShopCart();

        // Each ZiYing entry becomes its own group with the same fixed title and no shop id. A null
        // or empty list skips the whole section.
        if(ziYingList!=null && ziYingList.size()>0){
            for (CartListResult.DataBean.ZiYingBean ziying:ziYingList){
                ShoppingCartItemJava.ProductGroupItem productGroupItem = new ShoppingCartItemJava.ProductGroupItem();
                productGroupItem.setParentName("平台自营");

                // Children are added straight into the list the group hands back, so getList must
                // return the list the group itself keeps for the children to show up.
                List<ShoppingCartItemJava.ProductChildItem> childlist = productGroupItem.getList();
                List<CartListResult.DataBean.TaoCanListBean> taoCanList = ziying.getTaoCanList();
                List<CartListResult.DataBean.SingleProductListBean> singleList = ziying.getSingleProductList();

                if(taoCanList!=null && taoCanList.size()>0){
                    for (CartListResult.DataBean.TaoCanListBean tc:taoCanList){
                        ShoppingCartItemJava.ProductChildItem childItem = new ShoppingCartItemJava.ProductChildItem();
                        // A TaoCan entry maps to one child. The minimum is fixed at 1, the maximum
                        // is its total count, and the money is the raw TaoCanPrice_Mobile value,
                        // with no parsing or formatting.
                        childItem.setCanUseZhangQi(tc.isUsedCycle());
                        childItem.setIsTaoCan(true);
                        childItem.setPicContent(tc.getName());
                        childItem.setCountNum(tc.getCount());
                        childItem.setMinCount(1);
                        childItem.setMaxCount(tc.getTotalCount());
                        // The TaoCan id fills the cart id, the product id and the promotion id
                        // alike, so any code telling TaoCan children apart by these fields sees a
                        // single value.
                        childItem.setShopCarId(tc.getId());
                        childItem.setProductId(tc.getId());
                        childItem.setPromotionId(tc.getId());
                        childItem.setShopId(tc.getShopId());
                        childItem.setMoney(tc.getTaoCanPrice_Mobile());
                        childItem.setIsOnSale(tc.isSales());
                        childItem.setProductStatus(tc.getProductStatus());
                        childItem.setPromotionType(tc.getPromotionType());

                        // A new list is set even when the item list is null or empty, so every
                        // TaoCan child gets a list, possibly empty, rather than none.
                        List<ShoppingCartItemJava.TaoCanItem> taocan = new ArrayList<>();
                        List<CartListResult.DataBean.TaoCanListBean.ItemListBean> items = tc.getItemList();

                        if(items!=null && items.size()>0){
                            for (CartListResult.DataBean.TaoCanListBean.ItemListBean it : items){
                                ShoppingCartItemJava.TaoCanItem taoCanItem = new ShoppingCartItemJava.TaoCanItem();
                                // Each item must carry a product and an actual-price object,
                                // because both are dereferenced without a check. The item price is
                                // copied as the mobile price value unchanged.
                                taoCanItem.setItemPicUrl(it.getProduct().getFileNameDefault());
                                taoCanItem.setItemName(it.getProduct().getName());
                                taoCanItem.setItemPrice(it.getSkuActualPrice().getPrice_mobile());
                                taoCanItem.setItemCount(it.getPackageCount());
                                taoCanItem.setItemProductId(it.getProductId());
                                taoCanItem.setCanUseRed(it.getSkuActualPrice().isPromotionIsCanUseRed());
                                taoCanItem.setCanUseHebi(it.getSkuActualPrice().isPromotionIsCanUseIntegral());
                                taocan.add(taoCanItem);
                            }

                        }
                        childItem.setTaoCanItems(taocan);
                        childlist.add(childItem);
                    }
                }
                if(singleList!=null && singleList.size()>0){
                    // Each single product becomes one non-TaoCan child. Fields come from the
                    // product bean and its skuPrice, which every step below dereferences.
                    for (CartListResult.DataBean.SingleProductListBean spl:singleList){
                        ShoppingCartItemJava.ProductChildItem childItem = new ShoppingCartItemJava.ProductChildItem();
                        childItem.setCanUseZhangQi(spl.isUsedCycle());
                        childItem.setIsTaoCan(false);
                        // MaiZeng entries are copied one-to-one into CartMaiZengBean. A null or
                        // empty list sets hasZengPin to false and leaves zengpinItems unset.
                        if(spl.getMaiZengList()!=null&&spl.getMaiZengList().size()>0){

                            childItem.setHasZengPin(true);
                            List<ShoppingCartItemJava.CartMaiZengBean> temp = new ArrayList<>();

                            for (CartListResult.DataBean.SingleProductListBean.MaiZengListBean mz : spl.getMaiZengList()){
                                ShoppingCartItemJava.CartMaiZengBean zp = new ShoppingCartItemJava.CartMaiZengBean();
                                zp.setFileNameDefault(mz.getFileNameDefault());
                                // The count is stored as text, so a count of 2 becomes "2".
                                zp.setCount(""+mz.getCount());
                                zp.setName(mz.getName());
                                zp.setProductType(mz.getProductType());
                                zp.setSearchKeywords(mz.getSearchKeywords());
                                zp.setKeyWord(mz.getKeyWord());
                                temp.add(zp);
                            }
                            childItem.setZengpinItems(temp);
                        }else {
                            childItem.setHasZengPin(false);
                        }
                        childItem.setCountNum(spl.getCount());
                        // The minimum comes straight from count_buyMin and is not checked against
                        // the cart count or the maximum below.
                        childItem.setMinCount(spl.getSkuPrice().getCount_buyMin());
                        // When a positive buy limit is at least the stock count, the stock count
                        // replaces it. Otherwise the buy limit itself is kept. A limit of 0 or
                        // less also falls back to the stock count. For example, with limit 10,
                        // cart count 3 and stock 50, the result is 10. With limit 2, cart count 3
                        // and stock 50, the result is 2.
                        int maxcount = spl.getSkuPrice().getCount_buyMax();
                        if (maxcount>0){
                            if(maxcount>=spl.getSkuPrice().getCount()){
                                maxcount = spl.getSkuPrice().getCount();
                            }
                            childItem.setMaxCount(maxcount);
                        }else {
                            childItem.setMaxCount(spl.getSkuPrice().getCount());
                        }
                        // The three numbers are joined with no separator, so cart count 3, buy
                        // limit 10 and max 10 log as "31010".
                        LogUtil.i("maxcount",""+spl.getCount()+spl.getSkuPrice().getCount_buyMax()+childItem.getMaxCount());
                        childItem.setPromotionId(spl.getSkuPrice().getPromotionId());
                        childItem.setPicUrl(spl.getFileName());
                        // The cart id is the product bean id, while the product id has its own
                        // field, unlike TaoCan children, where one id fills both.
                        childItem.setShopCarId(spl.getId());
                        childItem.setProductId(spl.getProductId());
                        childItem.setPicContent(spl.getName());
                        childItem.setShopId(spl.getShopId());
                        // This parse sits outside the try, so a null or non-numeric mobile price
                        // throws out of bindData and stops the whole conversion.
                        double a = Double.parseDouble(spl.getSkuPrice().getPrice_mobile());
                        try{
                            // Only promotion type "1024" with a positive priceMinus adds it onto
                            // the mobile price; for example, "18.5" plus "1.5" gives 20.0 before
                            // formatting. A priceMinus that fails to parse is caught and leaves
                            // the mobile price as it was.
                            if("1024".equals(spl.getSkuPrice().getPromotionType())){
                                if(Double.parseDouble(spl.getSkuPrice().getPriceMinus())>0){
                                    a+= Double.parseDouble(spl.getSkuPrice().getPriceMinus());
                                }
                            }
                        }catch (Exception e){

                        }
                        // The child stores the formatted string returned by NumberUtil, not the
                        // double.
                        childItem.setMoney(NumberUtil.formatAfterPointTwoWithout(a));

                        // Keys are int arrays, which hash by identity. A price can therefore only
                        // be found by iterating the entries and comparing both bounds, not by
                        // calling get with a new array.
                        HashMap<int[],String> rangelist = new HashMap<>();
                        List<CartListResult.DataBean.SingleProductListBean.StepBean> steplist= spl.getSetpList();
                        if(steplist!=null){
                            LogUtil.i("step--binding","steplistsize=="+steplist.size());
                            for (int i=0;i<steplist.size();i++){
                                CartListResult.DataBean.SingleProductListBean.StepBean sb = steplist.get(i);
                                // A step maximum of 0 is treated as open-ended and rewritten to
                                // Integer.MAX_VALUE on the source step bean itself, so this call
                                // changes the response data.
                                if (sb.getMaxNum()==0){
                                    sb.setMaxNum(Integer.MAX_VALUE);
                                }
                                // Unlike the unit money, every step price gets priceMinus added
                                // whatever the promotion type. For example, a step from 1 to 0 at
                                // "10" with priceMinus "2" stores key {1, Integer.MAX_VALUE} with
                                // the formatted 12. A null or bad priceMinus keeps the step price
                                // alone, but a bad step price throws.
                                double b = Double.parseDouble(sb.getPrice());
                                try{
                                    b+=Double.parseDouble(spl.getSkuPrice().getPriceMinus());
                                }catch (Exception e){

                                }
                                rangelist.put(new int[]{sb.getMinNum(),sb.getMaxNum()},NumberUtil.formatAfterPointTwoWithout(b));
                            }
                        }
                        // An empty map is set when there is no step list, so every single-product
                        // child gets a range map.
                        childItem.setRangePriceList(rangelist);
                        childItem.setPromotionType(spl.getSkuPrice().getPromotionType());
                        // The MaiJian flag is set only for type "1024" with a priceMinus above
                        // zero; otherwise it is left untouched.
                        if("1024".equals(spl.getSkuPrice().getPromotionType())){
                            if(Double.parseDouble(spl.getSkuPrice().getPriceMinus())>0){
                                childItem.setIsMaiJian(true);
                            }
                        }
                        // For type "2048", subtractType 1 and 2 each pick one of two flags, and
                        // any other value sets neither.
                        if("2048".equals(spl.getSkuPrice().getPromotionType())){
                            if(spl.getSubtractType()==1){
                                childItem.setIsNormalMoreThan(true);
                            }
                            if(spl.getSubtractType()==2){
                                childItem.setIsUnitMoreThan(true);
                            }
                        }

                        childItem.setMoreThanMoney(spl.getMoreThanMoney());
                        childItem.setSubStractMoney(spl.getSubtractMoney());
                        childItem.setActivityUrl(spl.getActivityUrl());
                        childItem.setManJianName(spl.getManJianName());
                        childItem.setManJianUrl(spl.getManJianUrl());
                        // The literals sit on the left of equals, so a null promotion type or
                        // canBuy value fails the test instead of throwing.
                        if("512".equals(spl.getSkuPrice().getPromotionType())&&"1".equals(spl.getSkuPrice().getPromotion_canBuy())){
                            childItem.setIsTagMobile(true);
                        }
                        // Sales, status, NeiCai and the raw priceMinus string are copied
                        // unchanged; the Hebi and red flags come from skuPrice, not from the
                        // product bean.
                        childItem.setIsOnSale(spl.isSales());
                        childItem.setProductStatus(spl.getProductStatus());
                        childItem.setCanUseHebi(spl.getSkuPrice().isPromotionIsCanUseIntegral());
                        childItem.setCanUseRed(spl.getSkuPrice().isPromotionIsCanUseRed());
                        childItem.setPriceMinus(spl.getSkuPrice().getPriceMinus());
                        childItem.setIsNeiCai(spl.isNeiCai());
                        childlist.add(childItem);
                    }
                }
                // A ZiYing group that ends up with no TaoCan and no single children is dropped.
                if(childlist.size()>0){
                    list.add(productGroupItem);
                }
            }
        }
        // Each LianYing shop becomes a group titled with its shop name and carrying its shop id.
        // The TaoCan and single-product mapping below matches the ZiYing branch line for line.
        if(lianYingList!=null && lianYingList.size()>0){
            for (CartListResult.DataBean.LianYingBean lianying:lianYingList){
                ShoppingCartItemJava.ProductGroupItem productGroupItem = new ShoppingCartItemJava.ProductGroupItem();
                List<ShoppingCartItemJava.ProductChildItem> childlist = productGroupItem.getList();
                productGroupItem.setParentName(lianying.getShopName());
                productGroupItem.setShopId(lianying.getShopId());

                List<CartListResult.DataBean.TaoCanListBean> taoCanList = lianying.getTaoCanList();
                List<CartListResult.DataBean.SingleProductListBean> singleList = lianying.getSingleProductList();

                if(taoCanList!=null && taoCanList.size()>0){
                    for (CartListResult.DataBean.TaoCanListBean tc:taoCanList){
                        ShoppingCartItemJava.ProductChildItem childItem = new ShoppingCartItemJava.ProductChildItem();
                        childItem.setCanUseZhangQi(tc.isUsedCycle());
                        childItem.setIsTaoCan(true);
                        childItem.setPicContent(tc.getName());
                        childItem.setCountNum(tc.getCount());
                        childItem.setMinCount(1);
                        childItem.setMaxCount(tc.getTotalCount());
                        childItem.setShopCarId(tc.getId());
                        childItem.setProductId(tc.getId());
                        childItem.setPromotionId(tc.getId());
                        childItem.setShopId(tc.getShopId());
                        childItem.setMoney(tc.getTaoCanPrice_Mobile());
                        childItem.setIsOnSale(tc.isSales());
                        childItem.setProductStatus(tc.getProductStatus());
                        childItem.setPromotionType(tc.getPromotionType());

                        // As above, a TaoCan child always receives its own new item list, even
                        // with no items.
                        List<ShoppingCartItemJava.TaoCanItem> taocan = new ArrayList<>();
                        List<CartListResult.DataBean.TaoCanListBean.ItemListBean> items = tc.getItemList();

                        if(items!=null && items.size()>0){
                            for (CartListResult.DataBean.TaoCanListBean.ItemListBean it : items){
                                ShoppingCartItemJava.TaoCanItem taoCanItem = new ShoppingCartItemJava.TaoCanItem();
                                taoCanItem.setItemPicUrl(it.getProduct().getFileNameDefault());
                                taoCanItem.setItemName(it.getProduct().getName());
                                taoCanItem.setItemPrice(it.getSkuActualPrice().getPrice_mobile());
                                taoCanItem.setItemCount(it.getPackageCount());
                                taoCanItem.setItemProductId(it.getProductId());
                                taoCanItem.setCanUseRed(it.getSkuActualPrice().isPromotionIsCanUseRed());
                                taoCanItem.setCanUseHebi(it.getSkuActualPrice().isPromotionIsCanUseIntegral());
                                taocan.add(taoCanItem);
                            }

                        }
                        childItem.setTaoCanItems(taocan);
                        childlist.add(childItem);
                    }
                }
                if(singleList!=null && singleList.size()>0){
                    for (CartListResult.DataBean.SingleProductListBean spl:singleList){
                        ShoppingCartItemJava.ProductChildItem childItem = new ShoppingCartItemJava.ProductChildItem();
                        childItem.setCanUseZhangQi(spl.isUsedCycle());
                        childItem.setIsTaoCan(false);
                        // Gift entries are copied exactly as in the ZiYing branch, with the count
                        // turned into text.
                        if(spl.getMaiZengList()!=null&&spl.getMaiZengList().size()>0){

                            childItem.setHasZengPin(true);
                            List<ShoppingCartItemJava.CartMaiZengBean> temp = new ArrayList<>();

                            for (CartListResult.DataBean.SingleProductListBean.MaiZengListBean mz : spl.getMaiZengList()){
                                ShoppingCartItemJava.CartMaiZengBean zp = new ShoppingCartItemJava.CartMaiZengBean();
                                zp.setFileNameDefault(mz.getFileNameDefault());
                                zp.setCount(""+mz.getCount());
                                zp.setName(mz.getName());
                                zp.setProductType(mz.getProductType());
                                zp.setSearchKeywords(mz.getSearchKeywords());
                                zp.setKeyWord(mz.getKeyWord());
                                temp.add(zp);
                            }
                            childItem.setZengpinItems(temp);
                        }else {
                            childItem.setHasZengPin(false);
                        }
                        childItem.setCountNum(spl.getCount());
                        childItem.setMinCount(spl.getSkuPrice().getCount_buyMin());
                        // Same clamp as the ZiYing branch: a limit of 60 with stock 50 gives 50,
                        // and a limit of 0 with stock 7 gives 7.
                        int maxcount = spl.getSkuPrice().getCount_buyMax();
                        if (maxcount>0){
                            if(maxcount>=spl.getSkuPrice().getCount()){
                                maxcount = spl.getSkuPrice().getCount();
                            }
                            childItem.setMaxCount(maxcount);
                        }else {
                            childItem.setMaxCount(spl.getSkuPrice().getCount());
                        }
                        LogUtil.i("maxcount",""+spl.getCount()+spl.getSkuPrice().getCount_buyMax()+childItem.getMaxCount());
                        childItem.setPromotionId(spl.getSkuPrice().getPromotionId());
                        childItem.setPicUrl(spl.getFileName());
                        childItem.setShopCarId(spl.getId());
                        childItem.setProductId(spl.getProductId());
                        childItem.setPicContent(spl.getName());
                        childItem.setShopId(spl.getShopId());

                        // Same money rule as the ZiYing branch: the mobile price is parsed
                        // unguarded, and priceMinus is added only for type "1024" when it is
                        // positive.
                        double a = Double.parseDouble(spl.getSkuPrice().getPrice_mobile());
                        try{
                            if("1024".equals(spl.getSkuPrice().getPromotionType())){
                                if(Double.parseDouble(spl.getSkuPrice().getPriceMinus())>0){
                                    a+= Double.parseDouble(spl.getSkuPrice().getPriceMinus());
                                }
                            }
                        }catch (Exception e){

                        }
                        childItem.setMoney(NumberUtil.formatAfterPointTwoWithout(a));

                        HashMap<int[],String> rangelist = new HashMap<>();
                        List<CartListResult.DataBean.SingleProductListBean.StepBean> steplist= spl.getSetpList();
                        if(steplist!=null){
                            LogUtil.i("step--binding","steplistsize=="+steplist.size());
                            for (int i=0;i<steplist.size();i++){
                                CartListResult.DataBean.SingleProductListBean.StepBean sb = steplist.get(i);
                                // The same in-place rewrite of a zero maximum applies here, and
                                // the step price again gets priceMinus added for any promotion
                                // type.
                                if (sb.getMaxNum()==0){
                                    sb.setMaxNum(Integer.MAX_VALUE);
                                }
                                double b = Double.parseDouble(sb.getPrice());
                                try{
                                    b+=Double.parseDouble(spl.getSkuPrice().getPriceMinus());
                                }catch (Exception e){

                                }
                                rangelist.put(new int[]{sb.getMinNum(),sb.getMaxNum()},NumberUtil.formatAfterPointTwoWithout(b));
                            }
                        }
                        childItem.setRangePriceList(rangelist);
                        childItem.setPromotionType(spl.getSkuPrice().getPromotionType());
                        // The promotion flags follow the same "1024", "2048" and "512" tests as
                        // the ZiYing branch.
                        if("1024".equals(spl.getSkuPrice().getPromotionType())){
                            if(Double.parseDouble(spl.getSkuPrice().getPriceMinus())>0){
                                childItem.setIsMaiJian(true);
                            }
                        }
                        if("2048".equals(spl.getSkuPrice().getPromotionType())){
                            if(spl.getSubtractType()==1){
                                childItem.setIsNormalMoreThan(true);
                            }
                            if(spl.getSubtractType()==2){
                                childItem.setIsUnitMoreThan(true);
                            }
                        }

                        childItem.setMoreThanMoney(spl.getMoreThanMoney());
                        childItem.setSubStractMoney(spl.getSubtractMoney());
                        childItem.setActivityUrl(spl.getActivityUrl());
                        childItem.setManJianName(spl.getManJianName());
                        childItem.setManJianUrl(spl.getManJianUrl());
                        if("512".equals(spl.getSkuPrice().getPromotionType())&&"1".equals(spl.getSkuPrice().getPromotion_canBuy())){
                            childItem.setIsTagMobile(true);
                        }
                        childItem.setIsOnSale(spl.isSales());
                        childItem.setProductStatus(spl.getProductStatus());
                        childItem.setCanUseHebi(spl.getSkuPrice().isPromotionIsCanUseIntegral());
                        childItem.setCanUseRed(spl.getSkuPrice().isPromotionIsCanUseRed());
                        childItem.setPriceMinus(spl.getSkuPrice().getPriceMinus());
                        childItem.setIsNeiCai(spl.isNeiCai());
                        childlist.add(childItem);
                    }
                }
                // Unlike the other two sections, a LianYing group is added even with no children,
                // so an empty shop group still appears in the result.
                list.add(productGroupItem);

            }
        }
        // Failed items form one group with a fixed title, built only when the failure section is
        // present, and placed after all ZiYing and LianYing groups.
        if(failedList!=null){
            ShoppingCartItemJava.ProductGroupItem productGroupItem = new ShoppingCartItemJava.ProductGroupItem();
            productGroupItem.setParentName("失效商品");
            List<ShoppingCartItemJava.ProductChildItem> childlist = productGroupItem.getList();

            List<CartListResult.DataBean.TaoCanListBean> taoCanList = failedList.getTaoCanList();
            // Failed single products use FailureShopCartBean.ProductListBean, while their MaiZeng
            // and step entries are SingleProductListBean types, so the mapping below mirrors the
            // other sections field for field.
            List<CartListResult.DataBean.FailureShopCartBean.ProductListBean> singleList = failedList.getSingleProductList();

            if(taoCanList!=null && taoCanList.size()>0){
                for (CartListResult.DataBean.TaoCanListBean tc:taoCanList){
                    ShoppingCartItemJava.ProductChildItem childItem = new ShoppingCartItemJava.ProductChildItem();

                    // Failed TaoCan entries are mapped exactly like live ones. Only their place in
                    // this group and their own sales and status values set them apart.
                    childItem.setCanUseZhangQi(tc.isUsedCycle());
                    childItem.setIsTaoCan(true);
                    childItem.setPicContent(tc.getName());
                    childItem.setCountNum(tc.getCount());
                    childItem.setMinCount(1);
                    childItem.setMaxCount(tc.getTotalCount());
                    childItem.setShopCarId(tc.getId());
                    childItem.setProductId(tc.getId());
                    childItem.setPromotionId(tc.getId());
                    childItem.setShopId(tc.getShopId());
                    childItem.setMoney(tc.getTaoCanPrice_Mobile());
                    childItem.setIsOnSale(tc.isSales());
                    childItem.setProductStatus(tc.getProductStatus());
                    childItem.setPromotionType(tc.getPromotionType());
                    List<ShoppingCartItemJava.TaoCanItem> taocan = new ArrayList<>();
                    List<CartListResult.DataBean.TaoCanListBean.ItemListBean> items = tc.getItemList();

                    if(items!=null && items.size()>0){
                        for (CartListResult.DataBean.TaoCanListBean.ItemListBean it : items){
                            ShoppingCartItemJava.TaoCanItem taoCanItem = new ShoppingCartItemJava.TaoCanItem();
                            taoCanItem.setItemPicUrl(it.getProduct().getFileNameDefault());
                            taoCanItem.setItemName(it.getProduct().getName());
                            taoCanItem.setItemPrice(it.getSkuActualPrice().getPrice_mobile());
                            taoCanItem.setItemCount(it.getPackageCount());
                            taoCanItem.setItemProductId(it.getProductId());
                            taoCanItem.setCanUseRed(it.getSkuActualPrice().isPromotionIsCanUseRed());
                            taoCanItem.setCanUseHebi(it.getSkuActualPrice().isPromotionIsCanUseIntegral());
                            taocan.add(taoCanItem);
                        }

                    }
                    childItem.setTaoCanItems(taocan);
                    childlist.add(childItem);
                }
            }

            // single one
            if(singleList!=null && singleList.size()>0){
                for (CartListResult.DataBean.FailureShopCartBean.ProductListBean spl:singleList){

                    ShoppingCartItemJava.ProductChildItem childItem = new ShoppingCartItemJava.ProductChildItem();


                    childItem.setCanUseZhangQi(spl.isUsedCycle());
                    childItem.setIsTaoCan(false);
                    // Gifts on failed products are still copied, so a failed child can report
                    // hasZengPin true.
                    if(spl.getMaiZengList()!=null&&spl.getMaiZengList().size()>0){

                        childItem.setHasZengPin(true);
                        List<ShoppingCartItemJava.CartMaiZengBean> temp = new ArrayList<>();

                        for (CartListResult.DataBean.SingleProductListBean.MaiZengListBean mz : spl.getMaiZengList()){
                            ShoppingCartItemJava.CartMaiZengBean zp = new ShoppingCartItemJava.CartMaiZengBean();
                            zp.setFileNameDefault(mz.getFileNameDefault());
                            zp.setCount(""+mz.getCount());
                            zp.setName(mz.getName());
                            zp.setProductType(mz.getProductType());
                            zp.setSearchKeywords(mz.getSearchKeywords());
                            zp.setKeyWord(mz.getKeyWord());
                            temp.add(zp);
                        }
                        childItem.setZengpinItems(temp);
                    }else {
                        childItem.setHasZengPin(false);
                    }
                    childItem.setCountNum(spl.getCount());
                    childItem.setMinCount(spl.getSkuPrice().getCount_buyMin());
                    // The buy limit is clamped to the stock count as in the live sections, even
                    // though these items sit in the failure group.
                    int maxcount = spl.getSkuPrice().getCount_buyMax();
                    if (maxcount>0){
                        if(maxcount>=spl.getSkuPrice().getCount()){
                            maxcount = spl.getSkuPrice().getCount();
                        }
                        childItem.setMaxCount(maxcount);
                    }else {
                        childItem.setMaxCount(spl.getSkuPrice().getCount());
                    }
                    LogUtil.i("maxcount",""+spl.getCount()+spl.getSkuPrice().getCount_buyMax()+childItem.getMaxCount());
                    childItem.setPromotionId(spl.getSkuPrice().getPromotionId());
                    childItem.setPicUrl(spl.getFileName());
                    childItem.setShopCarId(spl.getId());
                    childItem.setProductId(spl.getProductId());
                    childItem.setPicContent(spl.getName());
                    childItem.setShopId(spl.getShopId());
                    // The money is computed as for live products: an unguarded parse of the mobile
                    // price, plus a positive priceMinus for type "1024".
                    double a = Double.parseDouble(spl.getSkuPrice().getPrice_mobile());
                    try{
                        if("1024".equals(spl.getSkuPrice().getPromotionType())){
                            if(Double.parseDouble(spl.getSkuPrice().getPriceMinus())>0){
                                a+= Double.parseDouble(spl.getSkuPrice().getPriceMinus());
                            }
                        }
                    }catch (Exception e){

                    }
                    childItem.setMoney(NumberUtil.formatAfterPointTwoWithout(a));

                    HashMap<int[],String> rangelist = new HashMap<>();
                    List<CartListResult.DataBean.SingleProductListBean.StepBean> steplist= spl.getSetpList();
                    if(steplist!=null){
                        LogUtil.i("step--binding","steplistsize=="+steplist.size());
                        for (int i=0;i<steplist.size();i++){
                            CartListResult.DataBean.SingleProductListBean.StepBean sb = steplist.get(i);
                            // A zero step maximum is rewritten on the source bean here too, and
                            // the key array again needs iteration to look up.
                            if (sb.getMaxNum()==0){
                                sb.setMaxNum(Integer.MAX_VALUE);
                            }
                            double b = Double.parseDouble(sb.getPrice());
                            try{
                                b+=Double.parseDouble(spl.getSkuPrice().getPriceMinus());
                            }catch (Exception e){

                            }
                            rangelist.put(new int[]{sb.getMinNum(),sb.getMaxNum()},NumberUtil.formatAfterPointTwoWithout(b));
                        }
                    }
                    childItem.setRangePriceList(rangelist);

                    childItem.setPromotionType(spl.getSkuPrice().getPromotionType());
                    if("1024".equals(spl.getSkuPrice().getPromotionType())){
                        if(Double.parseDouble(spl.getSkuPrice().getPriceMinus())>0){
                            childItem.setIsMaiJian(true);
                        }
                    }
                    if("2048".equals(spl.getSkuPrice().getPromotionType())){
                        if(spl.getSubtractType()==1){
                            childItem.setIsNormalMoreThan(true);
                        }
                        if(spl.getSubtractType()==2){
                            childItem.setIsUnitMoreThan(true);
                        }
                    }

                    childItem.setMoreThanMoney(spl.getMoreThanMoney());
                    childItem.setSubStractMoney(spl.getSubtractMoney());
                    childItem.setActivityUrl(spl.getActivityUrl());
                    childItem.setManJianName(spl.getManJianName());
                    childItem.setManJianUrl(spl.getManJianUrl());
                    // A failed product can still be tagged by the "512" test when promotion_canBuy
                    // is "1".
                    if("512".equals(spl.getSkuPrice().getPromotionType())&&"1".equals(spl.getSkuPrice().getPromotion_canBuy())){
                        childItem.setIsTagMobile(true);
                    }
                    childItem.setIsOnSale(spl.isSales());
                    childItem.setProductStatus(spl.getProductStatus());

                    childItem.setCanUseHebi(spl.getSkuPrice().isPromotionIsCanUseIntegral());
                    childItem.setCanUseRed(spl.getSkuPrice().isPromotionIsCanUseRed());
                    childItem.setPriceMinus(spl.getSkuPrice().getPriceMinus());
                    childItem.setIsNeiCai(spl.isNeiCai());
                    childlist.add(childItem);
                }
            }
            // The failure group is dropped when both its TaoCan and single lists yield no
            // children.
            if(childlist.size()>0){
                list.add(productGroupItem);
            }
        }

    }



    /**
     * Each call builds a new ShoppingCartItemJava and reruns the whole conversion, so results are
     * not shared between calls. Step beans rewritten by an earlier call already hold
     * Integer.MAX_VALUE.
     */
    @Override
    public ShoppingCartItemJava getUiData() {
        ShoppingCartItemJava cartResult = new ShoppingCartItemJava();
        bindData(cartResult);
        return cartResult;
    }
}
