/*
 * Builds the favorites list from a favorites response: each item becomes one course card that
 * carries its own list of products. The lecturer head image and each product url pass through
 * DateTools.urlFilter, while shop urls are copied as they are. A null response, null data, null
 * item list or empty item list yields an empty list.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFavoriteResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveFavoriteBinding implements IUiDataBinding<List<LiveLimitTimeShopBean>, LiveFavoriteResult> {

    private LiveFavoriteResult mResult;
    private Context mContext;

    public LiveFavoriteBinding(Context context, LiveFavoriteResult result) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<LiveLimitTimeShopBean> getUiData() {
        List<LiveLimitTimeShopBean> result = new ArrayList<>();
        if (mResult == null || mResult.getData() == null || mResult.getData().getItems() == null || mResult.getData().getItems().isEmpty()) {
            return result;
        }
        for (LiveFavoriteResult.DataBean.ItemsBean obj : mResult.getData().getItems()) {
            LiveLimitTimeShopBean bean = new LiveLimitTimeShopBean();
            // Concatenating with "" turns the course id into a String.
            bean.setCourseId(obj.getCourseId()+"");
            bean.setImgUrl(obj.getPlayImgOTO());
            bean.setHeadUrl(DateTools.urlFilter(obj.getLecturerImg()));
            bean.setName(obj.getLecturerName());
            bean.setObject(obj.getLecturerIntroduce());
            bean.setStartTime(obj.getStartTime());
            // The status arrives as text. A value such as "2" becomes 2, while an unparseable or
            // null value falls back to -1 and the error is logged, so one bad item does not stop
            // the rest of the list.
            try {
                bean.setState(Integer.parseInt(obj.getStatus()));
            } catch (Exception e){
                bean.setState(-1);
                LogUtils.e(e.toString());
            }
            // The watch count is passed through without change.
            bean.setPersonNum(obj.getWatchNum());
            bean.setTitle(obj.getTitle());

            List<LiveFavoriteResult.DataBean.ItemsBean.ProductBean> productBeanList = obj.getProductList();
            List<LiveLimitTimeShopBean.ShopData> shopDataList = new ArrayList<>();
            // Items without products still get an empty shop list rather than null.
            if(productBeanList!=null && productBeanList.size()>0){
                for (LiveFavoriteResult.DataBean.ItemsBean.ProductBean item : productBeanList) {
                    LiveLimitTimeShopBean.ShopData shopItem = new LiveLimitTimeShopBean.ShopData();
                    shopItem.setPrice(item.getPrice());
                    shopItem.setPriceText(item.getPriceText());
                    // Product ids are stored as strings in the shop entry, by the same ""
                    // concatenation.
                    shopItem.setProductId(item.getProductId()+"");
                    shopItem.setProductName(item.getProductName());
                    shopItem.setUrl(DateTools.urlFilter(item.getUrl()));
                    shopItem.setType(item.getType());
                    shopItem.setShopName(item.getShopName());
                    shopItem.setShopUrl(item.getShopUrl());
                    shopItem.setShopWapUrl(item.getShopWapUrl());
                    shopDataList.add(shopItem);
                }
            }
            bean.setShopItems(shopDataList);
            result.add(bean);
        }
        return result;
    }
}
