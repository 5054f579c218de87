/*
 * Compound LinearLayout that inflates a group-buy entry into itself, holding a user icon, company
 * name, phone number, status text and a countdown, and binds those child views by id. Binding runs
 * in the constructor and again in onFinishInflate when the view comes from XML. setData then fills
 * the row with fixed sample values and starts the countdown.
 */
package com.zalbelia.homedoapp.view.goods_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.CustomImageView;

public class HasOpenedHuopinLayout extends LinearLayout {
    private CustomImageView userIcon;
    private TextView companyName;
    private TextView phoneNumber;
    //还差 * 件成团
    private TextView statusText;
    //时间
    private TimeCountDownLayoutHuopin remainTimer;

    public HasOpenedHuopinLayout(Context context) {
        this(context, null);
    }

    public HasOpenedHuopinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HasOpenedHuopinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the layout to this view and binds its children here, since
        // onFinishInflate runs only when this view is inflated from XML.
        LayoutInflater.from(context).inflate(R.layout.layout_has_opened_huopin, this, true);
        bindViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When this view is declared in XML, binding runs a second time after the XML children are
        // added, looking up the same ids.
        bindViews();
        LogUtil.debug("HasOpenedHuopinLayout", "----onFinishInflate()");
    }

    private void bindViews() {
        userIcon = (CustomImageView) findViewById(R.id.user_icon);
        companyName = (TextView) findViewById(R.id.huopin_company_name);
        phoneNumber = (TextView) findViewById(R.id.phone_num);
        statusText = (TextView) findViewById(R.id.huopin_status);
        remainTimer = (TimeCountDownLayoutHuopin) findViewById(R.id.huopin_remain_time);
    }

    /**
     * Needs the bound views to be non-null; an id missing from the inflated layout would make the
     * setText calls here throw.
     */
    public void setData() {
        LogUtil.debug("HasOpenedHuopinLayout", "----setData()");
        companyName.setText("示例商贸集团");
        phoneNumber.setText("130****0000");
        statusText.setText("还差500件成团");
        // Hands a fixed value to the countdown child's setTimer.
        remainTimer.setTimer(14852000L);
    }
}
