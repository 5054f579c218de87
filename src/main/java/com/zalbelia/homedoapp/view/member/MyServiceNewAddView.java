/*
 * A LinearLayout that inflates its own layout and shows service entries in a RecyclerView grid.
 * setData takes the service list from UserCenterData and, when it is non-empty, sets the column
 * count to the list size and builds a new adapter. All entries therefore sit in one row. A tap
 * builds a BannerParamsBean from the tapped entry and hands it to LinkAppManager. The RecyclerView
 * is found in onFinishInflate, so setData must come after this view has been inflated from XML.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.utils.LinkAppManager;

import java.util.List;

/**
 * 我的服务
 */
public class MyServiceNewAddView extends LinearLayout {
    private Context context;
    private RecyclerView itemRv;
    /**
     * Column count; the default 4 is overwritten by the list size before initList, so 3 services
     * give 3 columns.
     */
    private int itemSize = 4;
    private UserCenterData mData;
    private UserPageButtonClickListener mListener;
    private List<MemberCenterResult.DataBean.ModuleServiceRespBean> myServiceRespList;
    private ServiceItemAdapter itemAdapter;

    private void initView() {
        // Called only from onFinishInflate, which the framework calls when this view is inflated
        // from XML.
        itemRv = (RecyclerView) findViewById(R.id.item_rv);
    }

    private void initList() {
        // A new manager and adapter are created on every successful setData, replacing the
        // previous ones.
        GridLayoutManager manager = new GridLayoutManager(context, itemSize);
        itemRv.setLayoutManager(manager);
        itemAdapter = new ServiceItemAdapter(R.layout.view_user_page_my_service_add_item_layout);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(adapter, view,position));
        itemRv.setAdapter(itemAdapter);
        itemAdapter.setNewData(myServiceRespList);
    }

    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped entry is read from the adapter's own list, so the position matches what is
        // displayed.
        MemberCenterResult.DataBean.ModuleServiceRespBean bean = (MemberCenterResult.DataBean.ModuleServiceRespBean)adapter.getData().get(position);
        BannerParamsBean bannerParamsBean = null;
        bannerParamsBean = new BannerParamsBean.Builder()
                .setBannerUrl(bean.getLinkUrl())
                .setNative(bean.isNative())
                .setParamsJson(bean.getParamsValue())
                .builder();
        // The cast requires this view's context to be an Activity.
        LinkAppManager.getInstance((Activity) this.context).toBannerAction(bannerParamsBean);
    }

    public void setData(UserCenterData data) {
        myServiceRespList = data.getMyServiceRespList();
        // A null or empty list builds nothing, and any grid from an earlier call stays on screen.
        if (myServiceRespList!=null&&myServiceRespList.size()>0) {
            itemSize = myServiceRespList.size();
            initList();
        }
    }

    public MyServiceNewAddView(Context context) {
        this(context, null);
    }

    public MyServiceNewAddView(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyServiceNewAddView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attaching to this layout makes the inflated children direct children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_user_page_my_service_new_add, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private class ServiceItemAdapter extends BaseQuickAdapter<MemberCenterResult.DataBean.ModuleServiceRespBean, BaseViewHolder>{

        public ServiceItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberCenterResult.DataBean.ModuleServiceRespBean item) {
            ImageView iconView = helper.getView(R.id.user_page_zalbelia_money_icon);
            // mContext here is the adapter's own context field, not the outer view's context
            // field.
            Glide.with(mContext)
                    .load(item.getPicUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .into(iconView);
            // Each cell shows the entry's menu name under an icon that falls back to the default
            // image while loading or on error.
            helper.setText(R.id.my_homedomoney_tv, item.getMenuName());
        }
    }
}
