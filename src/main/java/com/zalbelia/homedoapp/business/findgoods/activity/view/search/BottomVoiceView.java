/*
 * Push-to-talk bar for the search dialog. A press shows a speaking prompt and reports fingerDown.
 * A release or cancel reports fingerTopMove or fingerUp, depending on how far the finger moved
 * upward, and then restores the idle look. The constructor inflates the children, but the child
 * fields are filled only in onFinishInflate, so touch handling null-checks them.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 搜索弹窗的语音识别view
 */

public class BottomVoiceView extends RelativeLayout {
    private RelativeLayout voiceRl;
    private ImageView voiceIv;
    private TextView voiceTv;
    /**
     * Idle prompt, shown once the fields are found and restored on every release; setVoiceTvText
     * replaces it only with non-empty text.
     */
    private String tvText = "按住, 说出您要搜的商品";
    private float startY,endY;
    private Context context;

    private OnBottomVoiceListener bottomVoiceListener;

    public BottomVoiceView(Context context) {
        this(context,null);
    }

    public BottomVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attaches the layout directly as children of this view (attachToRoot true), so there is
        // no separate root view to keep.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_voice,this,true);
    }

    private void initView() {
        voiceRl = findViewById(R.id.voiceLL);
        voiceIv = findViewById(R.id.voice_icon);
        voiceTv = findViewById(R.id.voice_btn_text);
        voiceTv.setText(tvText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only when this view is itself inflated from XML; a view built with new keeps
        // the child fields null.
        initView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, including ACTION_DOWN, so this view goes on receiving the
        // move, up and cancel events of the same gesture.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                if (voiceRl != null && voiceTv != null) {
                    voiceTv.setText("正在说话......");
                }
                if (voiceIv != null && bottomVoiceListener != null) {
                    bottomVoiceListener.fingerDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // y grows downward, so startY - endY is the upward travel. Pressing at 500 and
                // lifting at 250 gives 250 > 200 and fires fingerTopMove; lifting at 350 gives 150
                // and fires fingerUp. A cancel is judged the same way.
                endY = event.getY();
                //判断手指用力时候达到一定的位置
                if (startY - endY > 200) {
                    if (bottomVoiceListener != null) {
                        bottomVoiceListener.fingerTopMove();
                    }
                } else{
                    if (bottomVoiceListener != null) {
                        bottomVoiceListener.fingerUp();
                    }

                }
                if (voiceRl != null) {
                    voiceRl.setBackgroundResource(R.drawable.shape_voice_layout_normal);
                }
                if (voiceTv != null) {
                    voiceTv.setText(tvText);
                    voiceTv.setTextColor(context.getResources().getColor(R.color.NC7));
                }
                if (voiceIv != null) {
                    voiceIv.setVisibility(VISIBLE);
                }



                break;
        }


        return true;
    }

    public void setBottomVoiceListener(OnBottomVoiceListener bottomVoiceListener) {
        this.bottomVoiceListener = bottomVoiceListener;
    }

    /**
     * Needs voiceTv, so call it only after inflation has finished. A null or empty text keeps the
     * previous prompt but still shows it again.
     */
    public void setVoiceTvText(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvText = text;
        }
        voiceTv.setText(tvText);
    }

    public interface OnBottomVoiceListener {
        void fingerTopMove();
        void fingerUp();
        void fingerDown();
    }

}
