/*
 * Shows the points-mall section of the user page, with order counts and links. The constructor
 * inflates the layout, and onFinishInflate finds the count views and gives four rows a shared
 * click dispatcher. Three rows open the exchange record filtered by status, and the fourth opens
 * the mall home page, all through the ActivityNavigator given to setListener. setData fills the
 * counts from an AccountInfoBean, and setLogoutStatus resets them when logged out; both need
 * onFinishInflate to have run.
 */
package com.zalbelia.homedoapp.view.user_page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.homedoapp.user_page.listener.ActivityNavigator;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 积分商城
 *
 */
public class ScoreMallLayout extends LinearLayout {
	
	/**
	 * Kept from the constructor; in this class only the constructor uses it.
	 */
	private Context context;
	/**
	 * Null until setListener; each click checks it, so rows do nothing without a navigator.
	 */
	private ActivityNavigator listener;
	/** 待处理数量 **/
	private TextView waitHandleNumText;
	/** 待处理小圆点 **/
	private ImageView waitHandlePoint;
	/** 已发货数量 **/
	private TextView hasSendNumText;
	/** 全部数量 **/
	private TextView allNumText;
	
	public ScoreMallLayout(Context context) {
        this(context, null);
    }

    public ScoreMallLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreMallLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_user_page_score_mall, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * These four row lookups are local, because only their click listeners are needed afterward.
     */
    private void initViews() {
    	RelativeLayout waitHandleLayout = (RelativeLayout) findViewById(R.id.score_mall_wait_handle_layout);
    	RelativeLayout hasSendLayout = (RelativeLayout) findViewById(R.id.score_mall_has_send_layout);
    	RelativeLayout allLayout = (RelativeLayout) findViewById(R.id.score_mall_all_layout);
    	RelativeLayout mallLayout = (RelativeLayout) findViewById(R.id.score_mall_layout);
    	
    	waitHandleNumText = (TextView) findViewById(R.id.score_order_wait_handle_num);
    	waitHandlePoint = (ImageView) findViewById(R.id.score_mall_wait_handle_point);
    	hasSendNumText = (TextView) findViewById(R.id.score_order_has_send_num);
    	allNumText = (TextView) findViewById(R.id.score_order_all_num);
    	
    
        bindClickListener(waitHandleLayout);
        bindClickListener(hasSendLayout);
        bindClickListener(allLayout);
        bindClickListener(mallLayout);
    }
    
	private void bindClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
				case R.id.score_mall_wait_handle_layout:
					if(listener!=null){
                        listener.openExchangeRecord(ExchangeOrderStatus.WAIT_HANDLE);
                    }
					break;
				case R.id.score_mall_has_send_layout:
					if(listener!=null){
                        listener.openExchangeRecord(ExchangeOrderStatus.HAS_SEND);
                    }
					break;
				case R.id.score_mall_all_layout:
					if(listener!=null){
                        // A null status stands for no filter, so the record screen opens with all
                        // orders.
                        listener.openExchangeRecord(null);
                    }
					break;
				case R.id.score_mall_layout:
					if(listener!=null){
						listener.openActivity(ScoreMallHomePageActivity.class);
					}
					break;
				}
            }
        });
    }
	
	/**
	 * A null bean leaves every view unchanged.
	 */
	public void setData(AccountInfoBean bean){
		if (bean!=null) {
			
			// The pending count is a numeric string: "3" shows the dot, while "0" or null hides
			// it. A non-numeric string makes Integer.valueOf throw NumberFormatException.
			if (bean.getWaitHandleCount()!=null && Integer.valueOf(bean.getWaitHandleCount()).intValue()>0) {
				waitHandlePoint.setVisibility(View.VISIBLE);
			}else{
				waitHandlePoint.setVisibility(View.GONE);
			}
			LogUtil.info("TAG","待处理 = "+bean.getWaitHandleCount()+",已发货 = "+bean.getHasSendCount()+",全部 = "+bean.getAllCount());
			// The counts are shown exactly as the bean's strings, without formatting.
			waitHandleNumText.setText(bean.getWaitHandleCount());
			hasSendNumText.setText(bean.getHasSendCount());
			allNumText.setText(bean.getAllCount());
		}
	}
	
	
	/**
	 * Passing true leaves the current counts and dot as they are; only the logged-out case resets
	 * them to "0" and hides the dot.
	 */
	public void setLogoutStatus(boolean login) {
        if (!login) {
        	waitHandleNumText.setText("0");
			hasSendNumText.setText("0");
			allNumText.setText("0");
			waitHandlePoint.setVisibility(View.GONE);
        }
    }
	
	public void setListener(ActivityNavigator listener) {
        this.listener = listener;
    }

}
