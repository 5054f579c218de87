/*
 * Shows live-broadcast products in a RecyclerView, optionally preceded by one header view at
 * position 0, and opens a store or product detail page when a row is tapped. Because the header
 * shifts every product by one, getItemCount, getItemViewType and getRealPosition each check
 * mHeaderView and must stay in step. The context used for image loading and navigation is captured
 * in onCreateViewHolder, so nothing that needs it can run before the first holder is created.
 * Product images load asynchronously through Glide, and a view tag keeps a recycled row from
 * showing another item's picture.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * When non-null, this view takes position 0 and pushes each product down one position.
     */
    private View mHeaderView;
    /**
     * Set from the parent in onCreateViewHolder and null before that, which the click handlers
     * check for; dealUrl casts it to Activity.
     */
    private Context mContext;
    private List<LiveInfoResult.DataBean.ProListBean> liveSaleBeans;

    public LiveSaleAdapter (List<LiveInfoResult.DataBean.ProListBean> liveSaleBeans) {
        this.liveSaleBeans = liveSaleBeans;
        // A null list becomes an empty one so that size() and get() never run on null.
        if (liveSaleBeans == null) {
            this.liveSaleBeans = new ArrayList<>();
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The header counts as one extra row: 5 products with a header gives 6.
        return mHeaderView == null ? liveSaleBeans.size() : liveSaleBeans.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = mContext = viewGroup.getContext();
        if (null != mHeaderView && viewType == TYPE_HEADER) {
            return new HeaderHolder(mHeaderView);
        } else {
            // With a null parent, the layout_* attributes on the item's root element in XML are
            // ignored.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_sale_shop, null);
            return new SaleViewHolder(itemView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            if (viewHolder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder) viewHolder;

            }
        } else if (viewHolder instanceof SaleViewHolder) {
            final SaleViewHolder holder = (SaleViewHolder) viewHolder;

            // Index into the product list with the header offset removed.
            final LiveInfoResult.DataBean.ProListBean liveSaleInfoBean = liveSaleBeans.get(getRealPosition(viewHolder));

            // The tag, keyed by the image view's id, records the URL this row now expects.
            // dealUrl's callback compares against it, so a late load for an earlier item in a
            // recycled row is dropped.
            holder.shopImage.setTag(holder.shopImage.getId(),liveSaleInfoBean.getUrl());
            dealUrl(liveSaleInfoBean.getUrl(),holder.shopImage);
            holder.rankingView.setVisibility(View.VISIBLE);
            // The ranking is 1-based: product index 0 shows "1".
            holder.rankingView.setText(String.valueOf(getRealPosition(viewHolder) + 1));
            holder.titleView.setText(liveSaleInfoBean.getProductName());
            holder.priceView.setText(DateTools.filterStr(liveSaleInfoBean.getPriceText()));
            final String storeName = liveSaleInfoBean.getShopName();
            if (TextUtils.isEmpty(storeName)) {
                holder.storeLayout.setVisibility(View.GONE);
            } else {
                holder.storeLayout.setVisibility(View.VISIBLE);
            }
            holder.storeNameView.setText(storeName);
            Integer type = liveSaleInfoBean.getType();
            final int detailType;
            // Only type 2 makes the store row clickable, opening the shop's wap URL in the web
            // view with its title hidden. detailType records the same choice for goShoDetail, and
            // a null type takes the other branch.
            if (type != null && type.intValue() == 2) {

                holder.storeLayout.setOnClickListener(v -> {
                    if (mContext == null) {
                        return;
                    }
                    Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
                    intent.putExtra("url",liveSaleInfoBean.getShopWapUrl());
                    intent.putExtra("hide.title",true);
                    mContext.startActivity(intent);
                });
                detailType = 2;
            } else {
                detailType = 1;
                // Clears a listener that a recycled holder may still carry from an earlier type-2
                // item.
                holder.storeLayout.setOnClickListener(null);
            }

            // The buy button and the whole row lead to the same detail page.
            holder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goShoDetail(detailType,liveSaleInfoBean);

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goShoDetail(detailType, liveSaleInfoBean);
                }
            });
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // With a header, layout position 3 maps to product index 2; without a header it stays 3.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Tells RecyclerView a row was inserted at 0 so that the rows after it shift down.
        notifyItemInserted(0);
    }

    public void refreshData(List<LiveInfoResult.DataBean.ProListBean> liveSaleInfos) {
        // A null list is ignored. Otherwise the given list replaces the current one by reference
        // and every row rebinds.
        if (liveSaleInfos != null) {
            this.liveSaleBeans = liveSaleInfos;
            notifyDataSetChanged();
        }
    }

    /**
     * 处理商品图片链接
     * @param imgurl
     * @param imageView
     */
    private void dealUrl(final String imgurl,final ImageView imageView){
        // Skips loading once the activity is gone; the cast requires mContext to be an Activity.
        if(GlideLoadUtils.isDestroy((Activity) mContext)){
            return;
        }
        Glide.with(mContext).load(imgurl)
                .placeholder(R.drawable.default_hot_big).dontAnimate()
                .error(R.drawable.default_hot_big).into(new SimpleTarget<Drawable>() {
            @Override public void onResourceReady(@androidx.annotation.NonNull Drawable drawable,
                                                  @Nullable Transition<? super Drawable> transition) {

                // Applies the drawable only if the view's tag still matches the URL this request
                // was made for.
                if (imageView.getTag(imageView.getId()).equals(imgurl)) {
                    imageView.setImageDrawable(drawable);
                }
            }
        });
    }

    /**
     * Looks up each item view once per holder so that binding does not search the hierarchy again.
     */
    class SaleViewHolder extends RecyclerView.ViewHolder {

        TextView rankingView;
        RelativeLayout contentLayout;
        ImageView shopImage;
        TextView titleView;
        TextView priceView;
        Button buyButton;
        View lineView;
        LinearLayout storeLayout;
        TextView storeNameView;

        public SaleViewHolder(@NonNull View itemView) {
            super(itemView);
            rankingView = (TextView) itemView.findViewById(R.id.live_iv_ranking);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.live_rl_content);
            shopImage = (ImageView) itemView.findViewById(R.id.live_iv_shop_img);
            titleView = (TextView) itemView.findViewById(R.id.live_tv_title);
            priceView = (TextView) itemView.findViewById(R.id.live_tv_price);
            buyButton = (Button) itemView.findViewById(R.id.live_btn_buy);
            lineView = itemView.findViewById(R.id.live_vw_line);
            storeLayout = (LinearLayout) itemView.findViewById(R.id.ll_center_store);
            storeNameView = (TextView) itemView.findViewById(R.id.tv_store_name);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * 跳转商品详情
     * @param type
     * @param liveInfoBean
     */
    private void goShoDetail(int type, LiveInfoResult.DataBean.ProListBean liveInfoBean) {
        // Returns early if no holder has been created yet. Type 2 opens the native goods page, or
        // a web page built from the shop goods URL plus the product id when the native-page
        // setting is off. Any other type opens the spike detail page in the web view when it is
        // non-empty, and otherwise opens the native goods detail with goodsId.
        if (mContext == null) {
            return;
        }
        if (type == 2) {
            if (HttpConfig.newInstance(mContext).getApp_IsNativePage()) {
                GoodsAllDetailActivity.ToGoodsLianYinActivity(mContext, liveInfoBean.getProductId() +"", "");
            }else {
                //商品详情网页
                Intent intent = new Intent();
                intent.setClass(mContext,BrowserWebViewActivity.class);
                intent.putExtra("hide.title",true);
                // For example, product id 123 gives the shop goods base URL followed by 123.
                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL+liveInfoBean.getProductId());
                mContext.startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            if (liveInfoBean.getSpikeDetailPage() != null && !TextUtils.isEmpty(liveInfoBean.getSpikeDetailPage())) {
                intent.setClass(mContext, BrowserWebViewActivity.class);
                intent.putExtra("url", liveInfoBean.getSpikeDetailPage());
            } else {
                intent.setClass(mContext, GoodsDetailActivity.class);
                intent.putExtra("goodsId", liveInfoBean.getProductId());
            }
            mContext.startActivity(intent);

        }
    }
}
