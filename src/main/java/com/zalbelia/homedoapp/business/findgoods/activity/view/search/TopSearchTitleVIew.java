/*
 * Builds a shared title bar with a back icon and text, a search field with icon, camera and clear
 * buttons, a goods-name label in a horizontal scroller, a search tag, a menu icon and a right-hand
 * text button. The attribute constructor inflates the layout into this view. onFinishInflate then
 * looks up every child, extends the bar under the status bar and applies the skin read through
 * SPUtil. Almost all public methods are thin setters or getters on one child; most first check
 * that the child was found. setDefaultSkin puts back the bundled icons, colours and white
 * background that setSkin replaces.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 标题栏 页面公用
 */
public class TopSearchTitleVIew extends RelativeLayout {

    private Context context;
    //左边
    private ImageView leftBackIv;
    private TextView leftBackTv;
    //右边
    private ImageView rightIv;
    private TextView rightTv;
    private ImageView moreMenuIv;
    //筛选/搜索
    private ImageView inputSearchIv;
    private TextView inputGoodsName;
    /**
     * This is public, so callers can use the EditText directly as well as through the wrapper
     * methods.
     */
    public EditText inputContentEt;
    private ImageView clearInput;
    private ImageView cameraImg;
    private LinearLayout llSearchInput;
    private RelativeLayout relativeLayout;
    /**
     * This scroller holds inputGoodsName. setInputGoodsNameText shows or hides it depending on
     * whether there is text.
     */
    private HorizontalScrollView horizontalScrollView;

    //搜索标签
    private LinearLayout searchTag;
    private TextView searchValue;
    private ImageView searchTagDelete;

    /**
     * This constructor sets neither context nor layout. The children, padding and skin are set up
     * only through the attribute constructor followed by onFinishInflate.
     */
    public TopSearchTitleVIew(Context context) {
        super(context);
    }

