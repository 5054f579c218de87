/*
 * A form row holding one editable text field whose text is mirrored into the content field as the
 * user types, with an optional remaining-characters counter measured against total. getView builds
 * the view once and reuses it; later calls only reapply the hint, text colour and divider
 * visibility. setContent writes through to the field once the view exists; before that, the stored
 * text is applied when the view is first built.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;

public class ChildFormItemContentInput extends AbsFormChildItem {
    private String hint;
    private ViewHolder holder;
    private String content;
    /**
     * Read only when the view is first built, so setCountTextviewShow must be called before the
     * first getView to take effect.
     */
    private boolean isShow;
    private int total;
    /**
     * Zero means keep the layout's own colour; fillDataToView applies any other value.
     */
    private int inputTextColor = 0;

    public ChildFormItemContentInput(String title, int inputTextColor) {
        this.setTitle(title);
        this.inputTextColor = inputTextColor;
    }

    public ChildFormItemContentInput(String hint) {
        this.setHint(hint);
    }

    public ChildFormItemContentInput() {
    }

    private class ViewHolder {
        EditText contentInput;
        View dividerLine;
        View rootView;
        TextView remainCountTv;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object childItem) {

    }

    private void fillDataToView(Context context, boolean isLastChild) {
        if (!TextUtils.isEmpty(hint)) {
            holder.contentInput.setHint(hint);
        }

        if (inputTextColor != 0)
            holder.contentInput.setTextColor(inputTextColor);

        // The last child in a group hides its divider but keeps its space, as INVISIBLE does.
        if (isLastChild) {
            holder.dividerLine.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView(final Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            holder = new ViewHolder();
        }

        if (holder.rootView == null) {
            View view = View.inflate(context, R.layout.view_item_form_child_content_input, null);
            holder.contentInput = (EditText) view.findViewById(R.id.tv_content);
            holder.dividerLine = view.findViewById(R.id.divider_line);
            holder.remainCountTv = (TextView) view.findViewById(R.id.remain_count_tv);
            if (isShow) {
                holder.remainCountTv.setVisibility(View.VISIBLE);
            } else {
                holder.remainCountTv.setVisibility(View.GONE);
            }
            // The watcher is attached before the stored content is set, so that initial setText
            // also updates content and the counter.
            holder.contentInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: with total 50 and the text "hello", the counter shows 45 remaining.
                    content = s.toString();
                    setRemainCount();
                }
            });

            if (content != null) {
                holder.contentInput.setText(content);
            }

            holder.rootView = view;
        }
        fillDataToView(context, isLastChild);
        return holder.rootView;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // Setting the text here fires the watcher, which stores the same string again and
        // refreshes the counter.
        if (holder != null && holder.contentInput != null) {
            holder.contentInput.setText(content);
        }
    }

    public void setCountTextviewShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Needs holder.remainCountTv to exist, so call it only after getView has built the view.
     */
    public void setRemainCount() {
        holder.remainCountTv.setText("还可以输入" + (total - content.length()) + "个字！");
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
