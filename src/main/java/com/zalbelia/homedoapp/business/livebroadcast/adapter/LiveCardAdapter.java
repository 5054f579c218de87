/*
 * Binds live cards showing a title, a person line and a rounded head image, and sends taps to a
 * HomeItemListener with the item's course id. The title and name pass through
 * DateTools.filterString before display, and the object text is appended only when present.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCardBean;
import com.zalbelia.homedoapp.business.livebroadcast.listener.HomeItemListener;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class LiveCardAdapter extends CommonRecyclerAdapter<LiveCardBean> {
    private HomeItemListener clickListener;

    public LiveCardAdapter(Context context, List<LiveCardBean> mData, int resId) {
        super(context, mData, resId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final LiveCardBean item) {
        TextView liveTitle = (TextView) holder.getView(R.id.tv_title);
        TextView liveName = (TextView) holder.getView(R.id.tv_person);
        //圆角
        ImageView headImg = (CircleImageView) holder.getView(R.id.cv_head);

        liveTitle.setText(DateTools.filterString(item.getTitle()));

        // For name "A" and object "B" the line reads "A | B"; with an empty or null object it is
        // just "A".
        liveName.setText(DateTools.filterString(item.getName()) +
                (TextUtils.isEmpty(item.getObject()) ? "" : " | " + item.getObject())
        );
        GlideLoadUtils.getInstance().glideLoad(context,item.getHeadUrl(),headImg,R.drawable.head_touxiang_btn_normal);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // This adapter always passes 1 as the second argument; the listener is read at
                    // tap time, so setting it after binding still works.
                    clickListener.onItemClick(item.getCourseId(),1);
                }
            }
        });
        //设置圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The outline is computed from the view's current size each time it is requested, with
            // a corner radius of 5 pixels.
            headImg.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {//前四个参数为left,top,right,bottom坐标值，最后一个参数为圆角大小
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5);
                }
            });
        }
    }

    public void setClickListener(HomeItemListener clickListener) {
        this.clickListener = clickListener;
    }
}
