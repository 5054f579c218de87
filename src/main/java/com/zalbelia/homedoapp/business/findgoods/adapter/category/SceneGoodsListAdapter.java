/*
 * Binds each product row into a RecyclerView item showing the price, spec chips, sold and
 * minimum-order text, a purchased marker, an optional activity badge, and an add-to-cart button.
 * Tapping the item opens the goods detail screen with a shared-element image transition. The cart
 * button hands the bound row to a listener that the owner sets. A second path builds a bottom
 * popup listing the row's multi-code price variants; tapping a variant opens the detail screen for
 * that variant's pid. The popup fields hold the most recently built popup so its close handlers
 * can dismiss it.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.BottomPopAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * 商品列表
 */

public class SceneGoodsListAdapter extends CommonRecyclerAdapter<GetProductListResult.Row> {
    /**
     * 引用资源文件
     */
    private Resources res;

    private final int GOODS_TYPE = 0;
    private final int BRAND_TYPE = 1;
    private final int RECOMMEND_TYPE = 2;
    private int viewType;

    /**
     * Holds the popup built by initPopuptWindow. The cancel and outer-area listeners read this
     * field when clicked, after it has been assigned, even though initPopView runs before the
     * assignment.
     */
    private PopupWindow popupWindow;
    private View popupWindow_view;
    private ClickShopcartListener mListener;

    /**
     * Callback for the per-item cart button; it receives the row bound at the moment of the click.
     */
    public interface ClickShopcartListener {
        void addShopcart(GetProductListResult.Row data);
    }


    /**
     * mListener is read at click time, so a listener set after binding still gets clicks, and null
     * turns the button into a no-op.
     */
    public void setClickShopcartListener(ClickShopcartListener listener) {
        this.mListener = listener;
    }


    public SceneGoodsListAdapter(Context context, List<GetProductListResult.Row> mData) {
        this(context, mData, 0);
    }

    public SceneGoodsListAdapter(Context context, List<GetProductListResult.Row> mData, int resId) {
        super(context, mData, resId);
        // Resources are cached once for the String.format calls in bindItem and initPopView.
        res = context.getResources();
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, int position, final GetProductListResult.Row row) {
        holder.setText(R.id.goods_price, row.getStringGoodsPrice());

        //设置商品参数
        if (!row.getPropertyList().isEmpty()) {
            // The chip container is cleared before refilling, because a reused holder still has
            // the chips of the row it showed before and they would pile up otherwise.
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, true);
            ((ViewGroup) (holder.getView(R.id.goods_parameters))).removeAllViews();
            for (String specification : row.getPropertyList()) {
                // Inflating against the container with attachToRoot false gives the chip the
                // container's layout params, and addView then attaches it.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup) (holder.getView(R.id.goods_parameters)), false);
                tv.setText(specification);
                ((ViewGroup) (holder.getView(R.id.goods_parameters))).addView(tv);
            }
        }else{
            // With no properties the whole chip row is removed from layout. getPropertyList must
            // not return null here.
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
        }

        holder.setText(R.id.goods_price_more, row.getGoodsPriceText());
        holder.getView(R.id.more_price_layout);

