/*
 * Binds group-buy rows with the operator name and round avatar, the missing level count and a
 * countdown of the time left. The remaining time comes from the row's end and system times, less
 * the device time that has passed since setServerTime. Every timer view is kept in countDownMap so
 * that cancelAllTimers can stop them all. The start button forwards the promotion id to
 * OnHuoPinClickListener, and a row tap opens the row's detail page in a web view.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.weight.TimeCountDownLayoutNewHuopin;

/**
 * 新货品，拼团列表item
 */
public class CantuanItemAdapter extends CommonRecyclerAdapter<GetProductDeatilResult.DataBean.HuopinList> {

    private OnHuoPinClickListener mListener;
    /**
     * Starts at 0, so setServerTime must be called before rows bind, or delTime becomes the full
     * device clock value.
     */
    private long tempTime;//本地模拟服务器时间
    private SparseArray<TimeCountDownLayoutNewHuopin> countDownMap = new SparseArray<>();

    public void setHuoPinClickListener(OnHuoPinClickListener listener) {
        mListener = listener;
    }

    public interface OnHuoPinClickListener {
        void startHuoPin(String promotionId);
    }

    public CantuanItemAdapter(Context conext, int layoutResId) {
        super(conext, null, layoutResId);
    }


    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final GetProductDeatilResult.DataBean.HuopinList item) {
        ImageView imageView = (ImageView) holder.getView(R.id.user_icon);
        TextView companyName = (TextView) holder.getView(R.id.huopin_company_name);
        TextView tvStatus = (TextView) holder.getView(R.id.huopin_status);
        TextView startHuopinBtn = (TextView) holder.getView(R.id.start_huopin);
        TimeCountDownLayoutNewHuopin timeView = (TimeCountDownLayoutNewHuopin) holder.getView(R.id.huopin_remain_time);
        companyName.setText(item.getOperatorName());
        //这里为了不做网络调用误差，取先获得的时间
        long delTime = System.currentTimeMillis() - tempTime;
        if (null != timeView) {
            // Stops the timer left from this recycled view's previous row before a new one is set.
            timeView.finishTimer();
        }
        //这里是服务器同一时间戳时，计算出来的拼团结束时间
        long remainTime = Long.parseLong(item.getEndTime()) - Long.parseLong(item.getSystemTime());
        // Appending an empty string turns the count into a string argument for the format
        // resource.
        tvStatus.setText(context.getString(R.string.pintuan_level_count, item.getDifferLevelCount() + ""));
        timeView.setTitle("剩余");
        timeView.setEndTitle("结束");
        timeView.setContentTextColor(context.getResources().getColor(R.color.NC45));
        timeView.setContentTextSize(10f);
        timeView.setTimer(remainTime - delTime);
        // Keyed by the view's hashCode, so a rebound view replaces its own entry instead of adding
        // another.
        countDownMap.put(timeView.hashCode(), timeView);

        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            Glide.with(context).load(item.getOperatorImageUrl()).error(
                    Glide.with(context).load(R.drawable.head_touxiang_btn_normal)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
        startHuopinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.startHuoPin(item.getPromotionId());
                }
            }
        });

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap opens the detail page directly; only the start button goes through
                // mListener.
                gotoPinTuanDetail(item.getPromotionId());
            }
        });
    }

    private void gotoPinTuanDetail(String promotionId) {
        // Opens BrowserWebViewActivity with the promotion's detail URL and the share extra set to
        // true.
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getNewHuoPinDetailUrl(promotionId));
        intent.putExtra("share", true);
        context.startActivity(intent);
    }


    /**
     * 设置服务器当前时间
     */
    public void setServerTime(long time) {
        //保存一个临时服务器时间
        tempTime = time;
    }

    /**
     * Stops every registered timer but leaves the entries in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            TimeCountDownLayoutNewHuopin value = countDownMap.get(countDownMap.keyAt(i));
            if (value != null) {
                value.finishTimer();
            }
        }
    }
}
