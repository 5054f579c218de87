/*
 * Shows one group's child tags as checkboxes and writes each tap back to that child's check flag.
 * The type string picks the rule. With "1", every flag in the list is cleared and then the tapped
 * one is set, which gives single choice. With "2", only the tapped flag is set, which allows
 * multiple choices. Any other value records nothing. The constructor clears all flags first, while
 * setData keeps them.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.UserTagBean;

import java.util.List;

public class UserTagItemAdapter extends RecyclerView.Adapter<UserTagItemAdapter.UserChildTagVH> {

    private Context mContext;
    private List<UserTagBean.DateBean.TagList.CustomizedTagsList> mData;
    private String type;

    public UserTagItemAdapter(Context context,
                              List<UserTagBean.DateBean.TagList.CustomizedTagsList> mData,
                              String type) {
        this.mData = mData;
        this.mContext = context;
        this.type = type;
        initMap(mData);
    }


    /**
     * Clears every child's flag and redraws, so other checkboxes on screen show unchecked. It
     * needs a non-null list.
     */
    private void initMap(List<UserTagBean.DateBean.TagList.CustomizedTagsList> mData) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Shows another group's children and select type, keeping their check state.
     */
    public void setData(List<UserTagBean.DateBean.TagList.CustomizedTagsList> mData, String type) {
        this.mData = mData;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UserChildTagVH viewHolder, final int i) {
        viewHolder.tagCheckbox.setText(mData.get(i).getName());
        //避免多次调用
        viewHolder.tagCheckbox.setOnCheckedChangeListener(null);
        // Restores the box from the stored flag. If the listener were still attached, this call
        // would run the previous binding's handler with that binding's index.
        viewHolder.tagCheckbox.setChecked(mData.get(i).isCheck());
        //监听
        viewHolder.tagCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                switch (type) {
                    case "1":
                        // 单选
                        initMap(mData);
                        // Example: with index 0 checked, tapping index 2 clears all flags,
                        // redraws, then sets index 2, leaving only index 2 true. Unchecking the
                        // only checked box leaves all flags false.
                        mData.get(i).setCheck(b);
                        break;
                    case "2":
                        // 多选
                        mData.get(i).setCheck(b);
                        break;
                }
            }
        });
    }

    @NonNull
    @Override
    public UserChildTagVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each child tag row is inflated from user_tag_chlid_item, which must contain
        // tag_checkbox.
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_tag_chlid_item, viewGroup, false);
        UserChildTagVH holder = new UserChildTagVH(view);
        return holder;
    }


    public class UserChildTagVH extends RecyclerView.ViewHolder {

        private CheckBox tagCheckbox;

        public UserChildTagVH(View itemView) {
            super(itemView);
            tagCheckbox = itemView.findViewById(R.id.tag_checkbox);
        }


    }
}
