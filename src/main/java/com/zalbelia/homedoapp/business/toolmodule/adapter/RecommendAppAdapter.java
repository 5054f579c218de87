/*
 * Renders recommendation sections, one row per section, each holding a title, an optional "更多"
 * label and a horizontal nested list of that section's tools drawn by the inner AppAdapter. Clicks
 * on the label, a tool's bottom button or a tool's icon all go to the single CallBackListener set
 * through setListener. Clicks arriving while no listener is set are dropped.
 */
package com.zalbelia.homedoapp.business.toolmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class RecommendAppAdapter extends CommonRecyclerAdapter<ToolRecommendData.ToolColsResp> {

    /**
     * Shared by every row and created on first bind, so all nested lists use the same spacing
     * object.
     */
    private  AddressListDecoration decoration = null;

    private RecommendAppAdapter.CallBackListener listener;

    /**
     * Passes null as the initial data list to the base adapter.
     */
    public RecommendAppAdapter(Context context, int layoutId){
        super(context,null,layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final ToolRecommendData.ToolColsResp section) {
        holder.setText(R.id.title, section.getName());
        // Only a value of exactly 1 shows the label; any other value clears its text and hides it.
        if (section.getMore() == 1) {
            holder.setText(R.id.more_title, "更多");
            holder.setViewVisibilityOrGoneStatus(R.id.more_title, true);
        } else {
            holder.setText(R.id.more_title, "");
            holder.setViewVisibilityOrGoneStatus(R.id.more_title, false);
        }
        RecyclerView recyclerView = holder.getView(R.id.app_list);
        // A new horizontal layout manager is set on each bind because the row view, with its
        // nested list, may be recycled from another section.
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layout);

        if (decoration == null) {
            decoration = new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context,12), 0);
        }
        // Removing before adding keeps exactly one copy of the decoration on a recycled list;
        // adding alone would stack another copy, and more spacing, on every rebind.
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
        // Caps each section at 10 tools using a subList view of the section's own list, e.g. 14
        // tools show the first 10 and 7 tools show all 7.
        List<ToolRecommendData.ToolResp>list = section.getToolList().size() > 10 ? section.getToolList().subList(0,10) : section.getToolList();
        AppAdapter adapter = new AppAdapter(context, list, R.layout.app_list_item);
        recyclerView.setAdapter(adapter);
        holder.getView(R.id.more_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                if(listener != null){
                    listener.onAppMoreListener(section);
                }
            }
        });
    }

    private class AppAdapter extends CommonRecyclerAdapter<ToolRecommendData.ToolResp> {

        AppAdapter(Context context, List<ToolRecommendData.ToolResp> mData, int layoutId) {
            super(context, mData, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position,final ToolRecommendData.ToolResp app) {

            holder.setText(R.id.title,  app.getName());
            // A pcType of 0 gets "打开" or "安装" depending on whether the tool is installed; any
            // other pcType gets "分享".
            if (app.getPcType() == 0) {
                holder.setText(R.id.bottom, app.isInstallation() ? "打开" : "安装");
            } else {
                holder.setText(R.id.bottom, "分享");
            }

            ImageView imageView = holder.getView(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context, app.getIcon(), imageView, R.drawable.default_image);
            holder.getView(R.id.bottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onAppInstallationListener(app);
                    }
                }
            });

            // Only the icon, not the whole cell, reports an item click.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onAppItemListener(app);
                    }
                }
            });
        }
    }


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener{
        void onAppMoreListener(ToolRecommendData.ToolColsResp toolRecommend);
        void onAppInstallationListener(ToolRecommendData.ToolResp app);
        void onAppItemListener(ToolRecommendData.ToolResp app);
    }
}
