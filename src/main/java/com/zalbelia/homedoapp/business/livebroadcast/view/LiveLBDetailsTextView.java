/*
 * Deprecated compound view that inflates a live-broadcast details layout into itself and keeps
 * references to its text, image and container views. Every constructor calls initView, which
 * inflates first and binds second.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * The class adds no behaviour beyond inflating its layout and binding the child views.
 */
@Deprecated
public class LiveLBDetailsTextView extends LinearLayout {
    private TextView mLvie_tv_subject;
    private TextView mLive_tv_name;
    private TextView mLive_tv_subtitle;
    private TextView mLive_tv_title;
    private TextView mLive_tv_teacher_desc;
    private TextView mLive_tv_study_num;
    private TextView mLive_tv_neead_money;
    private TextView mLive_tv_enroll_desc;
    private TextView mLive_tv_class_desc;
    private TextView mLive_tv_enroll_rule;
    private ImageView mLive_iv_teacher_icon;
    private ImageView mLvie_iv_qun;
    private LinearLayout mLive_ll_top;
    private LinearLayout mLive_ll_qun_clikc;
    private LinearLayout mLive_ll_class_node;
    private RelativeLayout mLive_rl_class;
    private RelativeLayout mLive_rl_teacher;
    private Context mContext;
    /**
     * All three constructors pass their arguments to LinearLayout and then run the same initView,
     * so the view can be built from code or from XML.
     */
    public LiveLBDetailsTextView(Context context) {
        super(context);
        initView();
    }

    public LiveLBDetailsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveLBDetailsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Each lookup searches the children inflated into this view, so it must run after inflation;
     * an id absent from view_live_lb_layout yields null.
     */
    private void bindViews() {

        mLive_ll_top=findViewById(R.id.live_ll_top);

        mLive_tv_title=findViewById(R.id.live_tv_title);
        mLive_tv_subtitle=findViewById(R.id.live_tv_subtitle);
        mLive_tv_neead_money=findViewById(R.id.live_tv_neead_money);
        mLive_tv_study_num=findViewById(R.id.live_tv_study_num);

        mLvie_iv_qun=findViewById(R.id.lvie_iv_qun);
        mLive_ll_qun_clikc=findViewById(R.id.live_ll_qun_clikc);

        mLive_rl_teacher=findViewById(R.id.live_rl_teacher);
        mLive_tv_teacher_desc=findViewById(R.id.live_tv_teacher_desc);
        mLive_iv_teacher_icon=findViewById(R.id.live_iv_teacher_icon);
        mLive_tv_name=findViewById(R.id.live_tv_name);
        mLvie_tv_subject=findViewById(R.id.lvie_tv_subject);

        mLive_rl_class=findViewById(R.id.live_rl_class);
        mLive_tv_class_desc=findViewById(R.id.live_tv_class_desc);
        mLive_ll_class_node=findViewById(R.id.live_ll_class_node);

        mLive_tv_enroll_desc=findViewById(R.id.live_tv_enroll_desc);
        mLive_tv_enroll_rule=findViewById(R.id.live_tv_enroll_rule);
    }


    /**
     * Inflates with this view as parent and attachToRoot true, so the layout's content becomes
     * children of this LinearLayout before bindViews looks them up.
     */
    private void initView(){
        mContext=getContext();
        LayoutInflater.from(mContext).inflate(R.layout.view_live_lb_layout,this,true);
        bindViews();
    }
}
