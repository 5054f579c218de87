/*
 * Shows followed shops with logo and name, sending taps to OnListener.onItemListener and both the
 * more button and long presses to onItemLongListener with the bind-time position.
 * setHideMoreButton turns off both of those paths; the button's visibility is set at bind time, so
 * rows already bound keep it until rebound, while the long-press check reads the flag when
 * pressed.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.GetShopListResult.ItemList;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class FollowShopAdapter extends CommonRecyclerAdapter<ItemList>{

    private OnListener listener;
    private boolean hideMoreButton = false;

    public FollowShopAdapter(Context context, int itemLayoutId) {
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final ItemList item) {
        // A null item leaves this row unbound.
        if (item == null) return;

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getShopLogo(), imageView, R.drawable.default_image);

        holder.setText(R.id.title, item.getShopName());

        LinearLayout moreButton = (LinearLayout) holder.getView(R.id.three_more_iv);
        if(hideMoreButton){
            moreButton.setVisibility(View.GONE);
        }else {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onItemLongListener(item,position);
                    }
                }
            });
        }

        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // When hidden or without a listener, returns false so the long press is not
                // consumed and the system may handle it further.
                if (listener != null && !hideMoreButton){
                    listener.onItemLongListener(item,position);
                    return true;
                }

                return false;
            }
        });


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemListener(item);
                }
            }
        });
    }

    public void setHideMoreButton(boolean hideMoreButton) {
        this.hideMoreButton = hideMoreButton;
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener{
        void onItemListener(ItemList item);
        void onItemLongListener(ItemList item,int selectItem);
    }

}
