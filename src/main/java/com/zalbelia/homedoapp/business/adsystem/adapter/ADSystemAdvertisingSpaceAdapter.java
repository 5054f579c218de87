/*
 * Binds each ad-space item into a list row. It loads the item's image when a biz-response object
 * is present and maps the numeric display state to a status label and text colour. It formats the
 * start and end times as yyyy-MM-dd HH:mm:ss, and shows the put_in button only for states that can
 * still be booked. Clicks on that button are registered with the base adapter, which passes them
 * to the hosting screen's child-click listener.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemAdvertisingSpaceListResponse;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 广告系统-广告中心-广告位
 */
public class ADSystemAdvertisingSpaceAdapter extends BaseQuickAdapter<AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Context from the caller, used only to resolve colour resources; image loading uses the base
     * adapter's own mContext instead.
     */
    private Context context;

    /**
     * The data list goes to the base adapter, which renders it; the layout must contain the image,
     * state, name, time, time_end and put_in views.
     */
    public ADSystemAdvertisingSpaceAdapter(Context mcontext, int layoutResId, List data) {
        super(layoutResId, data);
        context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemAdvertisingSpaceListResponse.DataBean.ItemsBean item) {
        if(item == null)
            return;
        AdSystemAdvertisingSpaceListResponse.DataBean.BizResp bizResp = item.getBizResp();
        if (bizResp != null){
            GlideLoadUtils.getInstance().glideLoad(mContext,bizResp.getFileUrl(), (ImageView) helper.getView(R.id.image));
        }
        // States 1 to 5 each set a label and a colour; 1 and 4 share the NC48 resource colour, and
        // the others use fixed ARGB literals. Any other value does not touch the state view.
        if (1 == item.getDisplayState()) {
            helper.setText(R.id.state, "可投放");
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.NC48));
        } else if (2 == item.getDisplayState()) {
            helper.setText(R.id.state, "已投放");
            helper.setTextColor(R.id.state, 0xff2f7bff);
        } else if (3 == item.getDisplayState()) {
            helper.setText(R.id.state, "已失效");
            helper.setTextColor(R.id.state, 0xffcacaca);
        } else if (4 == item.getDisplayState()) {
            helper.setText(R.id.state, "即将开始");
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.NC48));
        } else if (5 == item.getDisplayState()) {
            helper.setText(R.id.state, "即将到期");
            helper.setTextColor(R.id.state, 0xffff8800);
        }
        helper.setText(R.id.name, item.getAdvertisingPlanDetailName());
        DateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        // DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds, so the raw
        // start and end times are passed straight in.
        helper.setText(R.id.time, sd.format(item.getAdvertisingStartTime()));
        helper.setText(R.id.time_end, sd.format(item.getAdvertisingEndTime()));
        // Only state 1 (bookable) and state 4 (about to start) show the put_in button; every other
        // state, including unknown values, hides it.
        if (4 == item.getDisplayState() || 1 == item.getDisplayState()) {
            helper.setVisible(R.id.put_in,true);
        } else {
            helper.setVisible(R.id.put_in,false);
        }
        helper.addOnClickListener(R.id.put_in);
    }
}
