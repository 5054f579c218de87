/*
 * Form row with a title, a subtitle showing the remaining allowance, and a numeric field for the
 * amount to spend. Every edit passes through InputFilterMinMax. The filter accepts a value only if
 * it stays within both maxMoney and a cap of payMoney minus redPackAge / 100, which the filter
 * scales by 100. An over-limit entry is replaced by the smaller limit and a dialog is shown. After
 * each change the text watcher stores the content, refreshes the subtitle, moves the cursor to the
 * end and notifies ContentListener. changeUi and getChangeUi let the owner write and read the
 * field, and both need getView to have created the holder first.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;

public class ChildItemHomeMoneyEdt extends AbsChildItem {
    private ViewHolder holder;
    private String title;
    private String subTitle;
    /**
     * Divided by 100 and subtracted from payMoney each time the filter cap is recomputed.
     */
    private double redPackAge;
    /**
     * Survives rebinds: bindViews writes it back into the field, and the watcher updates it on
     * every change.
     */
    private String content; // 输入框内容
    private double maxMoney;
    private double payMoney;
    private ContentListener contentListener;

    private Context mContext;


    public ChildItemHomeMoneyEdt(Context context, String title, String subTitle, double maxMoney, double payMoney) {
        this.title = title;
        this.subTitle = subTitle;
        this.maxMoney = maxMoney;
        this.payMoney = payMoney;
        mContext = context;
    }

    /**
     * Only valid after getView, since it writes through the holder. Zero clears the field; other
     * amounts are truncated, so 12.7 shows as "12". The cap is then refreshed; for example,
     * payMoney 50 with redPackAge 1000 gives max(50 - 10, 0) = 40.
     */
    public void changeUi(double amount) {
        LogUtil.e("修改", "---" + amount);
        if (amount == 0)
            holder.editContent.setText("");
        else
            holder.editContent.setText((int) amount + "");
        inputFilterMinMax.setMax(Math.max(payMoney - (redPackAge / 100), 0.0));
    }

    /**
     * Reads the field text directly, and empty text gives 0.0. The filter rejects any text that
     * does not parse as a number.
     */
    public double getChangeUi() {
        if (!TextUtils.isEmpty(holder.editContent.getText())) {
            return Double.parseDouble(holder.editContent.getText() + "");
        } else {
            return 0.0;
        }


    }

    public double getRedPackAge() {
        return redPackAge;
    }

    @Override
    public View getView(final Context context, final boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            View view = View.inflate(context, R.layout.view_item_title_sub_and_edt, null);
            holder = new ViewHolder(view);
        }
        bindViews(context, holder, isLastChild);
        return holder.continer;
    }

    /**
     * Field initializers run before the constructor body, so payMoney is still 0.0 here. The
     * filter's max therefore starts at 0 until changeUi or the first text change calls setMax.
     */
    private InputFilterMinMax inputFilterMinMax = new InputFilterMinMax(0.0, payMoney);

    protected void bindViews(final Context context, final ViewHolder viewHolder, final boolean isLastChild) {

        viewHolder.title.setText(title);
        viewHolder.subTitle.setText(subTitle + NumberUtil.formatAfterPointNone(maxMoney));
        viewHolder.editContent.setText(content);

        viewHolder.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.e("监听", "过滤器最大值" +
                        (payMoney - (redPackAge / 100)));

                // Recomputed on each change because setRedPackAge can alter redPackAge at any
                // time. The max() keeps the cap from going below 0.
                inputFilterMinMax.setMax(Math.max(payMoney - (redPackAge / 100), 0.0));
                viewHolder.editContent.setFilters(new InputFilter[]{inputFilterMinMax});
                content = s.toString();
                LogUtil.e("监听", "改变后的输入框内容" + content);
                // Empty text counts as 0, so the subtitle then shows the full maxMoney. For
                // example, maxMoney 300 and input "120" show 180 after the subtitle prefix.
                double v = Double.parseDouble(TextUtils.isEmpty(content) ? "0" : content);
                viewHolder.subTitle.setText(subTitle + NumberUtil.formatAfterPointNone(maxMoney - v));
                //设置光标
                viewHolder.editContent.setSelection(viewHolder.editContent.getText().length());

                if (contentListener != null) {
                    contentListener.change(content);
                }
            }
        });
    }

    /**
     * 输入框过滤器
     */
    class InputFilterMinMax implements InputFilter {

        private double min, max;

        public InputFilterMinMax(double min, double max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            LogUtil.e("过滤器", "----" + min + "---" + max);
            // A parse failure, such as a lone ".", lands in the catch block and the edit is
            // rejected.
            try {
                // The candidate value is the existing text with the edited range replaced by the
                // inserted text. Text that is not a number falls through and is rejected with "".
                double input = Double.parseDouble(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                // The filter passes max times 100, so with a max of 40 the scaled cap is 4000.
                if (isInRange(min, max * 100, input)) {
                    return null;
                }
            } catch (NumberFormatException nfe) {
            }
            return "";
        }

        // 输入值超过上限时，回填可用的较小上限并弹窗提示
        private boolean isInRange(double a, double b, double c) {
            // b is the scaled cap and c is the candidate value. If b is 4000 and maxMoney is 300,
            // typing 500 writes "300". If b is 200 and maxMoney is 300, typing 250 writes "200".
            // When the applicable limit is 0, the field is cleared instead.
            if (c > b && c <= maxMoney) {
                if (b == 0.0) {
                    holder.editContent.setText("");
                } else {
                    holder.editContent.setText((int) b + "");
                }
                DialogTool.dialogShow(mContext);
                return false;
            } else if (c > maxMoney && c <= b) {
                if (maxMoney == 0.0) {
                    holder.editContent.setText("");
                } else {
                    holder.editContent.setText((int) maxMoney + "");
                }
                DialogTool.dialogShow(mContext);
                return false;
            } else if (c > maxMoney && c > b) {
                if (maxMoney > b) {
                    if (b == 0.0) {
                        holder.editContent.setText("");
                    } else {
                        holder.editContent.setText((int) b + "");
                    }
                    DialogTool.dialogShow(mContext);
                    return false;
                } else if (b >= maxMoney) {
                    if (maxMoney == 0.0) {
                        holder.editContent.setText("");
                    } else {
                        holder.editContent.setText((int) maxMoney + "");
                    }
                    DialogTool.dialogShow(mContext);
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }


    @Override
    public String getChildItem() {

        return content;
    }

    @Override
    public void setChildItem(Object content) {
        // Expects a String; another type throws ClassCastException at this cast, while null is
        // stored as is.
        this.content = (String) content;
    }

    public void setContentListener(ContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setRedPackAge(double redPackAge) {
        this.redPackAge = redPackAge;

    }

    protected class ViewHolder extends AbsViewHolder {
        public TextView title;
        public TextView subTitle;
        public EditText editContent;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.tv_title);
            subTitle = (TextView) v.findViewById(R.id.tv_subtitle);
            editContent = (EditText) v.findViewById(R.id.edt_content);
        }
    }

    /**
     * Receives the raw text after every change, including an empty string when the field is
     * cleared.
     */
    public interface ContentListener {

        void change(String content);
    }
}
