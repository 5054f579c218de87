/*
 * Displays a full-screen, transparent popup with swipeable product images, a page counter, a
 * product name, a consult message and two action buttons. Callers configure it through chained
 * setters that each return this, then call show. show rebuilds the image pager from the stored URL
 * list and anchors the window at the bottom of the activity's decor view. The close icon and the
 * outer area only dismiss, while the two buttons dismiss and then notify the
 * OnConsultClickListener.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow，用于显示图片、文字和按钮，支持左右滑动图片
 */
public class ConsultPopupWindow extends PopupWindow {
    private Context context;
    private View outer;
    private ViewPager vpProductImages;
    private TextView tvImageIndicator;
    private ImageView ivClose;
    private TextView tvProductName;
    private TextView tvConsultContent;
    private TextView btnClose;
    private TextView btnConsult;

    private OnConsultClickListener listener;

    /**
     * URLs shown by the pager; the adapter built in setupViewPager holds this same list object
     * rather than a copy.
     */
    private List<String> imageUrls = new ArrayList<>();

    public ConsultPopupWindow(Context context) {
        this.context = context;
        initView();
    }

    @SuppressLint("MissingInflatedId")
    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_consult_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Allows the window to extend beyond the screen bounds instead of being clipped to them.
        setClippingEnabled(false);
        
        // 设置从底部进入的动画
        setAnimationStyle(R.style.window_entry_from_bottom);

        // 初始化视图
        vpProductImages = (ViewPager) contentView.findViewById(R.id.vp_product_images);
        tvImageIndicator = (TextView) contentView.findViewById(R.id.tv_image_indicator);
        ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        tvProductName = (TextView) contentView.findViewById(R.id.tv_product_name);
        tvConsultContent = (TextView) contentView.findViewById(R.id.tv_consult_content);
        btnClose = (TextView) contentView.findViewById(R.id.btn_close);
        btnConsult = (TextView) contentView.findViewById(R.id.btn_consult);
        outer = contentView.findViewById(R.id.outer);

        // 适配Android 5.0以上版本，给状态栏留出空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context instanceof Activity) {
            // Only applied when the context is an Activity. The height is added to the layout's
            // existing top padding, so 24 px of padding and a 63 px status bar give 87 px;
            // initView runs once per instance, so it is added once.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            // 为outer布局设置顶部padding，避免内容与状态栏重叠
            outer.setPadding(outer.getPaddingLeft(), outer.getPaddingTop() + statusBarHeight,
                    outer.getPaddingRight(), outer.getPaddingBottom());
        }

        // 设置点击事件
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        ivClose.setOnClickListener(dismissListener);
        outer.setOnClickListener(dismissListener);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed before the callback runs; with no listener set, the
                // button only dismisses.
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        btnConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConsult();
                }
            }
        });
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // With no images, any earlier adapter is removed, no page listener is set, and the pager
        // stays empty.
        if (imageUrls.isEmpty()) {
            tvImageIndicator.setVisibility(View.GONE);
            vpProductImages.setAdapter(null);
            return;
        }

        // Exactly one image reaches here, since the empty case returned above, so the counter
        // stays hidden; with five images it starts as 1 / 5.
        if (imageUrls.size() <= 1) {
            tvImageIndicator.setVisibility(View.GONE);
        } else {
            tvImageIndicator.setVisibility(View.VISIBLE);
            tvImageIndicator.setText("1 / " + imageUrls.size());
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(imageUrls);
        vpProductImages.setAdapter(adapter);

        // Each call to setupViewPager adds another listener, and all of them write the same
        // counter text. For page index 2 of 5 the counter reads 3 / 5.
        vpProductImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvImageIndicator.setText((position + 1) + " / " + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 设置按钮文字
     */
    public ConsultPopupWindow setButtonText(String closeText, String consultText) {
        btnClose.setText(closeText);
        btnConsult.setText(consultText);
        return this;
    }

    /**
     * 设置咨询内容文字
     */
    public ConsultPopupWindow setConsultContent(String content) {
        tvConsultContent.setText(content);
        return this;
    }

    /**
     * 设置图片指示器文字（例如：1/5）
     */
    public ConsultPopupWindow setImageIndicator(String indicatorText) {
        // Text set here is replaced when show runs: with more than one image it becomes 1 / n,
        // otherwise the counter is hidden.
        tvImageIndicator.setText(indicatorText);
        return this;
    }

    /**
     * 设置图片URL（单张）
     */
    public ConsultPopupWindow setImageUrl(String imageUrl) {
        // Clearing first means a null URL leaves the popup with no images.
        imageUrls.clear();
        if (imageUrl != null) {
            imageUrls.add(imageUrl);
        }
        return this;
    }

    /**
     * 设置图片URL列表（多张）
     */
    public ConsultPopupWindow setImageUrls(List<String> urls) {
        // A null list is ignored and keeps the previous URLs, unlike setImageUrl(null), which
        // empties them.
        if (urls != null) {
            imageUrls.clear();
            imageUrls.addAll(urls);
        }
        return this;
    }

    /**
     * 设置点击监听器
     */
    public ConsultPopupWindow setOnConsultClickListener(OnConsultClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置商品名称
     */
    public ConsultPopupWindow setProductName(String productName) {
        tvProductName.setText(productName);
        return this;
    }

    /**
     * 显示PopupWindow
     */
    public void show() {
        // The pager is rebuilt even when the window is already showing, picking up any URL changes
        // made since the last call.
        setupViewPager();
        // Showing needs an Activity that is not finishing, because the anchor is its window's
        // decor view; with any other context nothing is shown.
        if (!isShowing() && context instanceof Activity && !((Activity) context).isFinishing()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * ViewPager适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<String> urls;

        ImagePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // matches each page to its view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // 创建图片View
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            
            // 使用Glide加载图片
            GlideLoadUtils.getInstance().glideLoad(context, urls.get(position), imageView, R.drawable.default_image);

            // 添加到容器
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same ImageView that instantiateItem added, since the page key is the
            // view itself.
            container.removeView((View) object);
        }
    }

    /**
     * 点击监听接口
     */
    public interface OnConsultClickListener {
        void onClose();
        void onConsult();
    }
}
