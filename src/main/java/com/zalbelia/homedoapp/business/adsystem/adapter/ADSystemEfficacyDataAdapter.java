/*
 * Binds one ad efficacy-statistics row, copying the ad name, the start and end times, and the
 * ActualAdPv, ActualAdUv and ActualAdClickRate values straight into their text views.
 */
package com.zalbelia.homedoapp.business.adsystem.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataListResponse;

/**
 * 广告系统->数据统计->效果帖
 */
public class ADSystemEfficacyDataAdapter extends BaseQuickAdapter<AdSystemEfficacyDataListResponse.DataBean.ItemsBean, BaseViewHolder> {

    private Context context;

    public ADSystemEfficacyDataAdapter(Context mcontext, int layoutResId) {
        super(layoutResId);
        context = mcontext;
    }

    /**
     * Values are set exactly as the getters return them, with no formatting or rounding here. A
     * null item returns early and leaves the row's views as they are.
     */
    @Override
    protected void convert(BaseViewHolder helper, AdSystemEfficacyDataListResponse.DataBean.ItemsBean item) {
        if (item == null)
            return;
        helper.setText(R.id.text_name,item.getAdName());
        helper.setText(R.id.time_start,item.getStartTime());
        helper.setText(R.id.time_end,item.getEndTime());
        helper.setText(R.id.text_exposure,item.getActualAdPv());
        helper.setText(R.id.text_number_people,item.getActualAdUv());
        helper.setText(R.id.text_hits,item.getActualAdClickRate());
    }
}
