/*
 * A form row for a package of goods showing the package name, description, quantity and price,
 * plus a foldable list with one row for each entry in itemList. getView inflates the layout once
 * into a holder kept on the item; fillDataToView rebinds the texts, fills the list through
 * getInvisibleView and installs the fold toggle on the arrow. Because the same container is
 * reused, the flag field makes the entry rows get added only on the first bind. Tapping an entry
 * row opens the goods detail screen for that product from the application context.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SettlementInitializeResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.List;

/**
 * 套餐的商品
 */
public class ChildFormItemTaoCanGoods extends AbsFormChildItem {

    private String desc;
    private String moeny;
    private String picUrl;
    private String countNum;
    private ViewHolder holder;
    private ContentTvStyle mContextTvStyle;
    private ContentTvStyle mTitleTvStyle;
    /**
     * True until the package entries have been added to itemsContainer; cleared afterwards so a
     * rebind does not append them again.
     */
    private boolean flag=true;
    /**
     * Must be non-null by the first getView, since getInvisibleView reads its size.
     */
    private final List<SettlementInitializeResult.ItemList> itemList;

    public ChildFormItemTaoCanGoods(String title, String desc, String money, String countNum, String picUrl, List<SettlementInitializeResult.ItemList> itemList) {
        setTitle(title);
        this.desc = desc;
        this.picUrl = picUrl;
        moeny = money;
        this.countNum = countNum;
        this.itemList=itemList;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            holder = new ViewHolder();
        }
        if (holder.root == null) {
            View view = View.inflate(context, R.layout.view_item_form_child_taocan, null);
            holder.nameTv = (TextView) view.findViewById(R.id.goods_name);
            holder.descTv = (TextView) view.findViewById(R.id.goods_desc);
            holder.numTv = (TextView) view.findViewById(R.id.goods_num);
            holder.priceTv = (TextView) view.findViewById(R.id.goods_price);
            holder.itemsContainer = (LinearLayout) view.findViewById(R.id.items_in_kit_ll);
            holder.expandableContainer = (LinearLayout) view.findViewById(R.id.items_in_kit_ll_outter);
            holder.arrowIcon = (ImageView) view.findViewById(R.id.item_in_kit_arrow);
            holder.arrowLayout = (LinearLayout) view.findViewById(R.id.item_in_kit_arrow_ll);
            holder.foldTv = (TextView)view.findViewById(R.id.content_fold_tv_in_kit);
            holder.root = view;
        }
        fillDataToView();
        return holder.root;
    }

    @Override
    public void setChildItem(Object itemData) {

    }

    private void fillDataToView() {
        holder.nameTv.setText(getTitle());
        holder.descTv.setText(desc);
        holder.numTv.setText("x" + countNum);
        // Unlike the single goods row, the price here has no currency prefix.
        holder.priceTv.setText(NumberUtil.formatAfterPointTwoWithout(moeny));
        getInvisibleView();
        // A new listener is installed on each bind, and its expanded state starts at true whatever
        // the container currently shows.
        holder.arrowLayout.setOnClickListener(new View.OnClickListener() {
            boolean expanded = true;

            @Override
            public void onClick(View view) {
                // The state flips before the test, so from the initial true the first click gives
                // false and takes the else branch, which shows the entries; the second click hides
                // them again.
                expanded = !expanded;
                if (expanded) {
                    holder.expandableContainer.setVisibility(View.GONE);
                    holder.arrowIcon.setImageResource(R.drawable.down_arrow);

                    //折叠套餐明细
                    holder.foldTv.setText("套餐明细");
                } else {
                    holder.expandableContainer.setVisibility(View.VISIBLE);
                    holder.arrowIcon.setImageResource(R.drawable.up_arrow);

                    //展开套餐明细
                    holder.foldTv.setText("收起");
                }
            }
        });
        // Set on every bind, so a listener changed after the first getView takes effect on the
        // next one.
        holder.root.setOnClickListener(getClickListener());
    }

    private class ViewHolder {
        View root;
        TextView nameTv;
        TextView descTv;
        TextView numTv;
        TextView priceTv;
        ImageView pictureIv;

        LinearLayout itemsContainer;
        LinearLayout expandableContainer;
        ImageView arrowIcon;
        LinearLayout arrowLayout;
        TextView foldTv;
    }

    public void setContentTvStyle(ContentTvStyle contextTvStyle) {
        this.mContextTvStyle = contextTvStyle;
        if (holder != null && holder.descTv != null) {
            showContentTvByStyle();
        }
    }

    public void setTitleTvStyle(ContentTvStyle titleTvStyle) {
        this.mTitleTvStyle = titleTvStyle;
        if (holder != null && holder.nameTv != null) {
            showTitleTvByStyle();
        }
    }


    public static class ContentTvStyle {
        float textSize;
        int textColor;

        public ContentTvStyle(float textSize, int textColor) {
            this.textSize = textSize;
            this.textColor = textColor;
        }
    }

    private void showContentTvByStyle() {
        if (mContextTvStyle == null) {
            return;
        }
        showTvStyleSize(holder.descTv, mContextTvStyle);
        showTvStyleColor(holder.descTv, mContextTvStyle);
    }

    private void showTitleTvByStyle() {
        if (mTitleTvStyle == null) {
            return;
        }
        showTvStyleSize(holder.nameTv, mTitleTvStyle);
        showTvStyleColor(holder.nameTv, mTitleTvStyle);
    }

    private void showTvStyleSize(TextView tv, ChildFormItemTaoCanGoods.ContentTvStyle tvStyle) {
        if (0 != tvStyle.textSize) {
            tv.setTextSize(tvStyle.textSize);
        }
    }

    private void showTvStyleColor(TextView tv, ChildFormItemTaoCanGoods.ContentTvStyle tvStyle) {
        if (0 != tvStyle.textColor) {
            tv.setTextColor(tvStyle.textColor);
        }
    }

    @Override
    public Object getContent() {
        return null;
    }

    /**
     * 商品描述的赋值
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 商品图片的赋值
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * 商品数量的赋值
     */
    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }
    /**
     * Runs its loop only while flag is true, appending one inflated row per package entry; the
     * rows are inflated with the application context, not the context passed to getView.
     */
    private void getInvisibleView(){
        if(flag){
            for (int i = 0; i < itemList.size(); i++) {
                View item = View.inflate(BaseApplication.getAppContext(), R.layout.view_shop_cart_child_item_in_kit_settle,null);
                ImageView shop_cart_child_pic_ivin = (ImageView) item.findViewById(R.id.shop_cart_child_pic_in_kit);
                TextView contentTv = (TextView) item.findViewById(R.id.shop_cart_child_content_in_kit);
                TextView item_show_count_tvin = (TextView) item.findViewById(R.id.item_show_count_in_kit);
                TextView shop_cart_child_price_tvin = (TextView) item.findViewById(R.id.shop_cart_child_price_in_kit);
                TextView lastitem_tvin = (TextView) item.findViewById(R.id.lastItem_line);
                //最后一个子条目去掉展开下面的分割线
                if(i==(itemList.size()-1)){
                    lastitem_tvin.setVisibility(View.GONE);
                }else {
                    lastitem_tvin.setVisibility(View.VISIBLE);
                }
                // Final so the click listener below can capture this entry.
                final SettlementInitializeResult.ItemList item_deatail = itemList.get(i);
                // The shown count is the per-package count times the package quantity: 2 per
                // package with countNum "3" shows 6. A countNum that is not an integer makes
                // Integer.parseInt throw NumberFormatException.
                item_show_count_tvin.setText(""+item_deatail.getPackageCount()*Integer.parseInt(countNum));
                ImageLoaderWrapper.getImageLoader().displayImage(item_deatail.getProduct().getFileNameDefault(), shop_cart_child_pic_ivin);
                shop_cart_child_price_tvin.setText("¥"+item_deatail.getSkuActualPrice().getPrice_mobile());
                contentTv.setText(item_deatail.getProduct().getName());
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //显示详情
                        Intent intent = new Intent(BaseApplication.getAppContext(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", item_deatail.getProductId());
                        // The start comes from the application context, not an activity, so
                        // Android requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getAppContext().startActivity(intent);
                    }
                });
                holder.itemsContainer.addView(item);
            }
            // Cleared after the loop so later binds keep the rows already in the container.
            flag=false;
        }
    }
}
