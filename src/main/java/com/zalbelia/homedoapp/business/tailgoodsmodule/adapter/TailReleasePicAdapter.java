/*
 * Drives the picture grid of a release form, where each entry is either an uploaded picture or the
 * add-picture tile. bindItem picks the look from isAddPic. Taps on a cell reach one
 * OnCallBackListener: a tap on the image goes to onItemClickListener, and a tap on the delete mark
 * goes to onDeletedListener. The listener can be set through setListener or straight on the public
 * field.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailReleasePicResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class TailReleasePicAdapter extends CommonRecyclerAdapter<TailReleasePicResult> {

    /**
     * Stays null until assigned; both click handlers check it, so taps are ignored before then.
     */
    public OnCallBackListener listener;

    public TailReleasePicAdapter(Context context, int mLayoutResId) {
        super(context, null, mLayoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder mHolder, int position, final TailReleasePicResult item) {
        if (item == null)
            return;

        ImageView image = (ImageView) mHolder.getView(R.id.image);
        LinearLayout imageLayout = (LinearLayout) mHolder.getView(R.id.image_layout);

        if (item.isAddPic()) {
            // The add tile shows a fixed local drawable on its own background and hides the delete
            // mark, since it has no picture to remove.
            GlideLoadUtils.getInstance().glideLoad(context, R.drawable.tail_release_add_img, image, R.drawable.tail_release_add_img);

            imageLayout.setBackground(context.getResources().getDrawable(R.drawable.tail_release_add_image_shape));

            mHolder.setViewVisibilityOrGoneStatus(R.id.deleted, false);
        } else {
            // A real picture loads from its URL with the NC10 colour as fallback and shows the
            // delete mark. Both branches set the image, the background and the mark, so a recycled
            // cell that changes role still looks right.
            GlideLoadUtils.getInstance().glideLoad(context, item.getImageUrl(), image, R.color.NC10);

            imageLayout.setBackground(context.getResources().getDrawable(R.drawable.tail_release_image_shape));

            mHolder.setViewVisibilityOrGoneStatus(R.id.deleted, true);
        }

        // An image tap reports the item whether it is the add tile or a picture, so the receiver
        // has to check isAddPic to tell the two apart.
        mHolder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(item);
                }
            }
        });

        mHolder.getView(R.id.deleted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeletedListener(item);
                }
            }
        });
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener {
        void onItemClickListener(TailReleasePicResult pic);

        void onDeletedListener(TailReleasePicResult pic);
    }
}
