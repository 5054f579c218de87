/*
 * Fills each page of a BGABanner with one group-buy product: its name, image, a countdown to its
 * end time and a share button. Each fill also logs an exposure event through ObtarenAgent.
 * Countdown views are kept in a SparseArray keyed by hashCode, so cancelAllTimers can stop every
 * timer this adapter has started. Share taps and timer ends go to the OnHuoPinClickListener when
 * one is set.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.weight.TimeCountDownLayoutNewHuopin;

import java.util.HashMap;
import java.util.Map;

public class WaiteHuopinAdapter implements BGABanner.Adapter<RelativeLayout, MemberHuoPinResult.DataBean> {

    private Context context;
    private OnHuoPinClickListener mListener;

    /**
     * Keyed by each view's hashCode, so refilling the same view replaces its entry instead of
     * adding a second one.
     */
    private SparseArray<TimeCountDownLayoutNewHuopin> countDownMap;
    /**
     * Set by setServerTime and compared with System.currentTimeMillis() in fillBannerItem. It
     * stays 0 until setServerTime is called.
     */
    private long tempTime;

    public WaiteHuopinAdapter(Context context) {
        this.context = context;
        countDownMap = new SparseArray<>();
    }

    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        // Walks entries by index using keyAt, because the keys are hash codes and not positions.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            TimeCountDownLayoutNewHuopin countDownView = countDownMap.get(countDownMap.keyAt(i));
            if (countDownView != null) {
                countDownView.finishTimer();
            }
        }
    }

    /**
     * Builds one exposure event: rank is the banner position, ad_id is the product id as a string,
     * and ad_name holds the item's end-time string.
     */
    public void exposureTrackingPoint(MemberHuoPinResult.DataBean item,int posi){
        if(item != null){
            Map<String , Object> evMap = new HashMap<>();
            evMap.put("$title","APP会员中心");
            evMap.put("module_name","APP会员中心-伙拼模块");
            evMap.put("location","我的订单下方");
            evMap.put("rank",posi);
            evMap.put("ad_id",item.getProductId()+"");
            evMap.put("ad_name",item.getEndTime());
            ObtarenAgent.track(context,"exposure",evMap);
        }
    }

    public void setHuoPinClickListener(OnHuoPinClickListener listener) {
        mListener = listener;
    }

    public interface OnHuoPinClickListener {
        void shareHuoPin(int position);

        void timerFinish();
    }

    public void setServerTime(long serverTime) {
        tempTime = serverTime;
    }

    @Override
    public void fillBannerItem(BGABanner banner, RelativeLayout item, final MemberHuoPinResult.DataBean data, final int position) {
        TextView huopinTitle = (TextView)item.findViewById(R.id.huopin_company_name);
        TextView huopinShare = (TextView)item.findViewById(R.id.huopin_share);
        ImageView userIcon = (ImageView) item.findViewById(R.id.user_icon);
        TimeCountDownLayoutNewHuopin countDownLayout = (TimeCountDownLayoutNewHuopin) item.findViewById(R.id.huopin_remain_time);
        huopinTitle.setText(data.getProductName());
        // Milliseconds elapsed on the local clock since the value passed to setServerTime.
        long wailongTime = System.currentTimeMillis() - tempTime;
        if (countDownLayout != null)
            countDownLayout.finishTimer();
        // Example: an end time of 1,000,000, a system time of 400,000 and 100,000 ms elapsed leave
        // 500,000 ms on the timer. Both strings are parsed as longs, so a non-numeric value throws
        // NumberFormatException.
        long countDownTime = Long.parseLong(data.getEndTime()) - Long.parseLong(data.getSystemTime()) - wailongTime;
        countDownLayout.setTitle("拼团仅剩 ");
        countDownLayout.setEndTitle("");
        countDownLayout.setContentTextColor(context.getResources().getColor(R.color.NC45));
        countDownLayout.setContentTextSize(10);
        countDownLayout.setTimer(countDownTime);
        countDownMap.put(countDownLayout.hashCode(), countDownLayout);
        // A new listener replaces the previous one on each fill. It reads mListener only when the
        // timer ends.
        countDownLayout.setOnTimeCountDownListener(new TimeCountDownLayoutNewHuopin.TimeCountDownListener() {
            @Override
            public void timerFinish() {
                if (mListener != null)
                    mListener.timerFinish();
            }
        });
        GlideLoadUtils.getInstance().glideLoad(context, data.getProductImageUrl(), userIcon, R.drawable.default_image);
        // 曝光统计
        exposureTrackingPoint(data,position);
        // position is captured at fill time and passed to shareHuoPin unchanged.
        huopinShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null)
                    mListener.shareHuoPin(position);
            }
        });
    }
}
