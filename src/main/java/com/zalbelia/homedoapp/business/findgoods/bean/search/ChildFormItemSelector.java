/*
 * Builds one selectable form row with a title, subtitle, content text and divider line, inflated
 * on the first getView and reused after that. getView stores the widgets in a ViewHolder and
 * refills them through fillDataToView on every call. The content and style setters write straight
 * to the widgets once those exist; otherwise the values wait for the next getView. Subtitle
 * changes only reach the screen there. The content-hidden flag set by a constructor overrides the
 * content style at each refill.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class ChildFormItemSelector extends AbsFormChildItem {

    /**
     * Null when the constructor that takes a boolean is used, because that constructor never sets
     * it.
     */
    private String content;
    private ViewHolder holder;
    private String jumpContent;
    private ContentTvStyle mContextTvStyle;
    private String mSubtitle;
    private boolean isHideContentView;
    private ContentTvStyle mTitleTvStyle;

    public ChildFormItemSelector(String title, String content) {
        setTitle(title);
        setContent(content);
    }

    public ChildFormItemSelector(String title, View.OnClickListener listener) {
        setTitle(title);
        // A row built with only a title and listener hides its content text at every getView and
        // starts with empty content.
        this.isHideContentView = true;
        setContent("");
        setOnClickListener(listener);
    }

    public ChildFormItemSelector(String title, boolean isHideContent, View.OnClickListener listener) {
        setTitle(title);
        this.isHideContentView = isHideContent;
        setOnClickListener(listener);
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    /**
     * 填充数据到view
     */
    private void fillDataToView(Context mContext, boolean isLastItem) {
        holder.title.setText(getTitle());
        holder.subtitle.setText(mSubtitle);
        // Applies the whole title style; a zero size or color keeps the layout's default.
        showTitleTvByStyle();

        // Writes the stored content into the view again and reapplies the content style, so values
        // set before the view existed show up here.
        setContent(content);
        if (isLastItem) {
            holder.dividerLine.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }

        // Runs after the content style has been applied, so GONE wins even when that style's
        // isShow is true.
        if (isHideContentView) {
            hideContentView();
        }
    }

    private void hideContentView() {
        if (null != holder && null != holder.contentTv) {
            holder.contentTv.setVisibility(View.GONE);
        }
    }

    public String getJumpContent() {
        return jumpContent;
    }

    @Override
    public View getView(Context mContext, boolean isLastItem, View convertView, ViewGroup parent) {
        // convertView and parent are ignored, so every call returns the same holder.view for this
        // item.
        if (holder == null) {
            holder = new ViewHolder();
        }
        // the item keeps its own view and reuses it instead of convertView
        if (holder.view == null) {
            View view = View.inflate(mContext, R.layout.view_item_form_child_selector, null);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.contentTv = (TextView) view.findViewById(R.id.tv_content);
            holder.selectIv = (ImageView) view.findViewById(R.id.iv_access);
            holder.dividerLine = view.findViewById(R.id.divider_line);
            holder.subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            holder.view = view;
            // The listener is read only at inflation. One set after the first getView never
            // reaches this view, because later calls reuse it.
            view.setOnClickListener(getClickListener());
        }
        fillDataToView(mContext, isLastItem);
        return holder.view;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    /**
     * Stores the text. Only after getView has built the widgets does it also show the text and
     * reapply the content style; before that, fillDataToView applies it.
     */
    public void setContent(String content) {
        TextUtils.isEmpty(content);
        this.content = content;
        if (null != holder && null != holder.contentTv) {
            holder.contentTv.setText(content);
            showContentTvByStyle();
        }
    }

    /**
     * The style takes effect at once if the view exists, otherwise at the next getView.
     */
    public void setContentTvStyle(ContentTvStyle contentTvStyle) {
        this.mContextTvStyle = contentTvStyle;
        if (null != holder && null != holder.contentTv) {
            showContentTvByStyle();
        }
    }

    private void showContentTvByStyle() {
        if (null == this.mContextTvStyle) {
            return;
        }
        showTvStyleShowOrNot(holder.contentTv, this.mContextTvStyle);
        showTvStyleSize(holder.contentTv, this.mContextTvStyle);
        showTvStyleColor(holder.contentTv, this.mContextTvStyle);
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    /**
     * Not pushed to the view here; the subtitle appears at the next getView.
     */
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    public void setChildItem(Object childItem) {
    }

    /**
     * Applies at once when the title view exists, otherwise at the next getView.
     */
    public void setTitleTvStyle(ContentTvStyle style) {
        this.mTitleTvStyle = style;
        if (null != holder && null != holder.title) {
            showTitleTvByStyle();
        }
    }

    private void showTitleTvByStyle() {
        if (null == this.mTitleTvStyle) {
            return;
        }
        showTvStyleShowOrNot(holder.title, this.mTitleTvStyle);
        showTvStyleSize(holder.title, this.mTitleTvStyle);
        showTvStyleColor(holder.title, this.mTitleTvStyle);
    }

    private void showTvStyleColor(TextView contentTv, ContentTvStyle contextTvStyle) {
        if (0 != contextTvStyle.textColor) {
            contentTv.setTextColor(contextTvStyle.textColor);
        }
    }

    private void showTvStyleShowOrNot(TextView tv, ContentTvStyle style) {
        if (style.isShow) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private void showTvStyleSize(TextView tv, ContentTvStyle style) {
        if (0f != style.textSize) {
            tv.setTextSize(style.textSize);
        }
    }

    /**
     * Holds the widgets of this item's single inflated view; view stays null until the first
     * getView.
     */
    private class ViewHolder {

        private View view;
        private TextView title;
        private TextView contentTv;
        private TextView subtitle;
        private ImageView selectIv;
        private View dividerLine;

    }

    /**
     * Display settings for one text view. isShow picks VISIBLE or GONE, textSize is passed to
     * TextView.setTextSize, which reads it as scaled pixels, and textColor is a packed color int.
     * For example, (true, 14f, 0) shows the view at 14sp and keeps its layout color.
     */
    public static class ContentTvStyle {

        boolean isShow;
        float textSize;
        int textColor;

        public ContentTvStyle(boolean isShow, float textSize, int textColor) {
            this.isShow = isShow;
            this.textSize = textSize;
            this.textColor = textColor;
        }
    }

}
