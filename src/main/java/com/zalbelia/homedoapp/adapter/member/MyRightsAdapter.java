/*
 * Builds the member rights page as a RecyclerView of three row kinds: a level header, a
 * remaining-count grid and a project-design nested list. getItemViewType maps each item's rights
 * type to one of the three style constants. onCreateViewHolder inflates the matching layout for
 * that constant. onBindViewHolder then picks the bind helper by the holder's class, so the type
 * mapping and the holder creation must stay in step. setData swaps in the whole list at once.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MyRightsItemData;
import com.zalbelia.homedoapp.view.MyGridView;
import com.zalbelia.homedoapp.user_page.adapter.SyLinearLayoutManager;

import java.util.List;

public class MyRightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values are the view types returned by getItemViewType and compared in
     * onCreateViewHolder.
     */
    private static final int STYLELEVEL = 0;
    private static final int STYLETIME = 1;
    private static final int STYLEDETAIL = 2;
    private List<MyRightsItemData> mDataList;
    private Context context;

    /**
     * Fills the level name and formats the date-range string resource with the start date and the
     * end date, in that order.
     */
    private void bindLevelData(Resources res, MyRightsItemData.MemberLevel data, LevelViewHolder levelViewHolder) {
        levelViewHolder.levelTv.setText(data.getMemberLevel());
        String dataLevelStr = String.format(res.getString(R.string.my_rights_date_to_date), data.getStartDate(), data.getEndDate());
        levelViewHolder.dataTv.setText(dataLevelStr);
    }

    /**
     * A fresh MyRightProjectAdapter and layout manager are installed into the nested RecyclerView
     * on every bind, so nothing is reused across rebinds.
     */
    private void bindProDesignData(List<MyRightsItemData.ProjectDesign> datas, ProDesignViewHolder proDesignViewHolder) {
        MyRightProjectAdapter myRightProjectAdapter = new MyRightProjectAdapter();
        SyLinearLayoutManager linearLayoutManager=new SyLinearLayoutManager(context);
        proDesignViewHolder.designRv.setHasFixedSize(true);
        proDesignViewHolder.designRv.setLayoutManager(linearLayoutManager);
        proDesignViewHolder.designRv.setAdapter(myRightProjectAdapter);
    }

    /**
     * A new grid adapter is built on every bind from this item's count list.
     */
    private void bindRestTimeData(List<MyRightsItemData.ProjectTimeCount> datas, RestTimeViewHolder restTimeViewHolder) {
        MyRightCountGridAdapter adapter = new MyRightCountGridAdapter();
        adapter.setData(datas);
        restTimeViewHolder.restAcountRv.setAdapter(adapter);
    }

    /**
     * Unlike getItemCount, this has no null guard, so calling it before setData throws a
     * NullPointerException.
     */
    public MyRightsItemData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each type other than MEMBERLEVEL or RESTTIME falls through to the detail style. A null
        // type throws here, because equals is called on it.
        return mDataList.get(position).getMyrightstype().equals(MyRightsItemData.MYRIGHTSTYPE.MEMBERLEVEL) ? STYLELEVEL :
                mDataList.get(position).getMyrightstype().equals(MyRightsItemData.MYRIGHTSTYPE.RESTTIME) ? STYLETIME : STYLEDETAIL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Resources res = context.getResources();
        viewHolder.itemView.setTag(i);
        final MyRightsItemData itemData = mDataList.get(i);
        // A null item or a null type skips binding, so the recycled holder keeps whatever it last
        // showed.
        if (itemData == null || itemData.getMyrightstype() == null) {
            return;
        }

        if (viewHolder instanceof LevelViewHolder) {
            LevelViewHolder levelViewHolder = (LevelViewHolder) viewHolder;
            bindLevelData(res, itemData.getMemberLevel(), levelViewHolder);
        } else if (viewHolder instanceof RestTimeViewHolder) {
            RestTimeViewHolder restTimeViewHolder = (RestTimeViewHolder) viewHolder;
            bindRestTimeData(itemData.getProjectTimeCounts(), restTimeViewHolder);
        } else {
            ProDesignViewHolder designViewHolder = (ProDesignViewHolder) viewHolder;
            bindProDesignData(itemData.getProjectDesigns(), designViewHolder);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent's context is kept for the bind helpers and resource lookups that follow.
        context = viewGroup.getContext();

        if (i == STYLELEVEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_item_my_rights_header, viewGroup, false);
            LevelViewHolder vh = new LevelViewHolder(view);
            return vh;
        } else if (i == STYLETIME) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_my_right_rest_count_recycle, viewGroup, false);
            RestTimeViewHolder vh = new RestTimeViewHolder(view);
            return vh;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_my_right_pro_design_recycle, viewGroup, false);
            ProDesignViewHolder vh = new ProDesignViewHolder(view);
            return vh;
        }
    }

    /**
     * A null or empty list is ignored, so the previous rows stay visible. A non-empty list is
     * stored by reference, not copied.
     */
    public void setData(List<MyRightsItemData> datas) {
        if (datas != null && datas.size() > 0) {
            mDataList = datas;
            notifyDataSetChanged();
        }
    }

    // 权益等级 表头
    private class LevelViewHolder extends RecyclerView.ViewHolder {

        private TextView levelTv;
        private TextView dataTv;

        public LevelViewHolder(View view) {
            super(view);

            initItemView(view);
        }

        private void initItemView(View view) {
            levelTv = (TextView) view.findViewById(R.id.member_level);
            dataTv = (TextView) view.findViewById(R.id.member_level_date);
        }
    }


    // 权益 剩余时效
    private class RestTimeViewHolder extends RecyclerView.ViewHolder {

        private MyGridView restAcountRv;

        public RestTimeViewHolder(View view) {
            super(view);

            initItemView(view);
        }

        private void initItemView(View view) {
            restAcountRv = (MyGridView) view.findViewById(R.id.my_right_time_count_rv);
        }
    }

    // 权益 方案明细
    private class ProDesignViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView designRv;

        public ProDesignViewHolder(View view) {
            super(view);

            initItemView(view);
        }

        private void initItemView(View view) {
            designRv = (RecyclerView) view.findViewById(R.id.my_right_pro_design_rv);
        }
    }
}
