/*
 * Binds the user page of the knowledge section. It looks up the header, profile, interest-tag and
 * counter views in a supplied root view, wires their clicks, and fills them either from a
 * KnowUserResult.DateBean or from fixed logged-in and logged-out placeholders. setUserInfo builds
 * the tag list, setTagLayout decides whether the tags need collapsing, and updateExpandTagList
 * draws either all tags or the first three; these share chooseItems and isExpand. Counter and
 * search taps go to an IHomePageViewListener set through setListener, while tag adding and the
 * back button are handled here. The Context must be an Activity, because several paths cast it.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.SecondaryScrollView;
import com.zalbelia.homedoapp.business.industryknowledge.activity.AddInterestActivity;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowTagChooseItem;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowUserResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowUserFragmentView {
    private View view;
    private Context context;
    private IHomePageViewListener listener;
    /**
     * Whether the tag list shows every tag; the expand icon flips it, and it is kept across later
     * setUserInfo calls, so a refresh keeps the user's last choice.
     */
    private boolean isExpand = false;

    private LinearLayout titleLayout;
    private ImageView image;
    private TextView name;
    private ImageView canExpert;
    private TextView phone;
    private ImageView userExpand;
    private KnowUserTagLayout tagLayout;
    private TextView questionNum,answerNum,draftNum,draftattNum;
    private View buttonView;

    /**
     * Last profile passed to setUserInfo; until then it is null and the add-interest screen opens
     * without it.
     */
    private KnowUserResult.DateBean dateBean;

    /**
     * Full tag list that the expand toggle draws from; it is replaced only when setTagLayout
     * receives a non-empty list.
     */
    private List<KnowTagChooseItem> chooseItems=new ArrayList<>();
    public KnowUserFragmentView(Context context, View view){
        this.context=context;
        this.view=view;
        initView();
    }

    private void initView() {
        titleLayout= (LinearLayout) view.findViewById(R.id.title_bar);
        // Pads the title bar down by the status-bar height so its content sits below the status
        // bar; this needs the context to be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int statusHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            titleLayout.setPadding(0,statusHeight,0,0);
        }

        LinearLayout cancelBtn= (LinearLayout) view.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        LinearLayout searchBtn= (LinearLayout) view.findViewById(R.id.search);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search taps are dropped until setListener has been called.
                if(listener!=null){
                    listener.onSearchListener();
                }
            }
        });

        image= (ImageView) view.findViewById(R.id.image);
        name= (TextView) view.findViewById(R.id.name);
        canExpert= (ImageView) view.findViewById(R.id.can_expert);
        phone= (TextView) view.findViewById(R.id.phone);
        userExpand= (ImageView) view.findViewById(R.id.user_expand);
        tagLayout= (KnowUserTagLayout) view.findViewById(R.id.tag_layout);
        tagLayout.setTagClickListener(new KnowUserTagLayout.TagClickListener() {
            @Override
            public void addTagClick() {
                // Adding interests needs a login: logged-out users are sent to the login screen
                // instead.
                if(!AppConfig.getInstance(context).isLogin()){
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent =new Intent(context,AddInterestActivity.class);
                // Passes the current profile along when one has been loaded; otherwise the screen
                // opens with no extra.
                if(dateBean!=null){
                    intent.putExtra(AddInterestActivity.DATA_OBJECT,dateBean);
                }
                ((Activity) context).startActivity(intent);
            }
        });

        questionNum= (TextView) view.findViewById(R.id.question_num);
        answerNum= (TextView) view.findViewById(R.id.answer_num);
        draftNum= (TextView) view.findViewById(R.id.draft_num);
        draftattNum= (TextView) view.findViewById(R.id.draftatt_num);
        buttonView=view.findViewById(R.id.button_view);

        userExpand.setOnClickListener(onClickListener);
        LinearLayout questionButton= (LinearLayout) view.findViewById(R.id.questions);
        questionButton.setOnClickListener(onClickListener);
        LinearLayout answerButton= (LinearLayout) view.findViewById(R.id.answer);
        answerButton.setOnClickListener(onClickListener);
        LinearLayout draftButton= (LinearLayout) view.findViewById(R.id.draft);
        draftButton.setOnClickListener(onClickListener);
        LinearLayout followButton= (LinearLayout) view.findViewById(R.id.follow);
        followButton.setOnClickListener(onClickListener);

        // Fades the title bar in as the page scrolls down.
        SecondaryScrollView scrollView= (SecondaryScrollView) view.findViewById(R.id.scroll_view);
        scrollView.setScrollViewListener(new SecondaryScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(SecondaryScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Opacity grows linearly with the scroll offset relative to the bar's height: with
                // a 200 px bar, y = 100 gives 127, and y = 300 gives 382, which is clamped to 255
                // (fully opaque) below.
                int alpha = ((int) ( y * 1.0f / titleLayout.getHeight() * 255));
                if (alpha >= 255) {
                    alpha = 255;
                }
                // The colour is set before the alpha so that getBackground returns a drawable
                // whose alpha can then be adjusted.
                titleLayout.setBackgroundColor(Color.parseColor("#2F7BFF"));
                titleLayout.getBackground().setAlpha(alpha);
            }
        });
    }

    /**
     * One handler for the expand icon and the four counter rows; the rows report fixed codes to
     * the listener (0 questions, 1 answers, 2 drafts, 3 follow) and are ignored while no listener
     * is set.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.user_expand:
                    // Toggling redraws the tags from chooseItems without rebuilding them from the
                    // profile.
                    isExpand=!isExpand;
                    updateExpandTagList(isExpand);
                    break;
                case R.id.questions:
                    if(listener!=null){
                        listener.onItemListener(0);
                    }
                    break;
                case R.id.answer:
                    if(listener!=null){
                        listener.onItemListener(1);
                    }
                    break;
                case R.id.draft:
                    if(listener!=null){
                        listener.onItemListener(2);
                    }
                    break;
                case R.id.follow:
                    if(listener!=null){
                        listener.onItemListener(3);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Chooses between a short tag list shown in full and a long one that can be collapsed.
     */
    private void setTagLayout(List<KnowTagChooseItem> items){
        // With no tags, chooseItems and the tag views keep their previous contents; only the
        // button row is shown and the expand icon is hidden.
        if(items == null || items.isEmpty()){
            buttonView.setVisibility(View.VISIBLE);
            userExpand.setVisibility(View.GONE);
            return;
        }
        chooseItems.clear();
        chooseItems.addAll(items);
        // Fewer than four tags fit without collapsing; for example, the add chip plus two
        // interests is three tags, shown in full with no expand icon.
        if(items.size()<4){
            tagLayout.setLables(items,false);
            buttonView.setVisibility(View.VISIBLE);
            userExpand.setVisibility(View.GONE);
            return;
        }
        // With four or more tags, the current isExpand state picks the full or the truncated
        // display, and the expand icon takes the place of the button row.
        updateExpandTagList(isExpand);
        buttonView.setVisibility(View.GONE);
        userExpand.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh list each time, so tagLayout receives a list separate from chooseItems.
     * Expanded shows every tag with the open icon; collapsed shows at most the first three with
     * the down icon. For example, five tags collapsed show the add chip and the first two
     * interests.
     */
    private void updateExpandTagList(boolean isExpand){
        List<KnowTagChooseItem> itemList=new ArrayList<>();
        if(isExpand){
            itemList.addAll(chooseItems);
            tagLayout.setLables(itemList,false);
            userExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.findgoods_result_top_open));
        }else{
            if(chooseItems.size()>3) {
                itemList.addAll(chooseItems.subList(0,3));
            }else{
                itemList.addAll(chooseItems);
            }
            tagLayout.setLables(itemList,false);
            userExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.findgoods_result_down));
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the profile area to the default avatar, blank text and zero counts; tags and dateBean
     * are left unchanged.
     */
    public void setLoginView(){
        GlideLoadUtils.getInstance().glideLoad(context,R.drawable.head_touxiang_btn_normal,image,R.drawable.head_touxiang_btn_normal);
        name.setText("");
        canExpert.setVisibility(View.GONE);
        phone.setText("");
        questionNum.setText("0");
        answerNum.setText("0");
        draftNum.setText("0");
        draftattNum.setText("0");
    }

    /**
     * Shows the logged-out state: placeholder avatar, fixed prompt text in the name and phone
     * fields, and zero counts.
     */
    public void setNoLoginView(){
        GlideLoadUtils.getInstance().glideLoad(context,R.drawable.icon_find_default,image,R.drawable.icon_find_default);
        name.setText("立即登录");
        canExpert.setVisibility(View.GONE);
        phone.setText("前往更多「我的」管理 >");
        questionNum.setText("0");
        answerNum.setText("0");
        draftNum.setText("0");
        draftattNum.setText("0");
    }

    /**
     * dateBean must be non-null. The tag list always starts with the add chip (type 1), followed
     * by one type-0 tag per interest, so it is never empty, and a user with three or more
     * interests gets a collapsible list.
     */
    public void setUserInfo(KnowUserResult.DateBean dateBean){
        this.dateBean=dateBean;
        List<KnowTagChooseItem> itemList=new ArrayList<>();
        KnowTagChooseItem chooseItem=new KnowTagChooseItem();
        chooseItem.setType(1);
        chooseItem.setName("+添加");
        itemList.add(chooseItem);

        if(dateBean.getInterestRespList()!=null){
            for(KnowUserResult.InterestRespList interestRespList:dateBean.getInterestRespList()){
                KnowTagChooseItem item=new KnowTagChooseItem();
                item.setType(0);
                item.setName(interestRespList.getInterestName());
                itemList.add(item);
            }
        }
        setTagLayout(itemList);

        GlideLoadUtils.getInstance().glideLoad(context,dateBean.getUserIcon(),image,R.drawable.head_touxiang_btn_normal);
        name.setText(dateBean.getName());
        if(dateBean.isCanExpert()){
            canExpert.setVisibility(View.VISIBLE);
        }else{
            canExpert.setVisibility(View.GONE);
        }
        phone.setText(dateBean.getMobile());
        questionNum.setText(String.valueOf(dateBean.getQuestionNum()));
        answerNum.setText(String.valueOf(dateBean.getAnswerNum()));
        draftNum.setText(String.valueOf(dateBean.getDraftNum()));
        draftattNum.setText(String.valueOf(dateBean.getDraftattNum()));
    }

    /**
     * Callbacks for the page's host: onItemListener receives counter codes 0 to 3 from
     * onClickListener, and onSearchListener receives search button taps.
     */
    public interface IHomePageViewListener{
        void onItemListener(int code);
        void onSearchListener();
    }
}
