/*
 * Builds a member-center block of service cards from a list of module beans and routes their taps
 * to activities. serverData is the entry point: it ignores a null list, makes the view visible and
 * calls initView, which inflates one card per module and, when the child count matches, lets
 * setValue bind card i to module i through bindViews. bindViews fills each card's title and
 * subtitle, adds one counter row per nums entry, and routes taps by the row's link tag or by the
 * module's url. Counter values depend on the login state that AppConfig reports at bind time.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.business.activitymodule.activity.MyActivityCollectActivty;
import com.zalbelia.homedoapp.business.activitymodule.activity.MyParticipateActivty;
import com.zalbelia.homedoapp.business.news.activity.NewsMoreOpetRationActivity;
import com.zalbelia.homedoapp.config.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserServerBlockView extends LinearLayout {
    /**
     * Card views found by bindViews; each call overwrites them, so after setValue they point into
     * the last card, while each card's header listener is attached before the next call replaces
     * them.
     */
    private LinearLayout mUser_ll_comment_tools;
    private TextView mUser_tv_comment_desc;
    private TextView mUser_tv_comment_jleft;
    private View mUser_vw_middle;
    private LinearLayout mUser_ll_server_block;

    /**
     * Module list from the latest initView call; header click handlers read it at tap time using
     * the position they captured.
     */
    List<MemberCenterResult.DataBean.ModuleItemRespBean> moduleItems;
    /**
     * Maps a module's url value to the class name opened when its header is tapped. A url missing
     * from this map gives a null class name, and the header tap then opens nothing.
     */
    private static Map<String, String> intentMap = new HashMap();
    /**
     * Extra key under which header taps pass R.id.my_page to the opened activity.
     */
    public static final String KEY_MY = "key.my";
    static {
        intentMap.put("news", "com.zalbelia.homedoapp.business.news.NewsInformationMainActivity");
        intentMap.put("activity", "com.zalbelia.homedoapp.business.activitymodule.activity.ActivityHomeActivity");
    }

    public UserServerBlockView(Context context) {
        super(context);
    }

    public UserServerBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserServerBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /*
     * 执行绑定操作
     */
    private void bindViews(View view, MemberCenterResult.DataBean.ModuleItemRespBean pModuleItemRespBean, final int position) {
        // Lookups are scoped to this card's inflated view, so each card uses its own widgets even
        // though the ids repeat across cards.
        mUser_ll_comment_tools = (LinearLayout) view.findViewById(R.id.user_ll_comment_tools);
        mUser_tv_comment_desc = (TextView) view.findViewById(R.id.user_tv_comment_desc);
        mUser_tv_comment_jleft = (TextView) view.findViewById(R.id.user_tv_comment_jleft);
        mUser_vw_middle = view.findViewById(R.id.user_vw_middle);
        mUser_ll_server_block = (LinearLayout) view.findViewById(R.id.user_ll_server_block);
        mUser_tv_comment_desc.setText(pModuleItemRespBean.getTitle());
        mUser_tv_comment_jleft.setText(pModuleItemRespBean.getSubtitle());

        // A null nums list adds no counter rows, and neither does an empty one.
        List<MemberCenterResult.DataBean.ModuleItemRespBean.NumsBean> numsBeans = pModuleItemRespBean.getNums();
        if (null != numsBeans) {
            for (int i = 0; i < numsBeans.size(); i++) {
                // Inflated with attachToRoot false so the row gets the block's layout params, then
                // added at index i, which puts rows in list order ahead of any children the block
                // already has; three nums give rows at 0, 1 and 2.
                View viewLayout = LayoutInflater.from(getContext()).inflate(R.layout.user_server_block_add, mUser_ll_server_block, false);
                mUser_ll_server_block.addView(viewLayout, i);
                // The link string stored as the tag is what the click handler switches on.
                viewLayout.setTag(numsBeans.get(i).getLink());
                TextView user_tv_name = (TextView) viewLayout.findViewById(R.id.user_tv_name);
                TextView user_tv_value = (TextView) viewLayout.findViewById(R.id.user_tv_value);
                user_tv_name.setText(numsBeans.get(i).getName());
                if (AppConfig.getInstance(getContext()).isLogin()) {//登陆了显示数字
                    user_tv_value.setText(numsBeans.get(i).getNum());
                } else {//否则未登陆显示默认“--”
                    user_tv_value.setText("--");
                }
                //收藏，点评点击事件
                viewLayout.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // valueOf turns the tag Object back into the link string set during
                        // binding.
                        String tag = String.valueOf(view.getTag());
                        if (TextUtils.isEmpty(tag)) return;
                        Intent intent = new Intent();
                        // An unknown tag leaves the Intent without a component, so nothing is
                        // started.
                        switch (tag) {
                            case "participate":
                                intent.setClass(getContext(), MyParticipateActivty.class);
                                break;
                            case "collect":
                                intent.setClass(getContext(), MyActivityCollectActivty.class);
                                intent.putExtra("brow_or_collect", "2");
                                break;

                            case "comment":
                                intent.setClass(getContext(), NewsMoreOpetRationActivity.class);
                                // "comment" and "favorite" open the same activity and differ only
                                // in the sign_key extra, 1 versus 0.
                                intent.putExtra("sign_key", 1);
                                break;

                            case "favorite":
                                intent.setClass(getContext(), NewsMoreOpetRationActivity.class);
                                intent.putExtra("sign_key", 0);
                                break;
                            default:
                                return;
                        }
                        getContext().startActivity(intent);
                    }
                });
            }
        }
        //跳转新闻资讯，跳转活动首页
        mUser_ll_comment_tools.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured when the card was bound, so the lookup uses the module at
                // the same index in the current moduleItems.
                String url = moduleItems.get(position).getUrl();
                String className = intentMap.get(url);
                if (className == null) return;
                Class cl = null;
                try {
                    // The target class is resolved by name at tap time; if it fails to load, the
                    // catch logs the error and nothing opens.
                    cl = Class.forName(className);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), cl);
                    intent.putExtra(KEY_MY, R.id.my_page);
                    getContext().startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 设置数据
     */
    private void setValue() {
        int conutViews = getChildCount();
        for (int i = 0; i < conutViews; i++) {
            View view = getChildAt(i);
            MemberCenterResult.DataBean.ModuleItemRespBean moduleItemRespBean = moduleItems.get(i);
            bindViews(view, moduleItemRespBean, i);
        }
    }

    /*
     * 根据业务判断 添加服务view
     *
     * @param moduleItems 服务模块数据
     */
    public void initView(List<MemberCenterResult.DataBean.ModuleItemRespBean> moduleItems) {
        // Clearing first lets repeated serverData calls replace the cards instead of appending to
        // them.
        removeAllViews();
        this.moduleItems = moduleItems;
        for (int i = 0; i < moduleItems.size(); i++) {
            // With attachToRoot true each inflation adds the item layout to this view, so two
            // modules give two children.
            LayoutInflater.from(getContext()).inflate(R.layout.user_server_block_item, this, true);
        }
        // setValue pairs child i with module i, so binding runs only when the counts agree;
        // otherwise the cards stay unbound.
        if (getChildCount() == moduleItems.size()) {
            setValue();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void serverData(List<MemberCenterResult.DataBean.ModuleItemRespBean> moduleItems) {
        // A null list leaves the current visibility and cards unchanged.
        if (null == moduleItems) return;
        setVisibility(View.VISIBLE);
        //需要加载的View
        initView(moduleItems);
    }
}
