/*
 * Shows the balance history list in a given Window, padding the title below the status bar; an
 * empty page is reported through IBalanceDetailedViewListion instead of being shown.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.BalanceDetailedAdapter;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class BalanceDetailedView {
    private ListView lvBalanceDetail;
    private BalanceDetailedAdapter adapter;
    private Context context;
    private IBalanceDetailedViewListion mListener;

    public BalanceDetailedView(Context context, Window view){
        this.context = context;
        initView(view);
    }

    private void initView(Window view) {
        // The context is cast to Activity here, so it must be one on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0 ,statusBarHeight, 0, 0);
        }

        lvBalanceDetail = view.findViewById(R.id.lv_balance_detail);
        adapter = new BalanceDetailedAdapter(context);
        lvBalanceDetail.setAdapter(adapter);
    }


    public void setData(List<GetMyBalanceDetailResult.DataBean.RowsBean> rows) {
        // An empty list goes to the listener and leaves the adapter as it was, so the listener
        // must be registered before such a call.
        if(rows.size()==0){
            mListener.isBalbnceDetail();
        }else {
            adapter.setDataChanged(rows);
        }

    }

    public void setOnBalanceDetailedViewListion(IBalanceDetailedViewListion mListener){
        this.mListener=mListener;
    }

    public interface IBalanceDetailedViewListion{
        void isBalbnceDetail();
    }
}
