/*
 * A form row that shows a title and a text value, such as an order number, with an optional click
 * handler and optional styles for the title and content text. getView builds the view once,
 * binding the listener given at construction. On every call it then sets the title, applies the
 * title style's colour, rewrites the content and sets divider visibility. The title style is
 * applied in full only when its setter is called on a built view, while the content style is
 * reapplied every time content is written.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;

public class ChildFormItemOrderId extends AbsFormChildItem {
    private ViewHolder holder;
    private String content;
    private ContentTvStyle mTitleTvStyle;// 标题文本框样式
    private ContentTvStyle mContextTvStyle;// 内容文本框样式
    private View.OnClickListener listener;

    /**
     * Zero for textSize or textColor leaves that property unchanged; visible chooses between
     * VISIBLE and GONE.
     */
    public static class ContentTvStyle {
        /**
         * 是否显示
         */
        boolean visible;
        /**
         * 文本框字体大小
         */
        float textSize;
        /**
         * 字体颜色
         */
        int textColor;


        public ContentTvStyle(boolean isShow, float textSize, int textColor) {
            this.visible = isShow;
            this.textSize = textSize;
            this.textColor = textColor;
        }
    }

    public ChildFormItemOrderId(String title, View.OnClickListener listener) {
        this.setTitle(title);
        this.listener = listener;
    }

    public ChildFormItemOrderId(String title) {
        this.setTitle(title);
    }

    public ChildFormItemOrderId() {
    }

    private class ViewHolder {
        View rootView;
        TextView titleTv;
        TextView contentTv;
        View dividerLine;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object childItem) {

    }

    private void fillDataToView(Context context, boolean isLastChild) {
        holder.titleTv.setText(getTitle());
        if (mTitleTvStyle != null) {
            if (mTitleTvStyle.textColor != 0)
                holder.titleTv.setTextColor(mTitleTvStyle.textColor);
        }
        // Runs after the title colour is set, and the content style it reapplies also sets the
        // title's size and colour, so a content style with a nonzero colour decides the title
        // colour.
        setContent(content);

        // The last child hides its divider but keeps its space.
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
            View view = View.inflate(context, R.layout.view_item_form_child_order_id, null);
            holder.titleTv = (TextView) view.findViewById(R.id.tv_title);
            holder.contentTv = (TextView) view.findViewById(R.id.tv_content);
            holder.dividerLine = view.findViewById(R.id.divider_line);
            holder.rootView = view;
            // A null listener here means the row gets no click handler.
            view.setOnClickListener(listener);
        }
        fillDataToView(context, isLastChild);
        return holder.rootView;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Null or empty input is ignored and keeps the previous content and text, so this cannot
        // clear the value.
        if (TextUtils.isEmpty(content)) return;
        this.content = content;

        if (holder != null && holder.contentTv != null) {
            this.holder.contentTv.setText(content);
            showContentTvByStyle();
        }

    }

    /**
     * 设置标题文本框样式
     */
    public void setTitleTvStyle(ContentTvStyle titleTvStyle) {
        this.mTitleTvStyle = titleTvStyle;
        if (this.holder != null && this.holder.titleTv != null) {
            showTitleTvByStyle();
        }
    }

    /**
     * 设置内容文本框的样式
     */
    public void setContentTvStyle(ContentTvStyle contentTvStyle) {
        this.mContextTvStyle = contentTvStyle;
        if (this.holder != null && this.holder.contentTv != null) {
            showContentTvByStyle();
        }
    }

    /**
     * 设置内容文本框的样式
     */
    private void showContentTvByStyle() {

        if (mContextTvStyle == null) {
            return;
        }
        // Visibility applies to the content view only, while size and colour go to both the
        // content and the title.
        showTvStyleShowOrNot(this.holder.contentTv, mContextTvStyle);
        showTvStyleSize(this.holder.contentTv, mContextTvStyle);
        showTvStyleColor(this.holder.contentTv, mContextTvStyle);
        showTvStyleColor(this.holder.titleTv, mContextTvStyle);
        showTvStyleSize(this.holder.titleTv, mContextTvStyle);
    }

    /**
     * 设置标题文本框样式
     */
    private void showTitleTvByStyle() {
        // Runs only from setTitleTvStyle; getView applies just this style's colour.
        if (mTitleTvStyle == null) {
            return;
        }
        showTvStyleShowOrNot(this.holder.titleTv, mTitleTvStyle);
        showTvStyleSize(this.holder.titleTv, mTitleTvStyle);
        showTvStyleColor(this.holder.titleTv, mTitleTvStyle);
    }

    private void showTvStyleShowOrNot(TextView textView, ContentTvStyle style) {
        if (style.visible) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void showTvStyleSize(TextView textView, ContentTvStyle style) {
        if (0 != style.textSize) {
            textView.setTextSize(style.textSize);
        }
    }

    private void showTvStyleColor(TextView textView, ContentTvStyle style) {
        if (0 != style.textColor) {
            textView.setTextColor(style.textColor);
        }
    }
}
