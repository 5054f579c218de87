/*
 * Drives an offer-details screen through a Window rather than being a View itself. It finds a tab
 * strip, a subtotal row, a price-info area and a ServiceInfoListView in that window and wires
 * their events to an IHomePageViewListener. updateTabStateLayout fills the tabs, tagging each with
 * a DemandOfferStatistics bean. updateInfo stores the current DataBean and pushes its groups to
 * the list, and group taps toggle expansion on that stored bean. The listener is read at event
 * time, so it may be set after construction.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoView {
    private Context context;
    private IHomePageViewListener listener;
    private Window view;
    private TabLayout tabLayout;
    private OrderDetailKeyView buttonView;
    private ServiceInfoListView serviceInfoListView;
    /**
     * Set by updateInfo and read by both group taps and price-info taps.
     */
    private DemandOfferBean.DataBean dataBean;//服务数据信息
    private String serviceType;

    public ServiceInfoView(Context context,Window v) {
        this.context = context;
        this.view = v;
        initView();
    }

    private void initView() {
        tabLayout = view.findViewById(R.id.home_goods_category_tab);
        LinearLayout price_info = view.findViewById(R.id.price_info);
        buttonView =  view.findViewById(R.id.button_view);
        serviceInfoListView = view.findViewById(R.id.info_list);
        tabLayout = view.findViewById(R.id.home_goods_category_tab);
        // Hands the tab's tag, the statistics bean set in updateTabStateLayout, to the listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (listener != null) {
                    ConfirmInfoBean.DemandOfferStatistics statisticsBean = (ConfirmInfoBean.DemandOfferStatistics) tab.getTag();
                    listener.onStateSelectListener(statisticsBean);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Styles the subtotal row once; updateInfo only changes its value text.
        buttonView.setKeyText("本系统小计：");
        buttonView.setKeyColor(Color.parseColor("#333333"));
        buttonView.setKeySize(16);
        buttonView.setKeyBold();
        buttonView.setValueColor(Color.parseColor("#E52B2B"));
        buttonView.setValueSize(14);
        buttonView.setValueBold();

        //监听
        price_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPriceInfoListener(dataBean);
                }
            }
        });
        // Toggles every group whose label equals the tapped one, then hands the whole list back to
        // redraw. Groups only appear after updateInfo, so dataBean is set by the time one can be
        // tapped.
        serviceInfoListView.setListener(new ServiceInfoListView.OnCallBackListener() {
            @Override
            public void onExpandListener(DemandOfferBean.OfferServiceDetails bean) {
                for (DemandOfferBean.OfferServiceDetails detail : dataBean.getOfferServiceDetails()) {
                    if (TextUtils.equals(bean.getGroupLabelName(), detail.getGroupLabelName())) {
                        detail.setExpand(!detail.isExpand());
                    }
                }
                serviceInfoListView.setData(dataBean.getOfferServiceDetails());
            }
        });
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * pos must be a current tab index, since getTabAt returns null outside that range.
     */
    public void setTabStateDefaultChoose(int pos){
        if (tabLayout != null)
            tabLayout.getTabAt( pos ).select();
    }

    /**
     * dataBean must not be null. An empty serviceType selects style "1", which hides prices in the
     * list.
     */
    public void updateInfo(DemandOfferBean.DataBean dataBean) {
        this.dataBean = dataBean;
        buttonView.setValueText( "¥"+ StringUtils.subZeroAndDot(dataBean.getTotalSalePrice()));
        if (dataBean.getOfferServiceDetails() == null || dataBean.getOfferServiceDetails().isEmpty() ) {
            serviceInfoListView.setStyleType( TextUtils.isEmpty( serviceType) ? "1":"" );
            serviceInfoListView.setData(new ArrayList<>());
            return;
        }
        // Only the first group starts expanded, and each group's label is numbered in the bean
        // itself. For example, "Paint" at index 1 becomes "2 - Paint".
        for( int i=0;i<dataBean.getOfferServiceDetails().size();i++ ){
            if( i == 0 ){
                dataBean.getOfferServiceDetails().get( i ).setExpand( true );
            }else {
                dataBean.getOfferServiceDetails().get( i ).setExpand( false );
            }
            String groupName = dataBean.getOfferServiceDetails().get( i ).getGroupLabelName();
            dataBean.getOfferServiceDetails().get( i ).setGroupLabelName( (i+1) + " - "+groupName );
        }
        serviceInfoListView.setStyleType( TextUtils.isEmpty( serviceType) ? "1":"" );
        serviceInfoListView.setData(dataBean.getOfferServiceDetails());
    }

    /**
     * Reuses existing tabs by index and appends new ones as needed, setting each tab's text and
     * tag. Tabs beyond the list's length are left unchanged, and a null or empty list does
     * nothing.
     */
    public void updateTabStateLayout(List<ConfirmInfoBean.DemandOfferStatistics> tabList) {
        if (tabList == null || tabList.isEmpty()) {
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            ConfirmInfoBean.DemandOfferStatistics bean = tabList.get(i);
            TabLayout.Tab tab;
            if (i <= tabLayout.getTabCount() - 1) {
                tab = tabLayout.getTabAt(i);
            } else {
                tab = tabLayout.newTab();
                tabLayout.addTab(tab);
            }
            if (tab != null) {
                tab.setText(bean.getDemandOfferName());
                tab.setTag(bean);
            }
        }
    }

    /**
     * Callbacks for a tab selection, carrying its statistics bean, and for a price-info tap,
     * carrying the current DataBean, which is null before updateInfo.
     */
    public interface IHomePageViewListener {
        void onStateSelectListener(ConfirmInfoBean.DemandOfferStatistics bean);

        void onPriceInfoListener(DemandOfferBean.DataBean bean);
    }
}
