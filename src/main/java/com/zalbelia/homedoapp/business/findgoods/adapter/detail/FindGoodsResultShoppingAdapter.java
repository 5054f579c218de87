/*
 * Binds goods search results into a RecyclerView whose rows are either goods cards (view type 0)
 * or rows of up to eight suggestion buttons, chosen per item by its own type value. Goods cards
 * share the field showPosition so that only one overlay action menu is open at a time: a long
 * press sets it, any menu action clears it, and each change redraws every row. Cart taps, menu
 * actions and suggestion taps are handed to the two listener interfaces, while a card tap opens
 * the detail screen with a shared-element transition. The more icon builds a bottom PopupWindow
 * over the dialog's window that lists price variants, each opening the detail screen for its pid.
 * context is captured in onCreateViewHolder, so binding and popups rely on a holder having been
 * created first.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.BottomPopImgAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultData;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class FindGoodsResultShoppingAdapter extends RecyclerView.Adapter<FindGoodsResultShoppingAdapter.ResultVh> {

    /**
     * Backing list; setData swaps in the caller's list reference rather than a copy, and it starts
     * empty so getItemCount is 0 before any data arrives.
     */
    private List<FindGoodsIpprResultData.DataBean.DetailsListBeanX> listData = new ArrayList<>();
    /**
     * View type of a goods card; every other type value in the data selects the suggestion-button
     * layout.
     */
    private final static int GOODS_TYPE = 0;
    /**
     * Context of the RecyclerView, captured in onCreateViewHolder and used for image loading,
     * string lookups, intents and the popup.
     */
    private Context context;
    /**
     * Adapter position whose overlay menu is visible, or -1 when no row shows it; being a single
     * int, at most one row can show it.
     */
    private int showPosition = -1;
    private ResultShoppingListener listener;
    private MoreListener moreListener;
    /**
     * Activity used as the source of the shared-element transition to the detail screen.
     */
    private Activity activity;
    /**
     * Dialog whose window decor view anchors the bottom popup, so it must have a window when a
     * more icon is tapped.
     */
    private Dialog dialog;
    /**
     * Popup from the latest more-icon tap; each tap replaces it with a new instance, and the
     * dismiss handlers read this field when clicked.
     */
    private PopupWindow popupWindow;
    private View popupWindowView;


    public FindGoodsResultShoppingAdapter(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The layout is decided by the item's own type field; the empty check falls back to the
        // goods type when asked before any data exists.
        if (listData != null && listData.size() > 0) {
            int type = listData.get(position).getType();
            return type;
        }
        return GOODS_TYPE;
    }

    /**
     * 设置数据
     */
    public void setData(List<FindGoodsIpprResultData.DataBean.DetailsListBeanX> listData, int tag) {
        // A null list leaves the current data in place.
        if (listData == null) {
            return;
        }
        // Only the reference is swapped and no notify call is made here, so the caller has to
        // refresh the adapter for new rows to appear.
        this.listData = listData;
    }

    public void setListener(ResultShoppingListener listener) {
        this.listener = listener;
    }

    public void setMoreListener(MoreListener moreListener) {
        this.moreListener = moreListener;
    }


    @Override
    public void onBindViewHolder(@NonNull final ResultVh resultVh, final int position) {
        FindGoodsIpprResultData.DataBean.DetailsListBeanX detailsListBeanX = listData.get(position);
        if (getItemViewType(position) == GOODS_TYPE) {
            // Menu visibility is recomputed from showPosition on every bind, so a recycled holder
            // never keeps another row's open menu.
            if (showPosition == position) {
                resultVh.ll_grid_goods_item_menu_layout.setVisibility(View.VISIBLE);
            } else {
                resultVh.ll_grid_goods_item_menu_layout.setVisibility(View.GONE);
            }

            if (detailsListBeanX != null) {
                //加载列表图片
                GlideLoadUtils.getInstance().glideLoad(context, detailsListBeanX.getGoodsImgUrl(), resultVh.resultMainImg, R.drawable.default_image);
                resultVh.resultDesc.setText(detailsListBeanX.getGoodsName());
                final double goodsPrice = detailsListBeanX.getGoodsPrice();
                // A positive price shows the symbol and String.valueOf of the double, so 12 reads
                // as 12.0; zero or negative shows a fixed negotiation text with no symbol.
                if (goodsPrice > 0) {
                    resultVh.goodsPricesYmbol.setVisibility(View.VISIBLE);
                    resultVh.reslutPrice.setText(String.valueOf(detailsListBeanX.getGoodsPrice()));
                } else {
                    resultVh.reslutPrice.setText("面议");
                    resultVh.goodsPricesYmbol.setVisibility(View.GONE);
                }
                resultVh.goods_price_more.setText(detailsListBeanX.getGoodsPriceText());

                // Fixed prefix, turnover and unit are joined with no separators.
                resultVh.resultNum.setText("成交" + detailsListBeanX.getTurnover() + detailsListBeanX.getUnit());
                // Three promotion tags on separate lines; string concatenation prints a null tag
                // as the text null.
                resultVh.resultTat.setText(detailsListBeanX.getActivityTextTag() + "\n" + detailsListBeanX.getActivityTypeTag() + "\n" + detailsListBeanX.getCompensateTextTag());
                resultVh.more_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initPopuptWindow(detailsListBeanX);
                    }
                });

                // Long press opens the overlay menu on this row and returns true so the press is
                // consumed.
                resultVh.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        setHideMoreFrame(position);
                        return true;
                    }
                });

                // Tapping the open menu's background closes it.
                resultVh.ll_grid_goods_item_menu_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setHideMoreFrame(-1);
                    }
                });
                //搜相似
                resultVh.ll_goods_grid_item_find_similar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setHideMoreFrame(-1);
                        if (moreListener != null) {
                            moreListener.findSimilar(detailsListBeanX);
                        }
                    }
                });


                //砍价
                resultVh.ll_goods_grid_item_bargain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setHideMoreFrame(-1);
                        if (moreListener != null) {
                            moreListener.bargain(detailsListBeanX);
                        }
                    }
                });


                //关注
                resultVh.ll_goods_grid_item_guanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setHideMoreFrame(-1);
                        if (moreListener != null) {
                            moreListener.attation(detailsListBeanX);
                        }
                    }
                });


                //分享
                resultVh.ll_goods_grid_item_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setHideMoreFrame(-1);
                        if (moreListener != null) {
                            moreListener.moreShare(detailsListBeanX);
                        }
                    }
                });


                //价格为0或库存不足则隐藏加入购物车按钮
                if (goodsPrice > 0) {
                    if (detailsListBeanX.getStock() <= 0) {
                        resultVh.resultShopping.setVisibility(View.INVISIBLE);
                    } else {
                        if (detailsListBeanX.getOrderMinCount() > detailsListBeanX.getStock()) {
                            resultVh.resultShopping.setVisibility(View.INVISIBLE);
                        } else {
                            resultVh.resultShopping.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    resultVh.resultShopping.setVisibility(View.INVISIBLE);
                }

                //加入购物车
                resultVh.resultShopping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is read from the holder at click time instead of the bound
                        // position, so the listener gets the item currently at this row.
                        int layoutPosition = resultVh.getLayoutPosition();
                        int location[] = new int[2];
                        // Window coordinates of the button's top-left corner, passed as [x, y]
                        // with the item.
                        view.getLocationInWindow(location);

                        Log.e("TAG", "----btnlocation" + location[0] + "---" + location[1]);

                        listener.addToshoPingCar(listData.get(layoutPosition), location);
                    }
                });


                //跳转详情
                resultVh.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int layoutPosition = resultVh.getLayoutPosition();
                        FindGoodsIpprResultData.DataBean.DetailsListBeanX detailsListBean = listData.get(layoutPosition);
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        // Ids are sent as strings, together with the image URL, under the keys the
                        // detail screen reads.
                        intent.putExtra("goodsId", String.valueOf(detailsListBean.getPid()));
                        intent.putExtra("promotionId", String.valueOf(detailsListBean.getPromotionId()));

                        intent.putExtra("image_url", detailsListBean.getGoodsImgUrl());
                        // The whole card is the shared element, registered under the transition
                        // name transitionImg.
                        Bundle compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, resultVh.itemView, "transitionImg").toBundle();
                        ContextCompat.startActivity(activity, intent, compat);
                    }
                });


            }
        } else {
            // Suggestion rows use only the item's match list; no goods fields are bound.
            List<FindGoodsIpprResultData.DataBean.DetailsListBeanX.MatchInfoBean> matchInfo = detailsListBeanX.getMatchInfo();
            // Buttons beyond the list size are hidden, so a recycled holder shows no earlier
            // row's suggestions.
            for (Button button : resultVh.listButtons) {
                button.setVisibility(View.GONE);
            }
            if (matchInfo != null && matchInfo.size() > 0) {
                for (int i = 0; i < matchInfo.size(); i++) {
                    // Only the first 8 entries are shown, one per button held in the holder.
                    if (i == 8) {
                        break;
                    }
                    Button button = resultVh.listButtons.get(i);
                    button.setText(matchInfo.get(i).getText());
                    button.setVisibility(View.VISIBLE);

                    // Copied into a final local so the anonymous listener captures this
                    // iteration's index.
                    final int index = i;
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (moreListener != null) {
                                // Only the suggestion's text is reported, not the item.
                                moreListener.recommendClick(matchInfo.get(index).getText());
                            }
                        }
                    });
                }
            }
        }

    }

    @NonNull
    @Override
    public ResultVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stored on every holder creation; binding and popup code read it, so they rely on at
        // least one holder existing.
        context = viewGroup.getContext();
        // The type value picks the layout, and both layouts are wrapped in the same holder class.
        if (viewType == GOODS_TYPE) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_goods_list_recommend_grid_main, viewGroup, false);
            return new ResultVh(itemView);
        } else {
            View itemView2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_goods_list_recommend_grid_img_search, viewGroup, false);
            return new ResultVh(itemView2);
        }
    }


    /**
     * 设置显示更多菜单的位置，-1 表示隐藏
     */
    private void setHideMoreFrame(int position) {
        showPosition = position;
        notifyDataSetChanged();
    }


    /**
     * One holder serves both layouts; findViewById returns null for ids absent from the inflated
     * layout, so only the fields of the row's own layout are usable, and onBindViewHolder touches
     * only those for each type.
     */
    public class ResultVh extends RecyclerView.ViewHolder {
        public final ImageView resultMainImg;
        public final TextView resultDesc;
        public final TextView reslutPrice;
        public final TextView goods_price_more;
        public final TextView resultTat;
        public final TextView goodsPricesYmbol;
        public final TextView resultNum;
        public final ImageView resultShopping;


        public final ImageView more_iv;
        public final LinearLayout ll_grid_goods_item_menu_layout;


        public final LinearLayout ll_goods_grid_item_bargain;
        public final LinearLayout ll_goods_grid_item_guanzhu;
        public final LinearLayout ll_goods_grid_item_share;
        public final LinearLayout ll_goods_grid_item_find_similar;
        public final LinearLayout grid_view_layout;
        public final List<Button> listButtons;


        public ResultVh(@NonNull View itemView) {
            super(itemView);
            resultMainImg = itemView.findViewById(R.id.goods_image);
            resultDesc = itemView.findViewById(R.id.goods_name);
            reslutPrice = itemView.findViewById(R.id.goods_price);
            goods_price_more = itemView.findViewById(R.id.goods_price_more);
            resultTat = itemView.findViewById(R.id.promotion_name_ph);
            goodsPricesYmbol = itemView.findViewById(R.id.goods_price_symbol);
            resultNum = itemView.findViewById(R.id.goods_num);
            resultShopping = itemView.findViewById(R.id.goods_list_buy);


            more_iv = itemView.findViewById(R.id.more_iv);

            ll_grid_goods_item_menu_layout = itemView.findViewById(R.id.grid_goods_item_menu_layout);

            ll_goods_grid_item_bargain = itemView.findViewById(R.id.goods_grid_item_bargain);
            ll_goods_grid_item_guanzhu = itemView.findViewById(R.id.goods_grid_item_guanzhu);
            ll_goods_grid_item_share = itemView.findViewById(R.id.goods_grid_item_share);
            ll_goods_grid_item_find_similar = itemView.findViewById(R.id.goods_grid_item_find_similar);
            grid_view_layout = itemView.findViewById(R.id.grid_view_layout);


            // The eight suggestion buttons in display order; their count is why binding stops at
            // index 8.
            listButtons = new ArrayList<>();
            Button first = itemView.findViewById(R.id.recommend_first);
            Button second = itemView.findViewById(R.id.recommend_second);
            Button third = itemView.findViewById(R.id.recommend_third);
            Button forth = itemView.findViewById(R.id.recommend_forth);
            Button fifth = itemView.findViewById(R.id.recommend_fifth);
            Button sixth = itemView.findViewById(R.id.recommend_sixth);
            Button seventh = itemView.findViewById(R.id.recommend_seventh);
            Button eight = itemView.findViewById(R.id.recommend_eight);

            listButtons.add(first);
            listButtons.add(second);
            listButtons.add(third);
            listButtons.add(forth);
            listButtons.add(fifth);
            listButtons.add(sixth);
            listButtons.add(seventh);
            listButtons.add(eight);

        }

        public View getItemView() {
            return itemView;
        }
    }

    /**
     * Receives the item to add to the cart and the cart button's window position.
     */
    public interface ResultShoppingListener {
        public void addToshoPingCar(FindGoodsIpprResultData.DataBean.DetailsListBeanX detailsListBean, int location[]);
    }

    /**
     * Callbacks for the overlay menu actions on a goods card and for suggestion-button taps.
     */
    public interface MoreListener {
        void moreShare(FindGoodsIpprResultData.DataBean.DetailsListBeanX detailsListBean);

        void attation(FindGoodsIpprResultData.DataBean.DetailsListBeanX detailsListBean);

        void bargain(FindGoodsIpprResultData.DataBean.DetailsListBeanX detailsListBean);

        void findSimilar(FindGoodsIpprResultData.DataBean.DetailsListBeanX detailsListBean);

        void recommendClick(String text);
    }


    /**
     * 初始化更多pop的View
     */
    private void initPopView(View contentView, final FindGoodsIpprResultData.DataBean.DetailsListBeanX goods) {
        TextView goodsName = (TextView) contentView.findViewById(R.id.goods_name);
        ImageView goodsImage = (ImageView) contentView.findViewById(R.id.goods_image);
        ImageView cancelButton = (ImageView) contentView.findViewById(R.id.cancel_button);
        TextView goodsPrice = contentView.findViewById(R.id.goods_price);
        TextView goodsPricesYmbol = contentView.findViewById(R.id.goods_price_symbol);
        TextView goodsOrderNum = contentView.findViewById(R.id.goods_order_num);
        RelativeLayout outer = contentView.findViewById(R.id.outer);
        RecyclerView morePriceRv = contentView.findViewById(R.id.more_price_rv);
        // Variant list shown in the popup's list; the item click reads pids from this same list by
        // position.
        final List<FindGoodsIpprResultData.DataBean.ProductMultiCodeList> productMultiCodeList = goods.getProductMultiCodeList();

        // Price is formatted to two decimals, then mapped by FindGoodsUtils.getPrice; when the
        // mapped text equals the dicuss_personally string, the currency symbol is hidden.
        String price = NumberUtil.formatAfterTwo(goods.getGoodsPrice());

        //如果价格是面议，则隐藏符号￥
        if (context.getString(R.string.dicuss_personally).equals(FindGoodsUtils.getPrice(price))) {
            goodsPricesYmbol.setVisibility(View.GONE);
        } else {
            goodsPricesYmbol.setVisibility(View.VISIBLE);
        }
        goodsName.setText(goods.getGoodsName());
        goodsPrice.setText(FindGoodsUtils.getPrice(price));
        // buy_min_num is a format string filled with the formatted sales count followed by the
        // unit.
        goodsOrderNum.setText(String.format(context.getResources().getString(R.string.buy_min_num), FindGoodsUtils.getSalesCount(goods.getTurnover()) + goods.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context, goods.getGoodsImgUrl(), goodsImage, R.drawable.default_image);

        // These lambdas read popupWindow when clicked; initPopuptWindow assigns it right after
        // this method returns, so it is set before any tap can happen.
        cancelButton.setOnClickListener(v -> popupWindow.dismiss());
        outer.setOnClickListener(v -> popupWindow.dismiss());
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
        morePriceRv.addItemDecoration(dividerItemDecoration);
        CommonRecyclerAdapter<FindGoodsIpprResultData.DataBean.ProductMultiCodeList> searchGoodsResultAdapter = new BottomPopImgAdapter(productMultiCodeList, context, R.layout.more_price_item);
        searchGoodsResultAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<FindGoodsIpprResultData.DataBean.ProductMultiCodeList>() {
            @Override
            public void onItemClick(FindGoodsIpprResultData.DataBean.ProductMultiCodeList data, int position) {
                // The pid comes from the goods' variant list at the tapped position, and only that
                // id is passed on to the detail screen.
                String pid = goods.getProductMultiCodeList().get(position).getPid();
                toGoodsDetail(pid);
            }

            @Override
            public void onItemClick(FindGoodsIpprResultData.DataBean.ProductMultiCodeList data) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        morePriceRv.setAdapter(searchGoodsResultAdapter);
    }

    /**
     * 初始化底部更多的弹窗
     */
    private void initPopuptWindow(FindGoodsIpprResultData.DataBean.DetailsListBeanX goods) {
        // 加载popupWindow的布局文件
        popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);
        // Content is filled before the window exists, which is why the dismiss handlers read the
        // field lazily.
        initPopView(popupWindowView, goods);
        // Inflated with no parent, the content takes its size from here: full width and content
        // height; the last argument makes the window focusable.
        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置背景颜色变暗
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0, 0, 0)));
        // 设置弹出窗体的进入和退出做效果
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        // 设置点击popupwindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        // Focus was already requested by the constructor; setting it again keeps it on so the
        // popup takes key and touch events.
        popupWindow.setFocusable(true);
        // 设置PopupWindow在底部显示
        popupWindow.showAtLocation(dialog.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the detail screen with only the goods id and no shared-element transition, started
     * from the stored context rather than the activity.
     */
    private void toGoodsDetail(String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

}
