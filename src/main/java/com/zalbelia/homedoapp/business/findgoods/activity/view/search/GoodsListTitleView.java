/*
 * Sort and layout header for the goods list, with tabs for overall, sales, price and more filters,
 * plus a button that switches between grid and list. A tab click first restyles the tabs and then
 * reports the choice through OnCallBackListener, always with page 1. A repeated click on the same
 * sort tab is not reported, except on price, where each click is reported and a repeat toggles
 * ascending and descending. mLsatTabClickId remembers the last sort tab for that check, and the
 * views are wired in onFinishInflate.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的筛选条件view
 */

public class GoodsListTitleView extends LinearLayout{
    private Context context;
    private ImageView changeListImage;
    private RelativeLayout filterTab;
    private TabLayout priceTb;
    private OnCallBackListener callBackListener;
    /**
     * The four tabs wired in initView. birth_layout_tab has a case in tabClickListener but no
     * entry here, so it is never highlighted.
     */
    private List<TabLayout> tabList;
    /**
     * false shows the descending arrow and true the ascending one. It flips only on a repeated
     * price click or through setmIsPriceUp.
     */
    private boolean mIsPriceUp = false;
    private boolean isGrid = false;
    /**
     * 最后一次点击的哪个个tab id
     */
    private int mLsatTabClickId = R.id.all_layout_tab;

    public GoodsListTitleView(Context context) {
        super(context);
        init(context);
    }

