/*
 * Hosts the needs search fragment and acts on the keyword it reports. When launched with the
 * "from.list" flag, it returns the keyword to the caller; otherwise it opens NeedListActivity with
 * it.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.cps.need.fragment.NeedsSearchFragment;

public class NeedsSearchActivity extends BaseActivity implements NeedsSearchFragment.SearchListener {

    private boolean fromList;
    private String searchKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needs_search);
        // A missing flag defaults to false, which selects the path that opens a new list screen.
        fromList = getIntent().getBooleanExtra("from.list", false);
        searchKeyword = getIntent().getStringExtra("onSearch");
        NeedsSearchFragment fragment = NeedsSearchFragment.newInstance();
        fragment.setSearchListener(this);
        showFragment(R.id.container, fragment);
    }

    @Override
    public void onSearch(String keyword) {
        if (fromList) {
            Intent data = new Intent();
            data.putExtra("onSearch", keyword);
            // The keyword goes back under "onSearch" with result code 1024 rather than RESULT_OK.
            setResult(1024, data);
            finish();
        } else {
            Intent it = new Intent(NeedsSearchActivity.this, NeedListActivity.class);
            it.putExtra("onSearch", keyword);
            startActivity(it);
            // Finishing in both branches keeps the search screen out of the back stack.
            finish();
        }
    }

}
