/*
 * Shows a vertical list of company name strings and reports the tapped position to a listener,
 * leaving the popup open. setParams stores the list. bindViews fixes a default size, enables
 * outside touches and builds the adapter from the stored list, and setData later swaps the
 * adapter's contents. When shown as a drop-down on Android 7.0 or later, the height is recomputed
 * to fill the screen below the anchor.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CompanyNamePopAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.utils.DimensUtils;

import java.util.List;

public class CompanyNamePopupWin extends BasePopupWindow {
    private View mView;
    private RecyclerView middleRv;
    private List<String> datas;
    private CompanyNamePopAdapter adapter;

    public interface OnCompanyNamePopupWinListener {
        void selectCompanyName(int position);
    }

    private OnCompanyNamePopupWinListener mListener;

    public CompanyNamePopupWin(Context context, int layResId, List<String> datas) {
        super(context, layResId, datas);
    }

    @Override
    protected void setParams(Object... params) {
        this.datas = (List<String>) params[0];
    }

    @Override
    protected void bindViews(View view) {

        // Default size of 253 by 140 dp, converted to pixels for the context's density;
        // showAsDropDown may replace the height.
        setWidth(DimensUtils.dp2px(context, 253));
        setHeight(DimensUtils.dp2px(context, 140));
        setOutsideTouchable(true);

        middleRv = view.findViewById(R.id.middle_rv);
        adapter = new CompanyNamePopAdapter(datas, context, R.layout.company_name_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Only the index is reported, so the caller maps it back to its own list of names;
                // the popup is not closed here.
                if (mListener != null) {
                    mListener.selectCompanyName(position);
                }
            }

            @Override
            public void onItemClick(Object item) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        middleRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        middleRv.setAdapter(adapter);
    }

    @Override
    protected void prepare() {

    }

    @Override
    protected void initData(Object... param) {

    }

    public void setData(List<String> list) {
        // Requires bindViews to have run first, since adapter is created there.
        adapter.setData(list);
    }

    public void setOnCompanyNamePopupWinClick(OnCompanyNamePopupWinListener mListener) {
        this.mListener = mListener;
    }

    public void setView(View view) {
        this.mView = view;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Space from the anchor's visible bottom edge to the screen bottom: on a 2000 px tall
            // display with the anchor ending at y = 500, the popup becomes 1500 px tall.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
