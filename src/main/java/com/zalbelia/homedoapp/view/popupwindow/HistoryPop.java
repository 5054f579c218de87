/*
 * Drops a browsing-history pager down from the top of the screen and fills it from a network
 * request for the given spuId. showPop displays the window and then starts the request, showing
 * the loading layout and hiding the pager until onSuccess hands the list to the adapter. The popup
 * closes on an outer tap, an upward swipe, a page click or the adapter's hidePopup callback. A
 * page click also passes that item to the caller's listener, and each page selection updates the
 * page counter and sends a tracking event for the selected item.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.GoodsHistoryPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.net.request.GoodsBrowserRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class HistoryPop implements ViewPager.OnPageChangeListener {
    private PopupWindow popupWindow;
    private Context context;
    private GoodsHistoryPagerAdapter adapter;
    private GoodsBrowserRequest mRequest;
    private LinearLayout mLoaddingLayout;
    private TextView mCurrentPage;
    private TextView mTotalPage;
    private ProgressBar mProgressBar;
    private ViewPager viewPager;
    /**
     * Screen coordinates of the last ACTION_DOWN on the pager, compared against later moves to
     * detect an upward swipe.
     */
    private float startX;
    private float startY;
    String spuId;
    private OnBrowseGoodsClickListener listener;

    public HistoryPop(Context context,String spuid, OnBrowseGoodsClickListener listener){
        this.context = context;
        this.spuId = spuid;
        this.listener = listener;
        initPopupWindow();
        // The request listener is attached after the views exist, since onSuccess writes to them.
        initRequest();

    }

    /**
     * Runs on every showPop, so each opening requests the history again and resets the view to its
     * loading state.
     */
    private void initData() {
        mRequest.requestHistoryInfo(spuId);
        mLoaddingLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_browse_history_pop, null, true);
        FrameLayout container = view.findViewById(R.id.view_pager_container);
        mCurrentPage = view.findViewById(R.id.current_page);
        mTotalPage = view.findViewById(R.id.total_page);
        viewPager = view.findViewById(R.id.browse_history_vp);
        mLoaddingLayout = view.findViewById(R.id.loading_layout);
        mProgressBar = view.findViewById(R.id.progress_bar);

        viewPager.setClipChildren(false);//true：则CurrItem会基于ViewPager一侧的大小来显示一部分。false则显示全部。
        viewPager.setPageMargin(10);//提供左右间隔
        viewPager.setOffscreenPageLimit(2);//缓存个数

        viewPager.setPageTransformer(true,new ZoomOutPageTransformer());
        // Touches on the container around the pager are forwarded to it, so swipes beside the
        // visible page still move the pager.
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //获取当前的位置信息
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    startX = event.getRawX(); // 触摸在屏幕上的绝对坐标值
                    startY = event.getRawY();// 触摸在屏幕上的绝对坐标值
                }else if (event.getAction() == MotionEvent.ACTION_MOVE){
                    // getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                    float endX = event.getRawX();
                    float endY = event.getRawY();

                    boolean isUp = endY < startY;

                    // Hides the popup when the finger moved up by at least 10 pixels and more
                    // vertically than horizontally. For example, a down at y 500, x 100 followed
                    // by a move to y 480, x 105 gives 20 up against 5 across, so the popup closes
                    // and the move is consumed.
                    if (isUp && (startY - endY) >= 10
                            && Math.abs(endY-startY) > Math.abs(endX-startX)){
                       hidePop();
                       return true;
                    }

                }
                // Returning false in every other case lets the pager handle the event and keep
                // paging.
                return false;
            }
        });

        adapter = new GoodsHistoryPagerAdapter(context);
        adapter.setListener(new GoodsHistoryPagerAdapter.OnPageClickListener() {
            @Override
            public void hidePopup() {
                HistoryPop.this.hidePop();
            }

            @Override
            public void onPageClick(int position, HistoryBroswerBean.DataBean.ListBean listBean) {
                // Without a listener, a page click neither hides the popup nor does anything else.
                if(listener != null){
                    hidePop();
                    listener.onBrowseGoodsClick(listBean);
                }
            }
        });
        viewPager.setAdapter(adapter);
        view.findViewById(R.id.outer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryPop.this.hidePop();
            }
        });
        viewPager.addOnPageChangeListener(this);


        // The WRAP_CONTENT height together with Gravity.TOP in showPop makes the window cover only
        // its own content at the top edge.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,  true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(R.style.window_entry_from_top1);
        //设置PopupWindow 背景颜色透明度
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); // 去掉PopupWindow 周围的阴影效果
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Hides the progress bar if the popup closes while it is still showing, so a pending load
        // does not leave it visible.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(mProgressBar.getVisibility() == View.VISIBLE){
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRequest() {
        mRequest = new GoodsBrowserRequest(context);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<HistoryBroswerBean>() {
            @Override
            public void onSuccess(HistoryBroswerBean data) {
                mLoaddingLayout.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                updatePager(data);
            }

            @Override
            public void onFailed(String error, int code) {
            }
        });
    }

    private void setAlpha(float alpha){
        AlphaAnimation inToWhite = new AlphaAnimation(1.0f, 0.7f);
        ((Activity)context).getWindow().getDecorView().startAnimation(inToWhite);
    }

    private void updatePager(HistoryBroswerBean data) {
        // Expects data with a non-null list; the total is the list length, and the pager restarts
        // at the first page.
        mTotalPage.setText( String.valueOf(data.getData().getList().size()));
        adapter.setData(data.getData().getList());
        viewPager.setCurrentItem(0);
        viewPager.setVisibility(View.VISIBLE);
    }
    /**
     * Shrinks and fades pages as they move away from the center. The centered page is full size
     * and opaque, neighbors within one page width scale toward 0.8 and fade toward 0.6, and pages
     * farther out stay at those limits.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1f;
        private static final float HALF_ALPHA = 0.6f;
        private static final float ZERO_ALPHA = 1f;

        @Override
        public void transformPage(@NonNull View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
                view.setAlpha(HALF_ALPHA);
            } else if (position <= 1) { // [-1,1]
                // Scale falls linearly from 1 at the center to 0.8 at one page away; at position
                // 0.5 it is 1 - 0.5 * 0.2 = 0.9.
                float scale = MAX_SCALE - Math.abs(position) * (1 - MIN_SCALE);
                view.setScaleX(scale);
                if (position > 0) {
                    // Alpha rises from 0.6 at position 1 to 1 at the center. At 0.5 it is 0.6 +
                    // 0.5 * 0.4 = 0.8, and the page shifts left by 2 * 0.9 = 1.8 pixels.
                    float alpha = HALF_ALPHA + (1 - position) * (ZERO_ALPHA - HALF_ALPHA);
                    view.setTranslationX(-scale * 2);
                    view.setAlpha(alpha);
                } else if (position < 0) {
                    // Mirrors the right-hand case: at -0.25 the scale is 0.95, the alpha is 0.6 +
                    // 0.75 * 0.4 = 0.9, and the page shifts right by 1.9 pixels.
                    float alpha = HALF_ALPHA + (1 + position) * (ZERO_ALPHA - HALF_ALPHA);
                    view.setTranslationX(scale * 2);
                    view.setAlpha(alpha);
                } else {
                    view.setAlpha(ZERO_ALPHA);
                }
                view.setScaleY(scale);
            } else { // (1,+Infinity]
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
                view.setAlpha(HALF_ALPHA);
            }
        }
    }

    public void hidePop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    public void showPop(View view) {
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
        // The request starts only after the window is shown, and each call starts a new one.
        initData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The counter is one-based, while the tracked rank keeps the zero-based position.
        mCurrentPage.setText(String.valueOf(position + 1));
        // Reads the adapter's list at this position, so selection events are expected only after
        // setData has filled it.
        HistoryBroswerBean.DataBean.ListBean data = adapter.getData().get(position);

        //埋点统计
        Map<String, Object> properties = new HashMap();
        {
            properties.put("$title", "商品详情页");
            properties.put("module_name", "商详页浏览记录");
            properties.put("rank", position);
            properties.put("recommend_type", "商品");
            properties.put("item_code", "");
            properties.put("content_name", data.getTitle());

            // Self-operated items report itemId as spu_id with an empty item_id; other items
            // report it as item_id with an empty spu_id.
            if (data.isIsSelf()){
                properties.put("spu_id", String.valueOf(data.getItemId()));
                properties.put("item_id", "");
                properties.put("goods_manage_type", "自营");
            }else {
                properties.put("spu_id", "");
                properties.put("item_id", String.valueOf(data.getItemId()));
                properties.put("goods_manage_type", "联营");
            }
        }
        ObtarenAgent.track(context,"recommend_content",properties);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    public interface OnBrowseGoodsClickListener {
        void onBrowseGoodsClick(HistoryBroswerBean.DataBean.ListBean listBean);
    }
}
