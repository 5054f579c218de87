/*
 * A labelled checkbox row that mirrors the checkbox's checked state into a field, which isChecked
 * reports. The constructor inflates the layout and onFinishInflate binds the title and checkbox.
 */
package com.zalbelia.homedoapp.view.user_page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class AddressItemSetDefaultLayout extends RelativeLayout {
    private TextView titleView;
    private CheckBox checkBox;
    private String title;


    // checkbox选中状态
    private boolean checked = false;

    public AddressItemSetDefaultLayout(Context context) {
        this(context, null);
    }
    public AddressItemSetDefaultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressItemSetDefaultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_item_checkbox, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.title);
        this.checkBox = (CheckBox) findViewById(R.id.check_iv);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reports the change to the GrowingIO agent before the state is recorded.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                checked = isChecked;
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title){
        // Before inflation finishes, the title is stored but never applied to the view.
        this.title=title;
        if (null!=titleView){
            titleView.setText(title);
        }
    }

    /**
     * 获取checkbox选中状态
     * @return checked
     */
    public boolean isChecked() {
        return checked;
    }

}
