/*
 * Shows member-center tools in a RecyclerView. Each item gets an image loaded through
 * GlideLoadUtils, with default_image as the placeholder, and the tool's name. Taps are reported by
 * position to an ItemClickListener, and setData swaps in a new list and redraws.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class UserCommentToolsAdapter extends RecyclerView.Adapter<UserCommentToolsAdapter.ToolsViewHolder> {
    private Context context;

    /**
     * Starts empty so getItemCount is 0 before setData. setData replaces this reference rather
     * than copying the list.
     */
    List<MemberCenterResult.DataBean.CommontoolsBean> tools=new ArrayList<>();

    public void setData(List<MemberCenterResult.DataBean.CommontoolsBean> dataList){
        tools=dataList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return tools.size();
    }

    private ItemClickListener itemClickListener;
    public void setItemClickListener(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ToolsViewHolder toolsViewHolder, final int i) {
        GlideLoadUtils.getInstance().glideLoad(context,tools.get(i).getToolImg(),toolsViewHolder.toolImage, R.drawable.default_image);
        toolsViewHolder.toolDesc.setText(this.tools.get(i).getToolName());

        // The listener is rebuilt on every bind so it carries the current position. Taps do
        // nothing while no ItemClickListener is set.
        toolsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener==null)return;
                itemClickListener.itemClick(i);
            }
        });
    }

    @NonNull
    @Override
    public ToolsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // onBindViewHolder passes this Context to the image loader.
        context=viewGroup.getContext();
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_user_tools_item,null);
        return new ToolsViewHolder(view);
    }

    /**
     * Looks up the image and name views once per inflated item.
     */
    public class ToolsViewHolder extends RecyclerView.ViewHolder{
        ImageView toolImage;
        TextView toolDesc;
        public ToolsViewHolder(@NonNull View view) {
            super(view);

            toolImage=view.findViewById(R.id.user_iv_tools_img);
            toolDesc=view.findViewById(R.id.user_tv_tools_desc);
        }
    }

    public interface ItemClickListener{
        public void itemClick(int position);
    }

}
