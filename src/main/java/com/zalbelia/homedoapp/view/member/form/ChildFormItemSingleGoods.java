/*
 * A form row for one goods entry showing its name, description, quantity, price and picture.
 * Values come from the five-argument constructor, or from setSingeGoodsContent on an item made
 * with the empty constructor; getView inflates the layout once into a holder kept on the item and
 * rebinds every field on each call. The title and content style setters change the built view only
 * when they are called; fillDataToView never reads the stored styles, so a style set before the
 * first getView has no visible effect.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;

/**
 * 单个商品
 */
public class ChildFormItemSingleGoods extends AbsFormChildItem {

    private String desc;
    private String moeny;
    private String picUrl;
    private String countNum;
    private ViewHolder holder;
    private ContentTvStyle mContextTvStyle;
    private ContentTvStyle mTitleTvStyle;
    /**
     * Together with position this decides whether the picture is shown: it is hidden only when
     * promotionType is 4 and position is 99.
     */
    private int promotionType;
    private int position;

    public ChildFormItemSingleGoods(String title, String desc, String money, String countNum, String picUrl) {
        setTitle(title);
        this.desc = desc;
        this.picUrl = picUrl;
        moeny = money;
        this.countNum = countNum;
    }
    public ChildFormItemSingleGoods() {
    }

    /**
     * Overwrites every displayed field at once; the view shows the new values on the next getView.
     */
    public void setSingeGoodsContent(int position, int promotionType, String title, String desc, String money, String countNum, String picUrl) {
        setTitle(title);
        this.position=position;
        this.promotionType = promotionType;
        this.desc = desc;
        this.picUrl = picUrl;
        moeny = money;
        this.countNum = countNum;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder lives on the item, so convertView is not used and the layout is inflated only
        // once per item.
        if (holder == null) {
            holder = new ViewHolder();
        }
        if (holder.root == null) {
            View view = View.inflate(context, R.layout.view_item_form_child_goods_re_apply, null);
            holder.nameTv = (TextView) view.findViewById(R.id.goods_name);
            holder.pictureIv = (ImageView) view.findViewById(R.id.goods_url);
            holder.descTv = (TextView) view.findViewById(R.id.goods_desc);
            holder.numTv = (TextView) view.findViewById(R.id.goods_num);
            holder.priceTv = (TextView) view.findViewById(R.id.goods_price);
            holder.root = view;
        }
        fillDataToView();
        return holder.root;
    }

    @Override
    public void setChildItem(Object itemData) {

    }

    private void fillDataToView() {
        LogUtil.i("111111","=="+position+"======="+promotionType);
        holder.nameTv.setText(getTitle());
        holder.descTv.setText(desc);
        // The quantity gets an x prefix, so countNum "3" shows "x3"; a null countNum is
        // concatenated as "xnull".
        holder.numTv.setText("x" + countNum);
        // The price is prefixed with the ¥ sign after NumberUtil formatting.
        holder.priceTv.setText("¥" + NumberUtil.formatAfterPointTwoWithout(moeny));
        if(promotionType==4&&position==99){
            holder.pictureIv.setVisibility(View.GONE);
        }else {
            holder.pictureIv.setVisibility(View.VISIBLE);
        }
        // The image is requested even when the picture view has just been set to GONE.
        ImageLoaderWrapper.getImageLoader().displayImage(picUrl, holder.pictureIv);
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
    }

    /**
     * Acts on the description text only if the view already exists; otherwise the style is just
     * stored.
     */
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


    /**
     * Unlike the selector's style, this one has no visibility flag; a size or colour of 0 leaves
     * the layout value.
     */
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

    private void showTvStyleSize(TextView tv, ChildFormItemSingleGoods.ContentTvStyle tvStyle) {
        if (0 != tvStyle.textSize) {
            tv.setTextSize(tvStyle.textSize);
        }
    }

    private void showTvStyleColor(TextView tv, ChildFormItemSingleGoods.ContentTvStyle tvStyle) {
        if (0 != tvStyle.textColor) {
            tv.setTextColor(tvStyle.textColor);
        }
    }

    /**
     * No form value comes from this row, so it always returns null.
     */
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
}
