/*
 * Wires a saved-address list inside a given Window. It pads the title bar for the status bar,
 * attaches a NewSelectAddressAdapter built with the given address id, and forwards each address
 * the adapter reports as chosen to the registered listener. setViewData passes the list into the
 * adapter, and getSelectItem reads the adapter's current selection.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.NewSelectAddressAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

/**
 * 查看我的地址 切换我的常用地址
 */
public class SelectAddressViewNew {
    private NewSelectAddressAdapter mAdapter;
    private ISelectAddressAdapterViewActionListener mListener;
    private String addressId;

    public SelectAddressViewNew(Window view, Context context, String addressId) {
        this.addressId = addressId;
        LogUtil.e("TAG", "----" + addressId);
        initView(view, context);
    }

    private void initView(Window view, Context context) {
        //android 5.0以上 标题栏顶部留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the context must be an Activity, since it is cast to get the
            // status-bar height; the title bar gets that height as top padding.
            int statusBar = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0, statusBar, 0, 0);
        }

        ListView selectAddressLv = (ListView) view
                .findViewById(R.id.select_address_lv);
        mAdapter = new NewSelectAddressAdapter(context, addressId);
        mAdapter.setISelectAddressListener(new NewSelectAddressAdapter.ISelectAddressListener() {
            @Override
            public void seleAddressListener(SelectAddressItemData data) {
                // Choices made before a listener is registered are dropped.
                if (mListener != null) {
                    mListener.selectChooseListner(data);
                }
            }
        });

        selectAddressLv.setAdapter(mAdapter);
    }

    public SelectAddressItemData getSelectItem() {
        // Reads the adapter's selectItem field directly, so the result is whatever the adapter
        // last stored there.
        return mAdapter.selectItem;
    }

    public void setOnSelectAddressViewActionListener(
            ISelectAddressAdapterViewActionListener listener) {
        mListener = listener;
    }


    /**
     * 我的常用地址界面的 监听适配器
     */
    public interface ISelectAddressAdapterViewActionListener {
        void selectChooseListner(SelectAddressItemData addressItemData);

    }

    /**
     * 将数据传递给适配器
     */
    public void setViewData(List<SelectAddressItemData> addItemsBeans) {
        if (null != mAdapter) {
            mAdapter.setData(addItemsBeans);
        }
    }
}
