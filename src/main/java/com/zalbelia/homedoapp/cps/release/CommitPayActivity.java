/*
 * Shows the submission-success page with a title, a more menu and a button to view the user's
 * requirement list. Its back icon and the system back key also close ReleaseBudgetActivity through
 * that class's static instance. The list button opens MyRequiresListActivity and closes only this
 * page.
 */
package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.activity.MyRequiresListActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.widget.MoreMenu;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

public class CommitPayActivity extends BaseActivity{
    private MoreMenu popmenu;
    private ImageView menu, backImage;
    private LinearLayout popLayout;
    private Button submitButton;
    private TextView actionBar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        initViews();
    }
    private void initViews() {


        popLayout = (LinearLayout) findViewById(R.id.pup_layout);
        actionBar_title = (TextView) findViewById(R.id.blue_title_middle_tv);
        backImage = (ImageView) findViewById(R.id.blue_title_left_back_iv);
        menu = (ImageView) findViewById(R.id.blue_more_menu_iv);

        actionBar_title.setVisibility(View.VISIBLE);
        actionBar_title.setText("提交成功");
        // Sets the menu icon to the more drawable and anchors the popup under popLayout.
        showMoreMenu(R.drawable.more, popLayout);

        //Button:返回
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ReleaseBudgetActivity is reached through its static instance, which can be null,
                // so it is closed only when set; then this page closes as well.
                if (null != ReleaseBudgetActivity.instance) {
                    ReleaseBudgetActivity.instance.finish();
                }
                finish();
            }
        });

        //Button:去看看我的需求
        submitButton = (Button) findViewById(R.id.my_release_require);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is passed to TimeFormatUtil.preventRepeatClick before the list page
                // is opened.
                TimeFormatUtil.preventRepeatClick(submitButton);
                Intent view_require_list = new Intent(CommitPayActivity.this, MyRequiresListActivity.class);
                startActivity(view_require_list);
                // Only this page closes here; ReleaseBudgetActivity stays in the stack, unlike on
                // the back paths.
                finish();
            }
        });
    }
    /**
     * An Image of 0 keeps the menu view's current image; a new MoreMenu is built on each call and
     * shown under anchor on every tap.
     */
    protected void showMoreMenu(int Image, final View anchor) {
        popmenu = new MoreMenu(this);
        menu.setVisibility(View.VISIBLE);
        if (Image != 0)
            menu.setImageResource(Image);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popmenu.show(anchor);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon, so the system back key also closes the form page.
        if (null != ReleaseBudgetActivity.instance) {
            ReleaseBudgetActivity.instance.finish();
        }
        finish();
    }

}
