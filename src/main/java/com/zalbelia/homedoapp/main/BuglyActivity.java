/*
 * Test screen with three buttons, each making the app fail in a different way so crash reporting
 * can be checked: a Java exception, a blocked main thread, and a native crash through the Bugly
 * CrashReport library. All three buttons use this activity as their click listener, and onClick
 * picks the failure from the clicked view's id.
 */
package com.zalbelia.homedoapp.main;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView messageView;
    private Button   javaCrashButton;
    private Button   anrCrashButton;
    private Button   nativeCrashButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bugly);

        javaCrashButton = (Button) findViewById(R.id.btnTestJavaCrash);
        anrCrashButton = (Button) findViewById(R.id.btnTestANRCrash);
        nativeCrashButton = (Button) findViewById(R.id.btnTestNativeCrash);

        javaCrashButton.setOnClickListener(this);
        anrCrashButton.setOnClickListener(this);
        nativeCrashButton.setOnClickListener(this);

        try {
            Thread.sleep(100000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        Log.e("btnTestANRCrash", "ANR测试");
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Forwards the click to the GrowingIO agent before the id switch runs.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btnTestJavaCrash:
                // messageView 未初始化，用于触发 Java 崩溃
                messageView.setText("hello");
                break;
            case R.id.btnTestANRCrash:
                try {
                    // Sleeping 100 seconds on the main thread stops the UI from handling input
                    // long enough for the system to report an ANR.
                    Thread.sleep(100000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Log.e("btnTestANRCrash", "ANR测试");
                break;
            case R.id.btnTestNativeCrash:
                // Hands off to the Bugly library, which raises the crash in native code.
                CrashReport.testNativeCrash();
                break;
        }
    }
}
