/*
 * Process-wide singleton that parses the bundled Address.json on the first getInstance call into a
 * flat list of region items. It splits that list by identity into static province, city and
 * district lists. Levels are linked by id: a province's id equals its cities' parent id, and a
 * city's id equals its districts' parent id. getCityName, getDistructName and getProvinceName
 * match on the distruct code instead. The index helpers map a name back to its position so pickers
 * can preselect it. Because all state is static, the context passed to later getInstance calls is
 * not used.
 */
package com.zalbelia.homedoapp.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.DistructNameResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.DistructNameDataBinding;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetDeliveryAddressRequest;
import com.zalbelia.homedoapp.utils.OpenAssetUtils;

import java.util.ArrayList;
import java.util.List;

/** 单例城市地址对象 */
public class InsAllDistructNameData {
    private static final String DISTRUCT_IDENTITY="district";//地址类型区
    private static final String CITY_IDENTITY="city";//地址类型城市
    private static final String PROVINCE_IDENTITY="province";//地址类型省

    private Context context;
    private static GetDeliveryAddressRequest mAddressRequest;
    /**
     * Province items, filled by initProvinceLis; used to turn a province name into the id its
     * cities reference.
     */
    private static List<DistuctItemData> proList=new ArrayList<DistuctItemData>();
    private static List<DistuctItemData> itemDatas;
    private static InsAllDistructNameData instance;
    private static List<DistuctItemData> cityList=new ArrayList<DistuctItemData>();
    private static List<DistuctItemData> distructList=new ArrayList<DistuctItemData>();

    /**
     * Parsing happens on the calling thread during the first call. The three filters read the same
     * flat list independently, so their order does not matter.
     */
    public static InsAllDistructNameData getInstance(Context context){
        if(instance==null){
            instance=new InsAllDistructNameData();
            DistructNameResult nameResult = new Gson().fromJson(OpenAssetUtils.getAddressJson("Address.json", context), DistructNameResult.class);
            DistructNameDataBinding dataBinding = new DistructNameDataBinding(context,nameResult);
            itemDatas=dataBinding.getUiData();
            initProvinceLis(itemDatas);
            initCityList(itemDatas);
            initDistruct(itemDatas);

        }
        return  instance;
    }

    /**
     * Clears before filling, so rebuilding does not duplicate entries. Only items whose identity
     * is "city" are kept.
     */
    private static void initCityList(List<DistuctItemData> itemDatas) {
        if(cityList!=null){
            cityList.clear();
        }
        for (int i = 0; i <itemDatas.size(); i++) {
            DistuctItemData itemData=itemDatas.get(i);
            if(itemData.getIdentity().equals(CITY_IDENTITY)){
                cityList.add(itemData);
            }
        }
    }

    private static void initDistruct(List<DistuctItemData> itemDatas) {
        if(distructList!=null){
            distructList.clear();
        }
        for (int i = 0; i <itemDatas.size(); i++) {
            DistuctItemData itemData=itemDatas.get(i);
            if(itemData.getIdentity().equals(DISTRUCT_IDENTITY)){
                distructList.add(itemData);
            }
        }
    }

    /**初始化省份*/
    private static void initProvinceLis(List<DistuctItemData> itemDatas) {
        if(proList!=null){
            proList.clear();
        }
        for (int i = 0; i < itemDatas.size(); i++) {
            DistuctItemData itemData=itemDatas.get(i);
            if(itemData.getIdentity().equals(PROVINCE_IDENTITY)){
                proList.add(itemData);
            }
        }
    }

