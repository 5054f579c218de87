/*
 * Binds one posted project per list row: modification time, status name, photo, name, budget or
 * quote, system labels, address and two action buttons whose labels depend on the project status.
 * The type set through setType changes the money label and the fallback button layout, so set it
 * before rows are bound. Both action buttons pass their current label text to the listener. The
 * caller therefore tells the actions apart by that text, not by which view was tapped. The adapter
 * never changes isExpand; a new value takes effect on the next bind.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserProjectOrderAdapter extends CommonRecyclerAdapter<MePostCrowdProjectBean.MePostProjectsResp> {
    public UserProjectOrderAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    /**
     * This mode is read only during binding. With 1, the money is always labelled as a budget and
     * unlisted statuses still get a view button. With any other value, including the default 0,
     * status "25" switches the label to a quote and unlisted statuses hide both buttons.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final MePostCrowdProjectBean.MePostProjectsResp item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.time, item.getModifiedTime());
        // A deleted status name is rewritten on the item itself to the invalid wording. Later
        // binds and listener callbacks therefore see the rewritten name, not the server's.
        if (item.getStatusName().equals("已删除")) {
            item.setStatusName("已失效");
        }
        holder.setText(R.id.state, item.getStatusName());
        ImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getProjectPhoto(), imageView, R.drawable.head_touxiang_btn_normal);
        holder.setText(R.id.name, item.getProjectName());
        SpannableString spannableString = SpannableStringUtils.findSearch(Color.parseColor("#F4333C"), StringUtils.subZeroAndDot(item.getBudget()), StringUtils.subZeroAndDot(item.getBudget()));
        // The amount shown is always getBudget. With type 1 it is labelled as a budget. Otherwise
        // status "25" labels it as a quote and every other status as a budget.
        if (type == 1) {
            holder.setText(R.id.money, "预算：" + spannableString + "元");
        } else {
            if (TextUtils.equals(item.getStatus(), "25")) {
                holder.setText(R.id.money, "报价：" + spannableString + "元");
            } else {
                holder.setText(R.id.money, "预算：" + spannableString + "元");
            }
        }
        // A null or empty name list hides both the label row and the expand icon. Otherwise the
        // row shows the full list when expanded and at most the first three names when collapsed.
        if (item.getServiceSystemNames() != null && !item.getServiceSystemNames().isEmpty()) {
            SpotWorkSystemLayout systemLayout = holder.getView(R.id.job_list);
            ImageView moreImage = holder.getView(R.id.expand_image);
            if (item.isExpand()) {
                List<String> list = new ArrayList<>();
                list.addAll(item.getServiceSystemNames());
                systemLayout.setLables(list,false);
                moreImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));//设置已展开图标

            } else {
                List<String> list = new ArrayList<>();
                // For example, five names while collapsed show the first three plus the expand
                // icon; three names show all three and no icon.
                if (item.getServiceSystemNames().size() > 3) {
                    list.add(item.getServiceSystemNames().get(0));
                    list.add(item.getServiceSystemNames().get(1));
                    list.add(item.getServiceSystemNames().get(2));
                } else {
                    list.addAll(item.getServiceSystemNames());
                }
                systemLayout.setLables(list,false);
                moreImage.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));//设置未展开图标
            }
            holder.getView(R.id.job_list).setVisibility(View.VISIBLE);
            holder.getView(R.id.expand_image).setVisibility(item.getServiceSystemNames().size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            holder.getView(R.id.job_list).setVisibility(View.GONE);
            holder.getView(R.id.expand_image).setVisibility(View.GONE);
        }

        StringBuilder addressSb = new StringBuilder();

        // Matching province and city names appear once. Otherwise the non-empty parts are joined
        // with a dot, e.g. "A" and "B" give "A·B", and an empty province with "B" gives "B".
        if (TextUtils.equals(item.getProvinceName(), item.getCityName())) {
            addressSb.append(item.getProvinceName());
        } else {
            if (!TextUtils.isEmpty(item.getProvinceName())) {
                addressSb.append(item.getProvinceName());
            }
            if (!TextUtils.isEmpty(item.getProvinceName()) && !TextUtils.isEmpty(item.getCityName())) {
                addressSb.append("·");
            }
            if (!TextUtils.isEmpty(item.getCityName())) {
                addressSb.append(item.getCityName());
            }
        }

        holder.setText(R.id.address, addressSb.toString());
        // The edit and delete views act as two generic button slots. For "normal" the first slot
        // carries the delete label and the second the view label. For "approve_failed" the first
        // slot says edit. For the processing, invalid and expired statuses only the second slot,
        // view, is shown, and the emptied first slot uses the Invisible helper.
        if (TextUtils.equals(item.getStatus(), "normal")) {
            holder.setText(R.id.edit, "删除");
            holder.setText(R.id.delete, "查看");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit, true);
            holder.setViewVisibilityOrInvisibleStatus(R.id.delete, true);
        } else if (TextUtils.equals(item.getStatus(), "approve_processing")) {
            holder.setText(R.id.edit, "");
            holder.setText(R.id.delete, "查看");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit, false);
            holder.setViewVisibilityOrInvisibleStatus(R.id.delete, true);
        } else if (TextUtils.equals(item.getStatus(), "approve_failed")) {
            holder.setText(R.id.edit, "编辑");
            holder.setText(R.id.delete, "查看");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit, true);
            holder.setViewVisibilityOrInvisibleStatus(R.id.delete, true);
        } else if (TextUtils.equals(item.getStatus(), "invalid")) {
            holder.setText(R.id.edit, "");
            holder.setText(R.id.delete, "查看");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit, false);
            holder.setViewVisibilityOrInvisibleStatus(R.id.delete, true);
        } else if (TextUtils.equals(item.getStatus(), "expired")) {
            holder.setText(R.id.edit, "");
            holder.setText(R.id.delete, "查看");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit, false);
            holder.setViewVisibilityOrInvisibleStatus(R.id.delete, true);

        } else if (type == 1) {
            holder.setText(R.id.edit, "");
            holder.setText(R.id.delete, "查看");
            holder.setViewVisibilityOrInvisibleStatus(R.id.edit, false);
            holder.setViewVisibilityOrInvisibleStatus(R.id.delete, true);
        } else {
            holder.setText(R.id.edit, "");
            holder.setText(R.id.delete, "");
            holder.setViewVisibilityOrGoneStatus(R.id.edit, false);
            holder.setViewVisibilityOrGoneStatus(R.id.delete, false);
        }
        holder.getView(R.id.expand_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSystemExpandListener(item);
                }

            }
        });
        // The label is read from the view when tapped, so the listener gets whatever the status
        // branch wrote. That is the delete text for a normal project and the edit text for a
        // failed approval.
        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String edit =  ((TextView) holder.getView(R.id.edit)).getText().toString();
                    listener.onEditListener(edit, item);
                }
            }
        });
        // The second slot reports its label in the same way. In every branch that shows it, that
        // label is the view text.
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String delete =  ((TextView) holder.getView(R.id.delete)).getText().toString();
                    listener.onDeletedListener(delete, item);
                }
            }
        });
        // A tap elsewhere on the row reports only the item, without any label text.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemListener(item);
                }
            }
        });
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * This stays null until setListener is called; every handler checks it, so taps before then do
     * nothing.
     */
    private IHomePageViewListener listener;

    /**
     * The edit and delete callbacks carry the tapped slot's label, because the same slot stands
     * for different actions under different statuses.
     */
    public interface IHomePageViewListener {

        void onItemListener(MePostCrowdProjectBean.MePostProjectsResp bean);

        void onEditListener(String text, MePostCrowdProjectBean.MePostProjectsResp bean);

        void onDeletedListener(String text, MePostCrowdProjectBean.MePostProjectsResp bean);

        void onSystemExpandListener(MePostCrowdProjectBean.MePostProjectsResp bean);
    }
}
