/*
 * Abstract activity with a blue title bar: a subclass calls setupActivity from onCreate with its
 * layout, which runs BaseActivity's onCreate, sets the content view, binds the title views, wires
 * the back button and then calls the subclass's onLoginSuccess. Helpers then fill the bar's
 * middle, right side or more-menu, and Back closes the activity unless more than one fragment
 * entry is stacked.
 */
package com.zalbelia.homedoapp.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.widget.MoreMenu;

public abstract class BlueTitleActivity extends BaseActivity {


    private View titleLayout;

    protected ImageView backButton;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private RelativeLayout middleLayout;
    private ImageView shareButton;
    private TextView titleText;
    protected ImageView moreMenuButton;
    protected MoreMenu menuPopup;

    protected void setupActivity(Bundle savedInstanceState, int layoutId) {
        // Runs the BaseActivity onCreate chain here, so a subclass calls this in place of
        // super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        findTitleViews();
        initBackButton();
        // Runs after the title views are bound, so onLoginSuccess can set the title and the menus.
        onLoginSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void showNoNetworkError(String errorMsg) {
        super.showNoNetworkError(errorMsg);
    }

    private void findTitleViews() {
        // The layout must contain blue_layout_title, or the lookups below fail on a null
        // titleLayout.
        titleLayout = findViewById(R.id.blue_layout_title);
        backButton = (ImageView) titleLayout.findViewById(R.id.blue_title_left_back_iv);
        leftLayout = (RelativeLayout) titleLayout.findViewById(R.id.blue_title_left_layout);
        titleText = (TextView) titleLayout.findViewById(R.id.blue_title_middle_tv);
        rightLayout = (RelativeLayout) titleLayout.findViewById(R.id.blue_title_right_layout);
        middleLayout = (RelativeLayout) titleLayout.findViewById(R.id.blue_title_middle_layout);
        shareButton = (ImageView) titleLayout.findViewById(R.id.blue_title_share_iv);
        moreMenuButton = (ImageView) titleLayout.findViewById(R.id.blue_more_menu_iv);
    }

    protected void initBackButton() {
        // The plain back image replaces the left layout; taps go to onBackButtonClick so
        // subclasses can change what the title-bar back does.
        backButton.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackButtonClick();
            }
        });
    }

    protected void onBackButtonClick() {
        onBackPressed();
    }

    protected void setTitleRes(int resId) {
        setTitleText(getString(resId));
    }

    protected void setTitleText(String title) {
        // The text title and a custom middle view exclude each other; setMiddleView reverses these
        // visibilities.
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        middleLayout.setVisibility(View.GONE);
    }

    /**
     * 中间布局设置自己的布局
     *
     * @param middleView 布局
     */
    protected void setMiddleView(View middleView) {
        middleLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
        // Clears earlier content, so repeated calls do not stack views.
        middleLayout.removeAllViews();
        middleLayout.addView(middleView);
    }

    protected void setRightView(View rightView) {
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.removeAllViews();
        rightLayout.addView(rightView);
    }

    protected void setMoreMenuIcon(int iconId) {
        // Each call makes a new MoreMenu; iconId 0 keeps the current image, and the popup is
        // anchored on the tapped button.
        menuPopup = new MoreMenu(this);
        moreMenuButton.setVisibility(View.VISIBLE);
        if (iconId != 0) {
            moreMenuButton.setImageResource(iconId);
        }
        moreMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showMoreMenuPopup(v);
            }
        });
    }

    protected void setMoreMenuAction(int iconId, View v) {
        // As setMoreMenuIcon, but the popup is anchored on the given view v instead of the button.
        menuPopup = new MoreMenu(this);
        moreMenuButton.setVisibility(View.VISIBLE);
        if (iconId != 0) {
            moreMenuButton.setImageResource(iconId);
        }
        moreMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showMoreMenuPopup(v);
            }
        });
    }

    protected void showDefaultMoreMenu() {
        setMoreMenuIcon(0);
    }

    /**
     * 显示右上角"更多"弹出框
     */
    private void showMoreMenuPopup(View v) {
        menuPopup.show(v);
    }

    /**
     * Separate from BaseActivity's private method of the same name, which onStart still calls;
     * this one runs only from setupActivity.
     */
    protected abstract void onLoginSuccess();

    /**
     * Separate from BaseActivity's private onAlreadyRegistered, so overriding it leaves
     * onDestroy's unbinding unchanged.
     */
    protected void onAlreadyRegistered() {
    }

    /**
     * 显示Fragment, 如果已经加入， 那么只设置其可见， 否则将其加入后退栈中。
     *
     * @param containerViewId containerViewId
     * @param fragment        fragment
     * @param tag             tag
     * @see #showFragment(int, Fragment)
     */
    @Override
    protected void showFragmentWithBackStack(int containerViewId, Fragment fragment, String tag) {
        super.showFragmentWithBackStack(containerViewId, fragment, tag);
    }

    @Override
    public void onBackPressed() {

        // Zero or one entry finishes; with more, BaseActivity's onBackPressed pops one entry or
        // back to the login page.
        int num = getSupportFragmentManager().getBackStackEntryCount();
        if (num == 1 || num == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
