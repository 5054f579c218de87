/*
 * Shows a row of sort tabs plus a "more" button for live search, and reports the user's choice to
 * a TableEventListener. The tabs are built half a second after creation from a locally made
 * three-item list. Each tab then gets a custom view tagged with its item id, and selecting a tab
 * restyles it and passes that id to onClickCondition. The "more" button opens a popup owned by
 * LiveSearchTypeUtils once that helper reports its data is loaded; an item picked there goes to
 * onClickAllColumn and closes the popup.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTabBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTypeUtilsBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.LiveSearchTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播搜索排序tab
 */
public class LiveSearchCommonTabView extends LinearLayout implements View.OnClickListener {
    private TabLayout tabLayout;
    private LiveSearchTypeUtils searchTypeUtils;
    /**
     * Filled by mokeTabData. getTabView and resetClick index it by tab position, so its order must
     * match the tabs.
     */
    private List<LiveSearchTabBean> listDatas;
    private Context mContext;
    /**
     * Set by the LiveSearchTypeUtils event listener; until then the "more" button does nothing.
     */
    private boolean dataLoadFinish;

    /**
     * Each constructor runs initView after the superclass constructor.
     */
    public LiveSearchCommonTabView(Context context) {
        super(context);
        initView();
    }

    public LiveSearchCommonTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSearchCommonTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * As a field initializer this runs before any constructor body, so it is already set when
     * initView passes it to LiveSearchTypeUtils.
     */
    CommonRecyclerAdapter.OnItemClickListener<LiveSearchTypeUtilsBean> itemClickListener = new CommonRecyclerAdapter.OnItemClickListener<LiveSearchTypeUtilsBean>() {
        @Override
        public void onItemClick(LiveSearchTypeUtilsBean data) {

        }

        @Override
        public void onItemClick(LiveSearchTypeUtilsBean data, int pos) {
            // Reports the picked item and its position, then closes the popup whatever the
            // listener does.
            if (tableEventListener != null) {
                tableEventListener.onClickAllColumn(data, pos);
            }
            searchTypeUtils.onDismiss();
        }

        @Override
        public void onItemLongClick() {
            ItemClickUtils.bindItemClickListener(this);
        }
    };

    /**
     * 获取tab自定义view
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.live_search_custrom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
        View tableImage = v.findViewById(R.id.tab_indicator);
        tv.setText(listDatas.get(position).getName());
        if (position == 0) {
            tableImage.findViewById(R.id.tab_indicator).setVisibility(VISIBLE);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_complex_left_sel));
            tv.getPaint().setFakeBoldText(true);
        }
        return v;
    }

    private void initView() {
        this.mContext = getContext();
        // Inflates straight into this LinearLayout, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.view_live_search_common_tab, LiveSearchCommonTabView.this, true);
        searchTypeUtils = new LiveSearchTypeUtils(mContext, itemClickListener);
        tabLayout = findViewById(R.id.live_tab_layout);
        findViewById(R.id.tv_more).setOnClickListener(this);
        //设置监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    //当前tab被选中
                    v.findViewById(R.id.rl_tab).setSelected(true);
                    v.findViewById(R.id.tab_indicator).setVisibility(VISIBLE);
                    TextView textView = v.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_complex_left_sel));
                    textView.getPaint().setFakeBoldText(true);
                    // The tag is the item id set by resetClick. A tab without a custom view or tag
                    // sends nothing.
                    if (v.getTag() != null && tableEventListener != null) {
                        tableEventListener.onClickCondition(String.valueOf(v.getTag()));
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    //当前tab未被选中
                    v.findViewById(R.id.rl_tab).setSelected(false);
                    v.findViewById(R.id.tab_indicator).setVisibility(INVISIBLE);
                    TextView textView = v.findViewById(R.id.tv_tab_title);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_user_subTitle));
                    textView.getPaint().setFakeBoldText(false);

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //模拟数据请求
        new Handler().postDelayed(() -> {
            List<LiveSearchTabBean> listDatas = mokeTabData();
            if (listDatas == null || listDatas.isEmpty()) {
                return;
            }
            for (LiveSearchTabBean ddsubjectSecBean : listDatas) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(ddsubjectSecBean.getName());
                // This tag sits on the Tab object, but the selection listener reads the tag on the
                // custom view instead, which resetClick sets.
                tab.setTag(String.valueOf(ddsubjectSecBean.getId()));
                tabLayout.addTab(tab);
            }
            // Custom views are set only after every tab exists, so resetClick can walk them all by
            // index.
            resetClick();
        }, 500L);
        searchTypeUtils.setUtilsEventListener(() -> dataLoadFinish = true);
    }

    /**
     * Builds ids 0, 1 and 2, named default order, most played and newly published. It stores the
     * list in listDatas as well as returning it.
     */
    private List<LiveSearchTabBean> mokeTabData() {
        List<LiveSearchTabBean> searchTabBeanList = new ArrayList<>();
        LiveSearchTabBean liveSearchTabBean = new LiveSearchTabBean();
        liveSearchTabBean.setId(0);
        liveSearchTabBean.setName("默认排序");
        LiveSearchTabBean liveSearchTabBean1 = new LiveSearchTabBean();
        liveSearchTabBean1.setId(1);
        liveSearchTabBean1.setName("播放多");
        LiveSearchTabBean liveSearchTabBean2 = new LiveSearchTabBean();
        liveSearchTabBean2.setId(2);
        liveSearchTabBean2.setName("新发布");
        searchTabBeanList.add(liveSearchTabBean);
        searchTabBeanList.add(liveSearchTabBean1);
        searchTabBeanList.add(liveSearchTabBean2);
        listDatas = searchTabBeanList;
        return searchTabBeanList;
    }


    private void resetClick() {
        // Tab index i pairs with listDatas entry i for both the view and its id tag.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setTag(String.valueOf(listDatas.get(i).getId()));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Taps before the helper reports loaded data are ignored. The popup is shown
                // against the root view.
                if (searchTypeUtils != null && dataLoadFinish) {
                    searchTypeUtils.showPopuWindow(getRootView());
                }
                break;
            default:
        }
    }

    /**
     * Optional; every call site checks it for null first.
     */
    private TableEventListener tableEventListener;

    public void setTableEventListener(TableEventListener tableEventListener) {
        this.tableEventListener = tableEventListener;
    }

    /**
     * onClickCondition receives a sort tab's id as a string, and onClickAllColumn receives an item
     * picked from the popup together with its position.
     */
    public interface TableEventListener {
        void onClickCondition(String id);

        void onClickAllColumn(LiveSearchTypeUtilsBean itemBean, int position);
    }


}
