/*
 * Binds product cards laid out in two columns. Each card gets an inner margin and an alignment by
 * position parity, an image URL resolved from picUrl and loaded through Glide with a corner
 * transform, a title and a two-decimal price.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProductListResponse;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AdSystemProductListAdapter extends BaseQuickAdapter<AdSystemProductListResponse.DataBean.ItemsBean, BaseViewHolder> {


    public AdSystemProductListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, AdSystemProductListResponse.DataBean.ItemsBean item) {

        LinearLayout itemLl = helper.getView(R.id.item_ll);
        // The cast needs the card's parent to be a RelativeLayout. Even layout positions get a 9
        // px right margin and odd ones a 9 px left margin, in pixels as setMargins takes them.
        ViewGroup.MarginLayoutParams layoutParams =
                (RelativeLayout.LayoutParams) itemLl.getLayoutParams();
        if (helper.getLayoutPosition() % 2 == 0) {
            layoutParams.setMargins(0, 0, 9, 0);
        } else {
            layoutParams.setMargins(9, 0, 0, 0);
        }

        // A new LayoutParams copies the size and margins but starts with no rules. This means a
        // recycled card that was aligned right cannot keep that rule when it is bound at an odd
        // position.
        RelativeLayout.LayoutParams layoutParams2 =
                new RelativeLayout.LayoutParams(layoutParams);
        if (helper.getLayoutPosition() % 2 == 0) {
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        itemLl.setLayoutParams(layoutParams2);
        ImageView itemImageIv = helper.getView(R.id.item_image_iv);

        // Checks run in order. A path containing "http" is used as it is, and only otherwise do
        // "pic1" and "pic2" pick one of two host prefixes. A path with both "http" and "pic1" is
        // therefore treated as a full URL.
        String imgUrl="";
        if(item.getPicUrl().contains("http")){
            imgUrl=item.getPicUrl();
        }else if(item.getPicUrl().contains("pic1")){
            imgUrl="https://image01.zalbelia.com/"+item.getPicUrl();
        }else if(item.getPicUrl().contains("pic2")){
            imgUrl="https://image05.zalbelia.com/"+item.getPicUrl();
        }
        // All four arguments of the corner transform are 10, and it is applied to the image
        // through Glide's RequestOptions.
        CornerTransformImageUtil cornerTransform = new CornerTransformImageUtil(10, 10, 10, 10);
        Glide.with(mContext).load(imgUrl).apply(new RequestOptions().transform(cornerTransform)).into(itemImageIv);
        helper.setText(R.id.item_title_tv, item.getGoodsName());
        TextView itemPriceTv = helper.getView(R.id.item_price_tv);
        // Same price rule as the detail list: null or empty gives ¥0.00, otherwise the value is
        // rounded half up to two places, so "3.005" becomes ¥3.01.
        if (TextUtils.isEmpty(item.getGoodsPrice())){
            itemPriceTv.setText(TextUtil.changMoneySimilarTextSize("¥0.00", 12));
        }else {
            itemPriceTv.setText(TextUtil.changMoneySimilarTextSize("¥" + new BigDecimal(item.getGoodsPrice()).setScale(2, RoundingMode.HALF_UP).toString(), 12));
        }
    }
}
