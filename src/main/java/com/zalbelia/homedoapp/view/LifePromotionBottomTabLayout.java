/*
 * A five-tab bottom bar. Home and goods act in place: clicking their area checks the matching
 * RadioButton through setCheckedBtn, and those buttons' listeners report index 0 or 1 to the
 * OnTabChangeListener. Service, cart and user instead start MainActivity with a tabNo extra of 2,
 * 3 or 4 and a fade transition. The cart badge is filled from UserInfoManager when the children
 * are set up.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LifePromotionBottomTabLayout extends LinearLayout {
    /**
     * 布局
     */
    private RelativeLayout homeLayout, goodsLayout, serviceLayout, cartLayout, userLayout;
    /**
     * 按钮
     */
    private RadioButton homeButton, goodsButton, serviceButton, cartButton, userButton;
    /**
     * List order defines the tab indexes: home 0, goods 1, service 2, cart 3, user 4.
     */
    private List<RadioButton> tabButtons;
    private TextView cartNumView;
    /**
     * Must be an Activity, since openTab casts it to set the transition.
     */
    private Context context;

    private OnTabChangeListener listener;

    public void setListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public LifePromotionBottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifePromotionBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // One intent is reused for every tab launch; openTab overwrites its tabNo extra each time.
        mainIntent = new Intent(context, MainActivity.class);
        // Inflation happens here, before onFinishInflate finds and binds the children.
        LayoutInflater.from(context).inflate(R.layout.view_life_promotion_tab, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        homeLayout = (RelativeLayout) findViewById(R.id.homepage);
        goodsLayout = (RelativeLayout) findViewById(R.id.goods_page);
        serviceLayout = (RelativeLayout) findViewById(R.id.service_page);
        cartLayout = (RelativeLayout) findViewById(R.id.shopping_cart_page);
        userLayout = (RelativeLayout) findViewById(R.id.user_page);

        homeButton = (RadioButton) findViewById(R.id.home_button);
        goodsButton = (RadioButton) findViewById(R.id.goods_button);
        serviceButton = (RadioButton) findViewById(R.id.service_button);
        cartButton = (RadioButton) findViewById(R.id.shopping_cart_button);
        userButton = (RadioButton) findViewById(R.id.user_button);

        tabButtons = new ArrayList<>();
        tabButtons.add(homeButton);
        tabButtons.add(goodsButton);
        tabButtons.add(serviceButton);
        tabButtons.add(cartButton);
        tabButtons.add(userButton);


        homeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // Only the change to checked is reported, and only when a listener is registered;
                // unchecking by setCheckedBtn is ignored.
                if (b && listener != null) {
                    listener.onTabChanged(0);
                }
            }
        });

        goodsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b && listener != null) {
                    listener.onTabChanged(1);
                }

            }
        });

        cartNumView = (TextView) findViewById(R.id.shopping_cart_num);
        // In this class the count is read only here, so later cart changes are not reflected by
        // the badge.
        updateCartBadge();

        bindListener();
    }

    public void setCheckedBtn(int tabId) {
        // Checks only the matching index and unchecks the rest; an index outside 0 to 4 unchecks
        // all. setChecked notifies only when the state actually changes, so re-selecting the
        // current tab fires nothing. Indexes 2 to 4 check a button without any listener call.
        for (int i = 0; i < tabButtons.size(); i++) {
            if (tabId == i) {
                tabButtons.get(i).setChecked(true);
            } else {
                tabButtons.get(i).setChecked(false);
            }
        }
    }

    private void updateCartBadge() {
        int shoppingCartNum = UserInfoManager.getInstance(context).getShoppingCartNum();
        LogUtil.debug("resultJson", "main activity updateShoppingcartNum:start" + shoppingCartNum);
        // A count of 0 or less hides the badge; 5 shows "5" and 150 shows "99+". A positive count
        // only sets the text, so the badge's visibility otherwise comes from the layout.
        if (shoppingCartNum <= 0) {
            cartNumView.setVisibility(GONE);
        } else {
            String num = "";
            if (shoppingCartNum >= 100) {
                num = "99+";
            } else {
                num += shoppingCartNum;
            }
            cartNumView.setText(num);
        }
    }

    private Intent mainIntent;

    private void openTab(int tabId) {
        // Replaces any earlier tabNo on the shared intent before MainActivity is started.
        mainIntent.putExtra("tabNo", tabId);
        context.startActivity(mainIntent);
        ((Activity) context).overridePendingTransition(R.anim.activity_entry_alpha_0_to_1, R.anim.activity_entry_alpha_1_to_0);
    }

    private void bindListener() {
        // Home and goods only change the checked button; the tab-change callback then comes from
        // the buttons' own listeners.
        homeLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setCheckedBtn(0);
            }
        });
        goodsLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setCheckedBtn(1);
            }
        });
        serviceLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Service, cart and user are handled by MainActivity through the tabNo extra
                // rather than by this bar's listener.
                openTab(2);
            }
        });
        cartLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openTab(3);
            }
        });
        userLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openTab(4);
            }
        });
    }


    public interface OnTabChangeListener {
        void onTabChanged(int tabId);
    }
}
