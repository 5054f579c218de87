/*
 * Splits the lessons response into two lists for the screen: banner items and course cards, each
 * card with its own product list. For a non-null response with data, both lists are set on the
 * returned bean, and a list is empty when the response has no entries of that kind. A null
 * response or null data returns a bean with neither list set. Banner entries and products are
 * copied as given, with ids turned into strings.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveLessonsBinding implements IUiDataBinding<LiveLessonsBean, LiveLessonsResult> {

	private LiveLessonsResult mResult;
	private Context           mContext;

	public LiveLessonsBinding(Context context, LiveLessonsResult result) {
		mResult = result;
		mContext = context;
	}

	@Override
	public LiveLessonsBean getUiData() {
		LiveLessonsBean result = new LiveLessonsBean();
		if (mResult == null || mResult.getData() == null) {
			return result;
		}
		LiveLessonsResult.DataBean dataBean = mResult.getData();
		List<HomeData.BannerItem> bannerItems = new ArrayList<>();
		// Banners keep server order. Each banner copies the picture, link, title, type, params,
		// link style and background color, plus the native flag.
		if (dataBean.getBannerList() != null && !dataBean.getBannerList().isEmpty()) {
			for (LiveLessonsResult.DataBean.ItemsBean obj : dataBean.getBannerList()) {
				HomeData.BannerItem bannerItem = new HomeData.BannerItem();
				bannerItem.setPicUrl(obj.getPicUrl());
				bannerItem.setNative(obj.isIsNative());
				bannerItem.setLinkUrl(obj.getLinkUrl());
				bannerItem.setTitle(obj.getTitle());
				bannerItem.setType(obj.getType());

				bannerItem.setParamsValue(obj.getParamsValue());
				bannerItem.setLinkStyle(obj.getLinkStyle());
				bannerItem.setBgColor(obj.getBgColor());
				bannerItems.add(bannerItem);
			}
		}
		List<LiveLimitTimeShopBean> limitTimeShopBeanList = new ArrayList<>();
		if (dataBean.getItems() != null && !dataBean.getItems().isEmpty()) {
			for (LiveLessonsResult.DataBean.ItemsBeanX obj : dataBean.getItems()) {
				LiveLimitTimeShopBean bean = new LiveLimitTimeShopBean();
				// String.valueOf makes the course id the String that the card holds.
				bean.setCourseId(String.valueOf(obj.getCourseId()));
				bean.setImgUrl(obj.getPlayImgOTO());
				bean.setName(obj.getLecturerName());
				bean.setTitle(obj.getTitle());
				bean.setPersonNum(obj.getWatchNum());
				bean.setHeadUrl(obj.getLecturerImg());
				bean.setObject(obj.getLecturerIntroduce());
				// A status that does not parse as an integer is only logged. In that case setState
				// is skipped, and the rest of the card is still filled.
				try {
					bean.setState(Integer.parseInt(obj.getStatus()));
				} catch (Exception e) {
					LogUtils.e(e.toString());
				}
				bean.setStartTime(obj.getStartTime());
				// The same OTO image is stored both as the card image and in its own field, next
				// to the STN image.
				bean.setPlayImgOTO(obj.getPlayImgOTO());
				bean.setPlayImgSTN(obj.getPlayImgSTN());
				List<LiveLimitTimeShopBean.ShopData> shopDataList = new ArrayList<>();
				List<LiveLessonsResult.DataBean.ItemsBeanX.ProductListBean> productListBeans = obj.getProductList();
				// Courses without products still get an empty, non-null shop list.
				if (productListBeans != null && !productListBeans.isEmpty()) {
					for (LiveLessonsResult.DataBean.ItemsBeanX.ProductListBean shopObj : productListBeans) {
						LiveLimitTimeShopBean.ShopData shopData = new LiveLimitTimeShopBean.ShopData();
						shopData.setProductId(String.valueOf(shopObj.getProductId()));
						shopData.setProductName(shopObj.getProductName());
						shopData.setPriceText(shopObj.getPriceText());
						shopData.setPrice(shopObj.getPrice());
						// Product urls are stored as received, with no url filtering applied.
						shopData.setUrl(shopObj.getUrl());
						shopData.setType(shopObj.getType());
						shopData.setShopName(shopObj.getShopName());
						shopData.setShopUrl(shopObj.getShopUrl());
						shopData.setShopWapUrl(shopObj.getShopWapUrl());
						shopDataList.add(shopData);
					}
				}
				bean.setShopItems(shopDataList);
				limitTimeShopBeanList.add(bean);
			}
		}
		// The lists are attached only after both loops finish, so the bean is returned with both
		// of them filled.
		result.setBannerItem(bannerItems);
		result.setLimitTimeShopBean(limitTimeShopBeanList);
		return result;
	}
}
