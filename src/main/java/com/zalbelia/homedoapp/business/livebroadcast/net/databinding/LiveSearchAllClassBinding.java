/*
 * Maps the classification entries of a search response into LiveSearchTypeUtilsBean items for the
 * UI, one per entry in response order. Each item keeps the classify id and a name passed through
 * DateTools.filterString.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchAllClassResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTypeUtilsBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchAllClassBinding implements IUiDataBinding<List<LiveSearchTypeUtilsBean>, LiveSearchAllClassResult> {
    private LiveSearchAllClassResult mResult;
    private Context mContext;

    public LiveSearchAllClassBinding(LiveSearchAllClassResult resultBean, Context context) {
        this.mResult = resultBean;
        this.mContext = context;
    }

    @Override
    public List<LiveSearchTypeUtilsBean> getUiData() {
        // The list is created up front, so the method always returns a list, never null.
        List<LiveSearchTypeUtilsBean> liveSearchTypeUtilsBeans = new ArrayList<>();
        // With a null context or a null result (a reply without a body) the list comes back empty.
        if (mContext != null && mResult != null) {
            // A null or empty data list skips the loop and also returns the empty list.
            if (mResult.getData() != null && !mResult.getData().isEmpty()) {
                for (LiveSearchAllClassResult.DataBean dataBean : mResult.getData()) {
                    LiveSearchTypeUtilsBean LiveSearchTypeUtilsBean = new LiveSearchTypeUtilsBean();
                    // The id is copied unchanged; only the name goes through the filter.
                    LiveSearchTypeUtilsBean.setId(dataBean.getClassifyId());
                    LiveSearchTypeUtilsBean.setName(DateTools.filterString(dataBean.getClassifyName()));
                    liveSearchTypeUtilsBeans.add(LiveSearchTypeUtilsBean);
                }
            }
        }
        return liveSearchTypeUtilsBeans;
    }
}
