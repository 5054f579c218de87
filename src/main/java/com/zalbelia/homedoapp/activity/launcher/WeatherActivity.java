/*
 * Shows a weather splash screen, then moves on after three seconds or when the start button is
 * tapped. initView binds the views and starts a Timer; both its task and the button call
 * entryNext, which picks the next activity from the configuration flag and finishes this one.
 * initData asks WeatherGetter for weather at the configured current location, and setData writes a
 * successful, non-empty response into the views. onDestroy cancels the timer so a still-pending
 * task does not run after the screen is gone.
 */
package com.zalbelia.homedoapp.activity.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.WeatherBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.getter.launcher.WeatherGetter;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class WeatherActivity extends NewBaseActivity {

    private TextView weatherTipsTv;
    private TextView weatherFrom;
    private TextView weatherPa;
    private TextView weatherWindNum;
    private TextView weatherShidu;
    private TextView weatherRain;
    private TextView weatherWindTitle;
    private TextView weatherPmNum;
    private TextView weatherPmText;
    private ImageView weatherIv;
    private ImageView weatherLogoIv;
    private ImageView weatherBgIv;
    private TextView weatherText;
    private TextView weatherNum;
    private TextView weatherLocation, startMainBt;

    /**
     * Created in initView and used by both the button handler and onDestroy, which cancel it so
     * the delayed task does not reach entryNext again.
     */
    private Timer timer;
    private WeatherGetter mWeatherGetter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    protected void initView() {
        weatherTipsTv = (TextView) findViewById(R.id.weather_tips);
        weatherFrom = (TextView) findViewById(R.id.weather_from);
        weatherPa = (TextView) findViewById(R.id.weather_pa);
        weatherWindNum = (TextView) findViewById(R.id.weather_wind_num);
        weatherShidu = (TextView) findViewById(R.id.weather_shidu);
        weatherRain = (TextView) findViewById(R.id.weather_rain);
        weatherWindTitle = (TextView) findViewById(R.id.weather_wind_title);
        weatherPmNum = (TextView) findViewById(R.id.weather_pm_num);
        weatherPmText = (TextView) findViewById(R.id.weather_pm_text);
        weatherIv = (ImageView) findViewById(R.id.weather_iv);
        weatherLogoIv = (ImageView) findViewById(R.id.weather_logo_iv);
        weatherBgIv = (ImageView) findViewById(R.id.weather_bg_iv);
        weatherText = (TextView) findViewById(R.id.weather_text);
        weatherNum = (TextView) findViewById(R.id.weather_num);
        weatherLocation = (TextView) findViewById(R.id.weather_location);

        startMainBt = (TextView)findViewById(R.id.start_bt);
        startMainBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first drops the pending three-second task, so the tap is the only
                // path into entryNext.
                timer.cancel();
                entryNext();
            }
        });
        
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                entryNext();
            }
        };
        // Fires once, 3000 ms after initView, on the Timer's own background thread.
        timer.schedule(timerTask, 3000);
    }

    /**
     * Routes by the customization flag. "1" goes to UserTagActivity. "0" goes to HaibaoActivity
     * when the file at FileUtils.getHaibaoPath exists, and to MainActivity otherwise. This
     * activity then finishes, so Back does not return to the weather screen.
     */
    private void entryNext() {
        Intent intent = new Intent();
        if ("1".equals(AppConfig.getInstance(this).getWhetherCustomized())) {
            intent.setClass(this, UserTagActivity.class);
        } else if ("0".equals(AppConfig.getInstance(this).getWhetherCustomized())) {
            String file = FileUtils.getHaibaoPath(WeatherActivity.this);
            File mHaibaoFile = new File(file);
            if (mHaibaoFile.exists()) {
                intent.setClass(this, HaibaoActivity.class);
            } else {
                intent.setClass(this, MainActivity.class);
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void initData() {
        mWeatherGetter = new WeatherGetter(this);
        // The location string comes from AppConfig, and the result arrives through the listener
        // registered just below.
        mWeatherGetter.requestWeather(AppConfig.getInstance(this).getCurrentLocation());
        mWeatherGetter.setListener(new WeatherGetter.IRequestWelcomListener() {
            @Override
            public void onSuccess(WeatherBean mResponseBean) {
                // A null bean or a bean without data leaves the views at their layout defaults,
                // and a failure is ignored in the same way.
                if (mResponseBean != null && mResponseBean.getData() != null) {
                    setData(mResponseBean);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Fills the views from the response. The aqi and now sections are each skipped when null,
     * while source, tips and the logo are always set.
     */
    private void setData(WeatherBean mResponseBean) {
        WeatherBean.DateBean data = mResponseBean.getData();
        weatherFrom.setText(data.getSource());
        weatherTipsTv.setText(data.getTips());

        WeatherBean.DateBean.Aqi aqi = data.getAqi();
        if (aqi != null) {
            weatherPmText.setText(aqi.getTxt());
            weatherPmNum.setText(aqi.getAqi());
            // Colors the AQI number from the label text: '优' selects NC58, '良' selects NC57, and
            // any other label, including an empty one, selects NC56.
            if ("优".equals(weatherPmText.getText())) {
                weatherPmNum.setTextColor(getResources().getColor(R.color.NC58));
            } else if ("良".equals(weatherPmText.getText())) {
                weatherPmNum.setTextColor(getResources().getColor(R.color.NC57));
            } else {
                weatherPmNum.setTextColor(getResources().getColor(R.color.NC56));
            }
        }

        WeatherBean.DateBean.Now now = data.getNow();
        if (now != null) {
            // Units are appended here, so a humidity of 60 shows as 60% and a pressure of 1013 as
            // 1013hpa.
            weatherShidu.setText(now.getHum() + "%");
            weatherPa.setText(now.getPres() + "hpa");
            weatherRain.setText(now.getPcpn() + "mm");
            weatherNum.setText(now.getTmp());
            weatherText.setText(now.getTxt());
            weatherWindTitle.setText(now.getWindDirTxt());
            weatherWindNum.setText(now.getWindSc());
            // With no icon URL the icon view is removed from the layout rather than left empty.
            if (TextUtils.isEmpty(now.getImgUrl())) {
                weatherIv.setVisibility(View.GONE);
            } else {
                GlideLoadUtils.getInstance().glideLoad(WeatherActivity.this, now.getImgUrl(), weatherIv);
            }
        }
        // The background comes from a local file. decodeFile returns null when that file is
        // missing or can't be decoded, and the layout's own background is then kept.
        Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getWeatherPath(WeatherActivity.this));
        if (bitmap != null) {
            weatherBgIv.setImageBitmap(bitmap);
        }
        // Loads the home logo URL through GlideLoadUtils and also passes the weather_logo
        // drawable.
        GlideLoadUtils.getInstance().glideLoad(WeatherActivity.this, data.getImgUrlHome(), weatherLogoIv, R.drawable.weather_logo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
