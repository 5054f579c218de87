/*
 * Loads one page of rights-change records and passes the rows straight to the PullRefreshView,
 * with no listener in between. The view is used without a null check in both callbacks, so it must
 * be supplied.
 */
package com.zalbelia.homedoapp.user_page.presenter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.net.request.member.RightHistoryRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.user_page.view.PullRefreshView;

/**
 * 我的权益：按页加载权益变动记录，每页10条
 */
public class RightsPresenter {

    private static final int PAGE_SIZE = 10;

    private Context context;
    private PullRefreshView view;

    public RightsPresenter(Context context, PullRefreshView view) {
        this.context = context;
        this.view = view;
    }

    public void loadRights(final int page) {
        RightHistoryRequest request = new RightHistoryRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<MyRightsInterestsData>() {
            @Override
            public void onSuccess(MyRightsInterestsData data) {
                // page > 1 marks the result as a later page, so page 1 is treated as a first load;
                // PAGE_SIZE is passed along with the rows, which may be null when the payload is.
                view.showRights(data == null ? null : data.getRows(), page > 1, PAGE_SIZE);
            }

            @Override
            public void onFailed(String msg, int code) {
                view.onLoadFailed();
            }
        });
        request.requestRightsHistory(page);
    }
}
