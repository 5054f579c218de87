/*
 * Assembles the tool application fragment's screen from its root view. The screen has a header
 * with two banner slots, a search bar that carries a category tab strip, and a vertical
 * recommendation list whose adapter holds the header. Construction runs header, tab and list setup
 * in that order, because list setup attaches the header that the first step inflates. Data arrives
 * later through updateApplyTypeList, which fills the category tabs, and updateRecommendList, which
 * fills the banners and list rows. Banner taps, tab selections, and the adapter's item, install
 * and more clicks all go out to one IHomePageViewListener.
 */
package com.zalbelia.homedoapp.business.toolmodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.business.toolmodule.adapter.ApplicationAdapter;
import com.zalbelia.homedoapp.business.toolmodule.bean.ApplyTypeData;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具应用Fragment层装配
 */

public class ToolApplicationFragmentView {

    private Context context;
    /**
     * Holds the two banner slots, left then right; slot i receives the i-th banner in
     * updateHeaderData.
     */
    private List<AdHolder> adHolders = null;
    private View mHeaderView;
    private ApplicationAdapter applicationAdapter;
    private TabLayout tabLayout;
    private View mView; // Fragment View
    private View adLine;
    private LinearLayout recommendLayout;
    private IHomePageViewListener listener;

    /**
     * The context must be an Activity, because header setup casts it to change the status bar.
     */
    public ToolApplicationFragmentView(Context context, View mView) {
        this.context = context;
        this.mView = mView;
        initView();
    }

    /**
     * 根据 tabId 获取对应的holder
     * @param tabId view 的 id
     * @return
     */
    private AdHolder getAdHolder(int tabId) {
        // Searches the banner slots by view id and returns null when no slot has that id.
        AdHolder holder = null;

        for (AdHolder item : adHolders) {

            if (item.tabId != tabId) {
                continue;
            }
            return item;
        }
        return holder;
    }

