/*
 * Binds live course rows: a cover image, a round lecturer avatar, a status icon, a time label,
 * title and lecturer text, a play-type tag, and a nested horizontal strip of products filled by
 * LiveListItemOriAdapter. A row tap branches on play type. Types 0 and 3 open the course through
 * LiveOpenAction, using an H5Bean that carries the course id. Type 2 writes the course id into the
 * application-wide Param and starts LiveSingeActivity. Product taps and row taps are both reported
 * to the registered OnLiveItemClickListener. One divider builder is created lazily and shared by
 * every row's product strip.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.findproject.bean.LiveListResult;
import com.zalbelia.homedoapp.business.livebroadcast.action.LiveOpenAction;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.CustomDividerDecoration;

public class LiveListAdapter extends CommonRecyclerAdapter<LiveListResult.LiveList> {
    /**
     * May stay null; each callback checks it before use.
     */
    private OnLiveItemClickListener mListener;
    /**
     * Built on the first bind and reused by every later bind, so all product strips share one
     * divider width and colour.
     */
    private CustomDividerDecoration.Builder builder;

    public LiveListAdapter(Context context,int itemLayoutId) {
        // Starts with a null data list.
        super(context, null, itemLayoutId);

    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, final LiveListResult.LiveList item) {
        ImageView liveImage = holder.getView(R.id.live_img);
        final ImageView statusImage = holder.getView(R.id.live_status_image);
        ImageView lecturerAvatar = holder.getView(R.id.lecturer_iv);
        TextView visitorCount = holder.getView(R.id.visitor_count);
        TextView liveTitle = holder.getView(R.id.live_title);
        TextView lecturerName = holder.getView(R.id.lecturer_name);
        TextView lecturerIntroduce = holder.getView(R.id.lecturer_introduce);
        final TextView liveType = holder.getView(R.id.live_type);

        Glide.with(context).load(item.getPlayImg()).error(R.drawable.default_image).into(liveImage);
        // The context is cast to Activity, so this adapter needs an Activity context or the bind
        // throws ClassCastException. The avatar load is skipped when GlideLoadUtils reports the
        // activity destroyed; its fallback logo is circle-cropped like the avatar.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).load(item.getLecturerImg()).error(Glide.with(context)
                    .load(R.drawable.logo_small)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(lecturerAvatar);
        }
        // Status 5, 2 and 1 each pick an icon; any other status leaves the icon the recycled view
        // last showed.
        if (item.getStatus() == 5) {
            statusImage.setImageResource(R.drawable.live_back);
        } else if (item.getStatus() == 2) {
            statusImage.setImageResource(R.drawable.goods_home_yuyue_icon);
        } else if (item.getStatus() == 1) {
            statusImage.setImageResource(R.drawable.goods_home_live_image_ing);
        }
        // A null or empty time hides the label so the row does not keep a stale value.
        if (TextUtils.isEmpty(item.getTime())) {
            visitorCount.setVisibility(View.GONE);
        } else {
            visitorCount.setVisibility(View.VISIBLE);
            visitorCount.setText(item.getTime());
        }
        liveTitle.setText(item.getTitle());
        lecturerName.setText(item.getLecturerName());
        lecturerIntroduce.setText(item.getLecturerIntroduce());
        if (TextUtils.isEmpty(item.getPlayTypeValue())) {
            liveType.setVisibility(View.GONE);
        } else {
            liveType.setVisibility(View.VISIBLE);
            liveType.setText(item.getPlayTypeValue());
        }
        // Types 0 and 3 get the orange background and type 2 gets pink; other types keep the
        // background the view already had.
        if (item.getPlayType() == 0 || item.getPlayType() == 3 ) {
            liveType.setBackgroundResource(R.drawable.list_live_oranger_corner);
        } else if (item.getPlayType() == 2) {
            liveType.setBackgroundResource(R.drawable.list_live_pink_corner);
        }
        RecyclerView goodsRecycler = holder.getView(R.id.live_goods_rv);
        // A new layout manager and inner adapter are made on every bind, so the strip always
        // reflects this item's products.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (builder == null) {
            builder = CustomDividerDecoration.builder();
            builder.width(DimensUtils.dp2px(context, 10));
            builder.color(context.getResources().getColor(R.color.white));
        }
        goodsRecycler.setLayoutManager(linearLayoutManager);
        CommonRecyclerAdapter<LiveListResult.ProductResps> adapter = new LiveListItemOriAdapter(context, R.layout.live_list_adapter_item);
        adapter.setData(item.getProductResps());
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<LiveListResult.ProductResps>() {

            @Override
            public void onItemClick(LiveListResult.ProductResps productResps, int position) {

            }

            @Override
            public void onItemClick(LiveListResult.ProductResps productResps) {
                // Product taps are forwarded only through this single-argument callback; the
                // positional overload does nothing.
                if (mListener != null) {
                    mListener.onLiveGoodsItemClick(productResps);
                }
            }

            @Override
            public void onItemLongClick() {
                // Hands this listener to ItemClickUtils.bindItemClickListener.
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        goodsRecycler.setAdapter(adapter);
        // recycled views keep their decoration, so it is added only once
        if (goodsRecycler.getItemDecorationCount() == 0) {
            goodsRecycler.addItemDecoration(builder.build());
        }
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: play type 2 with course id 57 sets param.classId to "57" and then
                // starts LiveSingeActivity. Any type other than 0, 2 or 3 navigates nowhere, but
                // onLiveItemClick is still called below.
                if (item.getPlayType() == 0 || item.getPlayType() == 3 ) {
                    H5Bean h5Bean = new H5Bean();
                    h5Bean.setCourseId(""+item.getCourseId());
                    new LiveOpenAction().action(context,h5Bean);
                } else if (item.getPlayType() == 2) {
                    Param param = BaseApplication.getBaseApplication().getParam();
                    param.classId = item.getCourseId() + "";
                    BaseApplication.getBaseApplication().setParam(param);
                    context.startActivity(new Intent(context, LiveSingeActivity.class));
                }
                if(mListener!=null){
                    mListener.onLiveItemClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public void setOnLiveItemClickListener(OnLiveItemClickListener onShopItemClickListener) {
        mListener = onShopItemClickListener;
    }

    /**
     * Row taps are reported after navigation has started; product taps pass the tapped product.
     */
    public interface OnLiveItemClickListener {
        void onLiveItemClick();
        void onLiveGoodsItemClick(LiveListResult.ProductResps productResps);

    }
}
