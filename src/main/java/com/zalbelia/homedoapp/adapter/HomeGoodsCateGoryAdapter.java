/*
 * Lays out brand tiles five to a row, each showing a brand image and nickname, and turns the last
 * position into a fixed more tile. The tile width is computed once from the screen width in the
 * constructor and applied to each root view in convert. Taps on ordinary tiles open
 * BrandGoodsActivity with that item's category data, while the last tile opens BrandSubActivity
 * for all brands.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.BrandGoodsActivity;
import com.zalbelia.homedoapp.activity.search.BrandSubActivity;
import com.zalbelia.homedoapp.bean.user.TagSubBean;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * <p>
 * Description:商品分级品牌
 * </p>
 *
 */

public class HomeGoodsCateGoryAdapter extends BaseQuickAdapter<TagSubBean.DataBean.ListBean, HomeGoodsCateGoryAdapter.CateGoryViewHolder> {

    // 实例化对象传值
    public HomeGoodsCateGoryAdapter(@Nullable List data, Context context) {
        super(R.layout.item_home_brand_view, data);
        this.context=context;
        // Five tiles share the screen width minus 10dp; at 1080px and density 3 that is (1080 -
        // 30) / 5 = 210px. The field initializer itemWidth = 0 below runs before this constructor
        // body, so it does not overwrite this value.
        itemWidth = (ScreenUtils.getWidth(context) - DisplayUtil.dip2px(context, 10)) / 5;
    }

    int itemWidth = 0;
    Context context;
    @Override
    protected void convert(CateGoryViewHolder helper, TagSubBean.DataBean.ListBean item) {
        ViewGroup.LayoutParams rootParams = helper.rootView.getLayoutParams();

        // Overrides the layout's own width on every bind so each tile is exactly one fifth of the
        // computed row.
        rootParams.width = itemWidth;

        helper.rootView.setLayoutParams(rootParams);

        if (item.getNickName() != null && !TextUtils.isEmpty(item.getNickName())) {

            helper.brandName.setText(item.getNickName());
        }

        // The last position ignores the item's picUrl and shows the bundled brand_more drawable,
        // so the list's final entry serves only as the more tile.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.brand_more, helper.brandImage,R.drawable.default_image);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), helper.brandImage,R.drawable.default_image);
        }

        helper.itemView.setOnClickListener(view->{
            // Position is read again at click time rather than captured at bind, so the more check
            // follows the holder's current place if items shift.
            if (helper.getLayoutPosition() == getItemCount() - 1) {//点击进入品牌专区所有品牌
                BrandSubActivity.startToGoods(context);
            } else {
                // Category id, nickname, level and sub id of the tapped item are passed through
                // unchanged.
                BrandGoodsActivity.toBrandGoodsActivity(context, item.getCategoryId(), item.getNickName(),
                        item.getCategoryLevel(), item.getSubId());
            }
        });
    }


    class CateGoryViewHolder extends BaseViewHolder {

        ImageView brandImage;
        TextView brandName;
        RelativeLayout rootView;
        public CateGoryViewHolder(View view) {
            super(view);
            brandImage = (ImageView) view.findViewById(R.id.img_brand);
            brandName=(TextView)view.findViewById(R.id.tv_brand_name);
            rootView=(RelativeLayout)view.findViewById(R.id.rl_root);
        }
    }
}
