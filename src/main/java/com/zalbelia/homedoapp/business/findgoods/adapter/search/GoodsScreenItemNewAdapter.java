/*
 * Shows a grid of activity tags preceded by a built-in "不限选项" entry. setDataSource prepends that
 * entry. getView highlights only the cell whose position equals pos and shows each tag as a
 * picture or as its name. A tap reports the tag and its position. The adapter never moves the
 * highlight itself; the owner must call setPos and refresh for the highlight to move.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动标签筛选项，首项为"不限选项"
 */
public class GoodsScreenItemNewAdapter extends BaseAdapter {
    /**
     * Holds the prepended entry at index 0, followed by the caller's tags in their given order.
     */
    private List<SearchFiltrateResult.ActivityTagListBean> valueLists=new ArrayList<>();
    private Context context;
    private CallBackListener listener;
    /**
     * Position of the highlighted cell. -1 matches no position, so nothing is highlighted until
     * setPos is given a valid index.
     */
    private int pos=-1;

    public GoodsScreenItemNewAdapter(Context context) {
        this.context = context;
    }

    public  int getCount(){
        return valueLists==null?0:valueLists.size();
    }

    public  SearchFiltrateResult.ActivityTagListBean getItem(int position){
      return valueLists.get(position);
    };

    public long getItemId(int position){
       return position;
    };

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final GoodsScreenItemNewAdapter.GridHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.goods_screen_item_new_adapter, null);
            holder = new GoodsScreenItemNewAdapter.GridHolder();
            holder.skuRl = (RelativeLayout) view.findViewById(R.id.sku_gv_bt);
            holder.skuName = (TextView) view.findViewById(R.id.sku_bt_tv);
            holder.skuIv = (ImageView) view.findViewById(R.id.sku_bt_iv);
            view.setTag(holder);
        } else {
            holder = (GoodsScreenItemNewAdapter.GridHolder) view.getTag();

        }
        final SearchFiltrateResult.ActivityTagListBean activityTag = getItem(position);
        // The highlight depends only on position, not on any field of the tag, so it stays on an
        // index even if the data changes under it.
        if (pos==position){
            holder.skuName.setTextColor(Color.parseColor("#2F7BFF"));
            holder.skuRl.setBackground(context.getResources().getDrawable(R.drawable.goods_scren_text_select_shape));
        }else {
            holder.skuName.setTextColor(Color.parseColor("#ff1e1f22"));
            holder.skuRl.setBackground(context.getResources().getDrawable(R.drawable.goods_scren_text_no_select_shape));
        }
        // When a picture URL is present, the name text is cleared.
        if (!TextUtils.isEmpty(activityTag.getPicUrl())){
            holder.skuName.setText("");
            holder.skuIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(activityTag.getPicUrl()).into(holder.skuIv);
        }else {
            // Without a picture, the image is hidden and the activity name is shown, or an empty
            // string when the name is empty.
            holder.skuIv.setVisibility(View.INVISIBLE);
               holder.skuName.setText(TextUtils.isEmpty(activityTag.getActivityName()) ? "" : activityTag.getActivityName());

        }
        // Reports the tag with its position in the combined list. Position 0 is the prepended
        // entry, whose bean has no picture URL.
        holder.skuRl.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if (listener!=null){
                    listener.onItemListener(activityTag,position);
                }
            }
        });
        return view;
    }

    public void setDataSource( List<SearchFiltrateResult.ActivityTagListBean> listData) {
        this.valueLists.clear();
        // The prepended bean carries only a name, so a tap on it reports a tag with no other
        // fields set. For example, tags [A, B] become [entry, A, B], and B is at position 2.
        SearchFiltrateResult.ActivityTagListBean bean=new SearchFiltrateResult.ActivityTagListBean();
        bean.setActivityName("不限选项");
        valueLists.add(bean);
        // listData must not be null, because addAll throws on null. Nothing is notified here, so
        // the owner refreshes after calling this.
        this.valueLists.addAll(listData);
    }

    public void setListener( CallBackListener listener) {
         this.listener=listener;
    }
    /**
     * Takes a position in the combined list, so 0 highlights the prepended entry and -1 clears the
     * highlight.
     */
    public void setPos(int pos){
        this.pos=pos;
    }

    private class GridHolder {
        private TextView skuName;
        private ImageView skuIv;
        private RelativeLayout skuRl;
    }

    /**
     * pos counts the prepended entry, so real tags start at 1.
     */
    public  interface CallBackListener {
         void onItemListener(SearchFiltrateResult.ActivityTagListBean activityTag, int pos);
    }

}