        holder.setGlideImageUrl(R.id.goods_image, row.getGoodsImgUrl(),context)
                .setText(R.id.goods_name, row.getGoodsName())
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num), row.getStringTurnover() + row.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(row.getOrderMinCount()) + row.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy, row.isWhetherPurchase())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        // The detail screen gets the row's lowest pid as goodsId, plus the
                        // promotion id and the image URL.
                        intent.putExtra("goodsId", row.getLowestPid());
                        intent.putExtra("promotionId", row.getStringPromotionId());
                        intent.putExtra("image_url", row.getGoodsImgUrl());
                        // The cast requires the adapter to be built with an Activity context. The
                        // shared element is this row's image under the name "transitionImg".
                        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.getView(R.id.goods_image), "transitionImg").toBundle();
                        ContextCompat.startActivity(context, intent, options);
                    }
                });
        // The activity badge shows only when the row has a non-empty activity image URL; otherwise
        // it is gone.
        if (!TextUtils.isEmpty(row.getActivityImgUrl())) {
            holder.setViewVisibilityOrGoneStatus(R.id.two_year_birth_icon, true);
            holder.setGlideImageUrl(R.id.two_year_birth_icon, row.getActivityImgUrl(),context);
        }else{
            holder.setViewVisibilityOrGoneStatus(R.id.two_year_birth_icon, false);
        }


        // The buy button is hidden when the price text equals the discuss-personally string, when
        // stock is 0 or less, or when the minimum order exceeds stock. For example, stock 10 with
        // minimum 20 hides it, and stock 10 with minimum 5 shows it.
        if (context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        } else if (row.getStock() > 0) {
            if (row.getOrderMinCount() > row.getStock()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
            }
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        }

        // The listener is set on every bind whether or not the button is visible, so a reused
        // holder forwards its newly bound row.
        holder.setListener(R.id.goods_list_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.addShopcart(row);
            }
        });

        // setTransitionName exists only from API 21. The name must match the one passed to
        // makeSceneTransitionAnimation above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View containerView = holder.getView(R.id.goods_image);
            containerView.setTransitionName("transitionImg");
        }
    }

    /**
     * Each call inflates a new popup view, fills it, and replaces both popup fields, then shows it
     * full-width at the bottom of the activity's decor view.
     */
    private void initPopuptWindow(GetProductListResult.Row row) {
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);
        initPopView(popupWindow_view, row);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An alpha of 0x88 on black gives a translucent dim behind the popup content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x88, 0, 0, 0)));
        //设置动画风格
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        //点击外部popueWindow消失
        popupWindow.setOutsideTouchable(true);
        //获得popueWindow的焦点
        popupWindow.setFocusable(true);

        //popueWindow位于屏幕底部
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 更多价格pop视图
     * @param contentView   最外层的视图
     */
    private void initPopView(View contentView, final GetProductListResult.Row row) {
        final TextView goodsName = (TextView) contentView.findViewById(R.id.goods_name);
        final ImageView goodsImage = (ImageView) contentView.findViewById(R.id.goods_image);
        ImageView cancelButton = (ImageView) contentView.findViewById(R.id.cancel_button);
        final TextView goodsPrice = (TextView) contentView.findViewById(R.id.goods_price);
        final TextView goodsPriceSymbol = (TextView) contentView.findViewById(R.id.goods_price_symbol);
        TextView goodsOrderNum = (TextView) contentView.findViewById(R.id.goods_order_num);
        final RelativeLayout outer = (RelativeLayout) contentView.findViewById(R.id.outer);

        //更多价格列表
        RecyclerView morePriceRecyclerView = (RecyclerView)contentView.findViewById(R.id.more_price_rv);
        List<GetProductListResult.Row.ProductMultiCodeList> productMultiCodeList = row.getProductMultiCodeList();
        // The currency symbol is hidden for the discuss-personally price, using the same string
        // test as the buy button in bindItem.
        if (context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())) {
            goodsPriceSymbol.setVisibility(View.GONE);
        } else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodsName.setText(row.getGoodsName());
        goodsPrice.setText(row.getStringGoodsPrice());
        // The sold text here formats the numeric turnover through FindGoodsUtils.getSalesCount,
        // not the row's string form used in bindItem.
        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num),
                FindGoodsUtils.getSalesCount(row.getTurnover()) + row.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context, row.getGoodsImgUrl(), goodsImage, R.drawable.default_image);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Taps on the outer layout dismiss the popup, the same as the cancel button.
        outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        morePriceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
        morePriceRecyclerView.addItemDecoration(divider);
        // The variant list shown by BottomPopAdapter is the same list indexed in the click handler
        // below, so the click positions line up.
        CommonRecyclerAdapter<GetProductListResult.Row.ProductMultiCodeList> adapter = new BottomPopAdapter(productMultiCodeList, context, R.layout.more_price_item);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object view, int position) {
                // This fetches the row's variant list again and opens the detail screen for the
                // tapped variant's pid.
                GetProductListResult.Row.ProductMultiCodeList productMultiCode = row.getProductMultiCodeList().get(position);
                toGoodsDetail(productMultiCode.getPid());
            }

            @Override
            public void onItemClick(Object data) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        morePriceRecyclerView.setAdapter(adapter);
    }

    /**
     * This opens the detail screen with only a goodsId extra: no promotion id, image URL or
     * shared-element transition.
     */
    private void toGoodsDetail(String pid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }
}
