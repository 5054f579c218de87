/*
 * Shows a full-screen popup in which the user picks a region one level at a time. The chosen
 * levels appear as a horizontal row of tabs, and the areas of the current level appear as a
 * vertical list. At construction it loads the children of the last tab in the passed chain. A pick
 * in the list either goes one level deeper or, once the chain holds two entries, hands the chain
 * to IShowCittListener.showCity and dismisses. A tap on a tab reloads that level. addressList is
 * edited in place and shared with SelectedAddressAdapter, while each response replaces dataList.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
 * ClassName: SelectCityPop.java
 * Description: 支持选择地区的popup
 */
public class SelectCityPop extends PopupWindow implements SelectedAddressAdapter.ISelectedListener, AddressListAdapter.IAddressListener {
    private Context context; // 上下文
    private View mView; // View
    private RecyclerView mSelectedRecycler;
    private SelectedAddressAdapter mSelectAddressAdapter; // 选中地址的Adapter
    private RecyclerView mAddressRecycler; // 地址列表
    private AddressListAdapter mAddressListAdapter; // 地址列表的Adapter
    
    private Window window;
    /**
     * The chain of chosen levels, where the last entry is the level being picked. The same list
     * object is given to SelectedAddressAdapter and, on completion, to the listener.
     */
    private List<SelectAddressBean> addressList; // 选中的地区列表
    private TextView addressTitle;

    /**
     * The areas of the level now shown. Each successful response replaces this list wholesale, so
     * initAddressList must pass the new list to the adapter.
     */
    private List<GetDeliveryAddressData.DataBean> dataList = new ArrayList<>(); // 全部数据列表
    /**
     * The tab index handed to the list adapter on refresh. -1 means no tab was tapped, and
     * nextArea restores that after cutting the chain.
     */
    private int selectedIndex = -1;

    /**
     *
     * @param context
     * @param window 用来设置背景透明度
     * @param selected 选中的地址列表
     */
    public SelectCityPop(Context context, Window window, List<SelectAddressBean> selected) {
        super(context);
        this.context = context;
        this.window = window;
        this.addressList = selected;

        // initView must run first because it looks up the two RecyclerViews used next. The
        // selected list needs at least one entry: the children of its last entry are loaded, and
        // the item with that entry's name is marked checked.
        initView();
        initSelectedRecycler();
        requestAddressData(addressList.get(addressList.size() - 1).getAddressId(), addressList.get(addressList.size() - 1).getAddressName());
    }

    /**
     * Runs after each successful response. The first call builds the adapter over dataList, and
     * later calls only hand it the newest dataList and selectedIndex.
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

    /**
     * The tab adapter is built once over addressList; nextArea refreshes it afterwards through
     * updateItemsData.
     */
    private void initSelectedRecycler() {
        if (mSelectAddressAdapter == null) {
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
        mView = inflater.inflate(R.layout.pop_city_address, null);

        // A tap anywhere on the full-screen root layout closes the popup.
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
        // Turning clipping off lets the window extend past the screen bounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            setClippingEnabled(false);
        }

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
        // On every dismissal the host window's alpha is set back to fully opaque, whatever the
        // caller dimmed it to.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // The close icon dismisses the popup and then calls showAddress if a listener is set.
        ImageView closeIv = mView.findViewById(R.id.close_pop_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.showAddress();
                }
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
        // The tail is copied out of the subList view before removeAll, so removeAll is not handed
        // a view of the list it is shrinking. For example, [A, B, 请选择] with index 1 becomes [A],
        // and the same list object is returned.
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
        // Each call sends a new request; its response replaces dataList and refreshes the area
        // list.
        GetDeliveryAddressRequest addressRequest = new GetDeliveryAddressRequest(context);
        addressRequest.setListener(new BaseHttpRequest.IRequestListener<GetDeliveryAddressData>() {
            @Override
            public void onFailed(String msg, int code) {
                // On failure only a toast is shown, and dataList and the list on screen keep the
                // previous level.
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(GetDeliveryAddressData getDeliveryAddressData) {
                dataList = getDeliveryAddressData.getData();

                // A null or empty name, which nextArea passes, leaves each item's checked flag as
                // received; otherwise only the items whose name equals it are checked.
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
     * nextArea calls showCity on this listener when the chain completes, so it must be set before
     * then.
     */
    public void setOnShowCittListener(IShowCittListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // This changes the alpha of the host window passed to the constructor, not of this popup;
        // 1f is fully opaque.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        window.setAttributes(lp);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    /// 回调
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private IShowCittListener mListener;

    /**
     * showCity receives the finished chain just before the popup dismisses, and showAddress is
     * called when the close icon is tapped.
     */
    public interface IShowCittListener {
        void showCity(List<SelectAddressBean> list);
        void showAddress();
    }

    @Override
    public void nextArea(int index, GetDeliveryAddressData.DataBean dataBean) {
        // 选择完成了
        // 1.刷新已选列表
        // 2.选择完成，更新父view的显示
        SelectAddressBean addressBean = new SelectAddressBean();
        // The new entry takes its name from the picked area and its address id from the area's
        // parentId parsed as an int, which throws NumberFormatException if it is not numeric. The
        // area's own id goes in through setAddressIdOr.
        addressBean.setAddressName(dataBean.getName());
        addressBean.setAddressId(Integer.parseInt(dataBean.getParentId()));
        addressBean.setAddressIdOr(dataBean.getId());

        // An index of -1 or 2 and above acts on the last entry of the chain; an index of 0 or 1
        // replaces that entry and drops everything after it.
        if (index == -1 || index >= 2){
            // With fewer than two entries the chain goes one level deeper: the pick replaces the
            // placeholder, a new 请选择 placeholder is appended, and the pick's children are loaded.
            // For example, [请选择] becomes [P, 请选择], and a further pick at size 2 ends with [P, C].
            if (addressList.size() < 2){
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
                // At two or more entries the pick replaces the last entry and is marked selected,
                // and the chain goes to showCity before the popup closes.
                addressBean.setSelected(true);
                addressList.set(addressList.size() - 1, addressBean);
                mSelectAddressAdapter.updateItemsData(addressList);
                mListener.showCity(addressList);
                dismiss();
            }
        }else{
            // This branch changes an earlier tab. For example, index 0 on [A, B, 请选择] sets A',
            // cuts the list to [A'], appends a placeholder to give [A', 请选择], and loads the
            // children of A'.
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
        // Records the tapped tab so initAddressList can pass it to the adapter, then reloads that
        // level with showSelectedName marked checked.
        selectedIndex = index;
        requestAddressData(id,showSelectedName);
    }

    public void setAddressTitle(String address) {
        if(addressTitle!=null){
            // A null or empty address clears the title text.
            addressTitle.setText(TextUtils.isEmpty(address)?"":address);
        }
    }
}
