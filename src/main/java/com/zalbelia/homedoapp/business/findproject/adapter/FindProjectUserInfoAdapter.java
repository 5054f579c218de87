/*
 * Binds a row with a title and three fixed slots (left, center, right). Each slot shows the image,
 * name and number of one entry from the row's item list and reports that entry to OnItemListener
 * when tapped. Every bind first resets all three slots. It then fills them by index: index 0 goes
 * left, index 1 center, and every later index goes right.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserInfoList;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class FindProjectUserInfoAdapter extends CommonRecyclerAdapter<UserInfoList> {


    /**
     * Read when a slot is tapped. While it is null, taps on filled slots do nothing.
     */
    private OnItemListener listener;

    /**
     * The base class receives null as its initial data.
     */
    public FindProjectUserInfoAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, final int position, final UserInfoList data) {
        // A null row returns before the slot reset, so the recycled views keep the previous row's
        // content.
        if(data == null)
            return;

        // itemType为0时显示左侧数量，否则隐藏
        if(data.getItemType()== 0){
            viewHolder.setViewVisibilityOrGoneStatus(R.id.left_number,true);
            viewHolder.setViewVisibilityOrGoneStatus(R.id.conter_number,true);
            viewHolder.setViewVisibilityOrGoneStatus(R.id.right_number,true);
        }else{
            // Only the left number is hidden for other types. The center and right numbers are
            // visible in both branches.
            viewHolder.setViewVisibilityOrGoneStatus(R.id.left_number,false);
            viewHolder.setViewVisibilityOrGoneStatus(R.id.conter_number,true);
            viewHolder.setViewVisibilityOrGoneStatus(R.id.right_number,true);

        }
        viewHolder.setText(R.id.job_name,data.getTitle());

        // The slots are cleared before filling because rows are reused. Without this, a row with
        // one entry would still show another row's center and right images, names and tap targets.
        clearSlot(viewHolder,R.id.left_layout,R.id.left_image,R.id.left_name,R.id.left_number);
        clearSlot(viewHolder,R.id.conter_layout,R.id.conter_image,R.id.conter_name,R.id.conter_number);
        clearSlot(viewHolder,R.id.right_layout,R.id.right_image,R.id.right_name,R.id.right_number);

        // With a null item list, the title is bound and the slots stay empty.
        if(data.getItemLists()==null){
            return;
        }

        // Indices 2 and above all write to the right slot. With five entries, indices 2, 3 and 4
        // overwrite it in turn and index 4 is what remains.
        for(int i = 0;i< data.getItemLists().size();i++){
            if(i == 0){
                GlideLoadUtils.getInstance().glideLoad(context,data.getItemLists().get(i).getImage(), (ImageView) viewHolder.getView(R.id.left_image),R.drawable.default_image);
                viewHolder.setText(R.id.left_name,data.getItemLists().get(i).getName());
                viewHolder.setText(R.id.left_number,data.getItemLists().get(i).getNumber());
                // Captured per iteration, so each slot's handler reports its own entry rather than
                // the loop's last one.
                final UserInfoList.ItemList itemInfo = data.getItemLists().get(i);
                viewHolder.getView(R.id.left_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            listener.onItemListener(itemInfo);
                        }
                    }
                });

            }else if(1 == i){
                GlideLoadUtils.getInstance().glideLoad(context,data.getItemLists().get(i).getImage(), (ImageView) viewHolder.getView(R.id.conter_image),R.drawable.default_image);
                viewHolder.setText(R.id.conter_name,data.getItemLists().get(i).getName());
                viewHolder.setText(R.id.conter_number,data.getItemLists().get(i).getNumber());
                final UserInfoList.ItemList itemInfo = data.getItemLists().get(i);
                viewHolder.getView(R.id.conter_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            listener.onItemListener(itemInfo);
                        }
                    }
                });

            }else{

                GlideLoadUtils.getInstance().glideLoad(context,data.getItemLists().get(i).getImage(), (ImageView) viewHolder.getView(R.id.right_image),R.drawable.default_image);
                viewHolder.setText(R.id.right_name,data.getItemLists().get(i).getName());
                viewHolder.setText(R.id.right_number,data.getItemLists().get(i).getNumber());
                final UserInfoList.ItemList itemInfo = data.getItemLists().get(i);
                viewHolder.getView(R.id.right_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener != null){
                            listener.onItemListener(itemInfo);
                        }
                    }
                });
            }
        }

    }

    public void setListener(OnItemListener listener){
        this.listener = listener;
    }

    /**
     * Puts the default image back, empties name and number, and removes the click handler. An
     * unfilled slot then shows a blank entry and ignores taps.
     */
    private void clearSlot(CommonViewHolder viewHolder, int layoutId, int imageId, int nameId, int numberId){
        ((ImageView) viewHolder.getView(imageId)).setImageResource(R.drawable.default_image);
        viewHolder.setText(nameId,"");
        viewHolder.setText(numberId,"");
        viewHolder.getView(layoutId).setOnClickListener(null);
    }

    /**
     * Receives the tapped slot's own entry, not the whole row.
     */
    public interface OnItemListener{
        void onItemListener(UserInfoList.ItemList itemList);
    }

}
