/*
 * Lets the user add or remove one optional column and stores the choice as a list of position
 * numbers in ColumnPreference. On open it shows the no-network view if needed, reads the saved
 * positions to set isSaved, and shows either the saved layout or the not-focused layout. Each
 * click flips isSaved and swaps the two layouts. The choice is written back only when the user
 * leaves by the title back action or the back key.
 */
package com.zalbelia.homedoapp.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.manager.ColumnPreference;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class MoreColumnActivity extends TitleActivity  {
    RelativeLayout savedLayout, addButton;
    LinearLayout notFocusLayout;
    ImageView addIcon, cancelIcon;
    /**
     * True when position 2 is among the saved positions. It always matches which of the two
     * layouts is showing.
     */
    boolean isSaved;
    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_more_column);
        networkLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        boolean isConnected = AccountManager.getInstance(this).isNetworkAvailable();
        showOrHideNoNetWorkView(isConnected);
        // loadSavedState must run before initViews, because initViews reads isSaved to choose the
        // starting layout.
        loadSavedState();
        initViews();
        TitleBarUtil.init(this, "更多栏目");
    }

    //    加载已保存
    private void loadSavedState(){

        ColumnPreference addFixedColumn= ColumnPreference.getInstance(this);
        String positions= addFixedColumn.getPositions();
        // A substring test on the whole string: "1,2,3,5" sets isSaved, while "1,3,5" leaves it
        // false.
        if(positions.contains("2")){
            isSaved=true;
        }
    }


    private void initViews() {
        savedLayout = (RelativeLayout) findViewById(R.id.wuyou_rl_saved);
        addButton = (RelativeLayout) findViewById(R.id.wuyou_rl);
        notFocusLayout = (LinearLayout)findViewById(R.id.not_focusLL);
        addIcon = (ImageView) findViewById(R.id.wuyou_add);
        cancelIcon = (ImageView) findViewById(R.id.wuyou_cancel);
        // Only the saved case changes visibility here; otherwise the layout's default visibility
        // stays.
        if(isSaved){
            notFocusLayout.setVisibility(View.GONE);
            savedLayout.setVisibility(View.VISIBLE);
        }
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Adding the column shows the saved row, hides the not-focused row and marks it
                // for saving.
                savedLayout.setVisibility(View.VISIBLE);
                notFocusLayout.setVisibility(View.GONE);
                isSaved=true;
            }
        });
        savedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the saved row undoes the add and shows the not-focused row again.
                savedLayout.setVisibility(View.INVISIBLE);
                notFocusLayout.setVisibility(View.VISIBLE);
            isSaved=false;
            }
        });
    }
    @Override
    protected void initContent() {
        setTitleText("更多栏目");
    }

    @Override
    protected void titleBackAction() {
        super.titleBackAction();
        // The selection is saved on every exit through the title bar, as well as through the back
        // key below.
        saveColumnSelection();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveColumnSelection();
    }

    private void saveColumnSelection(){
        String positions="";
        if(isSaved){
            // Position 2 is the optional column. Positions 1, 3 and 5 are always written.
            positions="1,2,3,5";
        }else {
            positions="1,3,5";
        }
        ColumnPreference addFixedColumn= ColumnPreference.getInstance(this);
        addFixedColumn.savePositions(positions);

    }
}
