/*
 * Shows one FindGoodsBean.LimitItemBean as a clickable row with a title, an optional subtitle, a
 * main image, an optional background image and an optional right arrow. The constructors inflate
 * product_right_view into this layout. onFinishInflate then finds the child views and registers
 * the click handler. update binds a bean and keeps it, so a click hands that same bean to the
 * OnClickItemListener.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.category;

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
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class ProductRightView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ImageView imageView;
    private ImageView backImage;
    private TextView title;
    private ImageView rightArrow;
    private TextView subTitle;

    private OnClickItemListener listener;
    /**
     * Holds the last bean passed to update. It is null until update runs, so a click before then
     * reports null.
     */
    private FindGoodsBean.LimitItemBean itemBean;

    public interface OnClickItemListener {
        void onClickItemListener(FindGoodsBean.LimitItemBean bean);
    }

    public void setListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public ProductRightView(Context context) {
        super(context);
        init(context);
    }


    public ProductRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.product_right_view, this, true);
    }

    /**
     * The setters and update use these fields, so they need onFinishInflate to have run first.
     */
    private void initView() {
        title = findViewById(R.id.title);
        imageView = findViewById(R.id.image);
        backImage = findViewById(R.id.back_image);
        rightArrow = findViewById(R.id.right_arrow);
        subTitle = findViewById(R.id.sub_title);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClickItemListener(itemBean);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    // 右箭头的图标
    public void setRightArrow(Drawable drawable) {
        // A null drawable sets the arrow to GONE, so it takes no space instead of leaving an empty
        // slot.
        if (drawable == null) {
            rightArrow.setVisibility(GONE);
        }else{
            rightArrow.setVisibility(VISIBLE);
            rightArrow.setImageDrawable(drawable);
        }
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void update(FindGoodsBean.LimitItemBean bean) {
        this.itemBean = bean;
        // The background image is loaded and shown only when both the title and the background URL
        // are non-empty.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            title.setText(bean.getTitle());
            if (!TextUtils.isEmpty(bean.getBackUrl())) {
                GlideLoadUtils.getInstance().glideLoad(context, bean.getBackUrl(), backImage, R.drawable.ad_null);
                backImage.setVisibility(VISIBLE);
            }
        }

        // An empty subtitle leaves the text the view already had.
        if (!TextUtils.isEmpty(bean.getSubTitle())) {
            subTitle.setText(bean.getSubTitle());
        }

        // The main image is requested even when imgUrl is empty, and default_image is the fallback
        // resource passed to the loader.
        GlideLoadUtils.getInstance().glideLoad(context, bean.getImgUrl(), imageView, R.drawable.default_image);
    }

}
