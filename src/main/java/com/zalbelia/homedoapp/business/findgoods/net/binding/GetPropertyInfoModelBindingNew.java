/*
 * Builds the filter panel model from a product property response. The constructor copies the
 * property list, the brand list and the hideAddress flag. getUiData then adds groups in a fixed
 * order: a two-option service group when type is 0, a brand group, then one group per distinct
 * property name. A linear scan matches groups by exact name, so entries sharing a name merge in
 * arrival order. Each call builds fresh groups.
 */
package com.zalbelia.homedoapp.business.findgoods.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductPropertyListResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetPropertyInfoModelBindingNew implements IUiDataBinding<FilterData,GetProductPropertyListResult> {
    private Context mContext;
    /**
     * Filled from the response in the constructor; never null after construction.
     */
    private List< GetProductPropertyListResult.Brand> mBrandList;

    @Override
    public FilterData getUiData() {
        FilterData data=new FilterData();
        List<FilterData.FilterItem> filterItems=new ArrayList<>();
        String[]servicesIds={"手机专享价","认证会员"};
        if (type==0){
            // The first pass creates the service group with option 0, and the second pass finds it
            // by name and appends option 1. A type of 0 therefore always yields both options, each
            // with a null key.
            for(int i=0;i<2;i++){
                boolean isServices=false;
                for(FilterData.FilterItem item:filterItems){
                    if(item.getName().equals("河姆渡服务")){
                        isServices=true;
                        item.getValue().add(new FilterData.SelectionItem(servicesIds[i],null));
                        break;
                    }
                }
                if(!isServices) {
                    FilterData.FilterItem filterItemService = new FilterData.FilterItem();

                    filterItemService.setName("河姆渡服务");
                    filterItemService.setId("河姆渡服务");
                    List<FilterData.SelectionItem> selectionItemList = new ArrayList<>();
                    selectionItemList.add(new FilterData.SelectionItem(servicesIds[i], null));
                    filterItemService.setValue(selectionItemList);
                    // Service and brand groups use search type "2", which maps to SINGLE, and
                    // their id equals their name.
                    filterItemService.setSelectType(getFilterType("2"));
                    filterItems.add(filterItemService);

                }
            }
        }

        // Same find-or-create pattern as above. The first brand creates the brand group and later
        // brands are appended with null keys, so brands [X, Y] give one group holding X then Y. No
        // brands means no brand group.
        for(int i=0;i<mBrandList.size();i++){
            boolean isFound= false;
            for(FilterData.FilterItem item:filterItems){
                if(item.getName().equals("品牌")){
                    isFound=true;
                    item.getValue().add(new FilterData.SelectionItem(mBrandList.get(i).getName(), null));
                    break;
                }
            }
            if(!isFound){
                FilterData.FilterItem filterItem = new FilterData.FilterItem();
                filterItem.setName("品牌");
                filterItem.setId("品牌");
                List<FilterData.SelectionItem> selectionItems = new ArrayList<>();
                selectionItems.add(new FilterData.SelectionItem(mBrandList.get(i).getName(), null));
                filterItem.setValue(selectionItems);
                filterItem.setSelectType(getFilterType("2"));
                filterItems.add(filterItem);
            }
        }
        // Property matching also scans the service and brand groups, so a property named like
        // either literal joins that group.
        if (mResult != null && mResult.size() > 0) {
            //遍历属性,属性搜索项目
            for (GetProductPropertyListResult.PsToSkuList item : mResult) {
                boolean isFound = false;
                //判断该项目是否在过滤项中,如果存在就加入其中
                for (FilterData.FilterItem filterItem : filterItems) {
                    if (filterItem.getName().equals(item.getName())) {
                        isFound = true;
                        // Property options take the value as label and the key as second argument,
                        // unlike the null-key service and brand options.
                        FilterData.SelectionItem selectionItem = new FilterData.SelectionItem(item.getValue(), item.getKey());
                        filterItem.getValue().add(selectionItem);
                        break;
                    }
                }
                //不存在,说明是新的项目,就单独构造
                if (!isFound) {
                    FilterData.FilterItem filterItem = new FilterData.FilterItem();
                    // A type of 0 takes the id from getCid and a type of 1 from getCode; any other
                    // type leaves the id unset.
                    if(type==0){
                        filterItem.setId(item.getCid());
                    }else if(type==1){
                        filterItem.setId(item.getCode());
                    }

                    filterItem.setName(item.getName());
                    filterItem.setKey(item.getKey());
                    filterItem.setCode(item.getCode());
                    List<FilterData.SelectionItem> selectionItems = new ArrayList<>();
                    //过滤子新建
                    FilterData.SelectionItem selectionItem = new FilterData.SelectionItem(item.getValue(), item.getKey());
                    selectionItems.add(selectionItem);
                    filterItem.setValue(selectionItems);
                    // Only the first property of a given name sets the group's key, code and
                    // selection type; later ones only add options. Example: Color/Red with
                    // searchType "4" followed by Color/Blue gives one MUNTIPLE group holding Red
                    // and Blue.
                    filterItem.setSelectType(getFilterType(item.getSearchType()));
                    filterItems.add(filterItem);
                }
            }


        }

        data.setHideAddress(hideAddress);
        data.setFilterList(filterItems);
        return data;
    }
    /**
     * Maps "2" to SINGLE and "4" to MUNTIPLE; any other value, null included, falls back to
     * SINGLE.
     */
    private FilterData.FilterType getFilterType(String searchType) {
        if ("2".equals(searchType)) {
            return FilterData.FilterType.SINGLE;
        } else if ("4".equals(searchType)) {
            return FilterData.FilterType.MUNTIPLE;
        }
        return FilterData.FilterType.SINGLE;
    }
    private List<GetProductPropertyListResult.PsToSkuList> mResult;
    /**
     * Decides whether the service group appears and which getter supplies property group ids.
     */
    private int type;
    private int hideAddress =1;

    /**
     * A null data object leaves the lists empty and hideAddress at its default.
     */
    public GetPropertyInfoModelBindingNew(GetProductPropertyListResult result, Context context,int type) {
        mBrandList = new ArrayList<>();
        mResult = new ArrayList<>();
        // result must be non-null because getData() is called on it. The lists are copied into
        // fresh ArrayLists, so the binding owns its list objects while sharing the element
        // references.
        if (result.getData()!=null && result.getData().getPsToSkuList()!=null){
            mResult.clear();
            mResult.addAll(result.getData().getPsToSkuList());
        }
        if (result.getData()!=null && result.getData().getBrandList()!=null){
            mBrandList.clear();
            mBrandList.addAll(result.getData().getBrandList());
        }
        if(result.getData()!=null){
            hideAddress=result.getData().getHideAddress();
        }

        mContext = context;
        this.type=type;
    }
}
