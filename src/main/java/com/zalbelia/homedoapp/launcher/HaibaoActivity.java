/*
 * Poster screen shown after the guide when a poster image exists on disk. It moves on to
 * ChooseModuleActivity after three seconds, when the start button is tapped, or when the poster
 * itself is tapped. Only a poster tap sets is.activity, which makes the main screen open the
 * stored activity page. All three paths share jumpToMain, and the timer is cancelled on a tap and
 * on destroy.
 */
package com.zalbelia.homedoapp.launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.CameraPathUtil;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HaibaoActivity extends AppCompatActivity  {
    private ImageView posterView;
    private Timer autoJumpTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity_haibao);
        initViews();
    }

    private void initViews() {
        posterView =(ImageView) findViewById(R.id.haibao_iv);
        // decodeFile returns null for a missing or unreadable file, and then the layout's own
        // image is kept.
        Bitmap bmp = BitmapFactory.decodeFile(CameraPathUtil.getPosterPath(this));
        posterView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Disabling clicks and cancelling the timer stop a second jump after the poster
                // has been tapped.
                posterView.setClickable(false);
                LogUtil.info("HaibaoActivity", "----onClick");
                autoJumpTimer.cancel();
                jumpToMain(true);
            }
        });


        if (bmp != null)
        {
            posterView.setImageBitmap(bmp);
        }
        // The timer task runs on the Timer's background thread and calls jumpToMain from there
        // after 3000 ms unless it is cancelled first.
        autoJumpTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                jumpToMain(false);
            }
        };
        //3秒后进入主界面
        autoJumpTimer.schedule(timerTask,3000);

        ImageView startBt = (ImageView) findViewById(R.id.start_bt);
        startBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                jumpToMain(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending timer jump from firing after the screen is gone.
        autoJumpTimer.cancel();
    }

    /**
     * Forwards the flag and productId extras it received, and sets is.activity, which
     * ChooseModuleActivity reads in onBackRequested2; it is true only from a poster tap.
     */
    private void jumpToMain(boolean isActivity)
    {
        LogUtil.info("HaibaoActivity", "----isActivity1 = "+isActivity);
        Intent intent = new Intent(this, ChooseModuleActivity.class);
        intent.putExtra("flag", getIntent().getIntExtra("flag", 0));
        intent.putExtra("productId", getIntent().getStringExtra("productId"));
        intent.putExtra("is.activity", isActivity);
        startActivity(intent);

        finish();
    }

}