    /**
     * 初始化广告位布局
     *
     * @param headerView
     */
    private void initAdvertising(View headerView) {
        adHolders = new ArrayList<>();
        recommendLayout = headerView.findViewById(R.id.recommend_layout);
        adLine = headerView.findViewById(R.id.ad_line);

        AdHolder holder = new AdHolder();
        holder.imageView = (ImageView) headerView.findViewById(R.id.ad_left);
        // tabId stores the ImageView's own id, so the click handler can find this slot again
        // through v.getId().
        holder.tabId = R.id.ad_left;
        adHolders.add( holder);

        AdHolder holder1 = new AdHolder();
        holder1.imageView = (ImageView) headerView.findViewById(R.id.ad_right);
        holder1.tabId = R.id.ad_right;
        adHolders.add(holder1);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //通知层级 点击item
                if (listener != null) {
                    AdHolder item = getAdHolder(v.getId());
                    // The holder passed on carries, in its list field, the banner last loaded into
                    // that slot, or null if none has been loaded yet.
                    listener.onBannerAdvertisingItemListener(item);
                }
            }
        });

        holder1.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知层级 点击了item
                if (listener != null) {
                    AdHolder item = getAdHolder(v.getId());
                    listener.onBannerAdvertisingItemListener(item);
                }
            }
        });
    }

    /**
     * 装配RecyclerView的头View(包括广告,搜索框)
     */
    private void initHeaderView() {

        //修改状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the title layout is pushed down by the status bar height, and
            // setStatusFont is called with true for this screen.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            View viewById = mView.findViewById(R.id.title_layout);
            viewById.setPadding(0, statusBarHeight, 0, 0);

            //设置状态栏文字颜色
            StatusBarUtils.setStatusFont((Activity) context, true);
        }
        // The header is inflated without a parent and appears on screen only after
        // initRecommendList adds it to the adapter.
        mHeaderView = View.inflate(context, R.layout.tool_view_application_header, null);

        //初始化广告位
        initAdvertising(mHeaderView);
    }

    /**
     * 初始化推荐工具列表
     *
     * @param recyclerView recyclerView 容器
     */
    private void initRecommendList(View recyclerView) {
        RecyclerView recyclerViewList = (RecyclerView) recyclerView.findViewById(R.id.recommend_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList.setLayoutManager(layoutManager);
        recyclerViewList.addItemDecoration(new AddressListDecoration(context, 0, 0, 0, DisplayUtil.dip2px(context, 10.0F)));
        applicationAdapter = new ApplicationAdapter(context);
        recyclerViewList.setAdapter(applicationAdapter);

        applicationAdapter.setListener(new ApplicationAdapter.CallBackListener() {
            @Override
            public void onAppItemListener(ToolRecommendData.ToolResp toolResp) {
                if (listener != null) {
                    listener.onAppItemListener(toolResp);
                }
            }

            @Override
            public void onAppInstallationListener(ToolRecommendData.ToolResp toolResp) {
                if (listener != null) {
                    listener.onAppInstallationListener(toolResp);
                }
            }

            @Override
            public void onAppMoreListener(ToolRecommendData.ToolColsResp toolColsResp) {
                if (listener != null) {
                    listener.onAppMoreListener(toolColsResp);
                }
            }
        });

        // mHeaderView must already be inflated at this point, which initView ensures by calling
        // initHeaderView first.
        applicationAdapter.addHeaderView(mHeaderView);
    }

    /**
     * 加载TabLayout到RecyclerHead View
     *
     * @param recyclerView 容器
     */
    private void initTabLayout(View recyclerView) {
        // The camera icon is hidden and the hint is replaced, so the search bar shows only the
        // hint text on this screen.
        recyclerView.findViewById(R.id.camera_img).setVisibility(View.GONE);
        TextView search = recyclerView.findViewById(R.id.search_tv);
        search.setHint("热门工具");

        tabLayout = recyclerView.findViewById(R.id.app_category_tab);

        //TabLayout 点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (null == tab) {
                    return;
                }

                // Tags are set in updateAppCategoryTab after addTab. TabLayout selects the first
                // tab added to an empty strip right away, before setTag runs, so that first
                // selection comes with a null tag and is not reported.
                Object tag = tab.getTag();
                ApplyTypeData.ToolCategoryResp application = (ApplyTypeData.ToolCategoryResp) tag;

                //通知层级 点击了item
                if (listener != null && tag != null) {
                    listener.onApplyTypeListener(application);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 实现 view层 监听
     *
     * @param listener
     */
    public void setListener(ToolApplicationFragmentView.IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化View
     */
    private void initView() {

        //Head 装配数据获取
        initHeaderView();

        //Tab 数据
        initTabLayout(mView);

        //RecyclerView 加载 Head View
        initRecommendList(mView);
    }

    /**
     * 更新应用大类用户界面上的展示
     *
     * @param applyTypeListData 工具应用类型数据
     */
    public void updateApplyTypeList(ApplyTypeData applyTypeListData) {
        // A null or empty category list returns early, leaving the existing tabs unchanged.
        if (applyTypeListData.getData() == null || applyTypeListData.getData().isEmpty()) {
            return;
        }
        //更新tab列表
        updateAppCategoryTab(applyTypeListData.getData());
    }

    /**
     * 更新推荐应用界面
     *
     * @param dataBean 推荐应用数据
     */
    public void updateRecommendList(ToolRecommendData dataBean) {
        // An empty column list returns before the header is touched, so both the banners and the
        // rows keep their previous content.
        if (dataBean.getData().getToolColsResp().isEmpty()) {
            return;
        }

        updateHeaderData(dataBean);

        if (applicationAdapter != null) {
            applicationAdapter.notifyChangeData(dataBean.getData().getToolColsResp());
        }
    }

    /**
     * 更新Tab列表
     *
     * @param toolCategoryResps 数据List
     */
    private void updateAppCategoryTab(List<ApplyTypeData.ToolCategoryResp> toolCategoryResps) {

        //更新标签
        for (int i = 0; i < toolCategoryResps.size(); i++) {
            TabLayout.Tab tab = null;
            ApplyTypeData.ToolCategoryResp itemType = toolCategoryResps.get(i);
            // Existing tabs are reused by index, and new ones are added only when the list is
            // longer. For example, with 3 tabs and 5 categories, tabs 0 to 2 are relabeled and 2
            // are added. Tabs past the end of the list keep their old text and tag.
            if (i <= tabLayout.getTabCount() - 1) {
                tab = tabLayout.getTabAt(i);
            } else {
                tab = tabLayout.newTab();
                tabLayout.addTab(tab);
            }
            if (tab != null) {
                tab.setText(itemType.getName());
                // The category object is stored as the tag so that onTabSelected can hand it back
                // to the listener.
                tab.setTag(itemType);
            }
        }
    }

    /**
     * 更新推荐列表头部数据
     *
     * @param dataBean 推荐数据Bean
     */
    private void updateHeaderData(ToolRecommendData dataBean) {
        //加载广告到头
        if (!dataBean.getData().getSecondBanner().isEmpty()) {
            int listSize = dataBean.getData().getSecondBanner().size();
            for (int i = 0; i < listSize; i++) {

                // Only two slots exist, so at most two banners are shown. With 5 banners, indices
                // 0 and 1 fill the left and right images and the rest are ignored.
                if (i >= 2) {
                    break;
                }

                ToolRecommendData.Banner item = dataBean.getData().getSecondBanner().get(i);
                AdHolder holder = adHolders.get(i);
                holder.list = item;
                // Slots are only ever set visible here; a slot that gets no banner keeps its
                // earlier visibility and image.
                holder.imageView.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), holder.imageView,R.drawable.banner_null);
            }

        }
        // The divider shows only when there are two or more banners, and the section shows when
        // there is at least one. For example, a single banner shows the section but hides the
        // divider.
        adLine.setVisibility(dataBean.getData().getSecondBanner().size() > 1 ? View.VISIBLE : View.GONE);
        recommendLayout.setVisibility(dataBean.getData().getSecondBanner().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 广告Holder
     */
    public class AdHolder {
        /**
         * The ImageView's resource id, used as the lookup key in getAdHolder.
         */
        public int tabId;
        public ImageView imageView;
        /**
         * Holds the single Banner last loaded into this slot; it is null until updateHeaderData
         * fills it.
         */
        public ToolRecommendData.Banner list;
    }

    /**
     * 该View layer 监听
     */
    public interface IHomePageViewListener {
        /**
         * Receives the slot holder, whose list field carries the tapped banner.
         */
        void onBannerAdvertisingItemListener(ToolApplicationFragmentView.AdHolder holder);

        void onApplyTypeListener(ApplyTypeData.ToolCategoryResp toolCategoryResps);

        void onAppItemListener(ToolRecommendData.ToolResp toolResp);

        void onAppInstallationListener(ToolRecommendData.ToolResp toolResp);

        void onAppMoreListener(ToolRecommendData.ToolColsResp toolColsResp);
    }
}
