/*
 * Hosts ServicePageFragmentNew in a plain activity with a back button, passing two boolean intent
 * extras on to the fragment.
 */
package com.zalbelia.homedoapp.service_page;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;

@SuppressWarnings("all")
public class MoreServiceActivity extends BaseActivity {

    /**
     * Intent extra keys read in onLoginSuccess; both default to false when absent.
     */
    public static String EXTRA_IS_EDIT = "isedit";
    public static String EXTRA_IS_SERVICE_TITLE = "isservicetitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_service);
        onLoginSuccess();
    }

    /**
     * Called straight from onCreate. It makes the back arrow finish the activity, then shows the
     * fragment in R.id.container.
     */
    private void onLoginSuccess() {
        findViewById(R.id.title_left_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        Boolean isservicetitle = getIntent().getBooleanExtra(EXTRA_IS_SERVICE_TITLE, false);
        // The second argument is always true for this activity; the other two come from the
        // extras.
        showFragment(R.id.container, ServicePageFragmentNew.newInstanceWithArgs(getIntent()
                .getBooleanExtra(EXTRA_IS_EDIT, false), true, isservicetitle));
    }
}