    /**
     * Drops only the flat list. The province, city and district lists remain, so name and code
     * lookups still work, while getDistructItem returns an empty item and getItemDatas returns
     * null.
     */
    public void clear(){
        itemDatas=null;
    }
    /**通过城市名称 返回在list中的位置*/
    public  int getCityIndex(String cityName,List<DistuctItemData> mCityList){
        int index=0;
        if(mCityList==null || mCityList.size()==0)return index;
        for (int i = 0; i <mCityList.size(); i++) {
            if(mCityList.get(i).getDistructName().equals(cityName)){
                index= i;
            }
        }
        return index;
    }
    /**通过省份名称筛选市级列表*/
    public List<DistuctItemData> getCityList(String provinceName){
        List<DistuctItemData> mCityList=new ArrayList<DistuctItemData>();
        if(TextUtils.isEmpty(provinceName))return mCityList;
        if(cityList==null || cityList.size()==0)return mCityList;
        String proId="";
        for (int i = 0; i <proList.size(); i++) {
            if(proList.get(i).getDistructName().equals(provinceName)){
                proId=proList.get(i).getId();
            }
        }
        for (int i = 0; i <cityList.size(); i++) {
            DistuctItemData itemData=cityList.get(i);
            if(itemData.getParentId().equals(proId)){
                mCityList.add(itemData);
            }
        }
        return  mCityList;
    }
    /**传入城市id 返回城市名称*/
    public DistuctItemData getCityName(String cityId) {
        if(cityList==null || cityList.size()==0)return null;
        for (int i = 0; i < cityList.size(); i++) {
            if(cityList.get(i).getDistructCode().equals(cityId) && cityList.get(i).getIdentity().equals(CITY_IDENTITY)){
                return cityList.get(i);
            }
        }
        return null;
    }
    /**通过区域名称 返回在list中的位置*/
    public  int getDistructIndex(String distructName,List<DistuctItemData> mDistructList){
        int index=0;
        if(mDistructList==null || mDistructList.size()==0)return index;
        for (int i = 0; i <mDistructList.size(); i++) {
            if(mDistructList.get(i).getDistructName().equals(distructName)){
                index= i;
            }
        }
        return index;
    }

    /** 通过itemId获取数据*/
    public DistuctItemData getDistructItem(String itemId){
        DistuctItemData itemData=new DistuctItemData();
        if(itemDatas==null)return itemData;
        for (int i = 0; i <itemDatas.size(); i++) {
            if(itemId.equals(itemDatas.get(i).getId())){
                itemData=itemDatas.get(i);
            }
        }
        return  itemData;
    }
    /**通过城市名称 得到区域集合*/
    public List<DistuctItemData> getDistructList(String cityName,List<DistuctItemData> mCityList){
        List<DistuctItemData> mDistructList=new ArrayList<DistuctItemData>();
        if(TextUtils.isEmpty(cityName))return mDistructList;
        if(distructList==null || distructList.size()==0)return mDistructList;
        String cityId="";
        for (int i = 0; i <mCityList.size(); i++) {
            if(mCityList.get(i).getDistructName().equals(cityName)){
                cityId=mCityList.get(i).getId();
            }
        }
        //筛选
        for (int i = 0; i <distructList.size(); i++) {
            DistuctItemData itemData=distructList.get(i);
            if(itemData.getParentId().equals(cityId)){
                mDistructList.add(itemData);
            }
        }
        return  mDistructList;
    }

    /**
     * First district whose code equals areaId, or null.
     */
    public DistuctItemData getDistructName(String areaId) {
        if(distructList==null || distructList.size()==0)return null;
        for (int i = 0; i <distructList.size(); i++) {
            if(distructList.get(i).getDistructCode().equals(areaId)){
                return distructList.get(i);
            }
        }
        return null;
    }

    /**
     * Shared static list; null after clear.
     */
    public List<DistuctItemData> getItemDatas() {
        return itemDatas;
    }

    /**通过省份名称 返回在省份集合中的角标*/
    public int getProCurrentIndex(String provinceName){
        int index=0;
        if(proList==null || proList.size()==0)return index;
        for (int i = 0; i <proList.size(); i++) {
            if(proList.get(i).getDistructName().equals(provinceName)){
                index= i;
            }
        }
        return index;
    }
    /**获取省份集合*/
    public List<DistuctItemData> getProvinceList(){
        if(proList==null){
            proList=new ArrayList<DistuctItemData>();
        }
        return proList;
    }

    /**传入省份id 返回省份名称*/
    public DistuctItemData getProvinceName(String provinceId) {
        if(proList==null || proList.size()==0)return null;
        for (int i = 0; i <proList.size(); i++) {
            if(proList.get(i).getIdentity().equals(PROVINCE_IDENTITY) && proList.get(i).getDistructCode().equals(provinceId)){
                return proList.get(i);
            }
        }
        return null;
    }

    /**
     * Replaces only the flat list. The province, city and district lists are not rebuilt, so their
     * lookups keep the data loaded by getInstance.
     */
    public void setItemDatas(List<DistuctItemData> itemDatas) {
        InsAllDistructNameData.itemDatas = itemDatas;
    }
}
