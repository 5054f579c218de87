/*
 * Drives a quote-editing screen whose views already live in a given window. setData fills in the
 * product name, image, original price and quoted price, and seeds et_price. The "modify price"
 * control opens a bottom popup with a price field. Its watcher restricts input to at most two
 * decimal places, and committing updates both the shown price and et_price. The create button
 * passes the current name and et_price to IQuoteListener.createQuote.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class SingleQuoteView {
    private Context context;
    private TextView mOriginPrice;
    private TextView tv_modif_price;

    private TextView tv_show_price;

    private PopupWindow popupWindow;
    /**
     * Holds the raw price text sent to createQuote. It is set by setData and replaced on each
     * non-empty commit, and it stays null if neither has supplied a value.
     */
    private String et_price;
    private ImageView mGoodsImg;
    private EditText mGoodsName;
    private String name;
    private IQuoteListener listener;
    private Window window;

    /**
     * context must be an Activity, since initView casts it to one to read the status-bar height.
     */
    public SingleQuoteView(Context context,Window window){
        this.context = context;
        this.window = window;
        initView(window);
    }

    public interface IQuoteListener {
        void createQuote(String name,String price);
    }
    public void setListener(IQuoteListener listener) {
        this.listener = listener;
    }
    private void initPopuptWindow() {

        View popupWindow_view = View.inflate(context, R.layout.pop_price, null);
        initPopView(popupWindow_view);
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的width
        // 参数3：height 指定PopupWindow的height
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable( new PaintDrawable(Color.alpha(0)));
        // 设置PopupWindow显示和隐藏时的动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

    }
    private void initPopView(View pop_parent_view) {
        TextView tv_cancel_pop = (TextView) pop_parent_view.findViewById(R.id.tv_cancel_price);
        TextView tv_commit_price = (TextView) pop_parent_view.findViewById(R.id.tv_commit_price);
        final EditText et_input_price = (EditText) pop_parent_view.findViewById(R.id.et_input_price);
        tv_cancel_pop.setOnClickListener((View v) -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        // An empty field leaves both the shown price and et_price unchanged; the popup still
        // closes.
        tv_commit_price.setOnClickListener((View v) -> {
            if(et_input_price.getText().toString() != null && !TextUtils.isEmpty(et_input_price.getText().toString())){
                et_price = et_input_price.getText().toString();
                // et_price keeps the raw input, while the label shows the NumberUtil-formatted
                // version of it.
                tv_show_price.setText(NumberUtil.formatAfterPointTwo(et_input_price.getText().toString()));
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        et_input_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each setText below fires this watcher again, so over-long input loses one
                // character per pass until it passes. For example, a pasted "1.2345" becomes
                // "1.234" and then "1.23".
                if (!TextUtils.isEmpty(editable.toString())) {
                    //如果第一个数字为.的话，自动补0
                    if (editable.toString().startsWith(".")) {
                        // A leading "." is replaced by "0.", and the cursor is moved to the end.
                        et_input_price.setText("0.");
                        et_input_price.setSelection(et_input_price.getText().toString().length());
                    } else if (editable.toString().contains(".")) {
                        // 判断小数点后超过两位的话，删除多余的输入位
                        if (editable.toString().indexOf(".") + 1 < editable.toString().length()
                                && ".".equals(String.valueOf(editable.toString().charAt(editable.toString().indexOf(".") + 1)))) {
                            // A second dot typed right after the first is dropped: "3.." becomes
                            // "3.". The return skips the length check for this pass.
                            et_input_price.setText(editable.toString().substring(0, editable.length() - 1));
                            et_input_price.setSelection(et_input_price.getText().toString().length());
                            return;
                        }
                        // For "12.345" the dot is at index 2 and the length 6 exceeds 2 + 3, so
                        // the last character is cut, giving "12.34".
                        if (editable.toString().length() > editable.toString().indexOf(".") + 3) {
                            et_input_price.setText(editable.toString().substring(0, editable.length() - 1));
                            et_input_price.setSelection(et_input_price.getText().toString().length());
                        }
                    }
                }
            }
        });

    }
    private void initView(Window window) {
        // From Lollipop on, the title bar is padded down by the status-bar height so it does not
        // sit under the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int height = StatusBarUtils.getStatusBarHeight((Activity) context);
            View title = window.findViewById(R.id.layout_title);
            title.setPadding(0,height,0,0);
        }
        mGoodsName = window.findViewById(R.id.goods_name);
        mGoodsImg = window.findViewById(R.id.goods_img);
        tv_show_price = window.findViewById(R.id.quote_price_et);
        mOriginPrice = window.findViewById(R.id.origin_price);
        tv_modif_price = window.findViewById(R.id.tv_modif_price);
        Button createQuoteBtn = window.findViewById(R.id.create_quote_btn);
        initPopuptWindow();
        createQuoteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field has focus its text is the current name. Otherwise the focus
                // handler has moved the text into the hint, so the hint is read instead.
                if (mGoodsName.hasFocus()) {
                    name = mGoodsName.getText().toString();
                } else {
                    name = mGoodsName.getHint().toString();
                }
                if (listener != null) {
                    listener.createQuote(name, et_price);
                }
            }
        });
        // On focus the hint is copied into the text for editing. On focus loss the edited text
        // becomes the hint and the text is cleared, so the name always survives in one of the two.
        mGoodsName.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (hasFocus) {
                // 获取焦点
                mGoodsName.setText(mGoodsName.getHint());
                mGoodsName.setSelection(mGoodsName.getText().length());
            } else {
                // 失去焦点
                mGoodsName.setHint(mGoodsName.getText().toString());
                mGoodsName.setText("");
            }
        });
        // Long names are cut at the end with an ellipsis.
        mGoodsName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        tv_modif_price.setOnClickListener((View v) -> {
            if (!popupWindow.isShowing()) {
                // The popup is anchored to the bottom of the host window's decor view.
                popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
    }
    public void setData(String name, String img, String priceOriginal, String price) {
        mGoodsName.setText(name);
        mGoodsName.setHint(name);
        // A non-empty price wins over priceOriginal. When price is empty, priceOriginal must be
        // non-null or contains throws.
        if(price!= null && !TextUtils.isEmpty(price)){
            // When the text contains "¥", its first character is dropped; "¥99" shows as "99".
            if(price.contains("¥")){
                tv_show_price.setText(price.substring(1));
            }else{
                tv_show_price.setText(price);
            }
        }else{
            if(priceOriginal.contains("¥")){
                tv_show_price.setText(priceOriginal.substring(1));
            }else{
                tv_show_price.setText(priceOriginal);
            }
        }
        // et_price is seeded from the shown price, so createQuote gets a value even if the user
        // never opens the price popup.
        if(tv_show_price.getText().toString() != null && !TextUtils.isEmpty(tv_show_price.getText().toString())){
            et_price = tv_show_price.getText().toString();
        }
        ImageLoaderWrapper.getImageLoader().displayImage(img,mGoodsImg);
        mOriginPrice.setText("原价:"+priceOriginal);
        // The original price is shown struck through, with a "原价:" prefix.
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
