/*
 * A form row with a title, an optional subtitle, a content text and a divider line, built once and
 * then reused. The constructors and setters only store values in fields; getView inflates the
 * layout the first time into a ViewHolder kept on the item, and every later call returns that same
 * root after fillDataToView pushes the current fields into it. Styles for the title and content
 * texts can be given before or after the view exists: the setters apply them at once only when the
 * holder is built, and the content style is applied again on every bind through setContent.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;

/**
 * 选择项
 */
public class ChildFormItemSelector extends AbsFormChildItem {

    private String content;
    /**
     * Held only for callers through setJumpContent and getJumpContent; no view ever displays it.
     */
    private String jumpContent;
    private ViewHolder holder;
    private ContentTvStyle mContextTvStyle;
    private ContentTvStyle mTitleTvStyle;
    /**
     * When true, fillDataToView hides the content text after setting it, overriding any visibility
     * the content style chose.
     */
    private boolean isHideContentView;
    /**
     * Written to the subtitle view only during fillDataToView; setSubtitle does not refresh a view
     * that is already built.
     */
    private String mSubtitle;
    /**
     * 构造方法
     * @param title 选择项标题
     * @param content 内容
     */
    public ChildFormItemSelector(String title, String content) {
        setTitle(title);
        setContent(content);
    }

    /**
     * status decides whether the content text is hidden; content is left unset here, so getContent
     * returns null until setContent is called.
     */
    public ChildFormItemSelector(String title,boolean status, View.OnClickListener listener) {
        setTitle(title);
        isHideContentView=status;
        setOnClickListener(listener);
    }

    /**
     * Always hides the content view; the holder does not exist yet, so setContent("") only stores
     * the empty text.
     */
    public ChildFormItemSelector(String title, View.OnClickListener listener) {
        setTitle(title);
        isHideContentView=true;
        setContent("");
        setOnClickListener(listener);
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder lives on the item rather than on convertView, so each item keeps one inflated
        // row and convertView is not used.
        if(holder == null){
            holder = new ViewHolder();
        }
        // getClickListener is read only here, at first inflation, so the root keeps the listener
        // that was set before the first getView.
        if(holder.root == null){
            View view = View.inflate(context, R.layout.view_item_form_child_selector, null);

            holder.titleTv = (TextView)view.findViewById(R.id.tv_title);
            holder.contentTv = (TextView)view.findViewById(R.id.tv_content);
            holder.accessIcon = (ImageView) view.findViewById(R.id.iv_access);
            holder.dividerLine = view.findViewById(R.id.divider_line);
            holder.subtitleTv = (TextView)view.findViewById(R.id.tv_subtitle);

            holder.root = view;
            holder.root.setOnClickListener(getClickListener());
        }
        // Runs on every call so field changes made between calls reach the reused view.
        fillDataToView(context, isLastChild);
        return holder.root;
    }

    @Override
    public void setChildItem(Object itemData) {

    }

    private void fillDataToView(Context context, boolean isLastChild){
        holder.titleTv.setText(getTitle());
        holder.subtitleTv.setText(mSubtitle);
        // On each bind only the title colour is reapplied; title size and visibility are applied
        // only through setTitleTvStyle once the holder exists. A colour of 0 keeps the layout
        // colour.
        if(mTitleTvStyle != null && mTitleTvStyle.textColor != 0){
            holder.titleTv.setTextColor(mTitleTvStyle.textColor);
        }
        // Setting the stored content again now that the holder exists pushes the text to contentTv
        // and reapplies the content style.
        setContent(content);
        // INVISIBLE keeps the divider's space, so the last row of a group has the same height as
        // the others.
        if(isLastChild){
            holder.dividerLine.setVisibility(View.INVISIBLE);
        }else{
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        // Runs after setContent so hiding wins over a content style that made the text visible.
        if(isHideContentView)
        {
            hideContentView();
        }
    }

    private class ViewHolder{
        View root;
        TextView titleTv;
        TextView contentTv;
        ImageView accessIcon;
        View dividerLine;
        TextView subtitleTv;
    }

    /**
     * Before the first getView this only stores the text; afterwards it also shows it and
     * reapplies the content style.
     */
    public void setContent(String content){
        TextUtils.isEmpty(content);
        this.content = content;

        if(holder != null && holder.contentTv != null){
            holder.contentTv.setText(content);
            showContentTvByStyle();
        }
    }

    public void setContentTvStyle(ContentTvStyle contextTvStyle){
        this.mContextTvStyle = contextTvStyle;
        if(holder != null && holder.contentTv != null){
            showContentTvByStyle();
        }
    }

    public void setJumpContent(String content) {
        jumpContent = content;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public void setTitleTvStyle(ContentTvStyle titleTvStyle){
        this.mTitleTvStyle = titleTvStyle;
        if(holder != null && holder.titleTv != null){
            showTitleTvByStyle();
        }
    }

    /**
     * A textSize or textColor of 0 means leave that property as the layout set it, and visible
     * selects VISIBLE or GONE; for example new ContentTvStyle(false, 0, 0) only hides the text.
     */
    public static class ContentTvStyle{
        float textSize;
        int textColor;
        boolean visible;

        public ContentTvStyle(boolean isShow, float textSize, int textColor){
            visible = isShow;
            this.textSize = textSize;
            this.textColor = textColor;
        }
    }

    private void showContentTvByStyle(){
        if(mContextTvStyle == null){
            return;
        }
        showTvStyleShowOrNot(holder.contentTv, mContextTvStyle);
        showTvStyleSize(holder.contentTv, mContextTvStyle);
        showTvStyleColor(holder.contentTv, mContextTvStyle);
    }

    private void showTitleTvByStyle(){
        if(mTitleTvStyle == null){
            return;
        }
        showTvStyleShowOrNot(holder.titleTv, mTitleTvStyle);
        showTvStyleSize(holder.titleTv, mTitleTvStyle);
        showTvStyleColor(holder.titleTv, mTitleTvStyle);
    }

    private void showTvStyleSize(TextView tv, ContentTvStyle tvStyle){
        if(0 != tvStyle.textSize){
            tv.setTextSize(tvStyle.textSize);
        }
    }

    private void showTvStyleColor(TextView tv, ContentTvStyle tvStyle){
        if(0 != tvStyle.textColor){
            tv.setTextColor(tvStyle.textColor);
        }
    }

    private void showTvStyleShowOrNot(TextView tv, ContentTvStyle tvStyle){
        if(tvStyle.visible){
            tv.setVisibility(View.VISIBLE);
        }else{
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    private void hideContentView(){
        if(holder!=null)
        {
            if(holder.contentTv!=null)
            {
                holder.contentTv.setVisibility(View.GONE);
            }
        }
    }
}
