/*
 * Binds shop products in the shop gift list: image, name with an optional activity tag, and a
 * price or a negotiable label. When a tag is shown, the name gets a first-line indent equal to the
 * tag's text width plus 12dp, so its first line leaves room for the tag. A tap on a productSource
 * 4 product opens a consultation popup. For any other product, a tap opens the native detail page
 * or a web page, depending on HttpConfig, and then notifies itemClickListener. setItemScreenSize
 * is a separate helper that sizes an item view from the screen width.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findproject.bean.ShopList;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.ShopConsultHelper;

/**
 * @Description：店铺礼物中店铺商品展示
 */
public class ShopListItemAdapter extends CommonRecyclerAdapter<ShopList.ShopProduct> {

    public ShopListItemAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final ShopList.ShopProduct shopProduct) {
        RelativeLayout shopLayout = (RelativeLayout) holder.getView(R.id.rl_shop_layout);
        RelativeLayout iv_shop_image = (RelativeLayout) holder.getView(R.id.rl_shop_image_first);

        ImageView iv_shop_first = (ImageView) holder.getView(R.id.iv_shop_first);
        TextView tv_tag_first = (TextView) holder.getView(R.id.tv_tag_first);
        TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name_first);
        TextView tv_shop_price = (TextView) holder.getView(R.id.tv_shop_price_first);

        GlideLoadUtils.getInstance().glideLoad(context, shopProduct.getFileNameDefault(), iv_shop_first, R.drawable.default_image);
        String name = shopProduct.getName();
        if (!TextUtils.isEmpty(shopProduct.getActivityTag())) {
            tv_tag_first.setVisibility(View.VISIBLE);
            tv_tag_first.setText(shopProduct.getActivityTag());
            // Example: tag text measuring 60.4px where 12dp is 36px gives 96.4; adding 0.5 and
            // truncating below yields an indent of 96.
            double charWidth = tv_tag_first.getPaint().measureText(tv_tag_first.getText().toString()) + DensityUtil.dip2px(context, 12f);
            SpannableString spannableString = new SpannableString(name);
            // LeadingMarginSpan.Standard(first, rest) indents only the first line; wrapped lines
            // start at 0.
            LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard((int) (charWidth + 0.5), 0);

            // Covering the whole string applies the margin to the whole paragraph.
            spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_shop_name.setText(spannableString);
        } else {
            // Hides the tag and sets the plain name, which also drops any indent span left from a
            // recycled binding.
            tv_tag_first.setVisibility(View.GONE);
            tv_shop_name.setText(name);
        }

        //如果是面议商品则要显示面议文本
        if (shopProduct.getProductSource() == 4) {
            // For source 4, 面议 is shown only when isNotMianyi is false; when it is true the price
            // is blank, so no number ever appears.
            if (!shopProduct.isNotMianyi()) {
                tv_shop_price.setText("面议");
            } else {
                tv_shop_price.setText("");
            }
        } else {
            // Other sources show the price prefixed with ¥, built by getGoodsPriceString with 12
            // passed as its size argument.
            SpannableStringBuilder sp = SpannableStringUtils.getGoodsPriceString(context, "¥" + shopProduct.getPrice(), 12);
            tv_shop_price.setText(sp);
        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是面议商品弹出咨询窗口
                if (shopProduct.getProductSource() == 4) {
                    ShopConsultHelper helper = new ShopConsultHelper();
                    helper.show((Activity) context, shopProduct.getpId());
                    return;
                }

                // When the native flag is true, the native detail page opens with the product id
                // as a string. When it is false, a web view opens with its title hidden and the id
                // appended to the detail URL.
                if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                    GoodsAllDetailActivity.ToGoodsLianYinActivity(context, shopProduct.getpId() + "", "");
                } else {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("hide.title", true);
                    intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + shopProduct.getpId());
                    context.startActivity(intent);
                }

                // Runs after navigation has started, and only for products whose source is not 4.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(shopProduct);
                }
            }
        });
    }

    /**
     * 动态设置店铺礼遇里面商品布局的宽高
     */
    public void setItemScreenSize(Context context, View view, float marginDP, int spanNum) {
        // Needs spanNum non-zero and a view that already has LayoutParams. Height always uses a
        // third of the width, whatever spanNum is. Example: 1080px screen, margin 60px, spanNum 3,
        // with 93dp as 279px and 155dp as 465px: width is 1020/3 = 340 and height is 340 − 279 +
        // 465 = 526, all in integer division.
        int screenWidth = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, marginDP);
        int heightBase = screenWidth / 3 - DimensUtils.dp2px(context, 93f);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenWidth / spanNum;
        layoutParams.height = heightBase + DimensUtils.dp2px(context, 155f);

        view.setLayoutParams(layoutParams);
    }

}
