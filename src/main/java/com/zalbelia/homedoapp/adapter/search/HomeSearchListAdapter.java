/*
 * Adapter that draws mixed search result rows. Each row has an optional section title, an icon, a
 * name, a subtitle, a description and a price text. Each text field is written and shown only when
 * it is non-empty, and it is hidden otherwise. The subtitle colour depends on the row's search
 * type. Clicks on the "more" view and on the whole row go to a single CallBackListener, set
 * through setListener. Rows are supplied through CommonRecyclerAdapter, since the constructor
 * passes null as the initial data.
 */
package com.zalbelia.homedoapp.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.HomeSearchListBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class HomeSearchListAdapter extends  CommonRecyclerAdapter<HomeSearchListBean.ItemList> {
    /**
     * Receives both the "more" and the row callbacks. It stays null until setListener is called,
     * and while it is null clicks do nothing.
     */
    private CallBackListener listener;

    public HomeSearchListAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final HomeSearchListBean.ItemList item) {
        if(item == null)
            return;

        // Empty fields are skipped here and hidden below, so a recycled view can keep text from an
        // earlier row, but that text is never visible.
        if(!TextUtils.isEmpty(item.getTypeTitle())) {
            holder.setText(R.id.title, item.getTypeTitle());
        }

        // When there is no icon URL the ImageView is left as it is, so a recycled holder can still
        // show the previous row's image.
        if(!TextUtils.isEmpty(item.getIcon())) {
            ImageView view = (ImageView) holder.getView(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context,item.getIcon(),view,R.drawable.default_image);
        }

        if(!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.name, item.getTitle());
        }

        if(!TextUtils.isEmpty(item.getSubTitle())) {
            holder.setText(R.id.name_sub, item.getSubTitle());
        }

        if(!TextUtils.isEmpty(item.getDesc())) {
            holder.setText(R.id.alert, item.getDesc());
        }

        if(!TextUtils.isEmpty(item.getPriceText())) {
            holder.setText(R.id.price,  item.getPriceText());
        }

        // Visibility is set on every bind, in both directions, so a view hidden for one row
        // reappears when the holder is reused for a row that has that field.
        holder.setViewVisibilityStatus(R.id.title, !TextUtils.isEmpty(item.getTypeTitle()));
        holder.setViewVisibilityStatus(R.id.name,!TextUtils.isEmpty(item.getTitle()));
        holder.setViewVisibilityStatus(R.id.name_sub,!TextUtils.isEmpty(item.getSubTitle()));
        holder.setViewVisibilityStatus(R.id.alert,!TextUtils.isEmpty(item.getDesc()));
        holder.setViewVisibilityStatus(R.id.price,  !TextUtils.isEmpty(item.getPriceText()));

        // Both branches set a colour, because a recycled subtitle view would otherwise keep the
        // colour of the last row bound to it. Search type 1 gets "#F4333C", and every other value
        // gets "#4B4D55".
        if(item.getSearchType() == 1){
            TextView subTv = (TextView) holder.getView(R.id.name_sub);
            subTv.setTextColor(Color.parseColor("#F4333C"));
        }else{
            TextView subTv = (TextView) holder.getView(R.id.name_sub);
            subTv.setTextColor(Color.parseColor("#4B4D55"));
        }

         // The "more" handler and the row handler below capture this bind's item, so each callback
         // receives the row currently shown.
         holder.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                if(listener != null){
                    listener.onMoreListener(item);
                }
            }
        });

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onItemListener(item);
                }
            }
        });

    }


    /**
     * Replaces any earlier listener. Passing null turns off both callbacks.
     */
    public void setListener(CallBackListener callBackListener ){
        listener = callBackListener;
    }

    /**
     * Callbacks for a search row: onMoreListener for a tap on its "more" view, and onItemListener
     * for a tap on the row itself.
     */
    public interface CallBackListener{
        void onMoreListener(HomeSearchListBean.ItemList item);
        void onItemListener(HomeSearchListBean.ItemList item);

    }
}