    public GoodsListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsListTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.goods_list_title_view, this, true);
    }

    private void initView() {
        changeListImage = (ImageView) findViewById(R.id.change_list);
        changeListImage.setOnClickListener(onClickListener);
        filterTab = (RelativeLayout) findViewById(R.id.filter_tab);

        tabList = new ArrayList<>();
        //全部的表
        TabLayout allLayout = new TabLayout();
        allLayout.tabView = (RelativeLayout) findViewById(R.id.all_layout_tab);
        allLayout.tabTv = (TextView) findViewById(R.id.all_tab_text);
        allLayout.tabId = allLayout.tabView.getId();
        addTabCheckedListener(allLayout.tabView);
        tabList.add(allLayout);

        //销量的表
        TabLayout saleLayout = new TabLayout();
        saleLayout.tabView = (RelativeLayout) findViewById(R.id.sale_tab);
        saleLayout.tabTv = (TextView) findViewById(R.id.sale_tab_text);
        saleLayout.tabId = saleLayout.tabView.getId();
        addTabCheckedListener(saleLayout.tabView);
        tabList.add(saleLayout);

        //价格的表
        priceTb = new TabLayout();
        priceTb.tabView = (RelativeLayout) findViewById(R.id.price_tab);
        priceTb.tabTv = (TextView) findViewById(R.id.price_tab_text);
        priceTb.drawableRightIv = (ImageView)findViewById(R.id.price_tab_pic);
        priceTb.tabId = priceTb.tabView.getId();
        addTabCheckedListener(priceTb.tabView);
        tabList.add(priceTb);

        //更多筛选的表
        TabLayout moreLayout = new TabLayout();
        moreLayout.tabView = (RelativeLayout) findViewById(R.id.filter_tab);
        moreLayout.tabTv = (TextView) findViewById(R.id.filter_tab_text);
        moreLayout.tabId = moreLayout.tabView.getId();
        addTabCheckedListener(moreLayout.tabView);
        tabList.add(moreLayout);

        // Highlights the overall tab. This matches the initial mLsatTabClickId, so a first click
        // on overall reports nothing.
        showTabCheckedStyle(tabList.get(0).tabId);
    }


    /**
     * 每个tab的 click listener
     */
    private void addTabCheckedListener(RelativeLayout tabView) {
        // Styling runs before the callback, so the tab is highlighted even when no listener is set
        // and nothing is reported.
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int resId = v.getId();
                showTabCheckedStyle(resId);
                tabClickListener(resId);
            }
        });
    }

    /**
     * tab 的点击后 字体的选择
     *
     * @param resId
     */
    private void showTabCheckedStyle(int resId) {
        // The filter tab returns early, so the current sort tab stays highlighted. An id not in
        // tabList, such as birth_layout_tab or 0, leaves every tab in the unselected style.
        if (resId == R.id.filter_tab) return;
        for (TabLayout tabLayout : tabList) {
            if (tabLayout.tabId == resId) {
                tabLayout.tabTv.setTextColor(context.getResources().getColor(R.color.NC37));
                tabLayout.tabTv.getPaint().setFakeBoldText(true);
            } else {
                tabLayout.tabTv.setTextColor(Color.parseColor("#1E1F22"));
                tabLayout.tabTv.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * tab 点击的事件返回
     *
     * @param resId
     */
    private void tabClickListener(int resId) {
        // With no listener it returns before any state change, so mLsatTabClickId and the price
        // order stay as they were. Price example: coming from overall, the first price click keeps
        // mIsPriceUp false and reports (false, 1); a second click flips it and reports (true, 1).
        // The filter tab leaves mLsatTabClickId unchanged, so going back to the previous sort tab
        // still counts as a repeat.
        if (callBackListener == null) return;
        switch (resId) {
            case R.id.all_layout_tab:
                if (checkClick(resId))
                    callBackListener.onComprehensiveListener(1);
                mLsatTabClickId = resId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.sale_tab:
                //销量
                if (checkClick(resId))
                    callBackListener.onSalesVolumeListener(1);
                mLsatTabClickId = resId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.price_tab:
                //价格： 重复点击时切换升降序
                if(!checkClick(resId)){
                    mIsPriceUp = !mIsPriceUp;
                }
               changePriceIv();
                callBackListener.onChangePriceListener(mIsPriceUp, 1);
                mLsatTabClickId = resId;
                break;
            case R.id.birth_layout_tab:
                if (checkClick(resId))
                    callBackListener.onBirthTabListener(1);
                mLsatTabClickId = resId;
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
            case R.id.filter_tab:
                //更多 筛选
                callBackListener.onFilterListener(1);
                priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
                break;
        }
    }

    /**
     * price 的升降序状态
     */
    private void changePriceIv(){
        // Finds the price tab by id in tabList, so it has an effect only after initView has filled
        // the list.
        for (TabLayout tabLayout : tabList) {
            if(tabLayout.tabId == R.id.price_tab){
                updatePriceStyle(tabLayout.drawableRightIv);
            }
        }
    }

    /**
     * 是否是当前点击
     * @param resId
     * @return
     */
    private boolean checkClick(int resId) {
        return mLsatTabClickId != resId;
    }

    /**
     * Reports isGrid before changeColumn flips it. Starting from false, one click reports false,
     * sets icon_simple_list and leaves isGrid true; the next click reports true, sets
     * icon_list_banshi and sets it back to false.
     */
    private OnClickListener onClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (callBackListener != null) {
                // 第一页
                callBackListener.onChangeListViewListener(isGrid, 1);
            }
            changeColumn(isGrid);
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public interface OnCallBackListener {
        void onChangeListViewListener(boolean isColumn, int position);

        /**
         * 综合
         *
         * @param position 第几页
         */
        void onComprehensiveListener(int position);

        /**
         * 销量
         */
        void onSalesVolumeListener(int position);

        /**
         *  价格
         * @param isUp  是否是升序
         * @param position  第几页
         */
        void onChangePriceListener(boolean isUp, int position);

        /**
         * 上新
         *
         * @param position 第几页
         */
        void onBirthTabListener(int position);

        /**
         * 筛选
         *
         * @param position 第几页
         */
        void onFilterListener(int position);
    }

    /**
     * 切换列表的状态
     *
     * @param isColumn
     */
    public void changeColumn(boolean isColumn) {
        // The icon is chosen from isGrid before the update, and the new value is the inverse of
        // isColumn, not isColumn itself.
        if (this.isGrid) {
            this.changeListImage.setBackgroundResource(R.drawable.icon_list_banshi);
        } else {
            this.changeListImage.setBackgroundResource(R.drawable.icon_simple_list);
        }
        this.isGrid = !isColumn;
    }

    /**
     * 隐藏筛选
     *
     * @param isHide
     */
    public void hideFilter(boolean isHide) {
        // Only hides; passing false does not show the filter tab again.
        if (isHide) {
            filterTab.setVisibility(GONE);
        }
    }


    private void updatePriceStyle(ImageView drawableRightIv) {
        drawableRightIv.setImageResource(mIsPriceUp ? R.drawable.icon_blue_top : R.drawable.icon_blue_buttom);
    }

    public void setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Changes only the flag; the button's icon is not updated.
     */
    public void setGrid(boolean isGrid) {
        this.isGrid = isGrid;
    }

    public boolean isGrid() {
        return isGrid;
    }

    /**
     * Holds one tab's views and its container id, which click handling compares against.
     * drawableRightIv is set only for the price tab.
     */
    private class TabLayout {
        private TextView tabTv;
        private RelativeLayout tabView;
        private ImageView drawableRightIv;//特殊带图片的tab
        private int tabId;
    }

    public boolean ismIsPriceUp() {
        return mIsPriceUp;
    }

    /**
     * Changes only the flag; the arrow follows at the next price click or at setTitleViewStyle(2).
     */
    public void setmIsPriceUp(boolean mIsPriceUp) {
        this.mIsPriceUp = mIsPriceUp;
    }

    /**
     * Restores tab styling without reporting anything: 0 overall, 1 sales, 2 price, 3
     * birth_layout_tab, 4 filter. Types 0 to 3 also set mLsatTabClickId, so the next click on that
     * tab counts as a repeat. Type 2 draws the arrow from mIsPriceUp, and the other types reset
     * it. Any other type passes 0, which removes every highlight.
     */
    public void setTitleViewStyle(int type) {
        int id = 0;
        if(type == 0){
            id = R.id.all_layout_tab;
            mLsatTabClickId = R.id.all_layout_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        }else if(type == 1){
            id = R.id.sale_tab;
            mLsatTabClickId = R.id.sale_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        }else if(type == 2){
            id = R.id.price_tab;
            changePriceIv();
            mLsatTabClickId = R.id.price_tab;
        }else if(type == 3){
            id = R.id.birth_layout_tab;
            mLsatTabClickId = R.id.birth_layout_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        }else if(type == 4){
            id = R.id.filter_tab;
            priceTb.drawableRightIv.setImageResource(R.drawable.icon_choose_jiantou);
        }
        showTabCheckedStyle(id);
    }
}
