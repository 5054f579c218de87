package com.zalbelia.homedoapp.view.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传凭证图片：显示已选图片的缩略图和“添加”按钮，最多选MAX_COUNT张，选好后回调图片路径
 */
public class SelectPictureLayout extends LinearLayout {

    private static final int MAX_COUNT = 3;

    private final List<LocalMedia> selectedList = new ArrayList<>();
    private ISelectPictureLayout listener;

    public SelectPictureLayout(Context context) {
        this(context, null);
    }

    public SelectPictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        refreshViews();
    }

    public void setListener(ISelectPictureLayout listener) {
        this.listener = listener;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void refreshViews() {
        removeAllViews();
        int size = dp2px(70);
        for (LocalMedia media : selectedList) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(getPath(media)).into(image);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = dp2px(8);
            addView(image, params);
        }
        if (selectedList.size() < MAX_COUNT) {
            TextView add = new TextView(getContext());
            add.setGravity(Gravity.CENTER);
            add.setText(R.string.vw_add_picture);
            add.setTextColor(Color.parseColor("#999999"));
            add.setBackgroundColor(Color.parseColor("#F2F2F2"));
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPicker();
                }
            });
            addView(add, new LayoutParams(size, size));
        }
    }

    private static String getPath(LocalMedia media) {
        return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
    }

    private void openPicker() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(MAX_COUNT)
                .isCompress(true)
                .selectionData(selectedList)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        selectedList.clear();
                        selectedList.addAll(result);
                        refreshViews();
                        if (listener != null) {
                            List<String> pics = new ArrayList<>();
                            for (LocalMedia media : result) {
                                pics.add(getPath(media));
                            }
                            listener.onPicsResult(pics);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public interface ISelectPictureLayout {
        void onPicsResult(List<String> pics);
    }
}
