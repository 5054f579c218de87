/*
 * Drives an address list screen from views found in a window: an add-address button, a
 * RecyclerView backed by ManagerAddressAdapterNew, and an empty-state layout. User actions go to
 * one ISelectAddressAdapterViewActionListener, and setViewData switches between the list and the
 * empty-state view. On API 21 and above the context must be an Activity, because it is cast to
 * read the status bar height.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.ManagerAddressAdapterNew;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.util.List;

public class ManagerAddressViewNew {

    private ISelectAddressAdapterViewActionListener mListener;

    private ManagerAddressAdapterNew mAdapter;

    private DataNullLayout dataNullLayout;
    private RecyclerView recyclerView;

    public ManagerAddressViewNew(Window window, Context context) {
        initView(window, context);
    }

    private void initView(Window window, Context context) {
        // Pads the title bar by the status bar height so its content sits below a status bar drawn
        // over the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 适配沉浸式状态栏
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            View view = window.findViewById(R.id.layout_title);
            view.setPadding(0, statusBarHeight, 0, 0);
        }

        LinearLayout addNewAddress = window.findViewById(R.id.add_new_receive_address_rl);
        addNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (mListener != null) {
                    mListener.entryAddAddress();
                }
            }
        });

        recyclerView = window.findViewById(R.id.select_address_recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new ManagerAddressAdapterNew();
        mAdapter.setISelectAddressListener(new ManagerAddressAdapterNew.ISelectAddressListener() {
            @Override
            public void onItemClickListener(SelectAddressItemData dataBean) {
                if (mListener != null) {
                    // Only the address id is passed on to the listener.
                    mListener.entryEditListener(dataBean.getId());
                }
            }

            @Override
            public void setDefaultAddressSuccess() {
                if (mListener != null) {
                    // Once a new default address is saved, this asks the listener to load the
                    // addresses again.
                    mListener.requestAddress();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        dataNullLayout = (DataNullLayout) window.findViewById(R.id.rl_address_null);
    }

    public void setViewData(List<SelectAddressItemData> dataBeans) {
        // A null or empty list shows the empty-state layout and hides the list; the adapter is not
        // updated in that case.
        if (dataBeans == null || dataBeans.size() == 0) {
            dataNullLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            dataNullLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (mAdapter != null) {
                mAdapter.setData(dataBeans);
            }
        }
    }

    public void setOnSelectAddressViewActionListener(ISelectAddressAdapterViewActionListener listener) {
        mListener = listener;
    }

    public SelectAddressItemData getSelectItem() {
        // Returns whatever row the adapter reports as selected.
        return mAdapter.getSelectItemData();
    }

    public interface ISelectAddressAdapterViewActionListener {
        void requestAddress();

        void entryAddAddress();

        void entryEditListener(String addressId);
    }
}
