/*
 * Binds contact records into rows whose title joins the creation time and the name/sex text. Each
 * row offers two actions, viewing the résumé and viewing contact details, and both report the
 * clicked record through a callback set with setListener. The résumé button is shown only when the
 * record has a résumé. Both buttons share one listener, which may be absent.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailAttJobBean;

public class ContactAdapter extends CommonRecyclerAdapter<DetailAttJobBean.ItemList> {
    /**
     * One callback serves both buttons, and each setListener call replaces it rather than adding
     * another.
     */
    private OnCallBackListener listener;

    public ContactAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final DetailAttJobBean.ItemList item) {
        // For example, time "T" and name/sex "N" give "T N", while a missing time gives just "N"
        // with no leading space.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.getCreatedTime())) {
            sb.append(item.getCreatedTime());
            sb.append(" ");
        }

        if (!TextUtils.isEmpty(item.getCreatedNameSex())) {
            sb.append(item.getCreatedNameSex());
        }

        if (!TextUtils.isEmpty(sb.toString())) {
            holder.setText(R.id.title, sb.toString());
        }

        // Both branches run, so a reused row drops the button visibility of its previous record.
        if (item.isHaveResume()) {
            holder.setViewVisibilityOrGoneStatus(R.id.look_resume, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.look_resume, false);
        }

        holder.getView(R.id.look_resume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLookResumeListener(item);
                }
            }
        });

        holder.getView(R.id.look_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, taps on either button do nothing.
                if (listener != null) {
                    listener.onContactListener(item);
                }
            }
        });
    }

    /**
     * 查看联系方式/简历点击监听事件
     */
    public interface OnCallBackListener {
        void onLookResumeListener(DetailAttJobBean.ItemList item);

        void onContactListener(DetailAttJobBean.ItemList item);
    }

    /**
     * 设置点击监听事件
     */
    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }
}
