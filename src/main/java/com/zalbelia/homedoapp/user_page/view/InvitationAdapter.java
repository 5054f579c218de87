/*
 * Serves both as the adapter of the invitation list and as its view setup. The constructor
 * inflates view_invitation_list into the page's invitation_refresh_layout and installs itself on
 * the list inside. Each setData call either replaces or appends a page and refreshes the empty
 * hint. getView binds the name, the invited count and the icon for each row.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.InvitationPage;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录列表：列表放在页面的刷新布局里，每条显示被邀请人的头像、名称和他邀请的人数
 */
public class InvitationAdapter extends BaseAdapter {

    private Activity activity;
    private List<InvitationPage.Invitation> invitations = new ArrayList<>();
    private TextView emptyView;

    public InvitationAdapter(Activity activity, Window window) {
        this.activity = activity;
        ViewGroup refreshLayout = (ViewGroup) window.findViewById(R.id.invitation_refresh_layout);
        // Inflated against the refresh layout without being attached, then added, so the refresh
        // layout's params apply.
        View content = activity.getLayoutInflater().inflate(R.layout.view_invitation_list, refreshLayout, false);
        refreshLayout.addView(content);
        ListView listView = (ListView) content.findViewById(R.id.invitation_list_lv);
        emptyView = (TextView) content.findViewById(R.id.invitation_empty_tv);
        listView.setAdapter(this);
    }

    /**
     * @param isLoadMore true时追加到列表后面，否则替换列表
     */
    public void setData(InvitationPage page, boolean isLoadMore) {
        // On a first-page call with a null page, the list is cleared and the empty hint shows. On
        // a load-more call with a null page, the existing rows stay as they were.
        if (!isLoadMore) {
            invitations.clear();
        }
        if (page != null && page.getList() != null) {
            invitations.addAll(page.getList());
        }
        // The hint depends on the whole list after merging, so an empty appended page does not
        // show it while older rows remain.
        emptyView.setVisibility(invitations.isEmpty() ? View.VISIBLE : View.GONE);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return invitations.size();
    }

    @Override
    public InvitationPage.Invitation getItem(int position) {
        return invitations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are inflated once and reused; their children are looked up again on every
        // bind.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_invitation, parent, false);
        }
        InvitationPage.Invitation invitation = getItem(position);
        ((TextView) convertView.findViewById(R.id.invitation_name_tv)).setText(invitation.getUserName());
        ((TextView) convertView.findViewById(R.id.invitation_number_tv)).setText(invitation.getInvitedNumber());
        // The icon URL is handed to the shared image loader for this row's image view, so a reused
        // row gets the new URL on every bind.
        ImageLoaderWrapper.getImageLoader().displayImage(invitation.getUserIcon(), (ImageView) convertView.findViewById(R.id.invitation_icon_iv));
        return convertView;
    }
}
