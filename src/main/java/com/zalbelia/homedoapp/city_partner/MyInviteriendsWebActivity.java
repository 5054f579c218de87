/*
 * Shows a web page whose title bar carries a search box and a 搜索 button, and forwards searches to
 * the page over the JS bridge. Typing copies the text into tv_show_number and shows the jq_search
 * row; clearing the box hides the row. The 搜索 button and the search icon send the copied text as a
 * FuzzyRequest. Tapping the row sends it as an ExactRequest. All three go to callHDBridgeHandler,
 * and hasFuzzyResult is the shared gate: it is true whenever the box held text at its last change.
 */
package com.zalbelia.homedoapp.city_partner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class MyInviteriendsWebActivity extends BaseWebViewActivity {
    private LinearLayout searchLayout;
    private EditText searchInput;
    private ImageView searchIcon;
    private TextView numberText;
    /**
     * Set by the text watcher and true while the box is non-empty. All three click handlers send
     * nothing while it is false, so an empty query never reaches the page.
     */
    private boolean hasFuzzyResult;
    private TextView searchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The row starts hidden; the text watcher shows it once the first character is typed.
        super.init(savedInstanceState, R.layout.activity_h5_notitle);
        searchLayout = (LinearLayout) findViewById(R.id.jq_search);
        searchLayout.setVisibility(View.GONE);

        initViews();
    }

    private void initViews() {
        // Inflated with no parent and placed in the title bar below, so its input and icon are
        // looked up on searchView, while numberText is looked up on the activity's own layout.
        View searchView = View.inflate(this, R.layout.activity_my_invite, null);
        searchInput = (EditText) searchView.findViewById(R.id.input_settle_num);
        searchIcon = (ImageView) searchView.findViewById(R.id.mohu_seach);
        numberText = (TextView) findViewById(R.id.tv_show_number);
        searchButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        searchButton.setText("搜索");
        setRightView2(searchButton);
        // searchView (input and search icon) sits in the middle of the title bar, beside the
        // search button on the right.
        setMiddleView(searchView);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request body is JSON built from the copied text, e.g. typing abc sends
                // {"FuzzyRequest":"abc"}.
                if (hasFuzzyResult) {
                    Map hashMap = new HashMap();
                    hashMap.put("FuzzyRequest", "" + numberText.getText().toString());
                    bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(hashMap), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            // Once the page answers, the row is hidden but the flag stays true, so
                            // pressing again resends the same text.
                            hasFuzzyResult = true;
                            searchLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting the last character lands here: the copy is cleared, the row hidden and
                // requests blocked until text returns.
                if (TextUtils.isEmpty(s.toString())) {
                    numberText.setText("");
                    searchLayout.setVisibility(View.GONE);
                    hasFuzzyResult = false;
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    // numberText holds the full current text, and every request reads it rather
                    // than searchInput.
                    numberText.setText(s);
                    hasFuzzyResult = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Sends the same fuzzy request as the 搜索 button.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasFuzzyResult) {
                    Map hashMap = new HashMap();
                    hashMap.put("FuzzyRequest", "" + numberText.getText().toString());
                    bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(hashMap), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            hasFuzzyResult = true;
                            searchLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate, but the key is ExactRequest, so the page can tell a tap on the row
                // from a search press.
                if (hasFuzzyResult) {
                    Map hashMap = new HashMap();
                    hashMap.put("ExactRequest", "" + numberText.getText().toString());
                    bridgeWebView.callHandler("callHDBridgeHandler", new Gson().toJson(hashMap), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            searchLayout.setVisibility(View.GONE);
                            hasFuzzyResult= true;
                        }
                    });
                }
            }
        });
    }

    /**
     * Empty override: any title passed in is ignored.
     */
    @Override
    protected void setPageTitle(String title) {

    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initData() {
        // Only the page URL is read from the intent; no title is taken from it.
        url = getIntent().getStringExtra("url");
    }
}
