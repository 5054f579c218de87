/*
 * Builds a search-result card for one shop: a header with icon, name, category and star rating,
 * plus up to three product tiles below it. Construction inflates the layout and gathers each
 * tile's views into a GoodsSearchLinearLayoutViewBean in viewLists. It then fills the header and
 * the tiles from beans built with fixed values in getTopDataBean and getBottomDataLists. Tiles are
 * matched to data by position, so item i goes to tile i, and a tile with no data stays invisible.
 * The tile image height is worked out once from the screen width and reused for every tile.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsSearchLinearLayoutBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsSearchLinearLayoutBottomBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsSearchLinearLayoutViewBean;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener only for the go-shop button, which initView registers with this view
 * as its listener.
 */
public class GoodsSearchShopLinearLayoutView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    private ImageView topImageIcon;
    private TextView topTvStoreName;
    private TextView topTvStoreType;
    private RatingBar topRatingBar;
    private Button btnGoShop;
    private RelativeLayout rlRatingBar;
    /**
     * Holds the three tile view groups in display order; index i here receives data item i in
     * initBottomData.
     */
    private List<GoodsSearchLinearLayoutViewBean> viewLists;
    /**
     * Tile data from the last initBottomData call; items past the third have no tile and are not
     * drawn.
     */
    private List<GoodsSearchLinearLayoutBottomBean> dataLists;
    /**
     * Height in pixels of each tile's image block, set once in initView and applied to every tile
     * so the three images share one size.
     */
    private int outImageHeight;

    public GoodsSearchShopLinearLayoutView(Context context) {
        super(context);
        initView();
    }

    public GoodsSearchShopLinearLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsSearchShopLinearLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor, and the order matters: outImageHeight and viewLists must be set
     * before initBottomData reads them. The layout is inflated with attachToRoot true so
     * findViewById on this view reaches the tile children.
     */
    private void initView() {
        this.mContext = this.getContext();
        viewLists = new ArrayList<>();
        // The space for the three images is the screen width less 49dp, and each image height
        // equals a third of it. For example, at 1080 px wide with 49dp coming to 147 px, 933 / 3
        // gives 311 px.
        int outScreenWidth = this.mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext,49f);
        // A screen no wider than 49dp would give a zero or negative height, so a fixed 93dp is
        // used instead.
        if (outScreenWidth <= 0) {
            outImageHeight = DensityUtil.dip2px(mContext,93f);
        } else {
            outImageHeight = outScreenWidth / 3;
        }
        LayoutInflater.from(this.mContext).inflate(R.layout.item_search_shop_linearlayout, this, true);

        RelativeLayout shopBannerLayout = this.findViewById(R.id.shop_banner_layout);
        shopBannerLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.item_search_shop_linearlayout_white));
        topImageIcon =  this.findViewById(R.id.shop_img);
        topTvStoreName =  this.findViewById(R.id.shop_name);
        rlRatingBar = this.findViewById(R.id.rl_rating);
        topRatingBar = this.findViewById(R.id.shop_ratingbar);
        topTvStoreType = this.findViewById(R.id.shop_category_title);
        btnGoShop = this.findViewById(R.id.go_shop);
        btnGoShop.setOnClickListener(this);

        rlRatingBar.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shop_pingjia_bg_shape_search));
        topTvStoreType.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shop_title_bg_shape_search));

        btnGoShop.setBackground(ContextCompat.getDrawable(mContext,R.drawable.phone_blue_bg_shape));
        btnGoShop.setTextColor(ContextCompat.getColor(mContext,R.color.white));

        //Shop 1
        RelativeLayout rlShopBlockFirst = this.findViewById(R.id.rl_shop_block_first);
        RelativeLayout rlShopImageBlockFirst = this.findViewById(R.id.rl_shop_image_first);
        ImageView ivShopFirst = this.findViewById(R.id.iv_shop_first);
        TextView tvTagFirst = this.findViewById(R.id.tv_tag_first);
        TextView tvNameFirst = this.findViewById(R.id.tv_shop_name_first);
        TextView tvPriceFirst = this.findViewById(R.id.tv_shop_price_first);

        GoodsSearchLinearLayoutViewBean bean1 = new GoodsSearchLinearLayoutViewBean();
        bean1.setRlShopBlock(rlShopBlockFirst);
        bean1.setRlShopImageBlock(rlShopImageBlockFirst);
        bean1.setIvShop(ivShopFirst);
        bean1.setTvTag(tvTagFirst);
        bean1.setTvName(tvNameFirst);
        bean1.setTvPrice(tvPriceFirst);

        //Shop 2
        RelativeLayout rlShopBlockSecond = this.findViewById(R.id.rl_shop_block_second);
        RelativeLayout rlShopImageBlockSecond = this.findViewById(R.id.rl_shop_image_second);
        ImageView ivShopSecond = this.findViewById(R.id.iv_shop_second);
        TextView tvTagSecond = this.findViewById(R.id.tv_tag_second);
        TextView tvNameSecond = this.findViewById(R.id.tv_shop_name_second);
        TextView tvPriceSecond = this.findViewById(R.id.tv_shop_price_second);

        GoodsSearchLinearLayoutViewBean bean2 = new GoodsSearchLinearLayoutViewBean();
        bean2.setRlShopBlock(rlShopBlockSecond);
        bean2.setRlShopImageBlock(rlShopImageBlockSecond);
        bean2.setIvShop(ivShopSecond);
        bean2.setTvTag(tvTagSecond);
        bean2.setTvName(tvNameSecond);
        bean2.setTvPrice(tvPriceSecond);

        //Shop 3
        RelativeLayout rlShopBlockThird = this.findViewById(R.id.rl_shop_block_third);
        RelativeLayout rlShopImageBlockThird = this.findViewById(R.id.rl_shop_image_third);
        ImageView ivShopThird = this.findViewById(R.id.iv_shop_third);
        TextView tvTagThird = this.findViewById(R.id.tv_tag_third);
        TextView tvNameThird = this.findViewById(R.id.tv_shop_name_third);
        TextView tvPriceThird = this.findViewById(R.id.tv_shop_price_third);

        GoodsSearchLinearLayoutViewBean bean3 = new GoodsSearchLinearLayoutViewBean();
        bean3.setRlShopBlock(rlShopBlockThird);
        bean3.setRlShopImageBlock(rlShopImageBlockThird);
        bean3.setIvShop(ivShopThird);
        bean3.setTvName(tvNameThird);
        bean3.setTvPrice(tvPriceThird);
        bean3.setTvTag(tvTagThird);

        // The order of these adds sets the tile order: first, second, third.
        viewLists.add(bean1);
        viewLists.add(bean2);
        viewLists.add(bean3);

        initTopData();
        initBottomData();
    }

    /**
     * Loads the header: the icon goes through Glide with default_image as fallback, then the name,
     * the category text and the star count on the rating bar.
     */
    private void initTopData() {
        GoodsSearchLinearLayoutBean.SearchTopBean data = getTopDataBean();

        GlideLoadUtils.getInstance().glideLoad(mContext, data.getImageIcon(), topImageIcon, R.drawable.default_image);
        topTvStoreName.setText( data.getStoreName());
        topTvStoreType.setText( data.getStoreTypeName());
        topRatingBar.setRating(data.getStarLevel());
    }

    /**
     * Resets every tile first so a tile from earlier data is not left showing, then fills the
     * tiles by index.
     */
    private void initBottomData() {

        viewGone();
        dataLists = getBottomDataLists();

        // With null or empty data all three tiles stay invisible while the header still shows.
        if (dataLists == null || dataLists.isEmpty()) {
            return;
        }

        for (int i = 0; i < dataLists.size(); i++) {

            GoodsSearchLinearLayoutBottomBean bean = dataLists.get(i);

            // Only as many items as there are tiles are drawn; with four items the fourth is
            // skipped.
            if (i < viewLists.size()) {
                GoodsSearchLinearLayoutViewBean viewBean = viewLists.get(i);
                RelativeLayout rlShopBlock = viewBean.getRlShopBlock();
                RelativeLayout rlImageBlock = viewBean.getRlShopImageBlock();
                ImageView ivShop = viewBean.getIvShop();
                TextView tvTag = viewBean.getTvTag();
                TextView tvName = viewBean.getTvName();
                TextView tvPrice = viewBean.getTvPrice();

                rlShopBlock.setVisibility(View.VISIBLE);

                // Applies the shared image height; the cast assumes the image block's parent is a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlImageBlock.getLayoutParams();
                layoutParams.height = outImageHeight;
                rlImageBlock.setLayoutParams(layoutParams);

                GlideLoadUtils.getInstance().glideLoad(mContext, bean.getImageUrl(), ivShop, R.drawable.default_image);
                tvPrice.setText(bean.getPrice());

                String tagText = bean.getTagText();
                String shopName = bean.getShopName();
                // A non-empty tag is drawn in its own view over the name, so the name's first line
                // is pushed right by the tag's text width plus 12dp, and later lines start at the
                // left edge.
                if (!TextUtils.isEmpty(tagText)) {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText(tagText);

                    // indent only the first line of the name so it starts after the tag
                    double paddingStart = tvTag.getPaint().measureText(tagText) + DensityUtil.dip2px(mContext,12f);
                    SpannableString spannableString = new SpannableString(shopName);
                    // LeadingMarginSpan.Standard takes the first-line margin and the margin for
                    // the other lines. Adding 0.5 before the int cast rounds to the nearest pixel,
                    // so 66.4 becomes 66 and 66.6 becomes 67.
                    LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard((int) (paddingStart + 0.5), 0);
                    // The span covers the whole name, so the margin applies to its paragraph from
                    // the first character.
                    spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tvName.setText(spannableString);

                } else {
                    // Without a tag, the tag view is removed and the name is set as plain text, so
                    // no indent carries over from a tagged item.
                    tvTag.setVisibility(View.GONE);
                    tvName.setText(shopName);
                }
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE so empty tiles keep their space and filled tiles stay in
     * their columns. With no tiles at all, the whole card is hidden.
     */
    private void viewGone() {
        if (viewLists == null || viewLists.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        for (GoodsSearchLinearLayoutViewBean bean : viewLists) {
            RelativeLayout rlShopBlock = bean.getRlShopBlock();
            rlShopBlock.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns a header bean built from fixed literal values; nothing is passed in or fetched.
     */
    private GoodsSearchLinearLayoutBean.SearchTopBean getTopDataBean() {
        GoodsSearchLinearLayoutBean.SearchTopBean topBean = new GoodsSearchLinearLayoutBean.SearchTopBean();
        topBean.setImageIcon("https://images.example/newAppImg/icon_find_goods_first_class_n2.png");
        topBean.setStoreName("华为旗舰店");
        topBean.setStoreTypeName("店铺分类");
        topBean.setStarLevel(3);
        return topBean;
    }

    /**
     * Returns two fixed tile beans, the first with a tag and the second with an empty tag. The
     * first tile therefore shows an indented name, the second a plain name, and the third tile
     * stays invisible.
     */
    private List<GoodsSearchLinearLayoutBottomBean> getBottomDataLists() {
        List<GoodsSearchLinearLayoutBottomBean> list = new ArrayList<>();
        GoodsSearchLinearLayoutBottomBean bean1 = new GoodsSearchLinearLayoutBottomBean();
        bean1.setPid("1");
        bean1.setImageUrl("https://images.example/newAppImg/icon_find_goods_first_class_n2.png");
        bean1.setShopName("SKG电磁炉 电陶炉家3不挑电陶炉家3不挑电陶炉家3不挑电陶炉家3不挑");
        bean1.setPrice("2048");
        bean1.setTagText("618");
        bean1.setTagUrl("");

        GoodsSearchLinearLayoutBottomBean bean2 = new GoodsSearchLinearLayoutBottomBean();
        bean2.setPid("2");
        bean2.setImageUrl("https://images.example/newAppImg/icon_find_goods_first_class_n2.png");
        bean2.setShopName("SKG电磁炉 电陶炉家3不挑电陶炉家3不挑电陶炉家3不挑电陶炉家3不挑");
        bean2.setPrice("104");
        bean2.setTagText("");
        bean2.setTagUrl("");

        list.add(bean1);
        list.add(bean2);
        return list;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
