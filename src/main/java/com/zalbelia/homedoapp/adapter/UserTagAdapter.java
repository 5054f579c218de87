/*
 * Lists user tag groups. Each row shows a title, an optional icon, a divider and a nested
 * three-column grid of child tags driven by UserTagItemAdapter. setData replaces the groups and
 * redraws them. onBindViewHolder fills the row, then either creates the nested adapter on the
 * holder's first bind or passes the existing one the newly bound group's children. Check state is
 * stored on the child tag objects rather than in the views.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.UserTagBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class UserTagAdapter extends RecyclerView.Adapter<UserTagAdapter.UserTagVH> {

    private Context mContext;
    private List<UserTagBean.DateBean.TagList> mData;
    private List<Integer> allIds = new ArrayList<>();

    public UserTagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so every bind below can assume mData is non-null.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<UserTagBean.DateBean.TagList> dataList) {
        this.mData = dataList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public UserTagVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context and does not attach to the parent; the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_tag_item, viewGroup, false);
        UserTagVH holder = new UserTagVH(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final UserTagVH viewHolder, final int i) {
        viewHolder.itemTagTitle.setText(mData.get(i).getTitle());
        if (!TextUtils.isEmpty(mData.get(i).getImgUrl())){
            viewHolder.itemTagTitleIv.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(mContext, mData.get(i).getImgUrl(), viewHolder.itemTagTitleIv);
        }else {
            // A missing image URL hides the icon but keeps its space. A present URL sets it back
            // to VISIBLE.
            viewHolder.itemTagTitleIv.setVisibility(View.INVISIBLE);
        }
        // Only the last row hides its divider; with three groups only index 2 gets GONE. Every
        // other row sets it back to VISIBLE because holders are recycled between positions.
        if (mData.size() == (i+1)){
            viewHolder.userTagDiv.setVisibility(View.GONE);
        }else {
            viewHolder.userTagDiv.setVisibility(View.VISIBLE);
        }



        // The child adapter is built once per holder. Later binds hand it the group bound now, so a
        // recycled holder shows this group's child list and select type.
        if (viewHolder.userTagItemAdapter == null) {
            // The UserTagItemAdapter constructor clears the check flag on every child of this
            // group before showing it.
            viewHolder.userTagItemAdapter = new UserTagItemAdapter(mContext, mData.get(i).getCustomizedTagsList(),mData.get(i).getSelectType());
            // Child tags are laid out three per line inside each group.
            GridLayoutManager g = new GridLayoutManager(mContext, 3);
            viewHolder.itemTagRv.setLayoutManager(g);
            viewHolder.itemTagRv.setAdapter(viewHolder.userTagItemAdapter);
        } else {
            // setData keeps the children's existing check flags, so a group keeps its selections
            // when it scrolls back into view in a reused holder.
            viewHolder.userTagItemAdapter.setData(mData.get(i).getCustomizedTagsList(), mData.get(i).getSelectType());
        }
    }

    /**
     * Each holder owns its nested grid and adapter, which live as long as the holder.
     */
    public class UserTagVH extends RecyclerView.ViewHolder {
        private RecyclerView itemTagRv;
        private TextView itemTagTitle,userTagDiv;
        private UserTagItemAdapter userTagItemAdapter;
        private ImageView itemTagTitleIv;


        public UserTagVH(View itemView) {
            super(itemView);
            itemTagRv = itemView.findViewById(R.id.item_tag_rv);
            itemTagTitle = itemView.findViewById(R.id.item_tag_title);
            userTagDiv =  itemView.findViewById(R.id.user_tag_div);
            itemTagTitleIv = itemView.findViewById(R.id.item_tag_title_iv);
        }


    }

}
