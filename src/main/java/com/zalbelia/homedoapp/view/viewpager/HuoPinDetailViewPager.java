/*
 * Makes the pager as tall as its tallest page. onMeasure measures every child with the pager's
 * width spec and an unlimited height, keeps the largest measured height, and passes that to
 * ViewPager's own measuring as an exact height spec. Because the incoming height spec is replaced,
 * any layout_height given in XML has no effect on the result.
 */
package com.zalbelia.homedoapp.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 货品详情顶部轮播图
 *
 */
public class HuoPinDetailViewPager extends ViewPager {
    private static final String TAG = "AutofitViewPager";

    public HuoPinDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuoPinDetailViewPager(Context context) {
        super(context);
    }

    /**
     * Resolves a height from a spec. EXACTLY uses the spec size; otherwise it uses the given
     * view's measured height (0 for a null view), clipped to the spec size under AT_MOST; e.g.
     * AT_MOST 400 with a 500-px child gives 400.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);//测量的类型
        int specSize = MeasureSpec.getSize(measureSpec);//测量的大小

        if (specMode == MeasureSpec.EXACTLY) {//如果是具体的大小，则直接使用指定好的大小（比如100dp或者match_parent）
            result = specSize;
        } else {//如果是wrap_content,那么大小即为子View中最高的大小
            result = view != null ? view.getMeasuredHeight() : 0;
            if (specMode == MeasureSpec.AT_MOST) {//如果有最大值限制，则在子View和父View中选择一个小一点的，防止子View高度太大，超出父View高度
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);//遍历所有子View

            //不限制高度，计算childView的实际高度
            int heightMeasureSpec_child = MeasureSpec
                    .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The child is measured against the pager's whole width spec, with no padding
            // subtracted.
            childView.measure(widthMeasureSpec, heightMeasureSpec_child);//测量childView
            int h = childView.getMeasuredHeight();//得到childView的高度
            if (h > finalH) {
                finalH = h;//选择最大的高度
            }
        }
        // Pages measuring 200, 350 and 300 px give 350; with no children finalH stays 0 and the
        // pager measures 0 px tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(finalH,
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);//调用父类的测量方法
    }

}
