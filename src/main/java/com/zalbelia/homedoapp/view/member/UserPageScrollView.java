/*
 * A ScrollView that, as the user scrolls, fades a list of header views out and a title bar in,
 * then reports the new offset to up to two listeners. Each scroll change flows through
 * onScrollChanged, which stores the offset, recomputes the alphas in layoutIconAndName and then
 * notifies the listeners. layoutIconAndName reads titleView, mUserInfoLayout and loginTv with no
 * null check, so setTitle has to run before the first scroll. Sizes used by the fade are measured
 * once on the first scroll and are measured again only after setFirst(false). onLayout uses the
 * stored offset to scroll back to the same position after every layout pass.
 */
package com.zalbelia.homedoapp.view.member;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.util.ArrayList;
import java.util.List;

public class UserPageScrollView extends ScrollView {

    /**
     * Offsets and positions that these fields hold; only scrollY and hasMoved are written during
     * scrolling.
     */
    private float xDistance, yDistance, xLast, yLast;
    private CustomScrollListener listener;
    private CustomScrollListenerNew listenerNew;
    private LinearLayout titleView;

    private LinearLayout mUserInfoLayout;
    private ImageView userIcon;
    private TextView userName;
    private TextView loginTv;
    private int nameFinalMargin;
    private int nameHeight;
    private int nameWidth;
    private int windowWidth;
    private int windowHeight;
    private int nameFinalMarginTop;
    private int iconFinalMarginLeft;
    private int totalWidth;
    private int marginHorizontal;

    private int mLastY;

    private int scrollY;

    boolean scrollEnabled = true;
    float downY = 0;
    boolean fadeEnabled = true;
    private int hasMoved;
    /**
     * Scroll distance over which the title bar goes from invisible to fully opaque, set once in
     * layoutIconAndName.
     */
    private float headHeight;
    private Context context;
    private boolean isMoveUp = false;
    private boolean isFirst = false;
    private int initialLeftMargin;
    private int initialTopMargin;
    private boolean isLogin;
    private List<View> viewList = new ArrayList<>();

    public UserPageScrollView(Context context) {
        this(context, null);
    }

