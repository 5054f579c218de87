/*
 * Bottom bar LinearLayout that inflates its layout into itself. Taps on the left block go to
 * onSearchListener and taps on the confirm-price text go to onConfirmPriceListener. All three
 * constructors go through init, so the views are bound the same way from code or XML. Setters
 * change the left icon and the two labels afterwards.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;

/**
 * 清单确认修改 搜索 确认底价（带删除）
 */

public class DeleteListButtonView extends LinearLayout {

    private TextView confirmPrice;//确认底价
    private Context context;
    private ImageView ivLeftIcon;
    private LinearLayout leftBlock;
    /**
     * Null until setListener; taps before then are ignored.
     */
    private OnCallBackListener listener;
    private TextView search;//搜索

    public DeleteListButtonView(Context context) {
        super(context);
        init(context);
    }

    public DeleteListButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeleteListButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // attachToRoot true places the children under this view, so initView can find them with
        // this view's findViewById.
        LayoutInflater.from(context).inflate(R.layout.delete_list_button_view, this, true);
        initView();
    }


    private void initView() {
        search = findViewById(R.id.search);
        confirmPrice = findViewById(R.id.confirm_price);
        ivLeftIcon = findViewById(R.id.iv_left_icon);
        leftBlock = findViewById(R.id.left_ll_block);
        // The whole left block, not just the search text, takes the tap.
        leftBlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchListener();
                }
            }
        });
        // The handler overrides banRecycleClick rather than onClick; BanRecycleDealInterface
        // decides when that method runs for a tap.
        confirmPrice.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if (listener != null) {
                    listener.onConfirmPriceListener();
                }
            }
        });
    }

    /**
     * visibility is a View constant; the drawable is set even when the icon is hidden.
     */
    public void setIvLeftIcon(int visibility, int id) {
        if (ivLeftIcon != null) {
            ivLeftIcon.setVisibility(visibility);
            ivLeftIcon.setImageResource(id);
        }
    }


    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty text keeps the current label; setconfirmPriceText follows the same rule.
     */
    public void setSearchText(String text) {
        if (!TextUtils.isEmpty(text)) {
            search.setText(text);
        }
    }

    public void setconfirmPriceText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confirmPrice.setText(text);
        }
    }

    public interface OnCallBackListener {
        void onSearchListener();

        void onConfirmPriceListener();
    }
}
