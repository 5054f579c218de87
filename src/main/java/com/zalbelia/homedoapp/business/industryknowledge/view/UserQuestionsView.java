/*
 * Binds a window's tab strip, a two-button draft toggle, a refreshable list and an empty-state
 * panel, and forwards user actions to one IHomePageViewListener. The constructor finds every view
 * through initView, so the window must already hold a layout with these ids. Tab selections report
 * the tab's tag, the draft buttons report "1" or "2", and item clicks report the item together
 * with the selectType stored by the last updateGoodsList call. The owner pushes data back through
 * updateTabStateLayout, updateGoodsList and addGoodsList, and marks the draft choice with
 * setDraftLayoutChoose.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.UserQuestionsAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.bean.UserQuestionsItemResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class UserQuestionsView {
    private Context context;
    private Window view;
    // 头部tab信息
    private TabLayout tabLayoutState;
    //底部tab按钮
    private RelativeLayout draftLayout;
    private TextView questionButton;
    private TextView answerButton;
    // 内容列表适配器
    private UserQuestionsAdapter userQuestionsAdapter;

    // item 点击事件回调
    private IHomePageViewListener mListener;

    private RelativeLayout emptyLayout;
    private TextView tvEmtyHit;
    private BGARefreshLayout bgaRefreshLayout;

    /**
     * Written only by updateGoodsList and sent with each item click, so a click reports the type
     * of the last full reload, even for rows appended later by addGoodsList.
     */
    private String selectType;
    public UserQuestionsView(Context context, Window view){
        this.context = context;
        this.view = view;
        initView();
    }

    public void setListener(IHomePageViewListener listener){
        mListener= listener;
    }

    public void setDraftLayoutHide(boolean hide){
        draftLayout.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks exactly one button: "1" gives the question button the white shape and makes the answer
     * button transparent; any other value, null included, marks the answer button instead.
     */
    public void setDraftLayoutChoose(String draftType ){
        if(TextUtils.equals("1",draftType)){
            questionButton.setBackground(context.getResources().getDrawable(R.drawable.draft_choose_white_shape));
            answerButton.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else {
            questionButton.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            answerButton.setBackground(context.getResources().getDrawable(R.drawable.draft_choose_white_shape));
        }
    }

    /**
     * Selecting a tab this way fires onTabSelected, which reports the tab's tag to the listener;
     * if that tab is already selected only onTabReselected runs, which does nothing, so no
     * callback is sent.
     */
    public void setTabStateDefaultChoose(int defaultChoose){
        // 顶部默认选择操作
        if(tabLayoutState != null){
            TabLayout.Tab mChooseTab = tabLayoutState.getTabAt(defaultChoose);
            mChooseTab.select();
        }
    }

    private void initTitleTable(Window view){

        tabLayoutState = view.findViewById(R.id.home_goods_category_tab);
        tabLayoutState.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mListener != null) {
                    // The tag is the tab text written by updateTabStateLayout, so a tab that was
                    // never given a tag reports null.
                    String draftType = (String) tab.getTag();
                    mListener.onStateSelectListener(draftType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        draftLayout = view.findViewById(R.id.draft_layout);
        questionButton = view.findViewById(R.id.question_button);
        answerButton = view.findViewById(R.id.answer_button);
        // The two buttons report fixed draft types, "1" for questions and "2" for answers, the
        // same values setDraftLayoutChoose compares against.
        questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDraftStateSelectListener("1");
                }
            }
        });
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDraftStateSelectListener("2");
                }
            }
        });
    }

    private void initProjectList(Window view){
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        ImageView emptyImg = view.findViewById(R.id.imgEmpty);
        emptyImg.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(layoutManager);
        userQuestionsAdapter = new UserQuestionsAdapter(context, R.layout.user_questions_adapter_item);
        recyclerView.setAdapter(userQuestionsAdapter);
        // Both click overloads report in the same way, pairing the tapped item with the current
        // selectType.
        userQuestionsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserQuestionsItemResult.Items>() {
            @Override
            public void onItemClick(UserQuestionsItemResult.Items item, int position) {
                if(mListener != null){
                    mListener.onItemListener(item, selectType);
                }
            }

            @Override
            public void onItemClick(UserQuestionsItemResult.Items data) {
                if(mListener != null){
                    mListener.onItemListener(data, selectType);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }
    private void initView(){
        initTitleTable(view);
        initProjectList(view);
    }

    /**
     * Appends a page without touching selectType or the empty panel; if the last updateGoodsList
     * hid the refresh layout, the appended rows stay hidden with it.
     */
    public void addGoodsList(List<UserQuestionsItemResult.Items> list){
        userQuestionsAdapter.addData(list);
    }

    /**
     * Replaces the whole list. Null or empty clears the adapter, hides the refresh layout and
     * shows the empty panel with a notice; otherwise the type is handed to the adapter before
     * setData, and the list is shown while the panel is hidden.
     */
    public void updateGoodsList(List<UserQuestionsItemResult.Items> list, String selectType){
        this.selectType = selectType;
        if((list == null || list.isEmpty())){
            userQuestionsAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂时没有信息");
        } else {
            userQuestionsAdapter.setSelectType(selectType);
            userQuestionsAdapter.setData(list);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }
    }

    /**
     * Reuses existing tabs by index and appends new ones when the list is longer, writing each
     * string into both the label and the tag. Example: with 2 tabs and a list of 3, tabs 0 and 1
     * are relabelled and tab 2 is created. Existing tabs beyond the list length are kept as they
     * are, and a null or empty list changes nothing.
     */
    public void updateTabStateLayout(List<String> tabList){
        if(tabList == null || tabList.isEmpty()){
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            String tabtext = tabList.get(i);
            TabLayout.Tab tabAt = null;
            if(i <= tabLayoutState.getTabCount()-1){
                tabAt = tabLayoutState.getTabAt(i);
            } else {
                tabAt = tabLayoutState.newTab();
                tabLayoutState.addTab(tabAt);
            }

            if(tabAt != null){
                tabAt.setText(tabtext);
                tabAt.setTag(tabtext);
            }
        }
    }


    /**
     * Callbacks sent to the owning screen; each one is invoked only while a listener is set.
     */
    public  interface  IHomePageViewListener {
        public void onItemListener(UserQuestionsItemResult.Items items, String selectState);
        public void onStateSelectListener(String tabState);
        public void onDraftStateSelectListener(String draftState);
    }

}
