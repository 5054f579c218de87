/*
 * Runs a scene screen whose views live in the given Window: a background image, circular product
 * hotspots placed from bean coordinates, a bottom TabLayout of categories led by an all-categories
 * tab, and a full-screen CategoryPopupWin that lists goods. setData builds these from a SceneBean
 * in a fixed order: background, hotspots, tabs, then popup. Tapping a hotspot or a tab opens the
 * popup at the matching tab index, and popup events are forwarded to the ISceneViewListener.
 * notifyAdapter, notifyMorePriceAdapter, setListData and setLoadData use the popup without a null
 * check, so they need setData to have run first.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.category.SceneBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.CategoryPopupWin;
import com.zalbelia.homedoapp.view.popupwindow.SceneImgPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SceneView {

    /**
     * Always the Activity from the constructor; drawClick and initView cast it back to Activity
     * for screen and status bar sizes.
     */
    private Context mContext;

    private ImageView bgIv;
    private ScrollView bgSv;

    private RelativeLayout sceneLayout;

    private View mInflate;

    private TabLayout sceneTabBottom;

    private LinearLayout hotSaleLayout;
    /**
     * Starts true, so the first onTabSelected is ignored. It is reset to false each time it
     * swallows a selection, and set from the popup's isClickGoods when the popup selects a tab.
     */
    private boolean isBottomAuto = true;

    private SceneImgPopupWindow mSceneImgPop;
    private LinearLayout sceneCategoryBottomLl;

    public CategoryPopupWin mCategoryPopupWin;
    private Window mView;

    /**
     * Holds the comma-joined ids of the real categories, rebuilt by updateCategory and also stored
     * as the all-tab's categoryId.
     */
    public StringBuilder mBuilder;


    /**
     * Only finds views and attaches listeners; no scene data appears until setData.
     */
    public SceneView(Activity activity, Window view) {
        this.mContext = activity;
        this.mView = view;
        initView();
    }

    /**
     * Adds one circular hotspot per coordinate entry onto sceneLayout. Hotspot i belongs to bottom
     * tab i + 1 because tab 0 is the all-categories tab. An empty list adds nothing, and an x, y,
     * width or length that is not an integer string makes Integer.parseInt throw.
     */
    private void drawClick(final SceneBean bean) {
        final List<SceneBean.DataBean.CoordinateList> list = bean.getDate().getList();
        if (list.isEmpty()) {
            return;
        }

        // 手机屏幕尺寸
        float sW = ScreenUtils.getWidth((Activity) mContext);
        float sH = ScreenUtils.getHeight((Activity) mContext);
        int statusBarHeight = WindowSizeUtil.getStatusBarHeight(mContext);
        // wS and hS turn bean coordinates into pixels over 720 by 1136 units; the height leaves
        // out the status bar and a 48dp band. A 1080-pixel-wide screen gives wS = 1080 / 720 =
        // 1.5.
        float wS = sW / 720;
        float hS = (sH - statusBarHeight - DensityUtil.dip2px(mContext,48)) / 1136;
        LogUtil.e("屏幕宽高：" + sW + ";" + sH);
        LogUtil.e("屏幕宽高比例：" + wS + ";" + hS);
        for (int i = 0; i < list.size(); i++) {
            final int currentIndex = i;
            SceneBean.DataBean.CoordinateList coordinateList = list.get(i);

            // The bean's width and length are halved first, so a width of "200" becomes 100 and is
            // later used as a 100dp box.
            int width = Integer.parseInt(coordinateList.getWidth()) / 2;
            int length = Integer.parseInt(coordinateList.getLength()) / 2;
            // 外圈大小
            LogUtil.e("外圈宽高：" + (int) (width * wS) + ";" + (int) (length * hS));
            // 内圈宽高
            LogUtil.e("内圈宽高：" + (int) (width / 1.35) + ";" + (int) (length / 1.35));
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext)
                    .inflate(R.layout.scene_goods_bg, sceneLayout, false);

            ImageView img = layout.findViewById(R.id.goods_image);

            RelativeLayout.LayoutParams imgLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // leftMargin
            int leftMargin = (int) ((Integer.parseInt(coordinateList.getX()) - (width / 2)) * wS);
            // Because width is already halved, x is shifted by a quarter of the bean width before
            // scaling. With x = 360, bean width 200 and wS = 1.5, leftMargin is (360 - 50) * 1.5 =
            // 465 pixels.
            int topMargin = (int) ((Integer.parseInt(coordinateList.getY()) - (length / 2)) * hS);
            LogUtil.e("实际各点坐标：" + coordinateList.getX() + ";" + coordinateList.getY());
            LogUtil.e("各点坐标：" + leftMargin + ";" + topMargin);
            imgLayout.width = DensityUtil.dip2px(mContext, width);
            imgLayout.height = DensityUtil.dip2px(mContext, length);

            imgLayout.leftMargin = leftMargin;
            // The status bar and the 48dp band were taken out when computing hS, so they are added
            // back to place the hotspot below them.
            imgLayout.topMargin = topMargin + statusBarHeight + DensityUtil.dip2px(mContext,48);
            LogUtil.e("leftMargin：" + imgLayout.leftMargin + ";topMargin: " + imgLayout.topMargin);
            layout.setLayoutParams(imgLayout);

            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The inner image is the box size divided by 1.35 and centred, leaving a border of the
            // inflated layout around it; a 100dp box gives an image of about 74dp.
            imgParams.width = (int) (DensityUtil.dip2px(mContext, width) / 1.35);
            imgParams.height = (int) (DensityUtil.dip2px(mContext, length) / 1.35);
            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            img.setLayoutParams(imgParams);

            // The load is skipped when GlideLoadUtils.isDestroy reports the Activity destroyed,
            // but the hotspot is still added.
            if (!GlideLoadUtils.isDestroy((Activity) mContext)) {
                Glide.with(mContext).load(coordinateList.getImgUrl())
                        .placeholder(R.drawable.circle_default)
                        .error(R.drawable.circle_default)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img);
            }

            sceneLayout.addView(layout);
            // Selecting tab currentIndex + 1 fires onTabSelected unless that tab is already
            // selected. In that case only the empty onTabReselected runs, and the direct
            // showCategoryPopup call is what opens the popup.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // select tab
                    sceneTabBottom.getTabAt(currentIndex + 1).select();
                    showCategoryPopup(currentIndex+1);
                }
            });
        }
    }

    private void hotSale() {
        hotSaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CommonWebViewActivity with ConstUrl.HOT_SALE_URL under the "url" extra.
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", ConstUrl.HOT_SALE_URL);
                mContext.startActivity(intent);

            }
        });
    }

    private void initBottomTabs() {
        sceneTabBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Swallows one selection: the first after construction (TabLayout auto-selects the
                // first tab added to an empty layout) or one made by the popup with isClickGoods
                // true. Such a selection neither reopens the popup nor notifies the listener.
                if (isBottomAuto) {
                    isBottomAuto = false;
                    return;
                }

                int index = sceneTabBottom.getSelectedTabPosition();
                showCategoryPopup(index);
                // The tag is the CoordinateList set in updateCategory. For tab 0 it is the
                // synthetic all entry, whose categoryId is the joined id list.
                SceneBean.DataBean.CoordinateList coordinateList1 = (SceneBean.DataBean.CoordinateList) tab.getTag();
                if (mListener != null) {
                    mListener.selectCategory(coordinateList1);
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


    private void initHideShowGoods() {

        sceneCategoryBottomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCategoryPopupWin.showAtLocation(sceneLayout, Gravity.BOTTOM, 0, 0);
            }
        });

    }


    /**
     * Builds a 100 by 110 dp SceneImgPopupWindow whose requestId opens the category popup and, 200
     * ms later, moves it to tab position + 1, the same offset past the all tab that hotspots use.
     */
    private void initImagePop(SceneBean bean) {

        View view = View.inflate(mContext, R.layout.find_goods_pop_scene_iamge, null);

        mSceneImgPop = new SceneImgPopupWindow(mContext, view, DimensUtils.dp2px(mContext, 100), DimensUtils.dp2px(mContext, 110));
        mSceneImgPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mSceneImgPop.setOutsideTouchable(true); // 设置可允许在外点击消失

        mSceneImgPop.setListener(new SceneImgPopupWindow.SceneImgListener() {
            @Override
            public void requestId(final int position) {
                if (mCategoryPopupWin != null) {
                    mCategoryPopupWin.showAtLocation(sceneLayout, Gravity.BOTTOM, 0, 0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCategoryPopupWin.updateTabData(true, position + 1);
                        }
                    }, 200);
                }

            }

        });

    }


    public void notifyAdapter(List<ProductPriceAsyncBean.DateBean> data) {
        mCategoryPopupWin.notifyAdapter(data);
    }

    public void notifyMorePriceAdapter(List<MorePriceAsyncBean.ProductMultiCodeList> data, int pGoodsId) {
        mCategoryPopupWin.notifyMorePriceAdapter(data, pGoodsId);
    }



    public void setData(SceneBean data) {
        // Null data or a null date is ignored. The order matters: hotspots and tabs are filled
        // first, then initPop creates a new CategoryPopupWin, replacing any earlier one, and
        // passes it the bean.
        if (data != null && data.getDate() != null) {
            GlideLoadUtils.getInstance().glideLoad(mContext, data.getDate().getFileName(), bgIv, R.drawable.default_image);
            drawClick(data);
            updateCategory(data);
            initPop(data);
        }
    }

    public void setListData(GoodsListResult data) {
        mCategoryPopupWin.setListData(data);
    }
    public void setLoadData(GoodsListResult data,boolean isLoadData) {
        mCategoryPopupWin.setLoadData(data,isLoadData);
    }

    public void updateCategory(SceneBean bean) {
        // With no coordinate entries nothing changes, so the existing tabs and mBuilder stay as
        // they were.
        if (bean == null || bean.getDate() == null || bean.getDate().getList().isEmpty()) {
            return;
        }
        mBuilder = new StringBuilder();

        // A synthetic entry named 全部 goes to index 0, moving every real category one tab to the
        // right. Its categoryId is filled in after the loop.
        List<SceneBean.DataBean.CoordinateList> list = new ArrayList<>();
        SceneBean.DataBean.CoordinateList coordinateList = new SceneBean.DataBean.CoordinateList();
        coordinateList.setCategoryName("全部");
        list.addAll(bean.getDate().getList());
        list.add(0, coordinateList);

        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = null;
            final SceneBean.DataBean.CoordinateList coordinateList1 = list.get(i);

            // Existing tabs are reused by position and only missing ones are added, so a repeat
            // call relabels tabs instead of duplicating them.
            if (i <= sceneTabBottom.getTabCount() - 1) {
                tab = sceneTabBottom.getTabAt(i);
            } else {
                tab = sceneTabBottom.newTab();
                sceneTabBottom.addTab(tab);
            }


            tab.setText(coordinateList1.getCategoryName());
            tab.setTag(coordinateList1);
            // Ids of the real categories are joined with a trailing comma: ids 3 and 7 give
            // "3,7,".
            if (i != 0) {
                mBuilder.append(coordinateList1.getCategoryId());
                mBuilder.append(",");
            }
        }

        coordinateList.setCategoryId(mBuilder.toString());
    }


    private void initPop(SceneBean bean) {

        mInflate = View.inflate(mContext, R.layout.find_goods_pop_scene, null);
        mCategoryPopupWin = new CategoryPopupWin(mContext, mInflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCategoryPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置可允许在外点击消失
        mCategoryPopupWin.setOutsideTouchable(true);

        // Each forwarded event checks mListener for null, so events that arrive before setListener
        // are dropped.
        mCategoryPopupWin.setOnCategoryListener(new CategoryPopupWin.CategoryListener() {
            @Override
            public void loadMore() {
                if (mListener != null) {
                    mListener.loadMore();
                }
            }

            @Override
            public void onMorePrice(long listId, int projectId) {
                if (mListener != null) {
                    mListener.onMorePrice(listId, projectId);
                }
            }

            @Override
            public void refresh() {
                if (mListener != null) {
                    mListener.refresh();
                }
            }

            @Override
            public void select(int select) {

                // Sort index 0, 1 and 2 map to price, activity and project; any other value is
                // ignored.
                switch (select) {
                    case 0:
                        if (mListener != null) {
                            mListener.selcetByPrice();
                        }
                        break;

                    case 1:
                        if (mListener != null) {
                            mListener.selcetByActivity();
                        }
                        break;

                    case 2:
                        if (mListener != null) {
                            mListener.selcetByProject();
                        }
                        break;
                }
            }

            @Override
            public void selectCategory(SceneBean.DataBean.CoordinateList coordinateList1, int itemSelect, boolean isClickGoods) {

                // When isClickGoods is true, onTabSelected swallows the selection, so only this
                // call notifies the listener. When false, onTabSelected also reopens the popup and
                // notifies the listener with the tab's tag.
                isBottomAuto = isClickGoods;
                sceneTabBottom.getTabAt(itemSelect).select();
                if (mListener != null) {
                    mListener.selectCategory(coordinateList1);
                }
            }

        });
        mCategoryPopupWin.updateCategory(bean);
    }


    public void setListener(ISceneViewListener listener) {
        this.mListener = listener;
    }

    private ISceneViewListener mListener;

    public interface ISceneViewListener {
        void selectCategory(SceneBean.DataBean.CoordinateList coordinateList);

        void selcetByPrice();

        void selcetByActivity();

        void selcetByProject();

        void loadMore();

        void onMorePrice(long listId, int projectId);

        void refresh();
    }


    public void endRefresh() {
        // endRefresh, notifyLoginAlert and notifyShopCartNumber do nothing until setData has
        // created the popup.
        if (mCategoryPopupWin != null) {
            mCategoryPopupWin.endRefresh();
        }
    }

    public void notifyLoginAlert() {
        if (mCategoryPopupWin != null) {
            mCategoryPopupWin.notifyLoginAlert();
        }
    }
    public void notifyShopCartNumber() {
        if (mCategoryPopupWin != null) {
            mCategoryPopupWin.notifySHopCartNumber();
        }
    }


    private void initView() {
        // On Lollipop and later the title bar gets top padding equal to the status bar height, so
        // its content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View view = mView.findViewById(R.id.title_layout);
            view.setPadding(0, statusHeight, 0, 0);
        }

        bgIv = mView.findViewById(R.id.scene_bg_iv);
        sceneCategoryBottomLl = mView.findViewById(R.id.scene_category_bottom_ll);
        sceneTabBottom = mView.findViewById(R.id.scene_tab_bottom);
        sceneLayout = mView.findViewById(R.id.scene_layout);
        hotSaleLayout = mView.findViewById(R.id.hot_sale_layout);
        // Listeners are attached here once; the tab and popup data they use arrive later through
        // setData.
        initBottomTabs();
        initHideShowGoods();
        hotSale();

    }


    /**
     * Shows the popup at the bottom over sceneLayout, then after 200 ms asks it to show tab
     * select. Before setData the popup is null and nothing happens. Index 0 is the all tab, so
     * hotspot i passes i + 1.
     */
    private void showCategoryPopup(final int select) {
        if (mCategoryPopupWin != null) {
            mCategoryPopupWin.showAtLocation(sceneLayout, Gravity.BOTTOM, 0, 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCategoryPopupWin.updateTabData(true, select);
                }
            }, 200);
        }
    }

}
