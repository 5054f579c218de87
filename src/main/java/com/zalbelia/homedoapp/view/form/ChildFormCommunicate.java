/*
 * Renders one chat message row in a form list, either from the user or from customer service, by
 * inflating a single layout that holds both bubbles and showing only the one that matches the talk
 * type given at construction. The row is built once and kept in a holder, so later getView calls
 * return that same view and only refresh which bubble is visible, its avatar and its text. Content
 * is set through setContent, and getView applies it when it runs.
 */
package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ImageLoader;

/**
 * ChildFormCommunicate  : <br>
 * <p/>
 * Description :
 * 用户与客服会话的Item
 * <br>
 * <p/>
 */
public class ChildFormCommunicate extends FormItem {

    private String content;
    private String avatarUrl;

    /**
     * Caches the inflated row for this item instance; the list's convertView argument is never
     * used, so each item owns exactly one row view.
     */
    private ViewHolder holder;

    public void setContent(String content) {
        this.content = content;
    }

    public enum WHOTALK{
        USERTALK,//来自用户
        CUSTOMERTALK;//来自客服
    }

    private WHOTALK talkType;

    /**
     * The talk type is fixed for the item's life; if it is null, updateTalkView does nothing and
     * neither bubble's text is filled.
     */
    public ChildFormCommunicate(WHOTALK talkType) {
        this.talkType = talkType;
    }



    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {

        if (holder == null) {
            holder = new ViewHolder();
        }
        // Inflation and view lookups happen only on the first call; every later call skips
        // straight to the refresh below and returns the same root view.
        if (holder.rootView == null) {
            View rootView = View.inflate(context, R.layout.view_item_form_child_communicate, null);
            holder.dividerLine = rootView.findViewById(R.id.divider_line);
            holder.userTalkLayout = (RelativeLayout) rootView.findViewById(R.id.user_talk_rl);
            holder.customerTalkLayout = (RelativeLayout) rootView.findViewById(R.id.customer_talk_rl);
            holder.userAvatar = (ImageView) rootView.findViewById(R.id.user_avater_url_iv);
            holder.customerAvatar = (ImageView) rootView.findViewById(R.id.customer_avater_url_iv);
            holder.userContent = (TextView) rootView.findViewById(R.id.user_content);
            holder.customerContent = (TextView) rootView.findViewById(R.id.customer_content);

            holder.rootView = rootView;
            // The click listener is attached only when the row is first built, not on each getView
            // call.
            holder.rootView.setOnClickListener(getItemClickListener());
        }

        // Runs on every call, not just after inflation, so content changed through setContent
        // after the first display shows up the next time the list asks for the view.
        updateTalkView();

        return holder.rootView;
    }

    private void updateTalkView(){
        if(talkType != null)
            switch (talkType){
                case USERTALK:
                    showUserTalk();
                    break;
                case CUSTOMERTALK:
                    showCustomerTalk();
                    break;
            }
    }

    /**
     * 显示客服会话
     */
    private void showCustomerTalk(){
        holder.customerTalkLayout.setVisibility(View.VISIBLE);
        holder.userTalkLayout.setVisibility(View.GONE);
        // INVISIBLE hides the divider but keeps its space in the layout; the user branch never
        // touches it, so it keeps whatever visibility the layout gives it.
        holder.dividerLine.setVisibility(View.INVISIBLE);
        // The avatar is loaded only for a non-empty URL; otherwise the image view keeps whatever
        // the layout or an earlier load put there.
        if(!TextUtils.isEmpty(avatarUrl)){
            ImageLoader.getInstance().display(avatarUrl, holder.customerAvatar);
        }
        holder.customerContent.setText(content);
    }

    /**
     * 显示用户会话
     */
    private void showUserTalk(){
        holder.customerTalkLayout.setVisibility(View.GONE);
        holder.userTalkLayout.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(avatarUrl)){
            ImageLoader.getInstance().display(avatarUrl, holder.userAvatar);
        }
        holder.userContent.setText(content);
    }


    private class ViewHolder {
        View rootView;
        View dividerLine;
        RelativeLayout userTalkLayout;
        RelativeLayout customerTalkLayout;
        ImageView userAvatar;
        ImageView customerAvatar;
        TextView userContent;
        TextView customerContent;
    }
}
