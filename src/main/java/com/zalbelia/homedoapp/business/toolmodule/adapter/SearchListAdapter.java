/*
 * Shows search results as a list of sections, optionally preceded by a caller-supplied header view
 * that takes position 0 and shifts every section down by one. A section whose more value is 0
 * becomes a "hot" row with a horizontal list of up to 10 tools. Any other section becomes an
 * "ordinary" row with a vertical list of up to 2 tools, plus a "更多" label when more exist. Data is
 * replaced wholesale through notifyChangeData. Clicks from the nested adapters are forwarded to
 * one CallBackListener.
 */
package com.zalbelia.homedoapp.business.toolmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolSearchData;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When set, occupies adapter position 0, so section indexes are adapter position minus one.
     */
    private View mHeaderView;
    /**
     * Owned by the adapter and filled only by copying in notifyChangeData, so it is never null.
     */
    private List<ToolSearchData.ToolColsResp> applicationList= new ArrayList<>();
    private static final int TYPE_HOT =1;
    private static final int TYPE_ORDINARY =2;
    private static final int TYPE_HEADER_VIEW =-1;
    private CallBackListener listener;
    private Context context;
    /**
     * Created on the first hot row bind and shared by every hot row's nested list.
     */
    private AddressListDecoration decoration;

    public SearchListAdapter(Context context){
        this.context = context;
    }

    /**
     * Passing null removes the header, and the item count and type mapping drop the offset on the
     * next refresh.
     */
    public void addHeaderView(View headerView){
        mHeaderView = headerView;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if(mHeaderView == null){ //没有头部，直接返回数据长度
            return applicationList == null ? 0 : applicationList.size();
        }else { //有头部，在数据长度基础上+1（头部也是Item）
            return applicationList == null ? 1 : applicationList.size() + 1;
        }
    }

    /**
     * With a header, position 0 is the header and position 2 maps to section 1, e.g. more 0 there
     * gives TYPE_HOT.
     */
    @Override
    public int getItemViewType(int position) {
        //没有头部，more为0返回热门样式，否则返回普通样式
        if (mHeaderView == null) {
            if (applicationList.get(position).getMore() == 0) {
                return TYPE_HOT;
            } else{
                return TYPE_ORDINARY;
            }
        }
        //有头部，position=0的返回头部类型
        if (position == 0) {
            return TYPE_HEADER_VIEW;
        }
        // more为0返回热门样式，其余返回普通样式
        if (applicationList.get(position - 1).getMore() == 0) {
            return TYPE_HOT;
        } else {
            return TYPE_ORDINARY;
        }
    }



    /**
     * Uses the holder's layout position and subtracts the header slot; for the header itself this
     * would be -1, which onBindViewHolder avoids by returning first.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if(viewType == TYPE_HOT){
            return new HotAppView(layoutInflater.inflate(R.layout.recommend_app_item,viewGroup,false));
        } else if(viewType == TYPE_ORDINARY){
            return new OrdinaryAppView(layoutInflater.inflate(R.layout.ordinary_list_item,viewGroup,false));
        }else if(viewType == TYPE_HEADER_VIEW){
            // The header is never inflated; the same caller-supplied view instance is wrapped as
            // is.
            return new HeaderView(mHeaderView);
        }

        return null;
    }

    /**
     * Caches the views of a hot row so binding needs no lookups.
     */
    private class HotAppView extends RecyclerView.ViewHolder{
        private TextView title,moreTitle;
        private RecyclerView recyclerView;
        HotAppView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            moreTitle = itemView.findViewById(R.id.more_title);
            recyclerView = itemView.findViewById(R.id.app_list);
        }
    }

    /**
     * Looks up the same view ids as HotAppView, but from the vertical ordinary layout.
     */
    private class OrdinaryAppView extends RecyclerView.ViewHolder{
        private TextView title,moreTitle;
        private RecyclerView recyclerView;
        OrdinaryAppView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            moreTitle = itemView.findViewById(R.id.more_title);
            recyclerView = itemView.findViewById(R.id.app_list);
        }
    }

    /**
     * Has nothing to bind; the header view's content is managed by whoever supplied it.
     */
    private class HeaderView extends RecyclerView.ViewHolder{

        HeaderView(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Returning here keeps the header from being mapped to index -1 below.
        if (getItemViewType(position) == TYPE_HEADER_VIEW) {
            return;
        }
        final int pos = getRealPosition(viewHolder);
        final  ToolSearchData.ToolColsResp section = applicationList.get(pos);
        if(viewHolder instanceof HotAppView){
            HotAppView hotAppView = (HotAppView)viewHolder;
            hotAppView.title.setText(section.getName());
            // Hot rows always hide the "更多" label and never attach its click listener.
            hotAppView.moreTitle.setVisibility(View.GONE);
            LinearLayoutManager layout = new LinearLayoutManager(context);
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            hotAppView.recyclerView.setLayoutManager(layout);

            if (decoration == null) {
                decoration = new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context,12), 0);
            }
            // Removing before adding keeps a single copy of the shared decoration on a recycled
            // nested list.
            hotAppView.recyclerView.removeItemDecoration(decoration);
            hotAppView.recyclerView.addItemDecoration(decoration);
            // Caps the horizontal list at 10 tools through a subList view, e.g. 12 tools show the
            // first 10.
            List<ToolSearchData.ToolResp>list = section.getToolList().size() > 10 ? section.getToolList().subList(0,10) : section.getToolList();
            AppAdapter adapter = new AppAdapter(context, list, R.layout.app_list_item);
            hotAppView.recyclerView.setAdapter(adapter);
        }else if(viewHolder instanceof OrdinaryAppView){
            OrdinaryAppView ordinaryAppView = (OrdinaryAppView) viewHolder;
            ordinaryAppView.title.setText(section.getName());
            // The label appears exactly when the 2-item cap below hides tools, e.g. 5 tools show 2
            // rows plus "更多", while 2 tools show both and no label.
            if (section.getToolList().size()>2) {
                ordinaryAppView.moreTitle.setText("更多");
                ordinaryAppView.moreTitle.setVisibility(View.VISIBLE);
            }else {
                ordinaryAppView.moreTitle.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ordinaryAppView.recyclerView.setLayoutManager(layoutManager);
            // Shows at most the first 2 tools, as a subList view of the section's list.
            List<ToolSearchData.ToolResp>list = section.getToolList().size() > 2 ? section.getToolList().subList(0,2) : section.getToolList();
            VerticalAppAdapter adapter = new VerticalAppAdapter(context, list, R.layout.vertical_app_list_item);
            ordinaryAppView.recyclerView.setAdapter(adapter);

            // Reports the whole section so the listener can show every tool, not just the 2
            // visible.
            ordinaryAppView.moreTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onAppMoreListener(section);
                    }
                }
            });

        }
    }


    /**
     * 刷新数据
     */
    public void notifyChangeData(List<ToolSearchData.ToolColsResp> tool){
        // Clearing before copying makes this a full replacement; a null argument makes addAll
        // throw after the old rows are already cleared.
        applicationList.clear();
        applicationList.addAll(tool);
        // A full refresh is needed because every position, and possibly every view type, may
        // change.
        SearchListAdapter.this.notifyDataSetChanged();
    }

    /**
     * Binds a vertical tool cell with name, introduction and action button.
     */
    private class VerticalAppAdapter extends CommonRecyclerAdapter<ToolSearchData.ToolResp> {

        VerticalAppAdapter(Context context, List<ToolSearchData.ToolResp> mData, int layoutId) {
            super(context, mData, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position,final ToolSearchData.ToolResp app) {

            holder.setText(R.id.title, app.getName());
            holder.setText(R.id.sub_title, app.getIntroduction());
            // A pcType of 0 gets "打开" or "安装" depending on installation state; any other pcType
            // gets "分享".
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
            // Here the whole cell, not only the icon, reports an item click.
            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onAppItemListener(app);
                    }
                }
            });
        }
    }

    /**
     * Binds a horizontal tool cell for hot rows, with the same button text rules as
     * VerticalAppAdapter.
     */
    private class AppAdapter extends CommonRecyclerAdapter<ToolSearchData.ToolResp> {

        AppAdapter(Context context, List<ToolSearchData.ToolResp> mData, int layoutId) {
            super(context, mData, layoutId);
        }


        @Override
        protected void bindItem(CommonViewHolder holder, int position,final ToolSearchData.ToolResp app) {
            holder.setText(R.id.title, app.getName());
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

            // Only the icon reports an item click in this horizontal cell.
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

    public View getmHeaderView() {
        return mHeaderView;
    }



    /**
     * Read by every click handler at click time, so it may be set before or after data is loaded.
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener{
        void onAppMoreListener(ToolSearchData.ToolColsResp toolSearch);
        void onAppInstallationListener(ToolSearchData.ToolResp app);
        void onAppItemListener(ToolSearchData.ToolResp app);
    }
}
