/*
 * A full-screen bottom popup that asks the user to follow a streamer, optionally by sending a
 * short text first. The constructor inflates the layout, configures the window and wires the close
 * and confirm buttons. setContentData then fills in the name, avatar and wording. showAtLocation
 * fades a background view in before showing, and dismiss fades it out and hides it before closing.
 * The confirm button only notifies the listener set through setAttentionWindowClick and leaves
 * closing to the caller.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 弹出的底层弹框
 */
public class LiveFollowPopWindow extends PopupWindow {

    Context context ;

//attention layout views ;
    private ImageView img_head ;
    private TextView tv_user_name;
    private TextView tv_send_title;
    private TextView tv_send_content;
    private TextView tv_send_sure;
    private LinearLayout ll_close;

    private View trans_view ;

    /**
     * Set through setAttentionWindowClick; while it is null, the confirm button does nothing.
     */
    private LiveAttentionListener popLiveAttention ;

    public LiveFollowPopWindow(Context mContext) {
        this.context = mContext ;
        View  view = LayoutInflater.from(mContext).inflate(R.layout.pop_live_attention_lower, null);

        setContentView(view);

//         设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
//         设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

//         设置弹出窗体外部不可点击
        this.setOutsideTouchable(false);
//        默认可touch
        this.setTouchable(true);

        // Focusable lets the popup take key focus, so the back key reaches this window instead of
        // the activity below.
        this.setFocusable(true);

        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.window_entry_from_bottom);

//        解焦事件
        view.setFocusableInTouchMode(true);

        initView(view) ;

    }

    private void initView(View view) {

        img_head= (ImageView) view.findViewById(R.id.img_head);
        tv_user_name = (TextView)view.findViewById(R.id.tv_user_name) ;

        tv_send_title= (TextView) view.findViewById(R.id.tv_send_title);
        tv_send_content= (TextView) view.findViewById(R.id.tv_send_content);

        tv_send_sure= (TextView) view.findViewById(R.id.tv_send_sure);
        ll_close= (LinearLayout) view.findViewById(R.id.ll_close);

        trans_view = view.findViewById(R.id.trans_view);

        // Calls the overridden dismiss, so the background fade-out runs on close.
        ll_close.setOnClickListener(v -> {
            dismiss();
        });

        // Confirm does not dismiss the popup; the listener decides whether to close it.
        tv_send_sure.setOnClickListener(v -> {
                if(popLiveAttention!=null){
                    popLiveAttention.onSendText();
                }
        });

    }


    @Override
    public void dismiss() {
        // The fade-out is started and the view is set GONE before super.dismiss removes the
        // window.
        trans_view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_entry_alpha_1_to_0));
        trans_view.setVisibility(View.GONE);
        super.dismiss();
    }

    public void setAttentionWindowClick(LiveAttentionListener popListener){
        this.popLiveAttention = popListener ;
    }

    /**
     * Views exist from the constructor on, so this can be called before or after showing. A null
     * or empty send_text gives the follow-only title and hides the content line. For example,
     * "hello" gives the send-and-follow title with "hello" shown underneath.
     */
    public void setContentData(String send_text, String url, String name) {

        tv_user_name.setText(name);
        GlideLoadUtils.getInstance().glideLoad(context,url,img_head,R.drawable.head_touxiang_btn_normal);

        if(send_text==null||TextUtils.isEmpty(send_text)){
            tv_send_title.setText("自动关注主播") ;
            tv_send_content.setVisibility(View.GONE);
        }else{
            tv_send_title.setText("自动发送以下内容并关注主播") ;
            tv_send_content.setText(send_text);
            tv_send_content.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        //先调用显示出来，再实现动画效果
        trans_view.setVisibility(View.VISIBLE);
        // The view is made visible before its fade-in starts, and both happen before the window
        // itself is shown.
        trans_view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_entry_alpha_0_to_1));

        super.showAtLocation(parent, gravity, x, y);

    }

    public interface LiveAttentionListener {
        void onSendText() ;
    }
}
