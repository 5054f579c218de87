/*
 * Drives a paged list of sale rooms in a host window, with one LiveSaleActivity embedded through a
 * LocalActivityManager whose decor view moves from page to page. The layout manager callbacks
 * share selPosition and mContentView. On first layout the activity is started into the selected
 * page. Releasing the selected page detaches the view, and selecting another page re-attaches it
 * there, updates the application's Param and calls the activity's scrollRequest. The list starts
 * at position 1.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveListSaleAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveListSaleBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.PagerLayoutManager;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSaleActivity;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveListSaleView {

    /**
     * This is the single embedded decor view; it is re-added to each newly selected page, so it
     * must have no parent then, since addView rejects a child that already has one.
     */
    private View mContentView;
    private RecyclerView recyclerView;
    private List<LiveListSaleBean> listSaleBeans;
    private LiveListSaleAdapter adapter;
    private Context mContext;//当前上下文
    private Window mWindow;
    private LocalActivityManager mLocalActivityManager;
    /**
     * Starts at 1 to match scrollToPosition(1); onPageSelected ignores a selection equal to it.
     */
    private int selPosition = 1;//选中的条目

    public LiveListSaleView(Context context, Window window, LocalActivityManager localActivityManager){
        this.mContext = context;
        this.mWindow = window;
        this.mLocalActivityManager = localActivityManager;
        // initView reads mWindow, mContext and mLocalActivityManager, so they are assigned first.
        initView();
        initData();
        initListener();
    }

    /**
     * Starts LiveSaleActivity in the local manager under id, takes its window's decor view as the
     * shared content view, and makes it the only child of relativeLayout.
     */
    private void getContentView(LocalActivityManager localActivityManager, String id, RelativeLayout relativeLayout,String bg) {
        Intent saleIntent = new Intent(mContext, LiveSaleActivity.class);
        saleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Window subWindow = localActivityManager.startActivity(id,  saleIntent);
        View view = subWindow.getDecorView();

        mContentView = view;
        relativeLayout.removeAllViews();
        relativeLayout.addView(view);
    }



    private void initView() {
        recyclerView = mWindow.findViewById(R.id.live_recycleview);
        PagerLayoutManager layoutManager = new PagerLayoutManager(mContext);
        layoutManager.setOnPageChangedListener(new PagerLayoutManager.OnPageChangedListener() {
            @Override
            public void onPageInitComplete() {
                //初始化回调
                int pos = layoutManager.findFirstVisibleItemPosition();
                // A value of -1 means no item is visible yet, and selPosition then stays 1.
                if (pos != -1){
                    selPosition = pos;
                }

                // Setup uses the item and child at selPosition, so the room shown first matches
                // the selected page.
                LiveListSaleBean listSaleBean = listSaleBeans.get(selPosition);
                // Copies the selected bean's type, watch id and class id into the application-wide
                // Param before the activity is started.
                Param param = BaseApplication.getBaseApplication().getParam();
                param.status = (listSaleBean.getType());
                param.watchId = (listSaleBean.getWid());
                param.classId = (listSaleBean.getClassId());
                BaseApplication.getBaseApplication().setParam(param);

                RelativeLayout relativeLayout = (RelativeLayout) layoutManager.findViewByPosition(selPosition);
                // The activity id is the watch id plus "0": watch id 818279599 gives 8182795990.
                getContentView(mLocalActivityManager, listSaleBean.getWid()+"0", relativeLayout,listSaleBean.getBgUrl());
            }

            @Override
            public void onPageRelease(int position, boolean isNext) {
                //释放回调
                LogUtils.e("--==onPageRelease="+position +"isNext="+isNext+"sel="+selPosition);
                // Only the selected page holds the content view, so only its release clears the
                // container and frees the view for the next page.
                if (selPosition == position){
                    RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getLayoutManager().findViewByPosition(position);
                    if (relativeLayout != null){
                        relativeLayout.removeAllViews();
                    }
                }

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                LogUtils.e("--==onPageSelected"+position +"isLast="+isBottom+"sel="+selPosition);
                // Reselecting the current page keeps everything as it is.
                if (selPosition == position){
                    return;
                }
                RelativeLayout relativeLayout = (RelativeLayout) recyclerView.getLayoutManager().findViewByPosition(position);
                if (relativeLayout != null){
                    // mContentView is null until onPageInitComplete has run, and until then
                    // nothing is attached.
                    if (mContentView != null){
                        relativeLayout.addView(mContentView);
                        Object obj = mContentView.getTag();
                        // Param is updated and scrollRequest called only when the view's tag holds
                        // the LiveSaleActivity instance.
                        if (obj instanceof LiveSaleActivity){
                            LiveListSaleBean listSaleBean = listSaleBeans.get(position);
                            Param param = BaseApplication.getBaseApplication().getParam();
                            param.status = (listSaleBean.getType());
                            param.watchId = (listSaleBean.getWid());
                            param.classId = (listSaleBean.getClassId());
                            BaseApplication.getBaseApplication().setParam(param);
                            ((LiveSaleActivity)obj).scrollRequest();
                        }
                    }
                }
                // Updated even when no container view was found, so a later release at this
                // position is treated as the selected one.
                selPosition = position;
            }
        });


        // The data is built before the adapter, and the callbacks index it by position, so it must
        // cover every page.
        listSaleBeans = mokeData();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveListSaleAdapter(mContext, listSaleBeans, R.layout.live_list_sale_item);
        recyclerView.setAdapter(adapter);
        //调整开始位置,使每次都是中间那个为默认选中
        recyclerView.scrollToPosition(1);
    }

    /**
     * Returns three sample rooms alternating between two watch ids, so positions 0 and 2 show the
     * same room.
     */
    private List<LiveListSaleBean> mokeData() {
        List<LiveListSaleBean> data = new ArrayList<>();
        LiveListSaleBean livePageBean = new LiveListSaleBean();
        livePageBean.setWid("818279599");
        livePageBean.setType(2);
        livePageBean.setClassId("207");
        livePageBean.setBgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593505149007&di=9ea387fe54e7824679d90acdbcd214c4&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F8%2F57b12e696bdea.jpg");
        // Each bean also carries the local activity manager.
        livePageBean.setLocalActivityManager(mLocalActivityManager);

        LiveListSaleBean livePageBean1 = new LiveListSaleBean();
        livePageBean1.setWid("817673028");
        livePageBean1.setClassId("209");
        livePageBean1.setType(2);
        livePageBean1.setBgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593505096213&di=9c3e9b00623be2d428453b0f6c2149f2&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F2%2F57bab58ca8d63.jpg");
        livePageBean1.setLocalActivityManager(mLocalActivityManager);

        LiveListSaleBean livePageBean2 = new LiveListSaleBean();
        livePageBean2.setWid("818279599");
        livePageBean2.setType(2);
        livePageBean2.setClassId("207");
        livePageBean2.setBgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593505149007&di=9ea387fe54e7824679d90acdbcd214c4&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F8%2F57b12e696bdea.jpg");
        livePageBean2.setLocalActivityManager(mLocalActivityManager);

        LiveListSaleBean livePageBean3 = new LiveListSaleBean();
        livePageBean3.setWid("817673028");
        livePageBean3.setClassId("209");
        livePageBean3.setType(2);
        livePageBean3.setBgUrl("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593505096213&di=9c3e9b00623be2d428453b0f6c2149f2&imgtype=0&src=http%3A%2F%2Fpic1.win4000.com%2Fwallpaper%2F2%2F57bab58ca8d63.jpg");
        livePageBean3.setLocalActivityManager(mLocalActivityManager);

        data.add(livePageBean);
        data.add(livePageBean1);
        data.add(livePageBean2);
        return data;
    }

    private void initData() {

    }

    private void initListener() {

    }
}
