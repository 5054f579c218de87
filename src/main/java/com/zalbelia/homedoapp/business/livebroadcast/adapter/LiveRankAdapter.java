/*
 * Binds invite-ranking rows. The first three positions show an image from resArrays, and later
 * positions show their 1-based rank as text. Each row also gets an avatar, a name and an invite
 * count. refreshData swaps in a new list only when the list given is not null.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillAdapterBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 推荐榜AdapterRank
 */
public class LiveRankAdapter extends CommonRecyclerAdapter<LiveInviteRankBean> {
    private ItemClickListener itemClickListener;

    public LiveRankAdapter(Context context, List<LiveInviteRankBean> mData, int mLayoutId) {
        super(context, mData, mLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final LiveInviteRankBean data) {
        //显示名次
        if (position < 3) {//显示图片
            ImageView iv_rank = (ImageView) holder.getView(R.id.iv_rank);
            iv_rank.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_position).setVisibility(View.GONE);
            // position is below 3 here, so it always indexes inside the three-entry array.
            GlideLoadUtils.getInstance().glideLoad(context, resArrays[position], iv_rank, R.drawable.default_image);
        } else {//显示文字
            TextView tv_position = (TextView) holder.getView(R.id.tv_position);
            tv_position.setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_rank).setVisibility(View.GONE);
            // Appending "" picks setText(CharSequence); an int alone would be looked up as a
            // string resource id. Position 3 shows "4".
            tv_position.setText((position + 1) + "");
        }
        //圆圈头像
        RoundedImageView cv_head = (RoundedImageView) holder.getView(R.id.cv_head);
        GlideLoadUtils.getInstance().glideLoad(context, data.getHeadUrl(), cv_head, R.drawable.head_touxiang_btn_normal);
        //姓名
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(data.getName());
        //邀请人数
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        // Same reason: the count becomes text instead of being read as a resource id.
        tv_num.setText(data.getInviteNum() + "");
    }

    /**
     * Images for ranks 1 to 3 in that order; read only for positions 0 to 2.
     */
    public static int[] resArrays = {R.drawable.live_rank_first, R.drawable.live_rank_second, R.drawable.live_rank_third};

    public void refreshData(int type, List<LiveInviteRankBean> list) {

        // A null list leaves the current rows in place.
        if (list != null) {
            setData(list);
        }
    }

    public interface ItemClickListener {
        void itemClick(LiveBillAdapterBean isBillFace);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
