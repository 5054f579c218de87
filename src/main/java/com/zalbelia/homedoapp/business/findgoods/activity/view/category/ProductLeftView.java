/*
 * Shows a titled block (optional background image, subtitle and right arrow) above up to three
 * item slots, each with an image and price text, and reports taps on both. The layout is inflated
 * into this view. onFinishInflate then looks up the title views and gathers the three slots into
 * tabLayouts. update fills the title area from a ProductLimitLeft and slot i from its list entry
 * i. It attaches click handlers that call the listener's onTitleClickListener or
 * onClickItemListener.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.category;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.utils.ActivityUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductLeftView extends LinearLayout {

    private OnClickItemListener listener;

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    private LinearLayout titleLayout;
    private ImageView backImage;
    private TextView title;
    private TextView subTitle;
    private ImageView rightArrow;

    /**
     * This context is also cast to Activity in update, so the view must be created with an
     * Activity context.
     */
    private Context context;

    /**
     * No constructor looks up child views; that happens only in onFinishInflate. The setters and
     * update therefore need the view to have been inflated from XML first.
     */
    public ProductLeftView(Context context) {
        super(context);
        init(context);
    }

    public ProductLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private List<TabLayout> tabLayouts;

    public class TabLayout {

        private ImageView imageView;
        private TextView priceView;
        private LinearLayout layout;
        private FindGoodsBean.LimitItemBean itemBean;
    }

    private void init(Context context) {

        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.product_left_view, this, true);
    }

    private void initView() {

        title = (TextView)findViewById(R.id.title);
        subTitle = (TextView) findViewById(R.id.sub_title);
        backImage = (ImageView) findViewById(R.id.back_image);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);

        tabLayouts = new ArrayList<>();
        TabLayout firstLayout = new TabLayout();
        firstLayout.imageView = (ImageView) findViewById(R.id.first_image);
        firstLayout.priceView = (TextView) findViewById(R.id.first_price);
        firstLayout.layout = (LinearLayout) findViewById(R.id.first_layout);
        tabLayouts.add(firstLayout);

        TabLayout secondLayout = new TabLayout();
        secondLayout.imageView = (ImageView) findViewById(R.id.second_image);
        secondLayout.priceView = (TextView) findViewById(R.id.second_price);
        secondLayout.layout = (LinearLayout) findViewById(R.id.second_layout);
        tabLayouts.add(secondLayout);

        TabLayout thirdLayout = new TabLayout();
        thirdLayout.imageView = (ImageView) findViewById(R.id.third_image);
        thirdLayout.priceView = (TextView) findViewById(R.id.third_price);
        thirdLayout.layout = (LinearLayout) findViewById(R.id.third_layout);
        tabLayouts.add(thirdLayout);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * A null drawable hides the arrow; otherwise the arrow is shown with the given image.
     */
    public void setRightArrow(Drawable drawable){
        if(drawable == null){
            rightArrow.setVisibility(GONE);
        }else{
            rightArrow.setVisibility(VISIBLE);
            rightArrow.setImageDrawable(drawable);
        }
    }

    public void setTitleColor(int color){
        title.setTextColor(color);
    }

    public void update(FindGoodsBean.ProductLimitLeft productLimitLeft) {

        // A null argument leaves the view untouched.
        if (productLimitLeft == null) {
            return;
        }

        // Title and subtitle are set and shown only when non-empty, and are never hidden here. The
        // background image is tied to the title: it loads only when there is a title and a back
        // URL, and ActivityUtils.isDestroy reports false for the host activity.
        if (!TextUtils.isEmpty(productLimitLeft.getTitle())) {
            title.setText(productLimitLeft.getTitle());
            title.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(productLimitLeft.getBackUrl()) && !ActivityUtils.isDestroy((Activity)context)) {
                GlideLoadUtils.getInstance()
                        .glideLoad(context, productLimitLeft.getBackUrl(), backImage, R.drawable.ad_null);
                backImage.setVisibility(VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(productLimitLeft.getSubTitle())) {
            subTitle.setText(productLimitLeft.getSubTitle());
            subTitle.setVisibility(VISIBLE);
        }
        // The title click handler is attached for any non-null argument, even when the title and
        // subtitle were empty.
        titleLayout.setOnClickListener(new OnTitleItemListener(productLimitLeft));

        // getList must not be null; an empty list ends the update after the title area is filled.
        if(productLimitLeft.getList().isEmpty()){
            return;
        }else{
            List<FindGoodsBean.LimitItemBean> list = new ArrayList<>();
            List<FindGoodsBean.LimitItemBean> bottomList = productLimitLeft.getList();
            // At most three entries are shown, one per slot. For example, four items fill slots 0
            // to 2.
            if (bottomList.size() > 3) {
                list.addAll(bottomList.subList(0, 3));
            } else {
                list.addAll(bottomList);
            }

            for (int position = 0; position < list.size(); position++) {
                FindGoodsBean.LimitItemBean itemBean = list.get(position);
                TabLayout tabLayout = tabLayouts.get(position);
                tabLayout.layout.setVisibility(VISIBLE);
                tabLayout.itemBean = itemBean;

                // An empty price text or image URL leaves the slot's current price or image.
                // Images load with default_image passed to the loader, and only while the host
                // activity is not reported destroyed.
                if(!TextUtils.isEmpty(itemBean.getPriceText())){
                    tabLayout.priceView.setText(itemBean.getPriceText());
                }

                if (!TextUtils.isEmpty(itemBean.getImgUrl()) && !ActivityUtils.isDestroy((Activity)context)) {
                    GlideLoadUtils.getInstance()
                            .glideLoad(context, itemBean.getImgUrl(), tabLayout.imageView, R.drawable.default_image);
                }

                tabLayout.layout.setOnClickListener(new OnItemClickListener(tabLayout.itemBean, position));
            }

        }

    }

    /**
     * Two callbacks: one for each item tap, with its slot position, and one for taps on the title
     * area, with the whole ProductLimitLeft.
     */
    public interface OnClickItemListener {
        void onClickItemListener(FindGoodsBean.LimitItemBean limitItemBean, int position);
        void onTitleClickListener(FindGoodsBean.ProductLimitLeft productLimitLeft);
    }

    public class OnTitleItemListener implements View.OnClickListener {
        private FindGoodsBean.ProductLimitLeft productLimitLeft;

        OnTitleItemListener(FindGoodsBean.ProductLimitLeft productLimitLeft) {
            this.productLimitLeft = productLimitLeft;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onTitleClickListener(productLimitLeft);
            }
        }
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
