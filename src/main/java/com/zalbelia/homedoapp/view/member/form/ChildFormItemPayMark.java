/*
 * A display-only row that shows one content string in a pay remark layout. getView inflates the
 * layout once, keeps the holder, and on each call writes the stored content through bindContent,
 * which subclasses can override to bind differently.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

public class ChildFormItemPayMark extends AbsChildItem {
    private String content;
    private String title; // 显示的标题名
    private String hint; // 内容为空时显示的提示语
    /**
     * -1 marks an unset gravity or colour.
     */
    private final int DEFAULT_GRAVITY = -1;
    private final int DEFAULT_TITLE_COLOR = -1;
    private final int DEFAULT_CONTENT_COLOR = -1;
    private ViewHolder holder;
    private View.OnClickListener listener;
    private boolean showTitle = true;// 是否显示标题，默认显示
    private int contentGravity = DEFAULT_GRAVITY;// 内容对齐方式
    private int contentColorRes = DEFAULT_CONTENT_COLOR;// 内容文本颜色
    private int titleColorRes = DEFAULT_TITLE_COLOR;// 标题文本颜色

    public ChildFormItemPayMark(String content) {
        super();
        setContent(content);
    }

    /**
     * Stores only contentGravity; content stays null until setContent is called, so the row shows
     * empty text.
     */
    public ChildFormItemPayMark(String title, String hint, int contentGravity) {
        super();
        this.contentGravity = contentGravity;
    }

    protected void bindContent(Context context, ViewHolder viewHolder, boolean isLastChild) {
        // getChildItem returns the content string, so the text shown is whatever setContent stored
        // last.
        viewHolder.contentTv.setText(this.getChildItem());
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            View view = View.inflate(context, R.layout.view_item_pay_remark, null);
            holder = new ViewHolder(view);
        }
        bindContent(context, holder, isLastChild);
        return holder.continer;
    }

    protected class ViewHolder extends AbsViewHolder {
        public TextView contentTv;

        public ViewHolder(View view) {
            super(view);
            contentTv = (TextView) view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Only updates the field; the text view changes on the next getView.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getChildItem() {
        return content;
    }

    @Override
    public void setChildItem(Object childItem) {

    }
}
