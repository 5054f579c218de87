/*
 * Binds hot-selling plan items on a detail page. Each cell is placed by its column within rows of
 * three, shows the first file's picture and the plan name, and shows the mobile price rounded to
 * two decimals.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 详情热销
 **/
public class AdSystemProductDetialHotAdapter extends BaseQuickAdapter<AdSystemProDetailResponse.DataBean.GetHotSaleListARespBean.HotSaleListARespListBean, BaseViewHolder> {

    public AdSystemProductDetialHotAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, AdSystemProDetailResponse.DataBean.GetHotSaleListARespBean.HotSaleListARespListBean item) {
        // The cast requires the item layout's parent to be a RelativeLayout; a different parent
        // would throw ClassCastException here.
        LinearLayout itemLl = helper.getView(R.id.item_ll);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) itemLl.getLayoutParams();
        // Items are placed three per row: position 0 of each group is aligned right, 1 is centred
        // and 2 is aligned left. For example, position 4 gives 4 % 3 = 1, so it is centred. Rules
        // set on recycled params are cleared first, so the order of positions does not matter.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        if (helper.getLayoutPosition() % 3 == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (helper.getLayoutPosition() % 3 == 1) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        itemLl.setLayoutParams(layoutParams);

        RoundedImageView itemImageIv = helper.getView(R.id.item_image_iv);

        // Only the first file is used for the picture. With a null or empty list no image load is
        // made.
        List<AdSystemProDetailResponse.DataBean.GetHotSaleListARespBean.HotSaleListARespListBean.BizFileARespListBean>  bizFileARespList
                =item.getBizFileARespList();
        if (bizFileARespList != null && bizFileARespList.size()>0) {
            GlideLoadUtils.getInstance().glideLoad(mContext, bizFileARespList.get(0).getFileUrl(), itemImageIv);
        }
        helper.setText(R.id.item_title_tv, item.getAdvertisingPlanDetailName());
        TextView itemPriceTv = helper.getView(R.id.item_price_tv);

        // A null or empty price shows ¥0.00. Otherwise the string is parsed as a BigDecimal and
        // rounded half up to two places, so "12.345" becomes ¥12.35 and "8" becomes ¥8.00. The
        // price must be a decimal string, since the BigDecimal constructor throws on anything
        // else.
        if (TextUtils.isEmpty(item.getMobilePrice())){
            itemPriceTv.setText(TextUtil.changMoneySimilarTextSize("¥0.00", 12));
        }else {
            itemPriceTv.setText(TextUtil.changMoneySimilarTextSize("¥" + new BigDecimal(item.getMobilePrice()).setScale(2, RoundingMode.HALF_UP).toString(), 12));
        }
    }
}
