/*
 * Controller for the custom purchase screen, built from a Window and its Activity, which wires the
 * toolbar, a two-tab TabLayout and a ViewPager holding a product fragment and a brand fragment.
 * The constructor runs initView, which creates both fragments through initFragment and keeps
 * references to them; hasChoosedProducts and setCustomTag later push filter data into those same
 * instances. The cart label starts from the cached count in UserInfoConfig and grows by one each
 * time the product fragment reports an add through addToCartDone. The tab indicator is narrowed
 * after layout, using private TabLayout internals reached by reflection.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.MyCustomTagActivity;
import com.zalbelia.homedoapp.adapter.member.MyViewPagerAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.member.AllBrandFragment;
import com.zalbelia.homedoapp.fragment.member.AllProductFragment;
import com.zalbelia.homedoapp.interfaces.member.NetFinishListener;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.popupwindow.ChooseProductPop;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *  定制采购页面控制器类.
 */
public class CustomPurchaseView implements ChooseProductPop.ChooseProductPopListener ,AllProductFragment.AddtoCartListener{
    /**
     * The Activity given to the constructor; initView casts it to both Activity and
     * FragmentActivity, so it must be a FragmentActivity.
     */
    private Context mContext;
    private TextView nameTv;
    private TextView customTagTv;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Handed only to the product fragment, which reports its network completion through it.
     */
    private NetFinishListener mNetFinishListener;
    ChooseProductPop chooseProductPop;
    /**
     * Copy of the tags from the last non-null setCustomTag call; the filter popup gets this list
     * each time the filter icon is clicked.
     */
    private List<CategoryBean> topCustomTags = new ArrayList<>();
    private ImageView showPopIv;
    private TextView cartTv;
    private AllProductFragment productFragment;
    private AllBrandFragment brandFragment;
    /**
     * Boxed cart count, seeded from the cached value in initView and raised by one in
     * addToCartDone.
     */
    Integer cartCount ;

    /**
     * initView runs inside the constructor, so the Window must already hold a layout with every
     * view id that initView looks up.
     */
    public CustomPurchaseView(Window view, Activity context, NetFinishListener mNetFinishListener){
        this.mNetFinishListener = mNetFinishListener;
        this.mContext = context;
        initView(view);
    }

    /**
     * 获取tabindicator "全部sku" 下划线与父容器padding, 以及"全部品牌" 的pading .
     */
    private int getIndicatorPadding(){
        // A quarter of the screen width is the centre of each of two equal tabs, minus half the
        // label width; e.g. 1080 px screen, 200 px label: 270 - 100 = 170 px, then converted to
        // dip. nameTv has a real width only after layout, which is why this runs from the posted
        // runnable.
        int padding = (WindowSizeUtil.getScreenWidth(mContext)/4 - nameTv.getWidth()/2);
        return DisplayUtil.px2dip(mContext, padding);
    }

    /**
     * List order is page order: index 0 products, index 1 brands, matching the tab order and the
     * position == 0 check in the page listener.
     */
    private List<Fragment> initFragment(){
        List<Fragment> fragmentList = new ArrayList<>();
        productFragment = AllProductFragment.newInstance();
        productFragment.setNetFinishListener(mNetFinishListener);
        // Lets the product fragment call back into addToCartDone.
        productFragment.setAddtoCartListener(this);
        fragmentList.add(productFragment);

        brandFragment = AllBrandFragment.newInstance();
        fragmentList.add(brandFragment);
        return fragmentList;
    }

    private void initView(Window view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//沉浸式状态栏
            int height = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            view.findViewById(R.id.layout_title).setPadding(0, height, 0, 0);
        }

