/*
 * Bottom bar that inflates its own layout, swaps the backgrounds of its inner layout and icon
 * while a finger is down, and tells an optional VoiceListener when the press starts and ends. The
 * listener is set from outside with setBottomVoiceListener, and the touch handling checks every
 * field for null, so it works with or without the listener and inner views.
 */
package com.zalbelia.homedoapp.express_query.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;

public class BottomVoiceView extends RelativeLayout {
    private RelativeLayout voiceLayout;
    private ImageView voiceIcon;

    private Context context;

    private VoiceListener voiceListener;

    public BottomVoiceView(Context context) {
        this(context, null);
    }

    public BottomVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // With attachToRoot true, the views of the layout become direct children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_voice, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // onFinishInflate runs only when this view is itself inflated from XML; created in code,
        // the inner fields stay null, which is why onTouchEvent checks them.
        bindViews();
    }

    private void bindViews() {
        voiceLayout = (RelativeLayout) findViewById(R.id.voiceLL);
        voiceIcon = (ImageView) findViewById(R.id.voice_icon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN shows the pressed look; UP and CANCEL both restore the normal look and call
        // onReleased.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (voiceLayout != null){
                    voiceLayout.setBackgroundResource(R.drawable.shape_voice_layout_pressed);
                }
                if (voiceIcon != null){
                    voiceIcon.setBackgroundResource(R.drawable.logistics_icon_voice_hover);
                }
                if (voiceListener != null){
                    // onPressed is called after the pressed look has been applied.
                    voiceListener.onPressed();
                }
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture, for example when a parent takes over the touch, ends the press
            // exactly like lifting the finger, so the normal look comes back and onReleased is
            // called.
            case MotionEvent.ACTION_CANCEL:
                if (voiceLayout != null){
                    voiceLayout.setBackgroundResource(R.drawable.shape_voice_layout_normal);
                }
                if (voiceIcon != null) {
                    voiceIcon.setBackgroundResource(R.drawable.logistics_icon_voice_noml);
                }
                if (voiceListener != null){
                    voiceListener.onReleased();
                }
                break;
        // Moves and other actions leave the look unchanged.
        default:break;
        }
        // Returning true for every event, DOWN included, keeps the later UP or CANCEL coming to
        // this view.
        return true;
    }

    public interface VoiceListener{
        void onPressed();
        void onReleased();
    }

    /**
     * Passing null removes the listener, and touches then only change the look.
     */
    public void setBottomVoiceListener(VoiceListener voiceListener){
        this.voiceListener = voiceListener;
    }
}
