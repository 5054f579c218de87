/*
 * Binds a personal-info screen from a root View: avatar, name, company remark, phone and four
 * counters, with click areas reported through IHomePageViewListener. One shared click listener
 * dispatches by view id, mapping the four counter layouts to positions 0 to 3. Callers switch
 * between setNoLoginView placeholders, the zeroed setLoginView state and updateData, which fills
 * the views from a TailGoodsMeResult.DateBean. Scrolling fades in the title bar background.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SecondaryScrollView;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.TailGoodsMeResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 尾货个人信息View
 */
public class TailGoodsUserView {
    private Context context;
    /**
     * Null until setListener; each click branch checks it, so clicks made earlier are ignored.
     */
    private IHomePageViewListener listener;
    private View view;
    private ImageView imageView;
    private TextView name;
    private TextView remark;
    private TextView iphone;

    private LinearLayout titleLayout;
    private TextView openShop;
    private TextView releaseGoods;
    private TextView buyGoods;
    private TextView lookGoods;
    private TextView lookBuy;

    /**
     * initView runs here, so the view passed in must already contain every id looked up below.
     */
    public TailGoodsUserView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {//初始化标题
        titleLayout = (LinearLayout) view.findViewById(R.id.title_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires an Activity context on Lollipop and later.
            int statusBarHeight1 = StatusBarUtils.getStatusBarHeight((Activity) context);
            titleLayout.setPadding(0, statusBarHeight1, 0, 0);
        }
        imageView = (ImageView) view.findViewById(R.id.image);
        name = (TextView) view.findViewById(R.id.name);
        remark = (TextView) view.findViewById(R.id.remark);
        iphone = (TextView) view.findViewById(R.id.iphone);
        openShop = (TextView) view.findViewById(R.id.open_shop);
        releaseGoods = (TextView) view.findViewById(R.id.release_goods);
        buyGoods = (TextView) view.findViewById(R.id.buy_goods);
        lookGoods = (TextView) view.findViewById(R.id.look_goods);
        lookBuy = (TextView) view.findViewById(R.id.look_buy);
        // The field initializer for onClickListener has already run before the constructor body,
        // so it is non-null here.
        openShop.setOnClickListener(onClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.release_goods_layout).setOnClickListener(onClickListener);
        view.findViewById(R.id.buy_goods_layout).setOnClickListener(onClickListener);
        view.findViewById(R.id.look_goods_layout).setOnClickListener(onClickListener);
        view.findViewById(R.id.look_buy_layout).setOnClickListener(onClickListener);
        SecondaryScrollView scrollView = ((SecondaryScrollView) view.findViewById(R.id.scroll_view));
        scrollView.setScrollViewListener(new SecondaryScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(SecondaryScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Fades in with scroll distance: alpha = y / barHeight × 255, for example 100 /
                // 200 × 255 = 127, and it is capped at 255 once y reaches the bar height.
                int alpha = (int) (y * 1.0f / titleLayout.getHeight() * 255);
                if (alpha >= 255) {
                    alpha = 255;
                }
                // The color is set on every event before getBackground() is used, so the
                // background is never null when its alpha is changed.
                titleLayout.setBackgroundColor(Color.parseColor("#2F7BFF"));
                titleLayout.getBackground().setAlpha(alpha);
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids not listed here are ignored; the positions are 0 for released goods, 1 for buy
            // posts, 2 for viewed goods and 3 for viewed buy posts.
            switch (v.getId()) {
                case R.id.open_shop:
                    if (listener != null) {
                        listener.onOpenShopListener();
                    }
                    break;
                case R.id.cancel:
                    if (listener != null) {
                        listener.onCloseListener();
                    }
                    break;
                case R.id.release_goods_layout:
                    if (listener != null) {
                        listener.onItemClick(0);
                    }
                    break;
                case R.id.buy_goods_layout:
                    if (listener != null) {
                        listener.onItemClick(1);
                    }
                    break;
                case R.id.look_goods_layout:
                    if (listener != null) {
                        listener.onItemClick(2);
                    }
                    break;
                case R.id.look_buy_layout:
                    if (listener != null) {
                        listener.onItemClick(3);
                    }
                    break;
            }
        }
    };

    public interface IHomePageViewListener {


        void onOpenShopListener();

        void onCloseListener();

        void onItemClick(int position);
    }


    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Logged-in reset state: default avatar, blank texts, remark hidden and counters at 0, ready
     * for updateData to fill.
     */
    public void setLoginView() {
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.head_touxiang_btn_normal, imageView, R.drawable.head_touxiang_btn_normal);
        name.setText("");
        remark.setText("");
        remark.setVisibility(View.GONE);
        iphone.setText("");
        releaseGoods.setText("0");
        buyGoods.setText("0");
        lookGoods.setText("0");
        lookBuy.setText("0");
    }

    /**
     * Logged-out state: a login prompt, a visible remark line and "--" in every counter.
     */
    public void setNoLoginView() {
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.icon_find_default, imageView, R.drawable.default_image);
        name.setText("立即登录");
        remark.setText("前往更多「我的」管理 >");
        remark.setVisibility(View.VISIBLE);
        iphone.setText("");
        releaseGoods.setText("--");
        buyGoods.setText("--");
        lookGoods.setText("--");
        lookBuy.setText("--");
    }

    /**
     * Empty name, mobile or company leave the previous text in place, so calling setLoginView
     * first is what clears stale values; the counters are always overwritten.
     */
    public void updateData(TailGoodsMeResult.DateBean dateBean) {
        GlideLoadUtils.getInstance().glideLoad(context, dateBean.getUserIcon(), imageView, R.drawable.head_touxiang_btn_normal);
        if (!TextUtils.isEmpty(dateBean.getName())) {
            name.setText(dateBean.getName());
        }
        if (!TextUtils.isEmpty(dateBean.getMobile())) {
            // The mobile number is passed through PhoneUtil.formatSpacePhone before display.
            iphone.setText(PhoneUtil.formatSpacePhone(dateBean.getMobile()));
        }
        if (!TextUtils.isEmpty(dateBean.getCompanyName())) {
            // The remark is made visible only when a company name exists; otherwise it keeps its
            // current visibility.
            remark.setText(dateBean.getCompanyName());
            remark.setVisibility(View.VISIBLE);
        }
        releaseGoods.setText(String.valueOf(dateBean.getMePostProductNum()));
        buyGoods.setText(String.valueOf(dateBean.getMePostWantBuyNum()));
        lookGoods.setText(String.valueOf(dateBean.getMeLookProductNum()));
        lookBuy.setText(String.valueOf(dateBean.getMeLookWantBuyNum()));
    }
}
