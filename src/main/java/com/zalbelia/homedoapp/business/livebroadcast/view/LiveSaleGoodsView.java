/*
 * Builds the tabbed pager of a live-sale screen from a category list fetched over the network. The
 * constructor caches the activity's decor view, initView finds the TabLayout and pager there and
 * registers their listeners, and initData then sends the request. On success each category becomes
 * one fragment plus one title, the adapter is attached, a start page is chosen and custom tab
 * views are built. The indices followTab, recommonTab and lveMainBroadId and the positions
 * currentPosition and nextPosition are shared by the load callback, the page listener and the
 * public switch methods. initView must run before initData, because the callback uses viewPager,
 * tabLayout and both lists.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.bean.LiveSaleClassCategoryBean;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveFragmentPagerAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTitleBean;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.BaseInLineWebViewFragment;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCateGroyClassRequest;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveFollowPageFragment;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleGoodsActivity;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSaleLessonsNewFragment;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveSalePageFragment;
import com.zalbelia.homedoapp.business.livebroadcast.salegoods.LiveToPlayragment;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.scrollview.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LiveSaleGoodsView {
    private LiveFragmentPagerAdapter adapter;
    private LoadingDialog loadingDialog;
    public LiveSaleGoodsActivity mContext;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private List<LiveTitleBean> listTitles;

    private ArrayList<Fragment> listFragments;
    private LiveCateGroyClassRequest groyRequest;
    /**
     * Last page selected that was neither the follow index nor the broadcast index; switchTab
     * falls back to it when the user is logged out.
     */
    private int nextPosition = 0;
    /**
     * Updated by onPageSelected; when the broadcast index is hit it keeps its previous value.
     */
    private int currentPosition = 0;
    /**
     * Index of the follow page; it starts at 0 and initData only ever sets it to 0 again.
     */
    private int followTab = 0;
    /**
     * Stays -1 until a category of type "3" sets it to the fixed value 1; after loading, a
     * remaining -1 becomes 0, so it then always names a tab index.
     */
    private int recommonTab = -1;
    /**
     * Set to the fixed value 2 when a category of type "4" arrives, otherwise left at 0.
     */
    private int lveMainBroadId = 0;

    /**
     * Maps a type code from initData to a new fragment. Only code 2 uses url and only code 3 uses
     * categoryId; any code outside 0..4 yields null, which initData skips so that fragments and
     * titles stay the same length.
     */
    private Fragment getFragment(int type, String url, String categoryId){
        switch (type){
            case 0:
                return LiveFollowPageFragment.newInstance();//关注话题
            case 1:
                return LiveSalePageFragment.newInstance();//推荐
            case 2:
                return BaseInLineWebViewFragment.newInstance(url);

            case 3:
                return LiveSaleLessonsNewFragment.newInstance(categoryId);
            case 4:
                return LiveToPlayragment.newInstance();
            default:
                return null;
        }
    }
    public LiveSaleGoodsView(LiveSaleGoodsActivity liveSalelessonsActivity, int defaultTab){
        this.mContext = liveSalelessonsActivity;
        // initView looks up the tab layout and pager in this decor view, so it has to be cached
        // before initView runs.
        getWindow = mContext.getWindow().getDecorView();
        // Stored before initData sends the request, because the success callback reads it to pick
        // the start page.
        this.defaultTab = defaultTab;
        initView();
        initData();
    }

    private int defaultTab;

    private View getWindow;
    /**
     * 获取tab view
     * @param position
     * @return
     */
    private View getTabView(int position, int selectPosition){
       // Inflated with no parent, so each call returns a fresh, detached tab view for
       // setCustomView.
       View view = LayoutInflater.from(mContext).inflate(R.layout.live_custom_tab_blue,null);
        TextView tv_tab_title=(TextView)view.findViewById(R.id.tv_tab_title);
        View indicator=view.findViewById(R.id.tab_indicator);
        // A title equal to this fixed name shows a drawable background and empty text instead of
        // the name.
        if(listTitles.get(position).getName().equals("河马课堂")){
            tv_tab_title.setText("");
            tv_tab_title.setBackground(mContext.getResources().getDrawable(R.drawable.live_sale_class_hema));
        }else tv_tab_title.setText(listTitles.get(position).getName());
        // Only the tab at selectPosition gets the selected look: ll_tab selected, indicator
        // visible, color_text_afe, 16sp bold. Other tabs keep the layout defaults, and a negative
        // selectPosition styles none of them. For example, resetView(1) over three tabs styles
        // only the middle one.
        if (selectPosition >=0 && position == selectPosition){

            view.findViewById(R.id.ll_tab).setSelected(true);
            indicator.setVisibility(View.VISIBLE);
            if(mContext != null) {

                tv_tab_title.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_text_afe));
            }
            tv_tab_title.setTextSize(16);
            tv_tab_title.getPaint().setFakeBoldText(true);  //加粗

        }

        return view;
    }

    private void initData() {
        groyRequest = new LiveCateGroyClassRequest(mContext);
        groyRequest.setNewsListener(new LiveCateGroyClassRequest.NewsListener() {
            @Override
            public void onSuccess(LiveSaleClassCategoryBean news) {
                if (news != null && news.getData() != null && !news.getData().isEmpty()) {
                    int type = 3;
                    String url = "";
                    String categoryId = "";
                    for (LiveSaleClassCategoryBean.DataBean dataBean : news.getData()) {
                        // Cleared on each pass so that only the branch matching this category
                        // fills them.
                        url = "";
                        categoryId = "";

                        // An empty type or "2" makes a web page from the link URL, "1" the follow
                        // page, "3" the recommend page and "4" the code-4 page. Any other type
                        // makes a lesson list for the category id.
                        if(TextUtils.isEmpty(dataBean.getType()) || dataBean.getType().equals("2")){
                            type = 2;
                            url = dataBean.getLinkUrl();
                        }else if(dataBean.getType().equals("1")){
                            type = 0;
                            followTab = 0;
                        }else if (dataBean.getType().equals("3")) {
                            type = 1;
                            recommonTab = 1;
                        }else if (dataBean.getType().equals("4")) {
                            type = 4;
                            lveMainBroadId = 2;
                        }
                        else {
                            type = 3;
                            categoryId = String.valueOf(dataBean.getCategoryID());
                        }

                        Fragment fragment = getFragment(type, url, categoryId);
                        // Titles are added only with a fragment, so title index i always labels
                        // fragment i.
                        if(fragment != null) {
                            listFragments.add(fragment);

                            LiveTitleBean item = new LiveTitleBean();
                            item.setId("" + dataBean.getCategoryID());
                            item.setName(dataBean.getCategoryName());
                            listTitles.add(item);
                        }
                    }
                    // With no type "3" category, index 0 becomes the fallback start page.
                    if(recommonTab == -1){
                        recommonTab = 0;
                    }

                    // Opens login when a logged-out user would start on the follow index. For
                    // example, with no type "3" category recommonTab becomes 0, which equals
                    // followTab 0, so login opens right after loading.
                    if(((defaultTab > -1 && defaultTab == followTab) || recommonTab == followTab) && !AppConfig.getInstance(mContext).isLogin()){

                        if(mContext != null) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }

                    adapter = new LiveFragmentPagerAdapter(mContext.getSupportFragmentManager(),listFragments,listTitles);
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // A defaultTab in the range 0..size-1 wins; otherwise recommonTab is used. For
                    // example, defaultTab 5 with 4 fragments falls back to recommonTab.
                    setDefaultItem((defaultTab > -1 && defaultTab < listFragments.size() ) ? defaultTab : recommonTab,adapter);
                    // Must come after setupWithViewPager, which creates the tabs whose custom
                    // views are replaced here.
                    resetView((defaultTab > -1 && defaultTab < listFragments.size()) ? defaultTab : recommonTab);

                }
                // The dialog is dismissed even when the list was empty and no tabs were built.
                loadingDeal(false);
            }

            @Override
            public void onFailed(String TipStr, int HttpErrorCode) {
                // On failure the pager keeps no adapter and the tabs stay empty; only the tip is
                // shown.
                loadingDeal(false);
                ToastUtils.show(TipStr);
            }
        });
        // The dialog is shown before the request so that either callback can dismiss it.
        loadingDeal(true);
        groyRequest.requestNewsData();
    }
    /**
     * 设置加载view
     * @param loading
     */
    private void loadingDeal(boolean loading){
        // createLoaddingDialog is only called in initView; until then, or if it returned null,
        // showing and hiding do nothing.
        if(loadingDialog == null){
            return;
        }
        if(loading) {
            loadingDialog.show(mContext, loadingDialog);
        } else {
            loadingDialog.dismiss(mContext, loadingDialog);
        }

    }

    /**
     * 改变tab选中状态view
     */
    private void resetView( int selectPosition){
        // Rebuilds every tab's custom view with selectPosition styled as selected. The follow tab
        // also gets a touch listener: for a logged-out user it opens login and consumes the touch,
        // so the tab is not selected. Once logged in it returns false and the tab handles the
        // touch normally.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt =  tabLayout.getTabAt(i);
             if(tabAt !=null ){
                 tabAt.setCustomView(getTabView(i,selectPosition));
                 if(i == followTab) {
                     tabAt.view.setOnTouchListener(new View.OnTouchListener() {
                         @Override
                         public boolean onTouch(View v, MotionEvent event) {
                             if (!AppConfig.getInstance(mContext).isLogin()) {
                                 mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                 return true;
                             }
                             return false;
                         }
                     });
                 }
             }

        }
    }

    private void setDefaultItem(int position ,LiveFragmentPagerAdapter adapter) {
        // write the pager's current item directly before refreshing the adapter
        try {
            // mCurItem is private in ViewPager, so it is reached by reflection. If the lookup
            // fails the stack trace is printed and setCurrentItem below still moves the pager.
            Class c = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = c.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(viewPager, position);
        }catch (Exception e){
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
    }

    /**
     * Ignores a null layout and any index at or past the tab count. A negative index, such as
     * recommonTab before loading, yields no tab from getTabAt and is ignored as well.
     */
    private void tabSafeSelect(TabLayout tabLayout,int index){
        if (tabLayout == null){
            return;
        }
        if (index >= tabLayout.getTabCount()){
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null){
            tab.select();
        }
    }

    public void initView(){
        // Lists are created here, before initData starts, because its callback appends to them.
        listFragments = new ArrayList<>();
        listTitles = new ArrayList<>();
        tabLayout = (TabLayout)getWindow.findViewById(R.id.tab_live_sale);
        viewPager = (NoScrollViewPager) getWindow.findViewById(R.id.sale_viewpager);
        loadingDialog = DialogTool.createLoaddingDialog(mContext);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The custom view is null until resetView has installed one, and then the
                // restyling is skipped.
                View customView = tab.getCustomView();
                if(customView != null){
                    customView.findViewById(R.id.ll_tab).setSelected(true);
                    customView.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                    TextView text = (TextView) customView.findViewById(R.id.tv_tab_title);
                    if(mContext != null) {

                        text.setTextColor(ContextCompat.getColor(mContext,
                                R.color.color_text_afe));
                    }
                    text.setTextSize(16);
                    text.getPaint().setFakeBoldText(true);  //加粗

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts to the unselected look: 14sp, not bold, color_text_222, and the
                // indicator INVISIBLE, so the tab keeps its height.
                View customView = tab.getCustomView();
                if(customView != null){
                    customView.findViewById(R.id.ll_tab).setSelected(false);
                    customView.findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
                    TextView text = (TextView) customView.findViewById(R.id.tv_tab_title);
                    if(mContext != null) {

                        text.setTextColor(ContextCompat.getColor(mContext,
                                R.color.color_text_222));
                    }
                    text.setTextSize(14);
                    text.getPaint().setFakeBoldText(false);

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.e("cjhlive ==========" + position + " currentPosition " + currentPosition);
                // The follow page sets the activity flags and opens login for a logged-out user;
                // the page itself stays selected.
                if(position == followTab){

                    mContext.isLoginStart = true;
                    mContext.isBaijia = false;
                    if(!AppConfig.getInstance(mContext).isLogin()){
                        if(mContext != null) {

                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }

                }else if(position == lveMainBroadId){
                    // The broadcast index launches LiveBroadcastActivity and replaces position
                    // with the previous one, so currentPosition does not move. The pager itself is
                    // not moved back. For example, swiping from 1 to 2 launches the activity, and
                    // currentPosition stays 1.
                    mContext.isLoginStart = false;
                    mContext.isBaijia = true;
                    Intent intent = new Intent(mContext, LiveBroadcastActivity.class);
                    mContext.startActivity(intent);
                    position = currentPosition;

                }else{
                    mContext.isBaijia = false;
                    mContext.isLoginStart = false;
                    // Only ordinary pages are recorded as the fallback for switchTab.
                    nextPosition = position;
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Refreshes the pages, then rebuilds the tab views with currentPosition styled and selects it.
     */
    public void switchRecommend() {

        if(tabLayout != null){
            if(viewPager != null && viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
                resetView(currentPosition);
                tabSafeSelect(tabLayout,currentPosition);
            }
        }else{
            tabSafeSelect(tabLayout,nextPosition);
        }
    }
    /**
     * A logged-in user is moved to the follow tab. A logged-out user is sent back to the last
     * ordinary page.
     */
    public void switchTab() {
        if(tabLayout != null) {
            if(AppConfig.getInstance(mContext).isLogin()) {
                if(viewPager != null && viewPager.getAdapter() != null)
                {
                    viewPager.getAdapter().notifyDataSetChanged();
                    resetView(followTab);
                    tabSafeSelect(tabLayout,followTab);
                }
            }else{
                tabSafeSelect(tabLayout,nextPosition);
            }

        }

    }

    public void switchToTab() {

            // Before loading finishes recommonTab is -1, and tabSafeSelect then does nothing.
            tabSafeSelect(tabLayout,recommonTab);
    }



}
