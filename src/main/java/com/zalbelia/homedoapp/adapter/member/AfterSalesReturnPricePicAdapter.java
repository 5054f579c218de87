/*
 * Binds a grid of after-sales pictures where a TailReleasePicResult flagged as an add item is
 * drawn as the upload tile. Every other item is drawn as a loaded image with a delete button.
 * Image taps and delete taps forward the bound item to OnCallBackListener, which decides what to
 * do with it.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailReleasePicResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class AfterSalesReturnPricePicAdapter extends CommonRecyclerAdapter<TailReleasePicResult> {
    /**
     * Optional; taps are ignored until setListener is called.
     */
    private OnCallBackListener listener;
    public AfterSalesReturnPricePicAdapter(Context context, int layoutId) {
        // Starts with a null list and the given item layout.
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final TailReleasePicResult tailReleasePicResult) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        LinearLayout linear=(LinearLayout) holder.getView(R.id.layout_view);

        // The add tile shows the upload image with the white background and no delete button.
        if (tailReleasePicResult.isAddPic()){
            GlideLoadUtils.getInstance().glideLoad(context,R.drawable.submit_sales_pic,imageView,R.drawable.submit_sales_pic);
            linear.setBackground(context.getResources().getDrawable(R.drawable.order_white_bg_shape));
            holder.setViewVisibilityOrGoneStatus(R.id.deleted, false);
        }else {
            // Real pictures load from getImageUrl with default_image as the fallback, and get the
            // picture border and a visible delete button.
            GlideLoadUtils.getInstance().glideLoad(context,tailReleasePicResult.getImageUrl(),imageView,R.drawable.default_image);
            linear.setBackground(context.getResources().getDrawable(R.drawable.tail_release_image_shape));
            holder.setViewVisibilityOrGoneStatus(R.id.deleted, true);

        }

        // Image taps report the item itself, whether it is the add tile or a picture, so the
        // listener must check isAddPic.
        holder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClickListener(tailReleasePicResult);
                }
            }
        });

        // Only reports the item; any removal and refresh are left to the listener.
        holder.getView(R.id.deleted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onDeletedListener(tailReleasePicResult);
                }
            }
        });
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener{
        void onItemClickListener(TailReleasePicResult tailReleasePicResult);
        void onDeletedListener(TailReleasePicResult tailReleasePicResult);
    }
}
