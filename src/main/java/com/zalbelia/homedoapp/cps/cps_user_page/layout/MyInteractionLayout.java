/*
 * Inflates the view_my_interaction layout into this LinearLayout and attaches one shared id-switch
 * click listener to its invite-friends and share-app rows; each case reads the PageNavigator
 * stored by setListener at tap time.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class MyInteractionLayout extends LinearLayout {
    private Context context;
    private PageNavigator listener;

    public MyInteractionLayout(Context context) {
        this(context, null);
    }

    public MyInteractionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so inflation and row binding run once however the view
     * is created.
     */
    public MyInteractionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_my_interaction, this, true);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initViews() {
        // These rows are LinearLayouts, not RelativeLayouts as in the sibling panels; the casts
        // must match the layout XML or construction throws a ClassCastException.
        LinearLayout inviteFriendsLayout = (LinearLayout) findViewById(R.id.ll_invite_friends);
        LinearLayout shareLayout = (LinearLayout) findViewById(R.id.ll_share_app);
        bindClickListener(inviteFriendsLayout);
        bindClickListener(shareLayout);
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before dispatching on the view id.
                VdsAgent.onClick(this, view);
                switch (view.getId()) {
                    //邀请朋友
                    case R.id.ll_invite_friends:
                        if (listener != null) {

                        }
                        break;
                    //分享App
                    case R.id.ll_share_app:
                        if (listener != null) {

                        }
                        break;
                }
            }
        });
    }

    /**
     * Stores the navigator that the row cases check when tapped; null is accepted, and a later
     * call replaces the earlier value.
     */
    public void setListener(PageNavigator listener) {
        this.listener = listener;
    }
}
