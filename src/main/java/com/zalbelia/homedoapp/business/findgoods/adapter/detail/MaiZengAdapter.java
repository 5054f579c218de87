/*
 * Fills a list widget with gift rows, each showing an image, a title and, when nonzero, the gift
 * count. It reads directly from the list passed to the constructor, so changes to that list appear
 * only after notifyDataSetChanged. getView reuses recycled rows through a cached holder.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * 赠品列表：图片、名称和赠送数量
 */
public class MaiZengAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports 0, so getItem is never asked for a row.
     */
    private List<SImpleDetailBean.DataBean.ItemGiftsBean> mData;

    public MaiZengAdapter(Context context, List<SImpleDetailBean.DataBean.ItemGiftsBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SImpleDetailBean.DataBean.ItemGiftsBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a new row is inflated; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_item_form_child_goods_maizeng, null);
            holder = new ViewHolder();
            holder.goodsImg = (ImageView) convertView.findViewById(R.id.goods_url);
            holder.titleTv = (TextView) convertView.findViewById(R.id.goods_name);
            holder.goodsNum = (TextView) convertView.findViewById(R.id.goods_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SImpleDetailBean.DataBean.ItemGiftsBean gift = getItem(position);
        GlideLoadUtils.getInstance().glideLoad(context, gift.getItemDefaultImage(), holder.goodsImg, R.drawable.default_image);
        holder.titleTv.setText(gift.getTitle());
        // 赠送数量为0时不显示
        if (gift.getGiftNum() != 0) {
            String f_salesNum = context.getResources().getString(R.string.goods_re_or_back_sells_num);
            // The count is turned into a String before formatting, so 3 becomes "3" as the format
            // argument.
            holder.goodsNum.setText(String.format(f_salesNum, gift.getGiftNum() + ""));
            holder.goodsNum.setVisibility(View.VISIBLE);
        } else {
            holder.goodsNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView goodsImg;
        TextView titleTv;
        TextView goodsNum;
    }
}
