/*
 * Shows a two-step guide overlay in a borderless dialog that fills the screen. onCreate reads a
 * `top` and `right` position from the arguments. createContentView uses them to place the first
 * guide image and wires the "known" button. The `firstShow` flag decides what a click does: the
 * first click tells the listener onFirstKnown and moves to a second image at fixed dp margins. The
 * second click tells the listener onDismiss and closes the dialog. onCreateView strips the title
 * and hands inflation to createContentView.
 */
package com.zalbelia.homedoapp.launcher.guide;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

public class HomePageGuideFragment extends AbsSelectPicDialogFragment {

    private ImageView guideImage;
    private ImageView knownButton;
    private GuideListener listener;
    /**
     * True until the first click on the known button, so the click handler runs the step-switch
     * branch once and the dismiss branch on every click after that.
     */
    private boolean firstShow = true;
    /**
     * Arguments are stored in pixels because they are used directly as layout margins. Both stay 0
     * when no arguments are given.
     */
    private int top;
    private int right;

    public interface GuideListener {
        /**
         * 点击了第一个knownButton
         */
        void onFirstKnown();

        /**
         * 不显示了
         */
        void onDismiss();
    }

    public void setListener(GuideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置样式
        setStyle(STYLE_NO_FRAME, 0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key. A missing "right" then pushes the right margin
            // to the full screen width.
            top = arguments.getInt("top");
            right = arguments.getInt("right");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取Dialog窗口对象
        Window window = getDialog().getWindow();
        //设置窗口背景
        window.setBackgroundDrawable(new ColorDrawable(50000000));
        //设置整个窗体的位置
        window.setGravity(Gravity.CENTER);
        // Clearing the decor padding and sizing the window to MATCH_PARENT makes the window's
        // edges match the screen's. The margins set in createContentView then line up with screen
        // coordinates.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取并设置窗口宽高属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.view_home_guide, null);
        guideImage = mView.findViewById(R.id.guide_image);
        knownButton = mView.findViewById(R.id.guide_known);

        // The cast requires the image's parent in view_home_guide to be a RelativeLayout. When no
        // params exist yet, a WRAP_CONTENT set is created instead.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guideImage.
                getLayoutParams();
        if(layoutParams == null){
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Turns the x coordinate in `right` into a distance from the right screen edge. For
        // example, a 1080 px wide screen and right = 1000 give a right margin of 80.
        layoutParams.rightMargin = ScreenUtil.getScreenWidth(getContext()) - right;
        layoutParams.topMargin = top;
        guideImage.setLayoutParams(layoutParams);
        LogUtil.log("layoutParams","---top = " + top + "---right = " + (ScreenUtil.getScreenWidth(getContext()) - right));
        knownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The listener is told before the layout changes, and `firstShow` is cleared only
                // after that. So exactly one click takes this branch.
                if (firstShow) {
                    if (listener != null) listener.onFirstKnown();
                    //切换指引页面
                    updateGuideLayout();
                    firstShow = false;
                } else {
                    if (listener != null) listener.onDismiss();
                    HomePageGuideFragment.this.dismiss();
                }
            }
        });
        return mView;
    }

    private void updateGuideLayout() {
        // These locals shadow the `top`/`right` fields, so the argument values stay untouched. The
        // second step always sits 84 dp down and 10 dp in from the right, whatever was passed in.
        int top = DensityUtil.dp2px(getContext(),84);
        int right = DensityUtil.dp2px(getContext(),10);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) guideImage.
                getLayoutParams();
        if(layoutParams == null){
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.rightMargin = right;
        layoutParams.topMargin = top;
        guideImage.setLayoutParams(layoutParams);
        // Only the image changes. The known button and the click handler stay, so the next click
        // reaches the dismiss branch.
        guideImage.setImageResource(R.drawable.home_guide_2);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content view is returned, because the window feature has to be
        // requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return createContentView(inflater);
    }

}
