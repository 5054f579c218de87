/*
 * Hosts a vertical pager whose pages are four reused CurrentFragment instances; each page position
 * maps to a fragment by position modulo 4, and the pager starts at a large index. The activity
 * forwards its lifecycle to a LocalActivityManager that every fragment receives. setUpAndDown
 * fills the fragments before and after the current page and enables paging only toward sides that
 * have data. Selecting a page locks scrolling again until new data arrives. Move events are
 * swallowed whenever the current fragment's scrollMethod returns false.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.app.LocalActivityManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.widget.EdgeEffectCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveViewpageFragmentAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveListSaleBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSingeBean;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.CurrentFragment;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view.LibVerticalViewPager;
import com.zalbelia.homedoapp.business.news.utils.BaseTools;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveSingeActivity extends NewTitleActivity implements ANSAutoPageTracker {

    public LibVerticalViewPager viewPager;

    private LiveViewpageFragmentAdapter pageAdapter;
    LocalActivityManager localActivityManager;
    private boolean isPre;
    private boolean isNext;
    private LiveSingeBean[] arrayBeans;
    private int currentPosition=0;

    /**
     * The list index of each fragment matches its tag "0" to "3", which is the value of page
     * position modulo 4 used elsewhere in this class.
     */
    private List<Fragment> initFragment() {
        Fragment fragment1 = null;
        List<Fragment> list = new ArrayList<Fragment>();

        fragment1 = CurrentFragment.newInstance(localActivityManager, "0");
        Fragment fragment2 = CurrentFragment.newInstance(localActivityManager, "1");
        Fragment fragment3 = CurrentFragment.newInstance(localActivityManager, "2");
        Fragment fragment4 = CurrentFragment.newInstance(localActivityManager, "3");


        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        list.add(fragment4);

        return list;
    }

    /**
     * Returns a bean with fixed id, type, class id and background image, tied to this activity's
     * LocalActivityManager.
     */
    private LiveListSaleBean mokeData() {
        LiveListSaleBean liveListSaleBean = new LiveListSaleBean();
        liveListSaleBean.setWid("818279599");
        liveListSaleBean.setType(2);
        liveListSaleBean.setClassId("207");
        liveListSaleBean.setBgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593505149007&di=9ea387fe54e7824679d90acdbcd214c4&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F8%2F57b12e696bdea.jpg");
        liveListSaleBean.setLocalActivityManager(localActivityManager);
        return liveListSaleBean;
    }

    private boolean scrollMethod() {
        // When the adapter returns no fragment, true is returned, so the move is allowed.
        int currentIndex = currentPosition % 4;
        CurrentFragment currentFragment = (CurrentFragment) pageAdapter.getItem(currentIndex);
        if(currentFragment != null){
            return currentFragment.scrollMethod();
        }

        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are filtered; returning true consumes them so neither the pager nor the
        // page scrolls, while down and up events still pass.
        if (ev.getAction() == MotionEvent.ACTION_MOVE){
            if (!scrollMethod()){
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_live_singe;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21 and later the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        viewPager = (LibVerticalViewPager) findViewById(R.id.viewpager);
        // The manager is created and given the saved state before the fragments, since each
        // fragment is built with it.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);
        BaseTools.newInstance().regesterVh(this,true);
        List<Fragment> fragments = initFragment();
        pageAdapter = new LiveViewpageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // With the start index 1073741823, 1073741823 % 4 is 3, so the fourth fragment counts as
        // current; its neighbours are index 2 (before) and index 0 (after).
        currentPosition=1073741823;
        viewPager.setCurrentItem(1073741823);
        viewPager.setOnPageChangeListener(new MyOnChangeListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        localActivityManager.dispatchPause(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
    }

    public class MyOnChangeListener implements ViewPager.OnPageChangeListener {
        private EdgeEffectCompat leftEdge;
        private EdgeEffectCompat rightEdge;

        /**
         * The fragment looked up is the one for currentPosition, the page the drag started from;
         * it is flagged during a drag and unflagged on any other state.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.e("===oonPageScrollStateChanged-=" + state);
            int currentIndex = currentPosition % 4;

            CurrentFragment currentFragment = (CurrentFragment) pageAdapter.getItem(currentIndex);

            if (state == ViewPager.SCROLL_STATE_DRAGGING){ //拖拽
                if(currentFragment != null){
                    currentFragment.setScrollImg(true);
                }
            }else {
                if(currentFragment != null){
                    currentFragment.setScrollImg(false);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (viewPager != null){
                // After every page change, scrolling is locked in all directions until
                // setUpAndDown supplies neighbours for the new page.
                viewPager.setScroll(false,false,false);
            }
            LogUtils.e("===onPageSelected-=" + position);
            if (position > currentPosition) {//上滑
                LogUtils.e("===onPageSelected---up");
            } else {
                LogUtils.e("===onPageSelected---down");

            }

            // currentPosition is updated last, so the up/down comparison above uses the previous
            // page.
            currentPosition = position;
        }

    }

    /**
     * beans[0] holds the previous entry and beans[1] the next; when both ids are empty, paging
     * stays locked. For example, at position 1073741823 the previous data goes to fragment 2 and
     * the next to fragment 0.
     */
    public void setUpAndDown(LiveSingeBean[] beans){
        if(beans==null || (TextUtils.isEmpty(beans[0].getCid()) && TextUtils.isEmpty(beans[1].getCid()))){
            if(this.viewPager != null){
                viewPager.setScroll(false,false,false);
            }
            return;
        }
        arrayBeans = beans;
        if(beans[0]!=null && !TextUtils.isEmpty(beans[0].getCid())){
            isPre=true;
            int preIndex= (currentPosition-1)%4;
            CurrentFragment currentFragment= (CurrentFragment) pageAdapter.getItem(preIndex);
            currentFragment.setData(beans[0]);
        }else {
            isPre=false;
        }
        if(beans[1]!=null && !TextUtils.isEmpty(beans[1].getCid())){
            isNext=true;
            int nextIndex= (currentPosition+1)%4;
            CurrentFragment currentFragment= (CurrentFragment) pageAdapter.getItem(nextIndex);
            currentFragment.setData(beans[1]);
        }else {
            isNext=false;
        }
        // Arguments are passed as enable, next, then previous, in that order.
        this.viewPager.setScroll(true,isNext,isPre);
    }

    @Override
    public String registerPageUrl() {
        return null;
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        // The analytics properties come from the "key_detail" extra, which must be a
        // LiveDetailsBean, plus a fixed page title and content type.
        LiveDetailsBean liveDetailsBean = (LiveDetailsBean) getIntent().getSerializableExtra("key_detail");
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "直播详情页-限时购");
        map.put("content_type", "直播详情页");
        map.put("live_id", liveDetailsBean.getCourseId());
        map.put("live_name", liveDetailsBean.getLiveTitle());
        return map;
    }
}
