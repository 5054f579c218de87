/*
 * Fills the rows of an XMarqueeView with group-buy entries. Each row shows the operator's name and
 * round avatar, the remaining level count, a countdown, and a button whose text comes from one
 * shared NewHuoPin object. onCreateView inflates a row, and onBindView fills it from datas at the
 * given position. Tapping a row opens the entry's promotion detail page in a web view. Tapping the
 * button sends a logged-out user to login, or otherwise reports the position to the ItemListener.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.weight.TimeCountDownLayoutNewHuopin;
import com.zalbelia.homedoapp.view.xmarqueeview.XMarqueeView;
import com.zalbelia.homedoapp.view.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;


public class MarqueeViewAdapter extends XMarqueeViewAdapter<GetProductDeatilResult.DataBean.HuopinList> {

    private ItemListener mListener;
    /**
     * Reassigned on every bind, so it holds the name view of the row bound last.
     */
    private TextView mUserPhone;
    private Context mContext;
    /**
     * Shared by all rows. getBottonText is called on it in every bind, so it must be non-null.
     */
    private GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.NewHuoPin newHuoPin;

    public MarqueeViewAdapter(List<GetProductDeatilResult.DataBean.HuopinList> datas, GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.NewHuoPin huoPin, Context context) {
        super(datas);
        mContext = context;
        newHuoPin = huoPin;
    }


    /**
     * Opens the in-app browser at the detail URL built from the promotion id, with the share extra
     * set to true.
     */
    private void gotoPinTuanDetail(String promotionId) {
        Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getNewHuoPinDetailUrl(promotionId));
        intent.putExtra("share",true);
        mContext.startActivity(intent);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        final GetProductDeatilResult.DataBean.HuopinList info = datas.get(position);
        mUserPhone = (TextView) view.findViewById(R.id.phone_num);
        final ImageView userIcon = (ImageView) view.findViewById(R.id.user_icon);
        final TextView statusText = (TextView) view.findViewById(R.id.huopin_status);

        final TextView startButton = (TextView) view.findViewById(R.id.start_huopin);

        startButton.setText(newHuoPin.getBottonText());

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing at all, including the login
                // redirect.
                if(mListener != null){
                    if (!AppConfig.getInstance(mContext).isLogin()) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        mListener.showCantuanList(position);
                    }

                }
            }
        });


        TimeCountDownLayoutNewHuopin huopinRemainTime = (TimeCountDownLayoutNewHuopin) view.findViewById(R.id.huopin_remain_time);

        mUserPhone.setText(info.getOperatorName());

        // The level count is turned into a string before it is formatted into the status text.
        statusText.setText(mContext.getString(R.string.pintuan_level_count, "" + info.getDifferLevelCount()));

        // Both times are strings parsed as long, and the remaining time is their difference in the
        // same unit. For example, 5000 − 2000 gives 3000. A value that is not numeric throws
        // NumberFormatException and stops the bind.
        long remainTime = Long.parseLong(info.getEndTime()) - Long.parseLong(info.getSystemTime());

        huopinRemainTime.setTitle("剩余");
        huopinRemainTime.setEndTitle("结束");
        huopinRemainTime.setContentTextColor(mContext.getResources().getColor(R.color.dimgrey));
        huopinRemainTime.setContentTextSize(10.0F);
        huopinRemainTime.setTimer(remainTime);

        // The context must be an Activity for this cast. Loading is skipped once
        // GlideLoadUtils.isDestroy reports it.
        if (!GlideLoadUtils.isDestroy((Activity) mContext)) {
            // The avatar is circle-cropped. If loading fails, the default head drawable is shown,
            // also circle-cropped.
            Glide.with(mContext)
                    .load(info.getOperatorImageUrl())
                    .error(Glide.with(mContext)
                            .load(R.drawable.head_touxiang_btn_normal)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userIcon);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPinTuanDetail(info.getPromotionId());
            }
        });
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with attachToRoot false, so the row is not added to the marquee view here.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_has_opened_new_huopin, parent, false);
    }

    public void setListener(ItemListener listener) {
        mListener = listener;
    }

    public interface ItemListener{
        void showCantuanList(int position);
    }
}
