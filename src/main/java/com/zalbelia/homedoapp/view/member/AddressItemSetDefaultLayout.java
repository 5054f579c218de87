/*
 * A form row with a title and a checkbox for marking an address as default; the checkbox state is
 * mirrored into a field that getIsChecked reads.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 修改地址设置默认地址item
 */
public class AddressItemSetDefaultLayout extends RelativeLayout {

    private TextView titleTv;
    private String title;
    private CheckBox checkIv;
    /**
     * Starts false and changes only through the checkbox listener, so it follows the box once the
     * views are bound in onFinishInflate.
     */
    private boolean isChecked = false;

    public AddressItemSetDefaultLayout(Context context) {
        this(context, null);
    }

    public AddressItemSetDefaultLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddressItemSetDefaultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_item_checkbox, this, true);
    }

    private void initView() {
        titleTv = findViewById(R.id.title);
        checkIv = findViewById(R.id.check_iv);
        checkIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AddressItemSetDefaultLayout.this.isChecked = isChecked;
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Stores the title and shows it only if the text view is already bound; before inflation
     * finishes the text is not displayed.
     */
    public void setTitle(String title) {
        this.title = title;
        if (null != titleTv) {
            titleTv.setText(title);
        }
    }

    public boolean getIsChecked() {
        return isChecked;
    }
}
