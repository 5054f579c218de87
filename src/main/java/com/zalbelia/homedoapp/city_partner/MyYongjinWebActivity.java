/*
 * Shows a web page in a title-bar activity, taking its URL and title from the url and title intent
 * extras, with a 查询 button that opens QueryCommissionActivity.
 */
package com.zalbelia.homedoapp.city_partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TranslateStatusWebViewActivity;

public class MyYongjinWebActivity extends TranslateStatusWebViewActivity {
    private TextView queryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_income_list);
        initQueryButton();
        showDefaultMoreMenu();
    }

    private void initQueryButton() {
        queryButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        queryButton.setText("查询");
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyYongjinWebActivity.this, QueryCommissionActivity.class);
                startActivity(intent);
            }
        });
        // The button goes in the right-hand title slot, next to the default more menu added in
        // onCreate.
        setRightView2(queryButton);
    }

    @Override
    protected void initData() {
        // Both fields are filled from the extras and stay null if the caller omits them.
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
    }
}
