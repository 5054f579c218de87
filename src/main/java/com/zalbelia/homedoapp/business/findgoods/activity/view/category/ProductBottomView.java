/*
 * Shows up to three promoted items side by side, each as an image, title and subtitle, and reports
 * taps on them. The layout is inflated into this view, and the three slots are gathered into
 * tabLayouts in order. update fills slot i from list entry i. Each filled slot gets a click
 * handler that carries its item and position to the OnClickItemListener set through setListener.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductBottomView extends LinearLayout {

    private OnClickItemListener listener;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    private Context context;

    public ProductBottomView(Context context) {
        super(context);
        init(context);
        // Only this constructor calls initView directly; the others leave it to onFinishInflate,
        // which runs when the view is inflated from XML.
        initView();
    }

    public ProductBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The three slot holders, in first, second, third order; update indexes into this list by
     * position.
     */
    private List<TabLayout> tabLayouts;

    public class TabLayout {

        private ImageView imageView;
        private TextView titleView;
        private TextView subTitleView;
        private LinearLayout layout;
        private FindGoodsBean.LimitItemBean itemBean;
    }

    private void init(Context context) {

        this.context = context;
        // Attaches the product_bottom_view layout directly under this view, so the slot ids are
        // found with this view's findViewById.
        LayoutInflater.from(context)
                .inflate(R.layout.product_bottom_view, this, true);
    }

    private void initView() {

        tabLayouts = new ArrayList<>();

        TabLayout firstLayout = new TabLayout();
        firstLayout.imageView = (ImageView) findViewById(R.id.first_image);
        firstLayout.titleView = (TextView) findViewById(R.id.first_title);
        firstLayout.subTitleView = (TextView) findViewById(R.id.first_sub_title);
        firstLayout.layout = (LinearLayout) findViewById(R.id.first_layout);
        tabLayouts.add(firstLayout);

        TabLayout secondLayout = new TabLayout();
        secondLayout.imageView = (ImageView) findViewById(R.id.second_image);
        secondLayout.titleView = (TextView) findViewById(R.id.second_title);
        secondLayout.subTitleView = (TextView) findViewById(R.id.second_sub_title);
        secondLayout.layout = (LinearLayout) findViewById(R.id.second_layout);
        tabLayouts.add(secondLayout);

        TabLayout thirdLayout = new TabLayout();
        thirdLayout.imageView = (ImageView) findViewById(R.id.third_image);
        thirdLayout.titleView = (TextView) findViewById(R.id.third_title);
        thirdLayout.subTitleView = (TextView) findViewById(R.id.third_sub_title);
        thirdLayout.layout = (LinearLayout) findViewById(R.id.third_layout);
        tabLayouts.add(thirdLayout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void update(List<FindGoodsBean.LimitItemBean> bottomList) {

        // bottomList must not be null. An empty list returns at once, leaving every slot as it
        // was.
        if (bottomList.isEmpty()) {
            return;
        }

        List<FindGoodsBean.LimitItemBean> list = new ArrayList<>();
        // Only the first three entries are used, one per slot. For example, five items fill slots
        // 0 to 2 and the rest are dropped.
        if (bottomList.size() > 3) {
            list.addAll(bottomList.subList(0, 3));
        } else {
            list.addAll(bottomList);
        }

        for (int position = 0; position < list.size(); position++) {
            FindGoodsBean.LimitItemBean itemBean = list.get(position);
            TabLayout tabLayout = tabLayouts.get(position);
            // Only slots that receive an item are touched; slots past the list keep their current
            // visibility and content.
            tabLayout.layout.setVisibility(VISIBLE);
            tabLayout.itemBean = itemBean;

            // An empty title, subtitle or image URL leaves that field's current content in place.
            if (!TextUtils.isEmpty(itemBean.getTitle())) {
                tabLayout.titleView.setText(itemBean.getTitle());
            }

            if (!TextUtils.isEmpty(itemBean.getSubTitle())) {
                tabLayout.subTitleView.setText(itemBean.getSubTitle());
            }

            if (!TextUtils.isEmpty(itemBean.getImgUrl())) {
                GlideLoadUtils.getInstance()
                        .glideLoad(context, itemBean.getImgUrl(), tabLayout.imageView, R.drawable.ad_null);
            }

            // Captures the item and its slot position for the listener.
            tabLayout.layout.setOnClickListener(new OnItemClickListener(tabLayout.itemBean, position));
        }
    }

    public interface OnClickItemListener {
        void onClickItemListener(FindGoodsBean.LimitItemBean limitItemBean, int position);
    }

    public class OnItemClickListener implements View.OnClickListener {

        private FindGoodsBean.LimitItemBean limitItemBean;
        int position;

        OnItemClickListener(FindGoodsBean.LimitItemBean bean, int position) {
            limitItemBean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClickItemListener(limitItemBean, position);
            }
        }
    }
}
