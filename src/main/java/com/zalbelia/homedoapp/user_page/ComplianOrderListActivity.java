/*
 * Hosts the list of the user's orders that can be complained about. onCreate adds a title-bar
 * search button and places a ComplianOrderListFragment in R.id.frame_layout. The fragment does the
 * loading and opens the complaint form. The search button hands off to OrderSearchActivity with
 * the is_complain flag set.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.member.OrderSearchActivity;
import com.zalbelia.homedoapp.fragment.member.ComplianOrderListFragment;

/**
 * 投诉列表页面
 */
public class ComplianOrderListActivity extends TitleActivity
{

    private int page = 1;
    private final int pageSize = 1;
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_complian_order_list);
        initSearchButton();
        showOrderListFragment();
    }

    public void showOrderListFragment() {
        ComplianOrderListFragment fragment = ComplianOrderListFragment.newInstance();
        // The call uses replace rather than add, so calling this again swaps out the previous
        // fragment instead of stacking a second one in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commit();
    }

    @Override
    protected void initContent() {
        setTitleText("我要投诉");
    }


    private void initSearchButton() {
        // The button is inflated without a parent and handed to setRightView2, which places it in
        // the title bar.
        TextView searchButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        searchButton.setText("搜索");
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setClass(ComplianOrderListActivity.this, OrderSearchActivity.class);
                // OrderSearchActivity is started with a single extra, is_complain set to true.
                intent.putExtra("is_complain", true);
                startActivity(intent);

            }
        });
        setRightView2(searchButton);
    }


}
