/*
 * Shows a centered, full-width dialog that displays a balance and a deduction text and forwards
 * two button taps to a listener. The constructor sets the window style first, then inflates the
 * layout, then looks up the views. The setters afterwards only restyle or retext those views, and
 * the release view gets a tap handler only once setReleaseOnClick(true) is called. Taps do nothing
 * while no OnCallBackListener is set, and no code here dismisses the dialog, so that is left to
 * the listener or caller.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DensityUtil;

public class ConsumptionHeDouDialog extends Dialog
{
    private TextView deductionKey;
    private TextView balanceNumber;
    private TextView balanceNullText;
    private TextView buyHedou;
    private TextView release;
    private Context context;
    private OnCallBackListener listener;
    private View line;

    public ConsumptionHeDouDialog(@NonNull Context context)
    {
        // init must run before setContentView because requestFeature throws once content has been
        // added, and initView must run after it because findViewById finds nothing before the
        // layout is inflated.
        super(context, R.style.ChooseDialogStyle);
        this.context = context;
        init();
        setContentView(R.layout.consumption_he_dou_dialog);
        initView();
    }

    private void init()
    {
        //设置布局
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null)
        {
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            // The value 30 is passed through DensityUtil.dip2px, and applying the same padding on
            // all four sides of the decor view insets the MATCH_PARENT window from the screen
            // edges.
            int paddingSpace = DensityUtil.dip2px(context, 30);
            //设置View的左右上下的边距
            dialogWindow.getDecorView().setPadding(paddingSpace, paddingSpace, paddingSpace, paddingSpace);

            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //动画
            params.windowAnimations = R.style.BottomInAndOutStyle;
            //显示位置
            params.gravity = Gravity.CENTER;
            // Writing the modified attributes back is what applies the width, height, animation
            // and gravity changes.
            dialogWindow.setAttributes(params);
        }
    }

    private void initView()
    {
        deductionKey = findViewById(R.id.deduction_key);
        balanceNumber = findViewById(R.id.balance_number);
        balanceNullText = findViewById(R.id.balance_null_text);
        buyHedou = findViewById(R.id.buy_hedou);
        release = findViewById(R.id.release);
        line = findViewById(R.id.line);
        //购买荷豆
        buyHedou.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener is read at tap time, so setListener may be called after
                // construction; until then taps are ignored.
                if (null != listener)
                {
                    listener.onBuyHeDouListener();
                }
            }
        });

    }

    /**
     * Passing true makes the text VISIBLE; false makes it INVISIBLE, which still keeps its space
     * in the layout.
     */
    public void setBalanceNullTextHide(boolean isHide)
    {
        if (isHide)
        {
            balanceNullText.setVisibility(View.VISIBLE);
        }
        else
        {
            balanceNullText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the number through String.valueOf, so 250 becomes "250"; the SpannableString overload
     * below keeps styled text instead.
     */
    public void setBalanceNumber(int number)
    {
        balanceNumber.setText(String.valueOf(number));
    }

    public void setBuyHedouColor(int color)
    {
        buyHedou.setTextColor(color);
    }

    /**
     * True shows the button; false uses GONE, so the button's space collapses and neighbouring
     * views move in.
     */
    public void setBuyHedouHide(boolean isHide)
    {
        buyHedou.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    public void setBuyHedouText(String text)
    {
        buyHedou.setText(text);

    }

    public void setDeductionKey(String deductionKeyText)
    {
        deductionKey.setText(deductionKeyText);
    }

    /**
     * Same mapping as setBuyHedouHide: true shows the line, false removes it from the layout.
     */
    public void setLineHide(boolean isHide)
    {
        line.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    public void setListener(OnCallBackListener listener)
    {
        this.listener = listener;
    }

    public void setRelease(String text)
    {
        release.setText(text);
    }

    public void setReleaseColor(int color)
    {
        release.setTextColor(color);
    }

    /**
     * Until this is called with true, the release view has no handler from this class; passing
     * false clears it again, and repeated calls just replace the handler.
     */
    public void setReleaseOnClick(boolean isClickAble)
    {
        if (isClickAble)
        {
            release.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (null != listener)
                    {
                        listener.onReleaseListener();
                    }
                }
            });
        }
        else
        {
            release.setOnClickListener(null);
        }

    }

    public void setBalanceNumber(SpannableString balanceNumberText)
    {
        balanceNumber.setText(balanceNumberText);
    }

    public void setDeductionKey(SpannableString deductionKeyText)
    {
        deductionKey.setText(deductionKeyText);
    }

    /**
     * 控件点击事件回调
     */
    public interface OnCallBackListener
    {
        /**
         * 购买荷豆
         */
        void onBuyHeDouListener();

        /**
         * 发布
         */
        void onReleaseListener();
    }

}
