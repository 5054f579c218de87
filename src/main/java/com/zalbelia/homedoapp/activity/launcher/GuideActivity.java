/*
 * Shows a swipeable onboarding sequence built from image files in the app's "guide" directory,
 * then sends the user on to the next screen. initView loads the image paths and hands them to a
 * GuideAdapter inside a ViewPager. It wires three exits to entryMainActivity: tapping a page,
 * tapping the start button, and a long left swipe on the last page. onPageScrolled keeps isLast
 * current, which both swaps the start button for the indicator and gates the swipe exit in the
 * touch listener. The hasEntry flag stops the swipe path from launching the next screen more than
 * once.
 */
package com.zalbelia.homedoapp.activity.launcher;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.EdgeEffectCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.adapter.GuideAdapter;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.weight.IndicatorLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class GuideActivity extends NewBaseActivity implements ViewPager.OnPageChangeListener {

    /** 引导页显示的图片路径 */
    private List<String> picList = new ArrayList<String>();

    ImageView startButton;

    /** 轮播指示器 */
    private IndicatorLayout mPicIndicator;

    /** 定时器 */
    private Timer timer;

    private GuideAdapter adapter;

    private LinearLayout radioButtonLayout;

    private List<RadioButton> radioButtonList;

    /***
     * 当前是否为轮播末尾
     */
    private boolean isLast;

    /***
     * 起始x和y
     */
    private float startX;
    private float startY;

    /***
     * ViewPager的边缘效果
     */
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;
    /**
     * Set before leaving, so the many ACTION_MOVE events of one swipe cannot start the next screen
     * again.
     */
    private boolean hasEntry = false;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_guide;
    }

    private boolean checkIsImageFile(String fName) {
        boolean isImageFile = false;
        // 获取扩展名
        String fileEnd = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (fileEnd.equals("jpg") || fileEnd.equals("png") || fileEnd.equals("gif") || fileEnd.equals("jpeg")
                || fileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    /****
     * 引导页结束,进入下一页面
     */
    private void entryMainActivity() {

        if (timer != null) {
            timer.cancel();
        }
        hasEntry = true;
        Intent intent = new Intent();
        // Routing depends on a poster file. When it exists, the customization flag picks
        // UserTagActivity for "1" or HaibaoActivity for "0"; without it the user goes straight to
        // MainActivity.
        File file = new File(FileUtils.getHaibaoPath(this));
        if (file.exists()) {
            // 已有海报时,根据是否定制选择跳转页面
            if ("1".equals(AppConfig.getInstance(this).getWhetherCustomized())) {
                intent.setClass(GuideActivity.this, UserTagActivity.class);
            } else if ("0".equals(AppConfig.getInstance(this).getWhetherCustomized())) {
                intent.setClass(GuideActivity.this, HaibaoActivity.class);
            }

        } else {
            intent.setClass(GuideActivity.this, MainActivity.class);
        }

        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * 从SD中获取图片
     */
    private List<String> getImagePathFromSD() {
        List<String> list = new ArrayList<String>();
        // 得到该路径文件夹下所有的文件
        File fileGuide = FileUtils.getFileDir(this, "guide");
        if (fileGuide != null) {
            File[] files = fileGuide.listFiles();
            for (int i = 0; i < files.length; i++) {
                String path = FileUtils.getGuidePath(this, i);
                if (checkIsImageFile(path)) {
                    list.add(path);
                }
            }
        }

        return list;
    }

    private void initPic() {

        picList = getImagePathFromSD();
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this)
                .init();
        initPic();

        radioButtonLayout = (LinearLayout) findViewById(R.id.radio_button_layout);
        ViewPager mPager = (ViewPager) findViewById(R.id.viewpager);
        // 设置列表viewpager监听
        mPager.addOnPageChangeListener(this);
        // Tapping any page ends the guide the same way the start button does.
        adapter = new GuideAdapter(this, picList, new View.OnClickListener() {

            public void onClick(View v) {
                entryMainActivity();
            }
        });
        // 设置adapter
        mPager.setAdapter(adapter);

        // 开始按钮
        startButton = (ImageView) findViewById(R.id.start_bt);
        RelativeLayout.LayoutParams startBtLp = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
        // Pushes the start button down by the status bar height so it sits below the status bar.
        startBtLp.topMargin = StatusBarUtils.getStatusBarHeight(this);
        startButton.setLayoutParams(startBtLp);
        startButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                entryMainActivity();
            }
        });

        try {
            // Reads the ViewPager's private edge-effect fields by reflection. Any exception,
            // including a missing field or a failed cast, is only printed and leaves both edges
            // null, which onPageScrollStateChanged checks for.
            Field mLeftEdgeField = mPager.getClass().getDeclaredField("mLeftEdge");
            Field mRightEdgeField = mPager.getClass().getDeclaredField("mRightEdge");
            if (mLeftEdgeField != null && mRightEdgeField != null) {
                mLeftEdgeField.setAccessible(true);
                mRightEdgeField.setAccessible(true);
                leftEdge = (EdgeEffectCompat) mLeftEdgeField.get(mPager);
                rightEdge = (EdgeEffectCompat) mRightEdgeField.get(mPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float currentY = event.getRawY();
                        // 当在最后一页时监听是否有左划动作.
                        if (isLast) {
                            // Counts only moves that are mainly horizontal and leftward and cover
                            // at least a quarter of the screen width, e.g. 270 px on a 1080 px
                            // wide screen.
                            if (Math.abs(currentY - startY) < Math.abs(currentX - startX)) {
                                if (currentX < startX && (startX - currentX) >=
                                        WindowSizeUtil.getScreenWidth(GuideActivity.this) / 4 && !hasEntry) {
                                    entryMainActivity();
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so normal paging still works
                // alongside this check.
                return false;
            }
        });
        mPicIndicator = (IndicatorLayout) findViewById(R.id.indicator_view);
        // Binds the indicator starting at page 0 and reads the page count from the adapter created
        // above.
        mPicIndicator.setViewPager(mPager, 0, adapter.getCount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (null != rightEdge) {
            rightEdge.isFinished();
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        // arg0 is the index of the leftmost visible page, so with 3 pages only position 2 counts
        // as last. With no pages, count - 1 is -1 and nothing matches.
        if (arg0 == adapter.getCount() - 1) {
            isLast = true;
        } else {
            isLast = false;
        }
        // On the last page the start button replaces the indicator. Elsewhere the button is
        // INVISIBLE, which keeps its layout space, while the indicator shows.
        if (startButton != null) {
            if (isLast) {
                startButton.setVisibility(View.VISIBLE);
                mPicIndicator.setVisibility(View.GONE);

            } else {
                startButton.setVisibility(View.INVISIBLE);
                mPicIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
