/*
 * Shows a full-screen popup for choosing a delivery region one level at a time, up to three
 * levels. The chosen levels appear as a tab row and the current level's areas as a list. The
 * constructor loads the children of the last entry of the passed chain. Each pick in the list
 * either appends a new 请选择 level and fetches its children, or, once the chain holds three entries,
 * hands it to showCity and dismisses. A tap on a tab reloads that level. addressList is edited in
 * place and shared with the tab adapter and the listener, while every response replaces dataList.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AddressListAdapter;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.adapter.member.SelectedAddressAdapter;
import com.zalbelia.homedoapp.adapter.member.SelectedAddressDecoration;
import com.zalbelia.homedoapp.bean.member.SelectAddressBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetDeliveryAddressRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: SelectDeliveryAddressPop.java
 * Description: 支持选择地区的popup
 */
public class SelectDeliveryAddressPop extends PopupWindow implements SelectedAddressAdapter.ISelectedListener, AddressListAdapter.IAddressListener {
    private Context context; // 上下文
    private View mView; // View
    private RecyclerView mSelectedRecycler;
    private SelectedAddressAdapter mSelectAddressAdapter; // 选中地址的Adapter
    private RecyclerView mAddressRecycler; // 地址列表
    private AddressListAdapter mAddressListAdapter; // 地址列表的Adapter

    private Window window;
    /**
     * The chain of chosen levels, whose last entry is the level being picked. nextArea edits this
     * same object, which the tab adapter displays and showCity receives.
     */
    private List<SelectAddressBean> addressList; // 选中的地区列表
    private TextView addressTitle;

    /**
     * The areas of the level shown now. Each successful response replaces this list, so the
     * adapter is refreshed from the new one.
     */
    private List<GetDeliveryAddressData.DataBean> dataList = new ArrayList<>(); // 全部数据列表
    /**
     * The tab index passed to the list adapter when it refreshes. -1 means none, which is set
     * again after an earlier tab is changed.
     */
    private int selectedIndex = -1;

    /**
     *
     * @param context
     * @param window 用来设置背景透明度
     * @param list 选中的地址列表（最多三个）
     */
    public SelectDeliveryAddressPop(Context context, Window window, List<SelectAddressBean> list) {
        super(context);
        this.context = context;
        this.window = window;
        this.addressList = list;

        // initView must come first because the recycler steps need the views it finds. The list
        // must not be empty: its last entry's id is fetched, and its name is used to mark the
        // matching area.
        initView();
        initSelectedRecycler();
        requestAddressData(addressList.get(addressList.size() - 1).getAddressId(), addressList.get(addressList.size() - 1).getAddressName());
    }

    /**
     * Called after each successful response. It creates the adapter on the first call and
     * otherwise gives it the new dataList and selectedIndex.
     */
    private void initAddressList() {
        if (mAddressListAdapter == null) {
            mAddressListAdapter = new AddressListAdapter(context, dataList);
            mAddressListAdapter.setOnAddressListener(this);
        } else {
            mAddressListAdapter.updateItemsData(dataList, selectedIndex);
        }

        mAddressRecycler.addItemDecoration(new AddressListDecoration(context,0,0,0,0));
        mAddressRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mAddressRecycler.setAdapter(mAddressListAdapter);
    }

    private void initSelectedRecycler() {
        if (mSelectAddressAdapter == null) {
            // Created once over addressList and later refreshed by nextArea.
            mSelectAddressAdapter = new SelectedAddressAdapter(context, addressList);
            mSelectAddressAdapter.setOnSelectedListener(this);
        }

        mSelectedRecycler.addItemDecoration(new SelectedAddressDecoration(context, context.getResources().getDimensionPixelSize(R.dimen.dip_15), 0, 0, 0));
        mSelectedRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mSelectedRecycler.setAdapter(mSelectAddressAdapter);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 加载popupWindow的布局文件
        mView = inflater.inflate(R.layout.pop_edit_delivery_address, null);

        // A tap on the full-screen root layout dismisses the popup.
        RelativeLayout layout = mView.findViewById(R.id.popup_layout);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        setOutsideTouchable(true);

        // 设置popupWindow的View
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setContentView(mView);
        // 设置popupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置允许在外点击消失
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置动画
        this.setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        // 设置popupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable());
        // Dismissal, by any route, resets the host window alpha to 1f.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        ImageView closeIv = mView.findViewById(R.id.close_pop_iv);
        // The close icon only dismisses the popup; the listener is not called.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        addressTitle = mView.findViewById(R.id.address_title);

        mSelectedRecycler = mView.findViewById(R.id.selected_recycler);
        mAddressRecycler = mView.findViewById(R.id.address_list_recycler);
    }