    public TopSearchTitleVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the inflated views become direct children of this
        // RelativeLayout, and findViewById in initView can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_new_search_title_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView runs here because the children exist by the time inflation finishes.
        initView();
    }

    private void initView() {

        leftBackIv = (ImageView) findViewById(R.id.title_left_back_iv);
        leftBackTv = (TextView) findViewById(R.id.title_left_back_tv);
        rightIv = (ImageView) findViewById(R.id.title_share_iv);
        rightTv = (TextView) findViewById(R.id.search);
        moreMenuIv = (ImageView) findViewById(R.id.more_menu_iv);

        inputSearchIv = (ImageView) findViewById(R.id.input_search_iv);
        inputGoodsName = (TextView) findViewById(R.id.input_goods_name);
        inputContentEt = (EditText) findViewById(R.id.input_content_et);
        searchValue = (TextView) findViewById(R.id.search_value);
        clearInput = (ImageView) findViewById(R.id.clear_input);
        cameraImg = (ImageView) findViewById(R.id.camera_img);

        searchTagDelete = (ImageView) findViewById(R.id.search_tag_delete);
        llSearchInput = (LinearLayout) findViewById(R.id.ll_search_input);
        searchTag = (LinearLayout) findViewById(R.id.search_tag);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.ll_search_input_bg);
        relativeLayout = (RelativeLayout) findViewById(R.id.search_layout);
        // An alpha of 255 makes the background drawable fully opaque.
        relativeLayout.getBackground().setAlpha(255);

        // From API 21 the bar extends under the status bar. Its top padding is set to the status
        // bar height, and its height to 48dp plus that height. For example, a 72px status bar at
        // density 3 gives 144 + 72 = 216px. getContext() must be an Activity for the cast to work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) getContext());
            relativeLayout.setPadding(0, statusBarHeight, 0, 0);
            ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
            params.height = DensityUtil.dip2px(getContext(), 48) + statusBarHeight;
            relativeLayout.setLayoutParams(params);
        }
        setSkin();
    }

    /**
     * Each icon is replaced only when the skin supplies a non-empty image URL, with the bundled
     * drawable as the fallback. Missing colours use the same defaults as setDefaultSkin. Nothing
     * changes when no skin or product-list section is stored.
     */
    private void setSkin() {
        HostNameResult.DataBean.SkinConfigurationInfo skinInfo =
                SPUtil.skinConfigurationInfo(context);
        if (skinInfo != null && skinInfo.getProductlist() != null) {
            if (!TextUtils.isEmpty(skinInfo.getProductlist()
                    .getTheTopLeftCornerReturnsTheImage())) {
                GlideLoadUtils.getInstance().glideLoad(context, skinInfo.getProductlist()
                                .getTheTopLeftCornerReturnsTheImage(), leftBackIv,
                        R.drawable.unified_blank_back_icon);
            }

            if (!TextUtils.isEmpty(skinInfo.getProductlist().getLsearchicon())) {
                GlideLoadUtils.getInstance().glideLoad(context,
                        skinInfo.getProductlist().getLsearchicon(),
                        inputSearchIv, R.drawable.title_search);
            }

            if (!TextUtils.isEmpty(skinInfo.getProductlist().getRightCameraImage())) {
                GlideLoadUtils.getInstance().glideLoad(context,
                        skinInfo.getProductlist().getRightCameraImage(),
                        cameraImg, R.drawable.title_photo);

            }

            if (!TextUtils.isEmpty(skinInfo.getProductlist().getRightShortcutMenuImage())) {
                GlideLoadUtils.getInstance().glideLoad(context,
                        skinInfo.getProductlist().getRightShortcutMenuImage(),
                        moreMenuIv, R.drawable.title_more);
            }

            // The stored colour must be a string that Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB; otherwise it throws IllegalArgumentException.
            rightTv.setTextColor(Color.parseColor(
                    TextUtils.isEmpty(skinInfo.getProductlist().getUpperRightCornerTextColor()) ?
                            "#222222" :
                            skinInfo.getProductlist().getUpperRightCornerTextColor()));

            inputContentEt.setHintTextColor(Color.parseColor(
                    TextUtils.isEmpty(skinInfo.getProductlist().getLplaceholdercolor()) ?
                            "#ff9c9fae" :
                            skinInfo.getProductlist().getLplaceholdercolor()));



            // Glide refuses to start a load for a destroyed Activity, so the background step is
            // skipped in that case. The icons and colours above have already been applied by then.
            if (GlideLoadUtils.isDestroy((Activity) context)){
                return;
            }
            // The loaded drawable becomes the bar background. If the load fails, the bar falls
            // back to plain white.
            Glide.with(context)
                    .load(skinInfo.getProductlist().getLbackgroundimg())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            relativeLayout.setBackgroundColor(context.getResources()
                                    .getColor(R.color.white));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                @Nullable Transition<? super Drawable> transition) {
                            relativeLayout.setBackground(resource);
                        }
                    });
        }
    }

    /**
     * Shows the cursor and moves input focus to the search field.
     */
    public void setShowCurSor() {
        inputContentEt.setCursorVisible(true);
        inputContentEt.requestFocus();

    }

    public void setLeftBackIvVisibility(int visibility) {
        if (leftBackIv != null) {
            leftBackIv.setVisibility(visibility);
        }
    }

    /**
     * Unlike the visibility and click setters, the image and text setters check the argument
     * rather than the child view. A null drawable leaves the current image in place.
     */
    public void setLeftBackIvImage(Drawable drawable) {
        if (drawable != null) {
            leftBackIv.setImageDrawable(drawable);
        }
    }

    public void setLeftBackIvOnClick(OnClickListener clickListener) {
        if (leftBackIv != null) {
            leftBackIv.setOnClickListener(clickListener);
        }
    }

    public void setLeftBackTvVisibility(int visibility) {
        if (leftBackTv != null) {
            leftBackTv.setVisibility(visibility);
        }
    }

    public void setLeftBackTvText(String content) {
        if (content != null) {
            leftBackTv.setText(content);
        }
    }

    public void setLeftBackTvOnClick(OnClickListener clickListener) {
        if (leftBackTv != null) {
            leftBackTv.setOnClickListener(clickListener);
        }
    }

    public void setRightIvImage(Drawable drawable) {
        if (drawable != null) {
            rightIv.setImageDrawable(drawable);
        }
    }

    public void setRightIvVisibility(int visibility) {
        if (rightIv != null) {
            rightIv.setVisibility(visibility);
        }
    }

    public void setRightIvOnClick(OnClickListener clickListener) {
        if (rightIv != null) {
            rightIv.setOnClickListener(clickListener);
        }
    }

    public void setRightTvVisibility(int visibility) {
        if (rightTv != null) {
            rightTv.setVisibility(visibility);
        }
    }

    public void setRightTvText(String content) {
        if (content != null) {
            rightTv.setText(content);
        }
    }

    public void setRightTvOnClick(OnClickListener clickListener) {
        if (rightTv != null) {
            rightTv.setOnClickListener(clickListener);
        }
    }

    public void setInputSearchIvVisibility(int visibility) {
        if (inputSearchIv != null) {
            inputSearchIv.setVisibility(visibility);
        }
    }

    public void setInputSearchIvImage(Drawable drawable) {
        if (drawable != null) {
            inputSearchIv.setImageDrawable(drawable);
        }
    }

    public void setMoreMenuIvVisibility(int visibility) {
        if (moreMenuIv != null) {
            moreMenuIv.setVisibility(visibility);
        }
    }

    public void setMoreMenuIvImage(Drawable drawable) {
        if (drawable != null) {
            moreMenuIv.setImageDrawable(drawable);
        }
    }

    public void setMoreMenuIvOnClick(OnClickListener clickListener) {
        if (moreMenuIv != null) {
            moreMenuIv.setOnClickListener(clickListener);
        }
    }

    public void setClearInputVisibility(int visibility) {
        if (clearInput != null) {
            clearInput.setVisibility(visibility);
        }
    }

    public void setClearInputImage(Drawable drawable) {
        if (drawable != null) {
            clearInput.setImageDrawable(drawable);
        }
    }

    public void setClearInputOnClick(OnClickListener clickListener) {
        // Unlike the other click setters, this one does not check clearInput for null first.
        clearInput.setOnClickListener(clickListener);
    }

    public void setInputContentEtVisibility(int visibility) {
        if (inputContentEt != null) {
            inputContentEt.setVisibility(visibility);
        }
    }

    public void setInputContentEtHintText(String text) {
        if (text != null) {
            inputContentEt.setHint(text);
        }
    }

    public void setInputContentEtText(String text) {
        if (text != null) {
            inputContentEt.setText(text);
            // Moves the cursor to the end of the new text. For example, "abc" puts the cursor at
            // index 3.
            inputContentEt.setSelection(text.length());
        }
    }


    public void setInputGoodsNameVisibility(int visibility) {
        if (inputGoodsName != null) {
            inputGoodsName.setVisibility(visibility);
        }
    }

    public void setInputGoodsNameText(String text) {
        // Null or empty text clears the label and makes the scroller INVISIBLE, so it keeps its
        // layout space. Any other text makes the scroller visible again.
        if (TextUtils.isEmpty(text)) {
            inputGoodsName.setText("");
            if (horizontalScrollView != null) {
                horizontalScrollView.setVisibility(INVISIBLE);
            }
        } else {
            inputGoodsName.setText(text);
            if (horizontalScrollView != null) {
                horizontalScrollView.setVisibility(VISIBLE);
            }
        }
    }

    public void setScrollVireVisibility(int visibility) {
        if (horizontalScrollView != null) {
            // Each visibility change through this method also clears the goods-name text, but only
            // when the scroller was found.
            inputGoodsName.setText("");
            horizontalScrollView.setVisibility(visibility);

        }

    }

    public void setScrollVireFullScroll() {
        // fullScroll(FOCUS_RIGHT) jumps to the right end of the goods name. Posting it 500 ms
        // later lets it act on the width after a text change has been laid out.
        horizontalScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 500);

    }

    public void setCameraImgVisibility(int visibility) {
        if (cameraImg != null) {
            cameraImg.setVisibility(visibility);
        }
    }

    public void setCameraImgImage(Drawable drawable) {
        if (drawable != null) {
            cameraImg.setImageDrawable(drawable);
        }
    }


    public void setCameraImgOnClick(OnClickListener clickListener) {
        cameraImg.setOnClickListener(clickListener);
    }

    public void setEditable(boolean able) {
        if (inputContentEt != null) {
            // With focus disabled, a tap does not start editing the field. Together with
            // setEditOnClicklistener, this lets the field act as a button.
            inputContentEt.setFocusable(able);
        }
    }

    public void setEditOnClicklistener(OnClickListener onClickListener) {
        if (inputContentEt != null) {
            inputContentEt.setOnClickListener(onClickListener);
        }
    }

    public void addOnEditorActionListener(TextView.OnEditorActionListener listener) {
        if (inputContentEt != null) {
            // Despite the add prefix, this replaces any earlier editor-action listener.
            // addTextChangedListener below, by contrast, adds watchers alongside earlier ones.
            inputContentEt.setOnEditorActionListener(listener);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (inputContentEt != null) {
            inputContentEt.addTextChangedListener(watcher);
        }
    }

    public void setLlSearchInputVisibility(int visibility) {
        if (llSearchInput != null) {
            llSearchInput.setVisibility(visibility);
        }
    }

    public void setLlSearchInputOnclick(OnClickListener onClickListener) {
        if (llSearchInput != null) {
            llSearchInput.setOnClickListener(onClickListener);
        }
    }


    //*************搜索标签*********************************************************


    /**
     * 搜索条的显示隐藏
     */
    public void setSearchValueVisibility(int visibility) {
        // Only the tag text view is shown or hidden here. The surrounding searchTag container and
        // its delete icon are left as they are.
        if (searchValue != null) {
            searchValue.setVisibility(visibility);
        }
    }

    /**
     * 搜索条的点击事件
     */
    public void setSearchTagOnclick(OnClickListener onClick) {
        if (searchTag != null) {
            searchTag.setOnClickListener(onClick);
        }
    }

    /**
     * 清空搜索标签文本
     */
    public void clearSearchValueText() {
        if (searchValue != null) {
            searchValue.setText("");
        }
    }

    /**
     * 右边标签的的 点击事件
     */
    public void setSearchTagDeleteOnclick(OnClickListener onClick) {
        if (searchTagDelete != null) {
            searchTagDelete.setOnClickListener(onClick);
        }
    }

    /**
     * 获取搜索标签框中的字符串内容
     */
    public String getSearchValueText() {
        if (searchValue != null) {
            // Returns trimmed text, or "" when the tag view is missing. For example, " shoes "
            // returns "shoes".
            return searchValue.getText().toString().trim();
        } else {
            return "";
        }
    }


    /**
     * 设置搜索标签值
     */
    public void setSearchValueText(String value) {
        if (searchValue != null) {
            // Null and empty values both become "".
            searchValue.setText(TextUtils.isEmpty(value) ? "" : value);
        }
    }

    /**
     * 标签框点击事件
     */
    public void setSearchValueOnClicklistener(OnClickListener onClicklistener) {
        if (searchValue != null) {
            searchValue.setOnClickListener(onClicklistener);
        }
    }


    /**
     * 设置搜索的字体颜色
     */
    public void setSearchValueTextColor(int color) {
        if (searchValue != null) {
            searchValue.setTextColor(color);
        }
    }

    /**
     * 设置搜索字体的大小
     */
    public void setSearchValueTextSize(int size) {
        if (searchValue != null) {
            // The int is passed to TextView.setTextSize(float), which treats it as sp.
            searchValue.setTextSize(size);
        }
    }

    /**
     * 获取手动搜索输入框中字符串
     */
    public String getInputContentEtText() {
        // Returns the field's text untrimmed, or "" when the field is missing.
        if (inputContentEt == null) {
            return "";
        } else {
            if (inputContentEt.getText().toString().isEmpty())
                return "";
            return inputContentEt.getText().toString();
        }

    }

    /**
     * 获取手动搜索输入框中的提示文字
     */
    public String getInputContentEtHintText() {

        // Returns the current hint as a string, or "" when the field is missing.
        if (inputContentEt == null) {
            return "";
        } else {
            if (inputContentEt.getHint().toString().isEmpty())
                return "";
            return inputContentEt.getHint().toString();
        }

    }

    /**
     * 获取商品分类文本框中的字符串
     */
    public String getInputGoodsNameText() {
        // Returns the goods-name label text untrimmed, or "" when the label is missing or empty.
        if (inputGoodsName == null) {
            return "";
        } else {
            if (inputGoodsName.getText().toString().isEmpty())
                return "";
            return inputGoodsName.getText().toString();
        }
    }

    /**
     * 恢复默认皮肤
     */
    public void setDefaultSkin() {
        // The back icon loads R.drawable.black, with unified_blank_back_icon as the fallback. The
        // other icons load their bundled drawables through the same helper that setSkin uses.
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.black, leftBackIv,
                R.drawable.unified_blank_back_icon);
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.title_search, inputSearchIv,
                R.drawable.title_search);
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.title_photo, cameraImg,
                R.drawable.title_photo);
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.title_more, moreMenuIv,
                R.drawable.title_more);

        rightTv.setTextColor(Color.parseColor("#222222"));

        inputContentEt.setHintTextColor(Color.parseColor("#ff9c9fae"));
        // For a destroyed Activity, white is set directly because Glide cannot start a load there.
        // Otherwise, white is loaded as a drawable through Glide, with a plain white colour used
        // if that load fails.
        if (GlideLoadUtils.isDestroy((Activity) context)){
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            return;
        }
        Glide.with(context)
                .load(R.color.white)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        relativeLayout.setBackgroundColor(context.getResources()
                                .getColor(R.color.white));
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                            @Nullable Transition<? super Drawable> transition) {
                        relativeLayout.setBackground(resource);
                    }
                });
    }
}
