/*
 * Writes shipping-fee text from a fee calculation response onto the shop groups of a shopping
 * cart. getUiData runs bindData, which matches response entries to groups by shop id. Matched
 * groups get their title and text through TextUtil.spanColorStr. Unmatched groups are cleared
 * unless one of their products is selected in mSelectedMap. getUiData then returns the same cart
 * object it was given, now changed.
 */
package com.zalbelia.homedoapp.net.databinding.shoppingcart;

import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GetYunFeiJavaBinding implements IUiDataBinding<ShoppingCartItemJava,CalculateShopCarYunFeiResult> {
    private CalculateShopCarYunFeiResult mResult;
    private ShoppingCartItemJava mShoppingCartItem;
    /**
     * Selected products keyed by group parent name; read only to decide whether a group without
     * fee data keeps its current text.
     */
    private Map<String, HashSet<ShoppingCartItemJava.ProductChildItem>> mSelectedMap;

    public GetYunFeiJavaBinding(CalculateShopCarYunFeiResult result, ShoppingCartItemJava shoppingCartItem
    		,Map<String, HashSet<ShoppingCartItemJava.ProductChildItem>> selectedMap){
        mResult = result;
        mShoppingCartItem = shoppingCartItem;
        mSelectedMap = selectedMap;
    }
    private void bindData(){
        List<CalculateShopCarYunFeiResult.DataBean> data = mResult.getData();
        if (data != null && data.size()>0){
            for (CalculateShopCarYunFeiResult.DataBean yunfeiItem : data){
                // Entries without titles are skipped, so a response whose entries all lack titles
                // changes no group.
                if (yunfeiItem.getTitleList() == null || yunfeiItem.getTitleList().size() == 0){
                    continue;
                }
                for (ShoppingCartItemJava.ProductGroupItem productGroupItem : mShoppingCartItem.getProductGroupItems()){
                    if (yunfeiItem.getShopId() == productGroupItem.getShopId()){
                        productGroupItem.setYunfeiTitle(TextUtil.spanColorStr(yunfeiItem.getTitleList()));
                        productGroupItem.setYunfeiText(TextUtil.spanColorStr(yunfeiItem.getTextList()));
                    }else{
                    	//选中的商品就算在无运费信息的情况下，选中商品所属商店的运费信息也应该正常显示
                        if (!isGroupHasChecked(productGroupItem) && !isShopInResult(data, productGroupItem)) {
                            productGroupItem.setYunfeiTitle(null);
                            productGroupItem.setYunfeiText(null);
						}
                    }
                }

            }
        }else{
            // 如果后台不返回则隐藏
            for (ShoppingCartItemJava.ProductGroupItem productGroupItem : mShoppingCartItem.getProductGroupItems()){
                // A null or empty response clears the fee text of every group.
                productGroupItem.setYunfeiTitle(null);
                productGroupItem.setYunfeiText(null);
            }
        }
    }
    
    
    /**
     * True when some titled response entry belongs to this group's shop.
     */
    private boolean isShopInResult(List<CalculateShopCarYunFeiResult.DataBean> data, ShoppingCartItemJava.ProductGroupItem productGroupItem){
        // Only entries with a non-empty title list count, the same entries bindData applies.
        for (CalculateShopCarYunFeiResult.DataBean item : data){
            if (item.getTitleList() != null && item.getTitleList().size() > 0 && item.getShopId() == productGroupItem.getShopId()){
                return true;
            }
        }
        return false;
    }

    private boolean isGroupHasChecked(ShoppingCartItemJava.ProductGroupItem productGroupItem){
        // A group counts as checked when the set stored under its parent name shares a productId
        // with any child of the group; null or empty sets are passed over.
        for(Map.Entry<String,HashSet<ShoppingCartItemJava.ProductChildItem>> entry : mSelectedMap.entrySet()){
            if(productGroupItem.getParentName().equals(entry.getKey())){
                HashSet<ShoppingCartItemJava.ProductChildItem> selectItems = entry.getValue();
                if(selectItems == null|| selectItems.size() ==0){
                    continue;
                }else{
                    for(ShoppingCartItemJava.ProductChildItem productChildItem : selectItems){
                        for (ShoppingCartItemJava.ProductChildItem productChildItem1 : productGroupItem.getList()){
                            if(productChildItem.getProductId().equals(productChildItem1.getProductId())){
                                return true;
                            }
                        }
                    }
                
                }
            }
        }
        
        return false;
    }

    @Override
    public ShoppingCartItemJava getUiData() {
        bindData();
        return mShoppingCartItem;
    }
}