    /**
     * 移除从index开始，之后的数据
     * @param list
     * @param index
     * @return
     */
    private List<SelectAddressBean> removeFrom(List<SelectAddressBean> list,int index){
        // The tail view is copied before removeAll so the list is not shrunk through its own
        // subList. For example, [A, B, C] with index 2 leaves [A, B].
        List<SelectAddressBean> result = list.subList(index,list.size());
        List<SelectAddressBean> newList=new ArrayList<>();
        for (SelectAddressBean r:result) {
            newList.add(r);
        }
        list.removeAll(newList);
        return list;
    }

    /**
     * 根据传入的id请求服务器获取数据
     * @param id
     */
    private void requestAddressData(long id, String showSelectedName) {
        // A fresh request per call; only onSuccess updates dataList and the list on screen.
        GetDeliveryAddressRequest addressRequest = new GetDeliveryAddressRequest(context);
        addressRequest.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failed request shows the message and keeps the previous level displayed.
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(GetDeliveryAddressData getDeliveryAddressData) {
                dataList = getDeliveryAddressData.getData();

                // Checked flags are reset only when a name is given, and then an item is checked
                // only if its name equals that name; the null that nextArea passes keeps the flags
                // from the response.
                if (!TextUtils.isEmpty(showSelectedName)){
                    for(GetDeliveryAddressData.DataBean data : dataList){
                        if(data.getName().equals(showSelectedName)){
                            data.setChecked(true);
                        }else{
                            data.setChecked(false);
                        }
                    }
                }

                initAddressList();
            }
        });
        addressRequest.getDeliveryAddress(id);
    }

    /**
     * Must be set before the final level is picked, because nextArea calls showCity when the chain
     * completes.
     */
    public void setOnShowCittListener(IShowCittListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Edits the host window's attributes, not the popup's, so the screen behind stays dimmed
        // until this is called with 1f.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        window.setAttributes(lp);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /// 回调
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private IShowCittListener mListener;

    /**
     * Receives the completed chain of up to three entries right before the popup dismisses.
     */
    public interface IShowCittListener {
        void showCity(List<SelectAddressBean> list);
    }

    @Override
    public void nextArea(int index, GetDeliveryAddressData.DataBean dataBean) {
        // 选择完成了
        // 1.刷新已选列表
        // 2.选择完成，更新父view的显示
        SelectAddressBean addressBean = new SelectAddressBean();
        addressBean.setAddressName(dataBean.getName());
        // parentId is parsed as an int and becomes the address id, so a non-numeric value throws
        // NumberFormatException; the area's own id is kept through setAddressIdOr.
        addressBean.setAddressId(Integer.parseInt(dataBean.getParentId()));
        addressBean.setAddressIdOr(dataBean.getId());

        // -1 or an index of at least 2 means the last entry is replaced; 0 or 1 means an earlier
        // tab is changed and the levels after it are discarded.
        if (index == -1 || index >= 2){
            // Below three entries the pick fills the placeholder and a new placeholder follows.
            // For example, [请选择] becomes [P, 请选择] and then [P, C, 请选择]; the next pick at size 3
            // finishes with [P, C, D].
            if (addressList.size() < 3){
                addressBean.setSelected(false);

                SelectAddressBean selectedBean = new SelectAddressBean();
                selectedBean.setAddressName("请选择");
                selectedBean.setAddressId(0);
                selectedBean.setSelected(true);

                addressList.set(addressList.size() - 1,addressBean);
                addressList.add(selectedBean);
                mSelectAddressAdapter.updateItemsData(addressList);
                requestAddressData(dataBean.getId(),null);
            }else{
                // The final pick is marked selected, the tabs refresh, the chain goes to showCity,
                // and the popup closes.
                addressBean.setSelected(true);
                addressList.set(addressList.size() - 1, addressBean);
                mSelectAddressAdapter.updateItemsData(addressList);
                mListener.showCity(addressList);
                dismiss();
            }
        }else{
            // For example, index 1 on [P, C, 请选择] gives [P, C'], then [P, C', 请选择], and loads the
            // children of C'. selectedIndex goes back to -1 first.
            selectedIndex = -1;
            addressBean.setSelected(false);
            addressList.set(index,addressBean);
            addressList = removeFrom(addressList,index+1);

            SelectAddressBean selectedBean = new SelectAddressBean();
            selectedBean.setAddressName("请选择");
            selectedBean.setAddressId(0);
            selectedBean.setSelected(true);

            addressList.add(selectedBean);
            mSelectAddressAdapter.updateItemsData(addressList);
            requestAddressData(dataBean.getId(),null);
        }
    }

    @Override
    public void requestAddressList(int index, long id, String showSelectedName) {
        // Stores the tapped tab for the next initAddressList refresh, then refetches that level
        // and checks the area named showSelectedName.
        selectedIndex = index;
        requestAddressData(id,showSelectedName);
    }

    public void setAddressTitle(String address) {
        // A null or empty address leaves the title blank.
        if(addressTitle!=null){
            addressTitle.setText(TextUtils.isEmpty(address)?"":address);
        }
    }
}
