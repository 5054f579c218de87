/*
 * Shows after-sales service orders in a RecyclerView. Each card has a service number, a status
 * colored by code, a formatted creation time and one nested row per goods item. setData installs
 * the list on first load, and setLoadData appends later pages to that same list object.
 * onCreateViewHolder captures the Context that binding uses, and it installs one click listener
 * per holder that reports the position stored in the item view's tag.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.RefundListResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.view.weight.ExspandTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserCenterGoodsReOrRepaireAdapter extends RecyclerView.Adapter<UserCenterGoodsReOrRepaireAdapter.GoodsReOrBackViewHolder>{
    private Context context;
    /**
     * Held by reference, so setLoadData appends into the very list object that was passed to
     * setData.
     */
    private List<RefundListResult.DataBean.ListBean> mDataList;
    private OnItemClickListener mItemClickListener;

    /**
     * Looks up the goods container and the three header texts once, when the item view is created.
     */
    public static class GoodsReOrBackViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mUser_ll_goods;
        private TextView goodsOrderNum;
        private TextView goodsStatus;
        private TextView goodsDate;

        public GoodsReOrBackViewHolder(View itemView) {
            super(itemView);
            initItemView(itemView);
        }

        private void initItemView(View itemView) {
            mUser_ll_goods = (LinearLayout) itemView.findViewById(R.id.user_ll_goods);
            goodsOrderNum = (TextView) itemView.findViewById(R.id.repair_or_back_order_num);
            goodsStatus = (TextView) itemView.findViewById(R.id.repair_or_back_order_status);
            goodsDate = (TextView) itemView.findViewById(R.id.repair_or_back_order_date);
        }
    }

    /**
     * 处理下时间
     */
    private String dealData(String str) {
        // Null or empty input gives an empty string. A 10-character value is read as epoch seconds
        // and multiplied by 1000; for example, "1500000000" becomes 1500000000000 ms. A
        // 13-character value is read as milliseconds. Both are formatted as yyyy-MM-dd HH:mm:ss in
        // the default time zone.
        String time = "";
        if(TextUtils.isEmpty(str)){
            return time;
        }
        long lcc_time = 0;
        if(10 == str.length()){
            lcc_time = Long.valueOf(str) * 1000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sdf.format(new Date(lcc_time));
            time = date;
        }else if(13 == str.length()){
            lcc_time = Long.valueOf(str);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sdf.format(new Date(lcc_time));
            time = date;
        }else{
            return str;
        }

        return time;
    }

    /**
     * No bounds or null check here, so callers must pass a position below getItemCount.
     */
    public RefundListResult.DataBean.ListBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        // Zero items until setData has received a non-empty list.
        return mDataList == null ? 0 : mDataList.size();
    }

    // 首次加载
    public void setData(List<RefundListResult.DataBean.ListBean> mDataList) {
        // A null or empty first page is ignored, so earlier rows stay on screen instead of being
        // cleared.
        if(mDataList == null || mDataList.size() <= 0)return;
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    // 加载更多
    public void setLoadData(List<RefundListResult.DataBean.ListBean> mDataList) {
        if(mDataList == null || mDataList.size()== 0)return;
        // A page that arrives before any setData is dropped, because there is no list to append
        // to.
        if(this.mDataList != null){
            this.mDataList.addAll(mDataList);
            notifyDataSetChanged();
        }

    }

    public interface OnItemClickListener {

        /**
         * 点击子View条目回调
         */
        void onItemClickListener(int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(GoodsReOrBackViewHolder holder, int position) {
        // context is set in onCreateViewHolder, which RecyclerView runs for a holder before
        // binding it.
        Resources resources = context.getResources();
        final RefundListResult.DataBean.ListBean item = mDataList.get(position);
        holder.goodsOrderNum.setText(String.format(resources.getString(R.string.goods_re_or_back_service_num), item.getServiceNo()));
        holder.goodsStatus.setText(item.getAppStatusName());
        // Codes 10 and 20, code 30, and codes 40 and 100 get three different colors. Any other
        // code leaves the color the recycled view already had.
        if(item.getAppStatus() == 10 || item.getAppStatus() == 20 ){
            holder.goodsStatus.setTextColor(context.getResources().getColor(R.color.order_detail_head_text));
        }else if(item.getAppStatus() == 30 ){
            holder.goodsStatus.setTextColor(context.getResources().getColor(R.color.NC64));
        }else if(item.getAppStatus() == 40 || item.getAppStatus() == 100){
            holder.goodsStatus.setTextColor(context.getResources().getColor(R.color.NC45));
        }
        // The listener from onCreateViewHolder reads this tag, so a click reports the position of
        // the latest bind.
        holder.itemView.setTag(position);
        List<RefundListResult.DataBean.ListBean.GoodsListBean> goodsList=  item.getGoodsList();
        // Nested goods rows are rebuilt on every bind: old children are removed and one row is
        // inflated per goods item. The second loop then fills the rows by index, so child i always
        // shows goodsList entry i.
        holder.mUser_ll_goods.removeAllViews();
        for (int i = 0; i <goodsList.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.usercenter_reorback_item,  holder.mUser_ll_goods,false);
            holder.mUser_ll_goods.addView(itemView,i);
        }
        int childCount = holder.mUser_ll_goods.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View itemView = holder.mUser_ll_goods.getChildAt(i);
            ImageView goodsimage = itemView.findViewById(R.id.repair_or_back_order_pic);
            TextView  goodsname = itemView.findViewById(R.id.repair_or_back_order_name);
            TextView  goodsunit =itemView.findViewById(R.id.repair_or_back_order_sell_num);

            TextView subName = itemView.findViewById(R.id.repair_or_back_order_other_way);
            ExspandTextView spec = (ExspandTextView)itemView.findViewById(R.id.layout_order_goods_attribute);
            ImageLoaderWrapper.getImageLoader().displayImage(goodsList.get(i).getFileName(),goodsimage);
            goodsname.setText(goodsList.get(i).getGoodsName());
            goodsunit.setText("x"+goodsList.get(i).getCount());

            // A null or empty sub name is hidden with GONE and takes no space, while missing spec
            // info uses INVISIBLE and keeps its space.
            if(goodsList.get(i).getSubName() == null || TextUtils.isEmpty(goodsList.get(i).getSubName())){
                subName.setVisibility(View.GONE);
            }else{
                subName.setVisibility(View.VISIBLE);
                subName.setText(goodsList.get(i).getSubName());
            }
            if(goodsList.get(i).getSpecInfo() == null || TextUtils.isEmpty(goodsList.get(i).getSpecInfo())){
                spec.setVisibility(View.INVISIBLE);
            }else{
                spec.setVisibility(View.VISIBLE);
                spec.setContent(goodsList.get(i).getSpecInfo());
            }
        }
        holder.goodsDate.setText(dealData(item.getCreateTime()));
    }

    @Override
    public GoodsReOrBackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the Context that onBindViewHolder uses for resources, colors and inflating goods
        // rows.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_goods_repaire_or_back_item, parent, false);
        GoodsReOrBackViewHolder uitemHodler =new GoodsReOrBackViewHolder(view);
        // One listener per holder, created here, reads the position from the tag at click time, so
        // reusing the holder needs no new listener. Clicks are ignored while no
        // OnItemClickListener is set.
        uitemHodler.itemView.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if(mItemClickListener != null){
                    mItemClickListener.onItemClickListener((Integer)v.getTag());
                }
            }
        });
        return uitemHodler;
    }
}
