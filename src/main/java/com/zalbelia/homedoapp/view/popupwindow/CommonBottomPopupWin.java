/*
 * Shows a list of company type entries in a RecyclerView and reports the type of the tapped entry
 * to a registered listener. The list arrives through the constructor and is stored by setParams.
 * bindViews builds the adapter from that list, so setParams has to run before bindViews. Tapping
 * an entry notifies the listener and then calls dississPop. The bottom button and the outer view
 * call dississPop without notifying anyone.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.BottomPopAdapter;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;

import java.util.List;

public class CommonBottomPopupWin extends BasePopupWindow {
    private View mView;
    private RecyclerView middleRv;
    private TextView bottomBtn;
    private LinearLayout outer;
    private List<CompanyTypeResult.DataBean> datas;
    private BottomPopAdapter adapter;

    public interface OnCommonBottomPopupWinListener {
        void jumpTo(String companyTypeId);
    }

    private CommonBottomPopupWin.OnCommonBottomPopupWinListener onCommonBottomPopupWinListener;

    public CommonBottomPopupWin(Context context, int layResId, List<CompanyTypeResult.DataBean> datas) {
        super(context, layResId, datas);
    }

    @Override
    protected void setParams(Object... params) {
        // Unchecked cast: the first parameter must be the List<CompanyTypeResult.DataBean> given
        // to the constructor. It serves both as the adapter's data and as the lookup list for
        // clicks.
        this.datas = (List<CompanyTypeResult.DataBean>) params[0];
    }

    @Override
    protected void bindViews(View view) {
        middleRv = view.findViewById(R.id.middle_rv);
        adapter = new BottomPopAdapter(datas, context, R.layout.bottom_pop_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                if (onCommonBottomPopupWinListener != null) {
                    // The value comes from the popup's own datas list at the clicked position, not
                    // from the item argument; with three entries, tapping the second sends
                    // datas.get(1).getType().
                    onCommonBottomPopupWinListener.jumpTo(datas.get(position).getType());
                }
                // Runs whether or not a listener is registered, so a tap always ends in dississPop
                // after any notification.
                dississPop();
            }

            @Override
            public void onItemClick(Object item) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        middleRv.setLayoutManager(new LinearLayoutManager(context));
        middleRv.setAdapter(adapter);
        bottomBtn = view.findViewById(R.id.bottom_btn);
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dississPop();
            }
        });

        outer = view.findViewById(R.id.outer);
        outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dississPop();
            }
        });
    }

    @Override
    protected void prepare() {

    }

    @Override
    protected void initData(Object... param) {

    }

    /**
     * Passing null stops notifications; item taps then only call dississPop.
     */
    public void setOnCommonBottomPopupWinClick(CommonBottomPopupWin.OnCommonBottomPopupWinListener onCommonBottomPopupWinListener) {
        this.onCommonBottomPopupWinListener = onCommonBottomPopupWinListener;
    }

    public void setView(View view) {
        this.mView = view;
    }
}
