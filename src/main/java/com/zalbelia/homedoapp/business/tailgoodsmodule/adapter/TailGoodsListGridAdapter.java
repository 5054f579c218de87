/*
 * Binds product rows into a RecyclerView grid that mixes two card kinds: goods cards and recommend
 * cards holding up to eight tappable match texts. getItemViewType reads each row's type,
 * onCreateViewHolder picks the layout and holder, and onBindViewHolder sends goods rows to
 * bindItem and recommend rows to bindRecommendData. The showPosition field is shared by every
 * goods card and marks the single card whose overlay menu is open; setShowPosition changes it and
 * redraws all items, and each menu action resets it to -1 after forwarding the row to the
 * GoodsListMenuListener. notifyPartItemData later merges a batch of price data into the loaded
 * rows by pid and redraws.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListMenuListener;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TailGoodsListGridAdapter extends CommonRecyclerAdapter<GetProductListResult.Row> {

    private GoodsListMenuListener menuListener;
    /**
     * -1 means no menu is open; any other value is an adapter position, so at most one card shows
     * its menu at a time.
     */
    private int showPosition = -1;
    /**
     * These values are compared with row.getType() and are also returned unchanged as the
     * RecyclerView view types.
     */
    private final int GOODS_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    /**
     * Kept from the constructor's context and used to fetch the format strings for the sold count
     * and the minimum order count.
     */
    private Resources res;

    public TailGoodsListGridAdapter(Context context) {
        this(context, null);
    }

    public TailGoodsListGridAdapter(Context context, List<GetProductListResult.Row> mData) {
        this(context, mData, 0);
    }

    public TailGoodsListGridAdapter(Context context, List<GetProductListResult.Row> mData, int layoutId) {
        super(context, mData, layoutId);
        this.res = context.getResources();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null) {
            return GOODS_TYPE;
        } else if (data.get(position).getType() == GOODS_TYPE){
            return GOODS_TYPE;
        } else if (data.get(position).getType() == RECOMMEND_TYPE) {
            return RECOMMEND_TYPE;
        }
        return GOODS_TYPE;
    }

    /**
     * Returns the position of the card whose menu is open, or -1 when none is.
     */
    public int getShowPosition() {
        return showPosition;
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GetProductListResult.Row row) {


        // setShowPosition redraws every item, so each bind settles the menu state: the matching
        // card fades its menu in over 500 ms and every other card hides it, which closes a menu
        // that was open elsewhere.
        if (showPosition == position) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.grid_goods_item_menu_layout).startAnimation(alphaAnimation);
        } else {
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.GONE);
        }
        // The menu state is applied before this return, so a null row, which onBindViewHolder
        // passes when data is null, still gets it but nothing else.
        if (row == null) return;
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
        holder.setViewVisibilityOrGoneStatus(R.id.promotion_name_ph, false);

        // Holders are recycled, so the parameter container is emptied before one text view per
        // property is inflated into it; without removeAllViews the tags of an earlier row would
        // pile up.
        if (!row.getPropertyList().isEmpty()) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
            ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
            for (String name : row.getPropertyList()) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                textView.setText(name);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(textView);
            }
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, false);
        }

        //标签活动类型
        if (!TextUtils.isEmpty(row.getPlatformLableText())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, true);
            holder.setText(R.id.goods_type, row.getPlatformLableText());
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, false);
        }
        //商品图片定义形状
        sixShowAndHide(row.getActivityImgUrl(),holder,row.getGoodsPicShapeBg());
        // When the price string equals the R.string.dicuss_personally text, the currency symbol
        // and the extra price text are hidden; the buy-button check further down compares the same
        // string.
        if(context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())){
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        }else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        // The late-compensation view shows only when the tag equals this fixed text exactly; any
        // other non-empty tag hides it.
        if (!TextUtils.isEmpty(row.getCompensateTextTag()) && row.getCompensateTextTag().equals("晚到赔")) {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, false);
        }
        if (TextUtils.isEmpty(row.getShopName())) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, false);
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, true);
            holder.setText(R.id.consortium_store_name, row.getShopName());
        }

        // Style 1 gets the vip background and the NC18 colour; every other value gets the activity
        // shape and a fixed hex colour, so a recycled view never keeps the previous style.
        if (row.getWhetherShowStyle() == 1) {
            holder.getView(R.id.promotion_tag_name).setBackgroundResource(R.drawable.vip_solid_bg);
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(context.getResources().getColor(R.color.NC18));
        } else {
            holder.getView(R.id.promotion_tag_name).setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape));
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(Color.parseColor("#F4333C"));
        }

        holder.setText(R.id.goods_price, row.getStringGoodsPrice());
        holder.setText(R.id.goods_price_more, row.getGoodsPriceText());
        ImageView goodsImage = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, row.getGoodsImgUrl(), goodsImage, R.drawable.default_image);
        holder.setText(R.id.goods_name, row.getGoodsName())
                .setText(R.id.promotion_name, row.getActivityTypeTag())
                .setText(R.id.promotion_tag_name, row.getActivityTextTag())
                .setViewVisibilityOrGoneStatus(R.id.promotion_name, !TextUtils.isEmpty(row.getActivityTypeTag()))
                .setViewVisibilityOrGoneStatus(R.id.promotion_tag_name, !TextUtils.isEmpty(row.getActivityTextTag()))
                //带单位的已售数量
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num), row.getStringTurnover() + row.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(row.getOrderMinCount()) + row.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy, row.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.more_iv, true)
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rows with dataType 2 are links: an empty link shows a toast and stops,
                        // otherwise the browser opens with its title hidden. Other rows open the
                        // detail page with a shared-element transition on the goods image, and
                        // only this branch notifies itemClickListener.
                        if (row.getDataType() == 2) {
                            if (TextUtils.isEmpty(row.getLinkUrl())) {
                                ToastUtils.showSmallCenter("跳转链接未配置");
                                return;
                            }
                            Intent intent = new Intent(context, BrowserWebViewActivity.class);
                            intent.putExtra("hide.title", true);
                            intent.putExtra("url", row.getLinkUrl());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", row.getStringPid());
                            intent.putExtra("promotionId", row.getStringPromotionId());
                            intent.putExtra("image_url", row.getGoodsImgUrl());
                            // The cast requires the adapter's context to be an Activity; the name
                            // "transitionImg" must match the one set on the image further down for
                            // the transition to pair the views.
                            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.getView(R.id.goods_image), "transitionImg").toBundle();
                            ContextCompat.startActivity(context, intent, options);
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(row);
                            }
                        }


                    }
                });
        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, row.isPresell());

        // The later call at the dataType check hides the buy button for any row whose dataType is
        // 2, overriding what is decided here and by the presell line above.
        if(context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())){
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        }else if (row.getStock() > 0) {
            if (row.getOrderMinCount() > row.getStock()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
            }
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        }
        //dataType为2时隐藏购买按钮
        if (row.getDataType() == 2) holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);

        // View.setTransitionName exists only from Lollipop on, so older devices open the detail
        // page without the shared image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }

        // The captured position is refreshed on every rebind, and every menu change triggers a
        // full rebind through notifyDataSetChanged.
        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPosition(position);
            }
        });
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the card's item click does not also
                // open a page.
                setShowPosition(position);
                return true;
            }
        });
        holder.setListener(R.id.goods_grid_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following needs a logged-in user; if checkIsLogin returns false the handler
                // returns early and the menu stays open.
                if (!CheckLoginTask.checkIsLogin(context, 0)) return;
                if (menuListener != null) {
                    menuListener.onAttention(row);
                }
                setShowPosition(-1);
            }
        });
        // Link rows with dataType 2 get no bargain action, matching the hidden buy button for the
        // same rows.
        if (row.getDataType() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, true);
        }
        // Each menu action forwards the bound row to the listener and then closes the menu by
        // resetting showPosition to -1, which redraws every card.
        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onBargain(row);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(row);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onShare(row);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the menu's own background only closes it.
                setShowPosition(-1);
            }
        });
    }

    /**
     * With an activity image URL the card gets a shape background built from goodsPicShapeBg, a 2
     * dp padding on the frame so that background shows as a border, and the activity icon loaded;
     * otherwise it gets the plain background, 1 px padding and no icon. Both branches set all
     * three views, so a recycled holder never keeps another row's border.
     */
    private void sixShowAndHide(String url, CommonViewHolder commonViewHolder,String goodsPicShapeBg) {
        LinearLayout linearLayout = (LinearLayout) commonViewHolder.getView(R.id.grid_goods_item_layout);
        FrameLayout frameLayout = (FrameLayout) commonViewHolder.getView(R.id.six_rl);
        ImageView imageView =  (ImageView) commonViewHolder.getView(R.id.six_iv_icon);
        //有活动图片时显示活动商品图片边框
        if(!TextUtils.isEmpty(url)) {
            linearLayout.setBackground(CreatDrawableImagShape.creatItemBgSix(context,goodsPicShapeBg));
            int padding = DensityUtil.dip2px(context, 2);
            frameLayout.setPadding(padding,padding,padding,padding);
            GlideLoadUtils.getInstance().glideLoad(context,url,imageView,R.drawable.default_image);
            imageView.setVisibility(View.VISIBLE);
        }else {//为空时即为普通商品,显示为没有边框
            linearLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.home_recommend_item_bg));
            frameLayout.setPadding(1,1,1,1);
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks every row against every batch entry; a row with no matching pid keeps its old values,
     * and if a pid appears twice in the batch the later entry's values win because they are copied
     * last.
     */
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> productPriceAsyncBeanList) {
        for (GetProductListResult.Row rows : data) {
            for (ProductPriceAsyncBean.DateBean productPriceAsyncBean : productPriceAsyncBeanList) {
                //商品编号＝商品编号
                if (productPriceAsyncBean.getPid() == rows.getPid()) {
                    rows.setGoodsPrice(productPriceAsyncBean.getGoodsPrice());
                    rows.setGoodsPriceText(productPriceAsyncBean.getGoodsPriceText());
                    rows.setActivityImgUrl(productPriceAsyncBean.getActivityImgUrl());
                    rows.setActivityTextTag(productPriceAsyncBean.getActivityTextTag());
                    rows.setGoodsPicShapeBg(productPriceAsyncBean.getGoodsPicShapeBg());
                    rows.setCategoryId3(productPriceAsyncBean.getCategoryId3());
                    rows.setCompensateTextTag(productPriceAsyncBean.getCompensateTextTag());
                    rows.setWhetherPurchase(productPriceAsyncBean.isWhetherPurchase());
                    rows.setWhetherShowStyle(productPriceAsyncBean.getWhetherShowStyle());

                    rows.setMultipleCode(productPriceAsyncBean.isMultipleCode());
                    rows.setUnit(productPriceAsyncBean.getUnit());
                    rows.setPropertyList(productPriceAsyncBean.getPropertyList());
                }
            }

        }

        // One full redraw after all merges, rather than one per matched row.
        this.notifyDataSetChanged();
    }

    @Override
    public void setLoadData(List<GetProductListResult.Row> mData) {
        // Appends to the current list instead of replacing it and triggers no redraw itself.
        getData().addAll(mData);
    }

    public void setMenuListener(GoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setShowPosition(int showPosition) {
        // Redraws every item rather than only the old and new positions, because bindItem decides
        // each card's menu visibility from this field.
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The recommend branch is only reached with non-null data, since getItemViewType returns
        // the goods type when data is null.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, data.get(position));
        } else {
            if (data == null) {
                bindItem(holder, position, null);
            } else {
                bindItem(holder, position, data.get(position));
            }
        }
    }

    private void bindRecommendData(final CommonViewHolder holder, final GetProductListResult.Row row) {
        // The recommend layout holds exactly eight buttons, so at most eight match entries are
        // shown. Buttons past the list size are hidden, so a recycled holder keeps no text from an
        // earlier row.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
        }
        // A null match list leaves all eight buttons hidden.
        if (row.getMatchInfo() == null) {
            return;
        }
        for (int i = 0; i < row.getMatchInfo().size(); i++) {
            if (i == 8) {
                break;
            }
            // The index is copied into a final local for the listener, which reads the match text
            // from the row again at tap time.
            final int index = i;
            TextView textView = ((RecommendServiceViewHolder) holder).buttons.get(i);
            textView.setText(row.getMatchInfo().get(i).getText());
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onRecommend(row.getMatchInfo().get(index).getText());

                    }
                }
            });
        }


    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECOMMEND_TYPE) {
            // Recommend rows use their own layout and holder; every other view type uses the base
            // adapter's holder.
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_grid, parent, false);
            return new RecommendServiceViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Collects the eight recommend buttons once per holder, in layout order from first to eighth,
     * so match entry i is always shown on button i.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {


        public List<TextView> buttons = new ArrayList<>();

        public RecommendServiceViewHolder(View rootView) {
            super(rootView);
            TextView buttonFirst = (TextView) rootView.findViewById(R.id.recommend_first);
            TextView buttonSecond = (TextView) rootView.findViewById(R.id.recommend_second);
            TextView buttonThird = (TextView) rootView.findViewById(R.id.recommend_third);
            TextView buttonFourth = (TextView) rootView.findViewById(R.id.recommend_forth);
            TextView buttonFifth = (TextView) rootView.findViewById(R.id.recommend_fifth);
            TextView buttonSixth = (TextView) rootView.findViewById(R.id.recommend_sixth);
            TextView buttonSeventh = (TextView) rootView.findViewById(R.id.recommend_seventh);
            TextView buttonEight = (TextView) rootView.findViewById(R.id.recommend_eight);
            buttons.add(buttonFirst);
            buttons.add(buttonSecond);
            buttons.add(buttonThird);
            buttons.add(buttonFourth);
            buttons.add(buttonFifth);
            buttons.add(buttonSixth);
            buttons.add(buttonSeventh);
            buttons.add(buttonEight);
        }
    }
}
