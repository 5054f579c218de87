/*
 * Arranges child views left to right in rows, starting a new row whenever the next child's right
 * edge would pass the layout width, with LEFT_RIGHT_SPACE between items and ROW_SPACE between
 * rows. setLables fills the layout with one inflated TextView per string. onMeasure counts rows
 * with the same wrap rule to set the height, and onLayout applies that rule again to place each
 * child. Row height comes from the children's measured height, so children of different heights
 * are not accounted for, and the measured width is always the incoming width spec size.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局，一行放不下时自动换行
 */
public class SpotWorkSystemLayout extends ViewGroup {
	private static final String TAG = "LineBreakLayout";
	//控件的水平间距
	private int LEFT_RIGHT_SPACE;
	//控件之间的竖直间距
	private int ROW_SPACE;
	
	private List<String> lables;
	
	public SpotWorkSystemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		//获取自定义参数值
		TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.LineBreakLayout);
		// Reads the styleable entries at positions 0 and 2 as pixel sizes; when either is absent,
		// that gap defaults to 4dp converted to pixels.
		LEFT_RIGHT_SPACE=typedArray.getDimensionPixelSize(0, DisplayUtil.dip2px(context, 4));
		ROW_SPACE=typedArray.getDimensionPixelSize(2, DisplayUtil.dip2px(context, 4));
		typedArray.recycle();
	}
	
	public SpotWorkSystemLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SpotWorkSystemLayout(Context context) {
		this(context, null);
	}
	
	/**
	 * 控件测量
	 */
  	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//定义控件高度值
		int height=0;
		//测量子控件的宽高
		measureChildren(widthMeasureSpec, heightMeasureSpec);  
		//计算控件高度值 当xml中 android:layout_height="wrap_content"测量值为MeasureSpec.AT_MOST
	    int heightMode = MeasureSpec.getMode(heightMeasureSpec);  
	    int heightSize = MeasureSpec.getSize(heightMeasureSpec);  
	    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
	    // An exact height spec is used as given; for wrap_content or unspecified, the height is
	    // built from the row count below.
	    if (heightMode == MeasureSpec.EXACTLY) {  
	        //Parent has told us how big to be. So be it.  
	        height = heightSize;  
	    } else {  
	        //计算ViewGroup的高度  
	        //计算子控件 一共多少行数  
	        int childCount = getChildCount();
	        int lineCount = 1;//默认有一行
	        int lineWidth=widthSize;//每行剩余的宽度
	        if (childCount > 0) {  
	            for (int i = 0; i < childCount; i++) {  
	                View childView = getChildAt(i);  
	                int childWidth = childView.getMeasuredWidth();  
	                Log.v(TAG, "标签宽度:" + childWidth+" 行数："+lineCount+"  剩余宽度："+lineWidth);
	                // Example with width 300, gap 8 and three 100px children: the remaining width
	                // goes 300, 192, 84; the third child does not fit in 84, so a second row
	                // starts with 200 left, and 192 after the gap.
	                if (lineWidth >= childWidth) {  
	                	//这一行还能容纳下这个view
	                	lineWidth -= childWidth;
	                } else {  
	                    //剩余的宽度不足以放这个view,则换到下一行  
	                    lineCount++;  
	                    lineWidth=widthSize-childWidth;  
	                }  
	                lineWidth-=LEFT_RIGHT_SPACE;
	            }  
	            //默认每个view的高度都是一样的，所以就取第一个view作为一行的view高度了  
	            int childHeight = getChildAt(0).getMeasuredHeight();  
	            // The gap is counted only between rows: two 40px rows with a 4px gap give 84.
	            height = (childHeight*lineCount)+((lineCount-1)*ROW_SPACE);  
	            Log.v(TAG, "总高度:" + height+" 行数："+lineCount+"  标签高度："+childHeight);
	        } else {  
	            height = 0;  
	        }  
	    }  
		setMeasuredDimension(widthSize, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int mLeft=0;//当前控件的右坐标
		int mTop=0;//当前控件的下坐标
		int row=0;//当前控件所在的行数
		for(int i=0;i<getChildCount();i++){
			View childView=getChildAt(i);
			int childWidth=childView.getMeasuredWidth();//子控件宽度
			int childHeight=childView.getMeasuredHeight();//子控件高度
			mLeft+=childWidth;
			mTop=(row)*(childHeight+ROW_SPACE)+childHeight;//第一行时row=0,mTop=childHeight; 第二行时row=1,mTop=(1)*(childHeight+ROW_SPACE)+childHeight
			// Wraps when the right edge would pass the width. A single child
			// wider than the row still gets its own row and overflows.
			if(mLeft>(r-l)){//剩余宽度不足了，需要换行
				row+=1;
				mLeft=childWidth;//从行首重新开始
				mTop=(row)*(childHeight+ROW_SPACE)+childHeight;//mTop往下移一行
			}
			// mLeft and mTop track the right and bottom edges, so left and top are found by
			// subtracting the child's size.
			int left = mLeft - childWidth;
			int top = mTop-childHeight;
			Log.d(TAG, "left = "+left+" top = "+top+" right = "+mLeft+" botom = "+mTop);
			//子控件开始布局  
            childView.layout(left, top, mLeft, mTop);
            // The gap is added after placing a child, so the next child's wrap check includes it,
            // just as onMeasure subtracts it.
            mLeft += LEFT_RIGHT_SPACE;//mLeft往右挪动一下位置，然后再紧接着循环下一个子控件
		}
	}
	
	/**
	 * With isShowMore true, the new tags are appended to lables and only they are inflated.
	 * Otherwise all views are removed and lables becomes the caller's own list, so later appends
	 * also go into that list.
	 */
	public void setLables(List<String> tags, boolean isShowMore) {
		//追加时需要保留之前的数据
		if(lables==null) {
			lables = new ArrayList<>();
		}
		if(isShowMore) {
			lables.addAll(tags);
		}else {
			this.removeAllViews();
			// Skipping the clear when the same list is passed back keeps tags from being emptied
			// before the loop below inflates them.
			if(lables!=tags) {
				lables.clear();
			}
			lables = tags;
		}
		if(tags!=null&&tags.size()>0){
			LayoutInflater inflener = LayoutInflater.from(getContext());
			TextView tagTv;
			for(String unit : tags){
				tagTv = (TextView) inflener.inflate(R.layout.spot_work_system_layout, null);
				tagTv.setText(unit);
				this.addView(tagTv);//添加子控件到父控件   
			}
		}
	}

}
