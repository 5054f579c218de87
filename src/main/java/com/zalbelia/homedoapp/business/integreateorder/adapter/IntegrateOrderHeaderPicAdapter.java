/*
 * Shows the advertisement images of the order detail header, loading each item's picUrl into
 * item_iv through GlideLoadUtils with R.drawable.default_image passed along.
 */
package com.zalbelia.homedoapp.business.integreateorder.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.bean.IntegrateDetailAdBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

//整装订单详情头部广告图
public class IntegrateOrderHeaderPicAdapter extends BaseQuickAdapter<IntegrateDetailAdBean.DataBean.ItemsBean, BaseViewHolder> {

    public IntegrateOrderHeaderPicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrateDetailAdBean.DataBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.item_iv);
        // An empty or null picUrl loads nothing; a URL lacking the text "https:" gets it
        // prepended, so a protocol-relative value beginning with two slashes becomes an https
        // address.
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            String itemImage = item.getPicUrl();
            if (!item.getPicUrl().contains("https:")) {
                itemImage = "https:" + item.getPicUrl();
            }
            GlideLoadUtils.getInstance().glideLoad(mContext, itemImage, imageView, R.drawable.default_image);
        }
    }
}
