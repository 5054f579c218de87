package com.zalbelia.homedoapp.moudle;

import android.view.MotionEvent;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * A placeholder screen: any tap anywhere shows a "coming soon" toast.
 */
public class ServerActivity extends NewBaseActivity {
    float downX = 0.0f;
    float downY = 0.0f;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The press position is saved so the matching release can be
        // compared against it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        }
        // A release counts as a tap only when it is at exactly the saved
        // coordinates. Any movement, even a fraction of a pixel, means no toast.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.downX == motionEvent.getX() && this.downY == motionEvent.getY()) {
            ToastUtils.showSmallCenter("敬请期待！");
        }
        // The event is always passed on, so the toast never consumes touches.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_server;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initView() {
    }
}
