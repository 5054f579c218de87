/*
 * Inflates the view_person_info layout and makes its edit-info row open EditUserInfoActivity
 * through the PageNavigator given to setListener, with the tap recorded by
 * TimeFormatUtil.trackClick.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.activity.EditUserInfoActivity;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

public class PersonInfoLayout extends LinearLayout {
    private Context context;
    private PageNavigator listener;
    private RelativeLayout editInfoLayout;
    private TextView authenticationText;

    public PersonInfoLayout(Context context) {
        this(context, null);
    }

    public PersonInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so inflation and binding happen once for every way the
     * view is built.
     */
    public PersonInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_person_info, this, true);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initViews() {
        // Both views are resolved in the constructor, so the layout XML must contain both ids with
        // these view types.
        editInfoLayout = (RelativeLayout) findViewById(R.id.ll_edit_info);
        authenticationText = (TextView) findViewById(R.id.is_authentication);
        bindClickListener(editInfoLayout);
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The switch has a single case, in the same shape as the sibling panels; any other
                // id reaching this listener does nothing.
                switch (view.getId()) {
                    case R.id.ll_edit_info:
                        if (listener != null) {
                            // The tap is recorded only when a navigator is present, so taps made
                            // before setListener leave no trace.
                            TimeFormatUtil.trackClick(editInfoLayout);
                            listener.openActivity(EditUserInfoActivity.class);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Taps on the panel open nothing until this is set.
     */
    public void setListener(PageNavigator listener) {
        this.listener = listener;
    }
}
