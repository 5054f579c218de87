/*
 * Shows a cached full-screen poster for five seconds with a countdown skip button, then opens
 * MainActivity. initView decodes the poster file, parses the stored poster info JSON into data and
 * reports an exposure event. It then starts a CountDownTimer that updates the skip label and
 * leaves when it finishes. Every exit goes through entryMainActivity, whose is.activity extra is
 * true only when the poster itself was tapped; that path also reports click events when data was
 * parsed. The click handler and onDestroy share the timer, and both cancel it.
 */
package com.zalbelia.homedoapp.activity.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class HaibaoActivity extends NewBaseActivity {

    private ImageView imageView;
    private CountDownTimer timer;
    private TextView startBt;
    /**
     * Stays null when no bitmap decodes, the stored JSON is empty, or parsing fails; the click
     * handler then skips its tracking.
     */
    private HostNameResult.DataBean.HaiBaoInfoBean data;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_haibao;
    }

    /****
     * 海报结束,进入首页
     */
    private void entryMainActivity(boolean isActivity) {

        LogUtil.e("HaibaoActivity", "----isActivity1 = " + isActivity);
        Intent intent = new Intent(HaibaoActivity.this, MainActivity.class);
        // Tells MainActivity whether the user arrived by tapping the poster (true) or by skipping
        // or timing out (false).
        intent.putExtra("is.activity", isActivity);
        startActivity(intent);
        // Finishing removes the poster screen from the back stack.
        finish();
    }

    @Override
    protected void initView() {

        StatusBarUtils.with(this)
                .init();

        imageView = (ImageView) findViewById(R.id.haibao_iv);
        startBt = (TextView) findViewById(R.id.start_bt);
        String path = FileUtils.getHaibaoPath(this);
        // Null when the file is missing or cannot be decoded. The screen still runs its countdown
        // and exits, just without an image or an exposure event.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        imageView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Two click events go out for the same tap: one under the home-page opening-ad
                // module and one under the poster-page module. Both carry the poster's ad and link
                // fields.
                if (data != null) {
                    CommonBuryingPoint.getInstance(HaibaoActivity.this)
                            .resourceClick(new ResourceClickBean.Builder()
                                    .setDesc("首页")
                                    .setType("其它")
                                    .setModule_name("首页-开屏广告")
                                    .setAd_id(data.getAdId())
                                    .setAd_name(data.getAdName())
                                    .setAd_space_id(data.getAdSpaceId())
                                    .setAd_space_name(data.getAdSpaceName())
                                    .setAd_space_type(
                                            data.getAdSpaceType())
                                    .setLink_page_url(data.getHaiBaoUrl())
                                    .builder());
                    CommonBuryingPoint.getInstance(HaibaoActivity.this)
                            .resourceClick(new ResourceClickBean.Builder()
                                    .set$title("海报页")
                                    .setDesc("海报页")
                                    .setType("海报页")
                                    .setModule_name("APP海报页")
                                    .setAd_id(data.getAdId())
                                    .setAd_name(data.getAdName())
                                    .setAd_space_id(data.getAdSpaceId())
                                    .setAd_space_name(data.getAdSpaceName())
                                    .setAd_space_type(
                                            data.getAdSpaceType())
                                    .setLink_page_url(data.getHaiBaoUrl())
                                    .builder());
                }
                // Disabling clicks and cancelling the timer keep a second tap, or the timer's
                // onFinish, from launching MainActivity again.
                imageView.setClickable(false);
                LogUtil.e("HaibaoActivity", "----onClick");
                timer.cancel();
                entryMainActivity(true);
            }
        });

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);

            String string = AppConfig.getInstance(this).getCurrentHaiBaoInfo();
            if (!TextUtils.isEmpty(string)) {
                try {
                    Gson gson = new Gson();
                    // Exposure is reported only for a decoded image with parsed info, so a missing
                    // poster is never counted as shown.
                    data = gson.fromJson(string, HostNameResult.DataBean.HaiBaoInfoBean.class);
                    if (data != null) {
                        // 打点
                        Map<String, Object> props = new HashMap<String, Object>();
                        props.put("$title", "开屏广告");
                        props.put("module_name", "首页-开屏广告");
                        props.put("ad_id", data.getAdId());
                        props.put("ad_name", data.getAdName());
                        props.put("ad_space_id", data.getAdSpaceId());
                        props.put("ad_space_name", data.getAdSpaceName());
                        props.put("ad_space_type", data.getAdSpaceType());
                        ObtarenAgent
                                .track(this,
                                        "exposure",
                                        props);
                    }

                } catch (Exception e) {
                    // Any parse or tracking error is only printed; data may remain null.
                    e.printStackTrace();
                }
            }

        }

        // Runs for 5000 ms and ticks about every 1000 ms; onFinish leaves as a skip, with
        // is.activity false.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {

                entryMainActivity(false);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, e.g. 3990 ms shows "跳过 3".
                startBt.setText("跳过 " + millisUntilFinished / 1000);


            }
        };
        timer.start();
        // Same view as startBt, looked up again by the same id.
        TextView startButton = (TextView) findViewById(R.id.start_bt);
        RelativeLayout.LayoutParams startBtLp = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
        int topMargin = StatusBarUtils.getStatusBarHeight(this);
        // Places the skip button 10 dp, converted to pixels, below the status bar.
        startBtLp.topMargin = topMargin + DimensUtils.dp2px(this, 10.0F);
        startButton.setLayoutParams(startBtLp);
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Skipping does not cancel the timer here; onDestroy, reached after finish,
                // cancels it.
                entryMainActivity(false);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish cannot fire after the activity is gone.
        timer.cancel();
    }
}
