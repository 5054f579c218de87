/*
 * Hosts the release screen: a titled page whose view holds two tab fragments. Activity results and
 * resume events go only to the currently selected tab, and only if it is a
 * ReleaseViewPagerFragment. If the launch intent carries the brought-to-front flag, the activity
 * closes itself right after creation.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.ReleaseViewPagerFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsReleaseView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TailGoodsReleaseActivity extends NewTitleActivity {

    private TailGoodsReleaseView tailGoodsReleaseView;
    private ArrayList<Fragment> fragments;


    private void setTitleView(){
        setMiddleTitle("供求发布");
        // An empty layout fills the right side of the title bar.
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Two tab titles in display order; the view creates the pager fragments from them.
        List<String> list = new ArrayList<>();
        list.add("货源");
        list.add("求购");
        tailGoodsReleaseView.initViewPagerFragment(list,getSupportFragmentManager());
    }

    @Override
    protected void initView() {
        super.initView();
        tailGoodsReleaseView = new TailGoodsReleaseView(this,getWindow());
        // Keeps the view's fragment list so tab positions can be matched to fragment indexes
        // later.
        fragments = tailGoodsReleaseView.getFragments();
        setTitleView();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tail_goods_release_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (tailGoodsReleaseView!=null){
            // Only the fragment at the selected tab index gets the result, and only if it is a
            // ReleaseViewPagerFragment; all other fragments are skipped.
            int currentTabIndex = tailGoodsReleaseView.getTabLayout().getSelectedTabPosition();
            for (int i=0;i<fragments.size();i++){
                if (i == currentTabIndex){
                    if (fragments.get(i) instanceof ReleaseViewPagerFragment){
                        fragments.get(i).onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance that was brought to the front instead of newly started finishes at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
        // Refreshes only the selected tab's fragment, under the same rules as onActivityResult.
        if (tailGoodsReleaseView!=null){
            int currentTabIndex = tailGoodsReleaseView.getTabLayout().getSelectedTabPosition();
            for (int i=0;i<fragments.size();i++){
                if (i == currentTabIndex){
                    if (fragments.get(i) instanceof ReleaseViewPagerFragment){
                        ((ReleaseViewPagerFragment)fragments.get(i)).onResumeData();
                    }
                }
            }
        }
    }
}
