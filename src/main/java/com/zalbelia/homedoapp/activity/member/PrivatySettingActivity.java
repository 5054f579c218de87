/*
 * Privacy settings screen. For location, audio recording, camera and storage, plus a separate
 * message row, it shows "已开启" in colour NC48 when access is held and "去设置" in NC45 when it is not.
 * The labels are recomputed in every onResume, so changes made in system settings appear on
 * return. Each of the five rows opens the app's system detail settings page. A switch stores a
 * recommendation preference in AppConfig and starts from the stored value.
 */
package com.zalbelia.homedoapp.activity.member;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

public class PrivatySettingActivity extends TitleActivity {

    /**
     * The RelativeLayout rows act only as click targets; the matching TextViews show the status
     * labels.
     */
    private RelativeLayout rl_setting_location;
    private RelativeLayout rl_setting_cammera;
    private RelativeLayout rl_setting_radio;
    private RelativeLayout rl_setting_blum;
    private RelativeLayout rlSettingMessage;
    private TextView tv_setting_location;
    private TextView tv_setting_cammera;
    private TextView tv_setting_radio;
    private TextView tv_setting_blum;
    private TextView tvSettingMessage;
    private Switch mRecommendSwitch;

    @Override
    protected void initContent() {
        setTitle("隐私设置");
    }

    /**
     * super.onCreate is not called directly here; the lint check is suppressed, and setup goes
     * through initTitleActivity instead.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在API>=21的版本上，直接设置状态栏颜色为透明色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be set before initView looks up the rows and labels.
        initTitleActivity(savedInstanceState, R.layout.activity_setting_privaty);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);

        // Each check sets its label's text and colour from the current grant state.
        isHavePermission(Manifest.permission.ACCESS_FINE_LOCATION, tv_setting_location);
        isHavePermission(Manifest.permission.RECORD_AUDIO, tv_setting_radio);
        isHavePermission(Manifest.permission.CAMERA, tv_setting_cammera);
        isHavePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, tv_setting_blum);
        // The message label is first set from the storage permission, then overwritten below, so
        // only isPermissionOpen decides what it finally shows.
        isHavePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, tvSettingMessage);

        if(PermissionUtils.isPermissionOpen(this)){
                tvSettingMessage.setText("已开启");
                tvSettingMessage.setTextColor(getResources().getColor(R.color.NC48));
            } else {
                tvSettingMessage.setText("去设置");
                tvSettingMessage.setTextColor(getResources().getColor(R.color.NC45));
            }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    private void initView() {
        // Adds top padding equal to the status bar height so the title bar clears the transparent
        // status bar that the content is drawn under.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View layoutTitle = findViewById(R.id.title_bar_rl);
            layoutTitle.setPadding(0, statusBarHeight, 0, 0);
        }

        rl_setting_location = findViewById(R.id.rl_setting_location);
        rl_setting_radio = findViewById(R.id.rl_setting_radio);
        rl_setting_cammera = findViewById(R.id.rl_setting_cammer);
        rl_setting_blum = findViewById(R.id.rl_setting_blum);
        rlSettingMessage = findViewById(R.id.rl_setting_message);

        tv_setting_location = findViewById(R.id.tv_setting_location);
        tv_setting_cammera = findViewById(R.id.tv_setting_cammer);
        tv_setting_radio = findViewById(R.id.tv_setting_radio);
        tv_setting_blum = findViewById(R.id.tv_setting_blum);
        tvSettingMessage = findViewById(R.id.tv_setting_message);
        mRecommendSwitch = findViewById(R.id.recommend_switch);

        // The switch is set before its listener is attached, so this initial setChecked does not
        // write the value back.
        boolean isrecommend = AppConfig.getInstance(PrivatySettingActivity.this).getPrivateSetRecommend();
        mRecommendSwitch.setChecked(isrecommend);

        // All five rows do the same thing: open the app's system detail settings.
        rl_setting_location.setOnClickListener(view -> {
            getAppDetailSettingIntent();
        });

        rl_setting_cammera.setOnClickListener(view -> {
            getAppDetailSettingIntent();
        });

        rl_setting_radio.setOnClickListener(view -> {
            getAppDetailSettingIntent();
        });

        rl_setting_blum.setOnClickListener(view -> {
            getAppDetailSettingIntent();
        });

        rlSettingMessage.setOnClickListener(view -> {
            getAppDetailSettingIntent();
        });

        // Every toggle is saved at once, with no confirm step.
        mRecommendSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //保存推荐开关状态
                AppConfig.getInstance(PrivatySettingActivity.this).setPrivateSetRecommend(isChecked);
            }
        });
    }

    /**
     * Uses the application context for the check. Any result other than PERMISSION_GRANTED,
     * including denial, shows the "去设置" label.
     */
    public void isHavePermission(String per, TextView tv_view) {
        int hasPermission = ContextCompat.checkSelfPermission(getApplicationContext(), per);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            tv_view.setText("去设置");
            tv_view.setTextColor(getResources().getColor(R.color.NC45));
        } else {
            tv_view.setText("已开启");
            tv_view.setTextColor(getResources().getColor(R.color.NC48));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the settings page in its own task.
     */
    private void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every API level. From API 9 the standard details action is used
        // with a "package:" URI built from this app's package name; at API 8 and below the
        // InstalledAppDetails component is targeted with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

}
