/*
 * Maps the category response to a list of category entries, one per category in server order. The
 * result passed in at construction is read on every getUiData call. When there are no categories,
 * two fixed entries are returned instead, so the list is never empty.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.databinding;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class LiveCaterGroyBinding implements IUiDataBinding<List<LiveCateGroyBean>, LiveCateGroyResult> {

    private LiveCateGroyResult mResult;
    private Context mContext;

    public LiveCaterGroyBinding(Context context, LiveCateGroyResult result) {
        mResult = result;
        mContext = context;
    }

    @Override
    public List<LiveCateGroyBean> getUiData() {
        List<LiveCateGroyBean> cateGroyBeanList = new ArrayList<>();
        if (mResult != null && mResult.getData() != null && !mResult.getData().isEmpty()) {
            for (LiveCateGroyResult.DataBean item : mResult.getData()) {
                LiveCateGroyBean bean = new LiveCateGroyBean();
                // A category named "推荐" is shown under the name "首页", the same label the fallback
                // uses. Every other name is kept as received.
                if ("推荐".equals(item.getClassifyName())) {
                    bean.setName("首页");
                } else {
                    bean.setName(item.getClassifyName());
                }
                bean.setId(item.getCid());
                bean.setUrl(item.getLinkUrl());
                bean.setType(item.getType());
                cateGroyBeanList.add(bean);
            }
        } else {
            // Fallback for a null response, null data or an empty list: "关注" then "首页", both with
            // type "0" and with no id or url set.
            LiveCateGroyBean bean = new LiveCateGroyBean();
            bean.setName("关注");
            bean.setType("0");
            cateGroyBeanList.add(bean);
            LiveCateGroyBean bean1 = new LiveCateGroyBean();
            bean1.setName("首页");
            bean1.setType("0");
            cateGroyBeanList.add(bean1);
        }
        return cateGroyBeanList;
    }
}
