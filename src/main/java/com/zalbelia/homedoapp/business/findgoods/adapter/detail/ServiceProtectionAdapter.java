/*
 * Binds each service-guarantee entry to an icon loaded from a URL, a title and a description.
 * Entries whose title contains the 晚到赔 marker also show a right-hand arrow. Tapping such an entry
 * opens a web page in BridgeWebviewActivity.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;

import java.util.List;

public class ServiceProtectionAdapter extends CommonRecyclerAdapter<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> {
    public ServiceProtectionAdapter(Context context, List<GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, GetProductDeatilResult.DataBean.ProductInfo.ServiceInfo data) {
        holder.setImageUrl(R.id.icon, data.getTagUrl())
                .setText(R.id.title, data.getTitle())
                .setText(R.id.content, data.getDescribe());
        // Both the arrow and the click handler depend on the same substring check. The title must
        // not be null, because contains is called on it directly.
        holder.setViewVisibilityStatus(R.id.image_right, data.getTitle().contains("晚到赔"));

        if (data.getTitle().contains("晚到赔")) {
            // Only matching rows get a handler set here. The URL is the configured base host
            // followed by a fixed path, and it is passed under the "url" extra.
            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BridgeWebviewActivity.class);
                    intent.putExtra("url", ConstUrl.getBaseHost() + "/bzzx/sqsh/201804171616521423.shtml");
                    // Starts the activity with the context the adapter was built with.
                    context.startActivity(intent);
                }
            });
        }
    }
}
