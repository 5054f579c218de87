/*
 * Shows a full-screen popup that pages through a list of image URLs from a chosen start image. It
 * has a position counter, a back button, and a download button that saves the image on screen to
 * the gallery. initPopoWindow must run first: it builds the view, fills the slider and creates the
 * PopupWindow, and showPopuwindow displays it only once that window exists. selectIndex sets the
 * start slide, and outPosition tracks the slide on screen, which the download handler uses to pick
 * the URL.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsClickImagePopuWindwoUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context context;
    private PopupWindow popupWindow;
    private ImageView rlTitle, ivDownLoad;
    private TextView tvNum;
    private SliderLayout sliderLayout;
    private PagerIndicator pagerIndicator;
    private List<String> dataSource;
    /**
     * Zero-based start slide. It keeps its previous value when the caller passes a position of 0
     * or below.
     */
    private int selectIndex = 0;
    /**
     * Index into dataSource of the slide now showing, read by the download button.
     */
    private int outPosition;


    public NewsClickImagePopuWindwoUtils(Context mContext) {
        this.context = mContext;
    }

    /**
     * position is one-based: position 3 selects the third image, so selectIndex becomes 2. A null
     * or empty list returns before any state is changed.
     */
    public void initPopoWindow(List<String> dataList, int position) {
        if (null == dataList || dataList.size() < 1)
            return;
        dataSource = dataList;
        if (position > 0)
            selectIndex = (position - 1);
        View view = LayoutInflater.from(context).inflate(R.layout.news_click_image_popuwindwon, null);
        initView(view);
        final int width = ViewGroup.LayoutParams.MATCH_PARENT;
        final int height = ViewGroup.LayoutParams.MATCH_PARENT;

        // MATCH_PARENT in both directions gives a full-screen window. Disabling clipping lets the
        // window extend past the screen bounds, and making it focusable lets it receive key events
        // such as back.
        popupWindow = new PopupWindow(view, width, height, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
    }

    /**
     * Views must be found before initListener runs, because that method fills the slider and
     * writes the counter text.
     */
    private void initView(View contentView) {

        rlTitle = (ImageView) contentView.findViewById(R.id.news_report_title_left_back_iv);
        tvNum = (TextView) contentView.findViewById(R.id.news_tv_report_num);
        ivDownLoad = contentView.findViewById(R.id.news_iv_report_download);
        sliderLayout = (SliderLayout) contentView.findViewById(R.id.slider);
        pagerIndicator = (PagerIndicator) contentView.findViewById(R.id.custom_indicator2);
        initListener();
    }

    /**
     * Tapping any slide closes the popup.
     */
    private BaseSliderView.OnSliderClickListener onSliderClickListener = new BaseSliderView.OnSliderClickListener() {
        @Override
        public void onSliderClick(BaseSliderView slider) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    };

    private void initListener() {

        int size = dataSource.size();

        for (int position = 0; position < size; position++) {

            // Entries with an empty URL get no slide.
            if (TextUtils.isEmpty(dataSource.get(position)))
                continue;
            TextSliderView sliderView = new TextSliderView(context);
            // configure the slide and hide its description bar
            sliderView.description("")
                    .image(dataSource.get(position))
                    .setScaleType(BaseSliderView.ScaleType.FitCenterCrop)
                    .setOnSliderClickListener(onSliderClickListener);
            if (null != sliderView.getView()) {
                View description_layout = sliderView.getView().findViewById(R.id.description_layout);
                if (null != description_layout)
                    description_layout.setVisibility(View.GONE);
            }
            sliderLayout.addSlider(sliderView);
        }
        // The start slide is applied only when it lies inside the list; otherwise outPosition
        // keeps its previous value.
        if (selectIndex < dataSource.size()) {
            sliderLayout.setCurrentPosition(selectIndex);
            outPosition = selectIndex;
        }
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setCustomAnimation(new ChildAnimationExample());
        sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // outPosition starts at the initially selected slide and is updated when the page
                // changes.
                outPosition = position;
                updateCount(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page listener is added after the start slide is set, so the first counter text is
        // written here.
        updateCount(selectIndex);
        ivDownLoad.setOnClickListener(this);
        rlTitle.setOnClickListener(this);
    }

    /**
     * 更新 个数
     *
     * @param position
     */
    private void updateCount(int position) {
        // Fills the news_image_index string with a one-based index and the list size; for example,
        // position 0 of 5 images passes 1 and 5.
        String cout = String.format(context.getResources().getString(R.string.news_image_index), position + 1, dataSource.size());
        tvNum.setText(cout);
    }

    public void showPopuwindow(View parent) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_report_title_left_back_iv:
                popupWindow.dismiss();
                break;

            case R.id.news_iv_report_download:
                // context is cast to Activity, so this class must be built with an Activity.
                // Nothing is loaded when GlideLoadUtils.isDestroy reports that Activity as
                // destroyed.
                if (GlideLoadUtils.isDestroy((Activity) context))
                    return;
                // Glide loads the URL of the slide now showing as a Bitmap asynchronously and
                // hands it to onResourceReady, which saves it.
                Glide.with(context)
                        .asBitmap()
                        .load(dataSource.get(outPosition))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                saveToSystemGallery(context, resource);
                            }
                        });
                break;
        }

    }


    /**
     * 保存图片到系统图库
     */
    public static void saveToSystemGallery(Context cons, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "vgmap");
        // Images go into a fixed folder under the external storage root, which is created here if
        // it does not exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current millisecond time, so each save writes its own file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            ExifInterface exifInterface = new ExifInterface(file.getPath());
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(System.currentTimeMillis())));
            exifInterface.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, "500");
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage adds the saved file to the MediaStore with fileName as its title. The
            // success toast is shown only if that call does not throw FileNotFoundException.
            MediaStore.Images.Media.insertImage(cons.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            Toast.makeText(cons, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(cons, "保存失败", Toast.LENGTH_SHORT).show();
        }
        // 最后通知图库更新
        cons.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    @Override
    public void onDismiss() {

    }
}