    public UserPageScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserPageScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Width is the full display width; height is the display height minus the status bar and a
     * fixed 49dp.
     */
    private void getWindowSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowWidth = wm.getDefaultDisplay().getWidth();
        windowHeight=wm.getDefaultDisplay().getHeight()-DisplayUtil.getStatusBarHeight()- DisplayUtil.dip2px(context,49f);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }




    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        getWindowSize();
        // Smooth-scrolls back to the offset last stored by onScrollChanged, so a relayout keeps
        // the current scroll position.
        smoothScrollTo(0,scrollY);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    @TargetApi(17)
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Stored first so a later onLayout can restore this offset.
        scrollY=t;
        layoutIconAndName(t);
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.hasScrollY(t);

        }
        if (listenerNew!=null){
            listenerNew.onScroll(oldt,t);
        }
    }

    private void layoutIconAndName(int y) {
        hasMoved = y;
        // One-time setup: headHeight is the info block height minus the title bar height. For
        // example, a 300px info layout with a 100px title gives headHeight 200, so the title is
        // fully shown after 200px of scrolling.
        if (!isFirst) {
            getWindowSize();
            headHeight=mUserInfoLayout.getMeasuredHeight()-titleView.getMeasuredHeight();
            totalWidth=nameWidth;
            marginHorizontal=(windowWidth - nameWidth) / 2;
            iconFinalMarginLeft=(windowWidth-nameWidth)/2;
            nameFinalMargin=(windowWidth-nameWidth)/2;
            nameFinalMarginTop=(DisplayUtil.dip2px(context,56f)-nameHeight)/2;
            isFirst=true;
            initialLeftMargin= DisplayUtil.dip2px(context,92);
            initialTopMargin= DisplayUtil.dip2px(context,55);
        }


        final float cru=(float)y;
        CustomImageView userIcon = (CustomImageView) mUserInfoLayout.findViewById(R.id.user_avater_pic);

        // header views fade out four times faster than the title bar fades in
        int alpha = (int) (y / headHeight * 4 * 255);
        // Example with headHeight 200: y=25 gives 25/200*4*255 = 127, so alpha is 128. From y=50
        // on, the raw value is capped at 255 and alpha stays 0.
        alpha = 255 - (alpha > 255 ? 255 : alpha);
        int rightColor = Color.argb(alpha,255,255,255);
        int blackColor = Color.argb(alpha,250,126,16);
        // A negative offset (overscroll) would push alpha above 255, so full opacity is forced
        // instead.
        if (y < 0) {
            rightColor=Color.argb(255,255,255,255);
            blackColor=Color.argb(255,250,126,16);

        }
        // Invisible views are skipped. ImageViews fade through view alpha, while TextViews fade
        // through text colour and background alpha, and member_tv also gets an orange background
        // at the same alpha.
        if (viewList!=null&&viewList.size()>0){
            for (View view:viewList){
                if (view.getVisibility()!=VISIBLE){
                    continue;
                }
                if (view instanceof ImageView){
                    // With headHeight 200 and y=25 this is 1 - 0.5 = 0.5, so images fade on the
                    // same 4x schedule as the text.
                    view.setAlpha(1-cru/headHeight*4);
                }else if (view instanceof TextView){

                    TextView textView=(TextView)view;
                    textView.setTextColor(rightColor);
                    if (view.getBackground()!=null){
                        view.getBackground().setAlpha(alpha);
                    }
                    if (view.getId()==R.id.member_tv){
                        textView.setBackgroundColor(blackColor);
                    }
                }
            }

        }


        // The title fades in linearly over the whole headHeight. For example, y=100 with
        // headHeight 200 gives alpha 127 and view alpha 0.5.
        alpha=(int)(cru/headHeight*255);
        float cruAlpha=cru/headHeight;
        // Clamped to fully hidden during overscroll and fully shown once scrolling passes
        // headHeight.
        if (y<0){
            cruAlpha=0;
            alpha=0;
        }else if (cru>headHeight){
            cruAlpha=1;
            alpha=255;
        }
        int rightColor4Title=Color.argb(alpha,255,255,255);
        // The title background alpha and the whole title view alpha are both set, and the login
        // text is drawn white at the same alpha.
        titleView.getBackground().setAlpha(alpha);
        titleView.setAlpha(cruAlpha);
        loginTv.setTextColor(rightColor4Title);
    }




    /**
     * There is one slot per listener type, and each call replaces the previous listener of that
     * type.
     */
    public void setListener(CustomScrollListener listener) {
        this.listener = listener;
    }

    public void setListener(CustomScrollListenerNew listener) {
        this.listenerNew = listener;
    }

    public CustomScrollListener getListener() {
        return listener;
    }

    public float getDownY() {
        return downY;
    }


    public interface CustomScrollListener {

        /**
         * Receives the new vertical scroll offset after each change.
         */
        public void hasScrollY(int hasScrolled);

    }
    public interface CustomScrollListenerNew{
        /**
         * Receives the previous and the new vertical offsets after each change.
         */
        public void onScroll(int lastScrollY,int currentY);
    }


    /**
     * Must be called before any scroll, because layoutIconAndName reads these views directly. The
     * list is stored as given, and loginTv is looked up inside the passed title layout.
     */
    public void setTitle(LinearLayout titleView, ImageView userIcon, TextView userName,LinearLayout mUserInfoLayout,List<View> viewList) {
        this.titleView = titleView;
        this.userIcon = userIcon;
        this.userName = userName;
        this.mUserInfoLayout=mUserInfoLayout;
        getWindowSize();
        this.viewList=viewList;
        this.loginTv=(TextView)titleView.findViewById(R.id.login_register_tv_scroll_up);
    }



    /**
     * Passing false makes the next scroll measure the header and window sizes again.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }


    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
