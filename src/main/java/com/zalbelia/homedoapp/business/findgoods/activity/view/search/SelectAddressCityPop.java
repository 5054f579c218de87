/*
 * Shows a popup, anchored at the top right, that lists regions to pick from. The constructor first
 * inflates the RecyclerView and creates the PopupWindow. It then starts a thread that parses
 * Address.json from assets with Gson, converts it through DistructNameDataBinding and gives the
 * flat list to the adapter's setOriginData. A second thread turns that list into province Nodes
 * and puts a "全国" node first, then passes the list through mHandler so the adapter's setData runs
 * on the handler's looper. Picking a row sends the Node to the registered ISelectCityListener and
 * closes the popup.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.SelectAddressAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.DistructNameResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.Node;
import com.zalbelia.homedoapp.business.findgoods.net.binding.DistructNameDataBinding;
import com.zalbelia.homedoapp.utils.ConvertUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.OpenAssetUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.List;

public class SelectAddressCityPop {
    private PopupWindow popupWindow;
    private SelectAddressAdapter mSelectAdapter;
    private Context context;
    private ISelectCityListener listener;

    /**
     * initPopupView has to run before getDistricts, because the loader thread reads mSelectAdapter
     * as soon as it starts.
     */
    public SelectAddressCityPop(Context context) {
        this.context = context;
        initPopupView();
        getDistricts();
    }

    /**
     * Parsing and converting run off the calling thread. The raw district list goes to
     * setOriginData, while getNodes builds the node list that is actually displayed.
     */
    private void getDistricts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DistructNameResult result = new Gson().fromJson(OpenAssetUtils.getAddressJson("Address.json", context), DistructNameResult.class);
                DistructNameDataBinding mDisBinding = new DistructNameDataBinding(context, result);
                List<DistuctItemData> factoryLis = mDisBinding.getUiData();
                getNodes(factoryLis);
                mSelectAdapter.setOriginData(factoryLis);
            }
        }).start();
    }

    /**
     * This field is created while the popup is constructed, so its messages are handled on the
     * looper of the thread that builds the popup. The cast relies on getNodes being the only
     * sender, which puts a List<Node> in msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<Node> list = (List<Node>) msg.obj;
            mSelectAdapter.setData(list);
        }
    };

    /**
     * A Node(0, 0, "全国") with level -1 is put at index 0, ahead of the converted provinces, so
     * provinces [A, B] become [全国, A, B]. The elapsed milliseconds are logged before and after the
     * result is posted.
     */
    private void getNodes(final List<DistuctItemData> a) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                long s = System.currentTimeMillis();
                LogUtil.e("getNodes", "---start");
                List<Node> result = ConvertUtil.getProvinceList(a);
                Node all = new Node(0, 0, "全国");
                all.setLevel(-1);
                result.add(0, all);
                Message msg = mHandler.obtainMessage();
                msg.obj = result;
                mHandler.sendMessage(msg);
                LogUtil.e("getNodes", "---2" + (System.currentTimeMillis() - s));
            }
        }.start();
    }


    /**
     * The popup is 64dp narrower than the screen, and 49dp plus the status bar shorter. For
     * example, a 1080px-wide screen at density 3 gives 1080 - 192 = 888px. Passing true as
     * focusable lets the popup take focus and key events.
     */
    private void initPopupView() {
        View popView = LayoutInflater.from(context).inflate(R.layout.view_select_city_pop, null, true);
        RecyclerView citySelectRv = popView.findViewById(R.id.city_select_rv);
        mSelectAdapter = new SelectAddressAdapter(context);
        mSelectAdapter.setResId(R.layout.view_item_select_city);
        citySelectRv.setLayoutManager(new LinearLayoutManager(context));
        citySelectRv.setAdapter(mSelectAdapter);
        mSelectAdapter.setSelectAddressListener(new SelectAddressAdapter.SelectAddressListener() {
            @Override
            public void selectAddress(Node selectNode) {
                // The listener is optional. The popup is dismissed on every pick, whether or not a
                // listener is set.
                if (listener != null) {
                    listener.selectCity(selectNode);
                }
                dismissPop();
            }
        });
        int width = WindowSizeUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 64);
        int height = WindowSizeUtil.getScreenHeight(context) - DisplayUtil.dip2px(context, 49) - WindowSizeUtil.getStatusBarHeight(context);
        popupWindow = new PopupWindow(popView, width,
                height,
                true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_right);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void dismissPop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setListener(ISelectCityListener listener) {
        this.listener = listener;
    }

    public interface ISelectCityListener {
        void selectCity(Node selectNode);
    }

    public void showPop(View view) {
        if (!popupWindow.isShowing()) {
            // Placed at the top-right corner of the window that holds the given view, with zero
            // offset. The isShowing guard keeps a second call from showing the popup again.
            popupWindow.showAtLocation(view, Gravity.RIGHT|Gravity.TOP, 0, 0);
        }
    }
}
