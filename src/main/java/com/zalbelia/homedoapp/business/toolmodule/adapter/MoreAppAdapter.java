/*
 * Binds MoreToolData tools into rows showing a title, introduction, icon and an action button.
 * Button taps and whole-row taps go to a CallBackListener set by the owner. While no listener is
 * set, taps do nothing.
 */
package com.zalbelia.homedoapp.business.toolmodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.toolmodule.bean.MoreToolData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class MoreAppAdapter extends CommonRecyclerAdapter<MoreToolData.ToolResp> {

    private CallBackListener listener;

    /**
     * The base adapter starts with no data list.
     */
    public MoreAppAdapter(Context context, int itemResId) {
        super(context, null, itemResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final MoreToolData.ToolResp tool) {
        holder.setText(R.id.title, tool.getName());
        holder.setText(R.id.sub_title, tool.getIntroduction());
        // Label rule: pcType 0 shows "打开" when installed and "安装" when not; any other pcType shows
        // "分享".
        if (tool.getPcType() == 0) {
            holder.setText(R.id.bottom, tool.isInstallation() ? "打开" : "安装");
        } else {
            holder.setText(R.id.bottom, "分享");
        }
        ImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, tool.getIcon(), imageView, R.drawable.default_image);
        // Only the button reports the open, install or share action; the row click below reports
        // an item tap.
        holder.getView(R.id.bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAppInstallationListener(tool);
                }
            }
        });

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAppItemListener(tool);
                }
            }
        });
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owning screen to act on button taps and item taps.
     */
    public interface CallBackListener {
        void onAppInstallationListener(MoreToolData.ToolResp tool);

        void onAppItemListener(MoreToolData.ToolResp tool);
    }
}
