/*
 * Binds one row of the user's own ads with an image from the item's file URL and a status label
 * and colour chosen from the numeric state. It also shows the ad name, splits the launch-time
 * range into start and end views, and labels the start-using flag as enabled or not enabled.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingListResponse;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 广告系统->我的广告
 */
public class ADSystemMyAdvertisingAdapter extends BaseQuickAdapter<AdSystemMyAdvertisingListResponse.DataBean.ItemsBean, BaseViewHolder> {

    private Context context;

    public ADSystemMyAdvertisingAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        context = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSystemMyAdvertisingListResponse.DataBean.ItemsBean item) {
        if (item == null)
            return;
        GlideLoadUtils.getInstance().glideLoad(mContext,item.getFileUrl(), (ImageView) helper.getView(R.id.image));
        // States 1 and 6 both read pending review with NC48; 2 reads in delivery, 3 offline, 4 and
        // 7 rejected, and 8 awaiting delivery. The second chain matches only 6 and 8, which the
        // first never handles, so at most one chain writes. State 5 and unknown values leave the
        // view untouched.
        if (1 == item.getState()) {
            helper.setText(R.id.state, "待审核");
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.NC48));
        } else if (2 == item.getState()) {
            helper.setText(R.id.state, "投放中");
            helper.setTextColor(R.id.state, 0xff2f7bff);
        } else if (3 == item.getState()) {
            helper.setText(R.id.state, "已下线");
            helper.setTextColor(R.id.state, 0xffcacaca);
        } else if (4 == item.getState() || 7 == item.getState()) {
            helper.setText(R.id.state, "被驳回");
            helper.setTextColor(R.id.state, 0xffff8800);
        }
        if (6 == item.getState()) {
            helper.setText(R.id.state, "待审核");
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.NC48));
        }
        else if (8 == item.getState()) {
            helper.setText(R.id.state, "待投放");
            helper.setTextColor(R.id.state, 0xff2f7bff);
        }
        helper.setText(R.id.name, item.getAdName());
        // Start and end arrive in one string joined by '~', so "begin~finish" fills both views.
        // String.split drops trailing empty pieces, so "begin~" yields one piece. Any count other
        // than two, such as no '~' or two of them, leaves both time views unset.
        String[] times =item.getLaunchTime().split("~");
        if(times.length == 2) {
            helper.setText(R.id.time, times[0]);
            helper.setText(R.id.time_end, times[1]);
        }
        // Only a flag of exactly 1 reads enabled (启用); 0 and every other value read not enabled
        // (未启用).
        if (1 == item.getStartUsing()) {
            helper.setText(R.id.start_using, "启用");
        } else  {
            helper.setText(R.id.start_using, "未启用");
        }
    }
}
