/*
 * Caps this scroll view's measured height at 200dp by replacing the height spec before ScrollView
 * measures, so shorter content shrinks the view and taller content scrolls inside it.
 */
package com.zalbelia.homedoapp.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.zalbelia.homedoapp.utils.DisplayUtil;

public class UpdateScrollView extends ScrollView {

    private Context mContext;

    public UpdateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UpdateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UpdateScrollView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Kept so onMeasure can convert dp to pixels on each measure pass.
        mContext = context;
    }

    /**
     * 设置高度最大200dp
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The parent's height spec is dropped and AT_MOST lets the view take anything up to
            // the limit, e.g. 120dp of content measures 120dp while 500dp measures 200dp.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(mContext,200),
                    MeasureSpec.AT_MOST);

        }catch (Exception e){
            // If the conversion throws, the parent's original height spec is passed on unchanged.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
