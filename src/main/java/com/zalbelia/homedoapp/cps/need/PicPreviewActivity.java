/*
 * Shows a swipeable preview of images whose paths arrive as one string in the picpath extra.
 * onCreate calls findTitleViews, which first sets up the pager, adapter and listeners, then splits
 * the string and passes the list to showImages. showImages fills the adapter and creates the
 * thumbnail strip, and the photo-select listener then moves that strip.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.adapter.PicPreviewAdapter;
import com.zalbelia.homedoapp.goods_page.view.sku.GoodsPicViewPager;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.CityUtil;
import com.zalbelia.homedoapp.view.ThumbnailStrip;
import com.zalbelia.homedoapp.view.PhotoViewer;

import java.util.List;

/**
 * Description: 图片预览 .
 */

public class PicPreviewActivity extends BlueTitleActivity {
    private GoodsPicViewPager picViewPager;
    private PicPreviewAdapter previewAdapter;
    private ThumbnailStrip thumbnailStrip;
    /**
     * Pixel offset from the previous onPageScrolled call, kept so the change between calls can be
     * taken.
     */
    private int lastScrollX;

    private void findTitleViews() {
        initPager();

        String picPath = getIntent().getStringExtra("picpath");
        loadPicPath(picPath);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("预览");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_pic_preview);
        findTitleViews();
    }

    private void initPager() {
        picViewPager = (GoodsPicViewPager) findViewById(R.id.goods_pic_page);
        previewAdapter = new PicPreviewAdapter(this);

        previewAdapter.setPhotoSelectListener(new PhotoViewer.PhotoSelectListener() {
            @Override
            public void onPhotoSelected(int arg0, String imagePath) {

                LogUtil.debug("bigPhoto", arg0 + "        " + imagePath);
                // thumbnailStrip stays null until showImages has run with at least one path, so
                // earlier selections are ignored.
                if (thumbnailStrip != null) {
                    // Moves the strip one position back from the selected index, clamped at zero.
                    // Index 3 shows 2, while index 0 and index 1 both show 0.
                    if (arg0 >= 1) {
                        thumbnailStrip.showAt(arg0 - 1);
                    } else {
                        thumbnailStrip.showAt(0);
                    }
                }
            }
        });


        picViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int pageWidth = picViewPager.getWidth();
                int leftRegion = pageWidth / 3;
                picViewPager.getMotionValue();
                // For example, offsets of 120 and then 150 pixels give dx 30.
                int dx = positionOffsetPixels - lastScrollX;
                lastScrollX = positionOffsetPixels;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        picViewPager.setAdapter(previewAdapter);
    }

    private void loadPicPath(String imgURL) {
        List<String> item_imgUrls = CityUtil.splitToList(imgURL);
        showImages(item_imgUrls);
    }

    public void showImages(List<String> Urls) {
        // A null or empty list leaves the adapter without images and creates no thumbnail strip.
        if (Urls == null || Urls.size() == 0) {
            return;
        }

        previewAdapter.setImages(Urls);
        LogUtil.debug("12124", Urls.size() + "");
        // Setting the adapter again after setImages makes the pager rebuild its pages from the new
        // list.
        picViewPager.setAdapter(previewAdapter);

        thumbnailStrip = new ThumbnailStrip(this);
        thumbnailStrip.setImages(Urls);
    }
}
