/*
 * Lets the user pick a company type from a list and confirm with a bottom button, which reports
 * the chosen position to a listener. Tapping an item only records its position in mPosition. The
 * bottom button calls dississPop and then passes mPosition on, while the outer view calls
 * dississPop without reporting. setParams must store the list before bindViews builds the adapter
 * from it.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CompanyTypePopAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.user.login.CompanyTypeResult;

import java.util.List;

public class CompanyTypePopupWin extends BasePopupWindow {
    private View mView;
    private RecyclerView middleRv;
    private TextView bottomBtn;
    private LinearLayout outer;
    private List<CompanyTypeResult.DataBean> datas;
    private CompanyTypePopAdapter adapter;
    /**
     * Selected index, starting at 0; written by setPosition and by item taps, read by the bottom
     * button.
     */
    private int mPosition;

    public interface OnCompanyTypePopupWinListener {
        void jumpTo(int position);
    }

    private OnCompanyTypePopupWinListener onCompanyTypePopupWinListener;

    public CompanyTypePopupWin(Context context, int layResId, List<CompanyTypeResult.DataBean> datas) {
        super(context, layResId, datas);
    }

    @Override
    protected void setParams(Object... params) {
        this.datas = (List<CompanyTypeResult.DataBean>) params[0];
    }

    @Override
    protected void bindViews(View view) {
        middleRv = view.findViewById(R.id.middle_rv);
        adapter = new CompanyTypePopAdapter(datas, context, R.layout.company_type_pop_item);
        // The adapter receives only the value mPosition holds at this moment; a later setPosition
        // changes what the bottom button reports but is not passed to the adapter.
        adapter.setPosition(mPosition);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Nothing is sent yet; the choice is reported only when the bottom button is
                // tapped. Tapping item 2 and then the button reports 2.
                mPosition = position;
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
                // dississPop runs before the listener is called. The listener receives the last
                // tapped position, or the initial value if nothing was tapped.
                dississPop();
                if (onCompanyTypePopupWinListener != null) {
                    onCompanyTypePopupWinListener.jumpTo(mPosition);
                }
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

    public void setOnCompanyTypePopupWinClick(OnCompanyTypePopupWinListener onCompanyTypePopupWinListener) {
        this.onCompanyTypePopupWinListener = onCompanyTypePopupWinListener;
    }

    public void setView(View view) {
        this.mView = view;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
