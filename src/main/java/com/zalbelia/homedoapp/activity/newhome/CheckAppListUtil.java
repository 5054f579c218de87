/*
 * Marks one app as no longer in the user's applications inside a list of app groups, matching on
 * id. It returns the same list when a match was changed and null otherwise, so a caller can use
 * the result to tell whether anything changed.
 */
package com.zalbelia.homedoapp.activity.newhome;

import com.zalbelia.homedoapp.activity.newhome.bean.GetMoreApplicationBean;
import com.zalbelia.homedoapp.activity.newhome.bean.MyApplicationItemBean;

import java.util.List;

public class CheckAppListUtil {

    /**根据删除的应用，找出数据源中id相同的项，将其标记为不在我的应用中  */
    public static List<GetMoreApplicationBean.DataBean.ApplicationTypeRespListBean> getList(MyApplicationItemBean bean, List<GetMoreApplicationBean.DataBean.ApplicationTypeRespListBean> mDatalist){
        // A null input and a missing id both return null, so a non-null result means exactly one
        // item was changed.
        if(mDatalist == null || bean == null){
            return null;
        }
        for (GetMoreApplicationBean.DataBean.ApplicationTypeRespListBean typeRespListBean : mDatalist) {
            List<MyApplicationItemBean> applicationItemBeans = typeRespListBean.getApplicationRespList();
            // Groups with a null or empty app list are skipped rather than stopping the search.
            if(applicationItemBeans == null || applicationItemBeans.size() <= 0){
                continue;
            }
            for(MyApplicationItemBean b : applicationItemBeans){
                // The search stops at the first id match across all groups; if the same id sits in
                // two groups, only the first copy is reset to 0.
                if (b.getId() == bean.getId()) {
                    b.setIsInMyApplication(0);
                    return mDatalist;
                }
            }
        }

        return null;
    }

}