        /* 顶部工具栏*/
        customTagTv = (TextView) view.findViewById(R.id.custom_tags_tv);
        cartTv = (TextView) view.findViewById(R.id.cart_tv);
        cartTv.setVisibility(View.GONE);
        cartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCartFragment();
            }
        });
        // When the cached count is above zero the label shows it, e.g. 3 gives "进货单(3)".
        cartCount = UserInfoConfig.getInstance(mContext).getShopCartCount();
        if (cartCount > 0) {//购物车缓存记录个数
            cartTv.setText("进货单(" + cartCount + ")");
            cartTv.setBackgroundResource(R.color.NC1);
        }
        // Field declared further down, near toCartFragment.
        toCustomTagIv = view.findViewById(R.id.tocustomTagIv);
        toCustomTagIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCustomTagActivity.class);
                mContext.startActivity(intent);
            }
        });
        chooseProductPop = new ChooseProductPop(mContext);
        chooseProductPop.setChooseProductPopListener(this);

        /*tablayout.*/
        nameTv = (TextView) view.findViewById(R.id.name_tv);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        // These tabs only exist until setupWithViewPager runs; that call rebuilds the tabs from
        // the adapter, so their texts are set again in the posted runnable.
        tabLayout.addTab(tabLayout.newTab().setText("全部商品"));
        tabLayout.addTab(tabLayout.newTab().setText("全部品牌"));
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), initFragment());
        viewPager.setAdapter(pagerAdapter);

        // Deferred until after layout so nameTv has a measured width and the tab strip has its
        // child views.
        tabLayout.post(new Runnable() {//布局完成后再设置indicator
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                // The same padding is used on both sides, so each indicator stays centred under
                // its tab.
                setIndicator(tabLayout, getIndicatorPadding(), getIndicatorPadding());//设置绘制indicator滑块的起始宽度
                tabLayout.getTabAt(0).setText("全部商品");
                tabLayout.getTabAt(1).setText("全部品牌");
            }
        });

        showPopIv = (ImageView) view.findViewById(R.id.product_show_pop_iv);
        showPopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the latest tag list every time, so the popup reflects the most recent
                // setCustomTag data.
                chooseProductPop.setData(topCustomTags);
                chooseProductPop.showPop();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Filtering applies only to the products page; on the brands page the icon is
                // dimmed and stops taking clicks.
                if(position == 0){
                    showPopIv.setImageResource(R.drawable.icon_filter_focused);
                    showPopIv.setClickable(true);
                }else{
                    showPopIv.setImageResource(R.drawable.icon_filter);
                    showPopIv.setClickable(false);
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    /**
     * 设置 相对于半个子View的宽度, 左右两侧padding .
     */
    private void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reflects into TabLayout's private tab-strip container, trying the field name "mTabStrip"
        // first and "slidingTabIndicator" only when the first is not found, then reads it as a
        // LinearLayout whose children are the tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            }
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip back to pixels with the system display metrics; e.g. 57 dip at density 3.0
        // gives 171 px, close to the pixel value getIndicatorPadding started from.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab gets zero padding, an equal weight of 1 and side margins, so the tab view and
        // the indicator drawn under it shrink by left + right while the tabs still share the row
        // evenly.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * Opens MainActivity with extra "tabNo" set to the string "3"; MainActivity decides what that
     * value selects.
     */
    private void toCartFragment() {
        Intent intent = new Intent(mContext,MainActivity.class);
        intent.putExtra("tabNo","3");
        mContext.startActivity(intent);
    }
    private View toCustomTagIv;

    @Override
    public void addToCartDone() {
        cartCount +=1;
        cartTv.setText("进货单(" + cartCount + ")");
        cartTv.setBackgroundResource(R.color.NC1);
    }

    @Override
    public void hasChoosedProducts(String productIds) {
        productFragment.setChoosedProductIds(productIds);
    }

    /**
     * Joins the parent names with "|" for the header and all child ids with "," for the fragments;
     * e.g. parent A with children 1 and 2 plus parent B with child 3 gives "A|B" and "1,2,3". Each
     * parent's getDatas() is iterated directly, so callers pass non-null child lists. On null, the
     * header and the product fragment's ids are cleared, and topCustomTags keeps its earlier
     * contents.
     */
    public void setCustomTag(List<CategoryBean> data) {
        String name = "";
        String ids = "";
        if(data == null){
            customTagTv.setText("");
            productFragment.setCustomTagIds("");
            return;
        }
        topCustomTags.clear();
        topCustomTags.addAll(data);
        for (CategoryBean categoryBean : data) {
            name += categoryBean.getCategoryName() + "|";
            for (CategoryBean categoryBean1 : categoryBean.getDatas()) {
                ids += categoryBean1.getId() + ",";
            }
        }
        // Drops the trailing separator; with empty data the string stays "" and nothing is cut.
        if (name.length() > 1) {
            name = name.substring(0, name.length() - 1);
        }
        customTagTv.setText(name);
        if(ids.length() > 1){
            ids = ids.substring(0,ids.length() - 1);
        }
        productFragment.setCustomTagIds(ids);
        brandFragment.setCustomTagIds(ids);
    }

}
