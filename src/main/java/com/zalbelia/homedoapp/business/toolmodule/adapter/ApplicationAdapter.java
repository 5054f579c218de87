/*
 * Feeds a vertical RecyclerView of tool columns, with each row showing one column and its own
 * nested list of tools. An optional header view takes position 0 and shifts every column index by
 * one; getItemCount, getItemViewType and getRealPosition all account for this shift. Columns whose
 * getMore() is 0 become horizontal strips of at most ten tools. The rest become vertical lists of
 * at most two tools, with a "more" link when there are more than two. The nested AppAdapter and
 * VerticalAppAdapter forward button, icon and item taps, and the outer "more" link, through one
 * CallBackListener set by the owner.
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
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a column whose getMore() is 0, drawn as a horizontal strip.
     */
    private static final int TYPE_HOT = 1;
    /**
     * View type for every other column, drawn as a short vertical list.
     */
    private static final int TYPE_ORDINARY = 2;
    /**
     * Used only at position 0 when a header is set; differs from both column types.
     */
    private static final int TYPE_HEADER_VIEW = -1;

    /**
     * One spacing decoration shared by every hot row, created on the first hot bind.
     */
    private AddressListDecoration decoration;
    private Context context;
    /**
     * Owned list: notifyChangeData copies into it, so later changes to the caller's list do not
     * reach the adapter until the next call.
     */
    private List<ToolRecommendData.ToolColsResp> applicationList = new ArrayList<>();
    private CallBackListener listener;

    /**
     * Null means no header row; positions then map one-to-one onto applicationList.
     */
    private View mHeaderView;

    public ApplicationAdapter(Context context) {
        this.context = context;
    }

    //HeaderView
    public void addHeaderView(View headerView) {
        // Only one header is kept, and a second call replaces the first. A full refresh follows
        // because every column position shifts by one.
        this.mHeaderView = headerView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        //determine whether the headView is empty
        //if not add the number of HeaderView
        if (mHeaderView == null) {
            return (applicationList == null) ? 0 : applicationList.size();
        } else {
            // With a header, three columns give a count of four.
            return (applicationList == null) ? 1 : applicationList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (mHeaderView == null) {
            // Without a header, position 2 is column 2, and its type comes from that column's
            // getMore().
            return applicationList.get(position).getMore() == 0 ? TYPE_HOT : TYPE_ORDINARY;
        } else {
            // With a header, position 0 is the header and position 2 reads column 1, one less than
            // the position.
            return (position == 0) ? TYPE_HEADER_VIEW : (applicationList.get(position - 1).getMore() == 0 ? TYPE_HOT : TYPE_ORDINARY);
        }

    }

    /**
     * 由于之前的position是根据原始数据获取到的，目前处理的View都是header+原始数据，所以需要将position减一才是真实的
     * item的位置
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Example: with a header, a holder at layout position 3 maps to column index 2; without
        // one it maps to 3.
        if (mHeaderView == null) {
            return holder.getLayoutPosition();
        } else {
            return holder.getLayoutPosition() - 1;
        }
    }


    /**
     * RecyclerView布局
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Column layouts are inflated from the parent's context. The header type wraps the
        // caller's own mHeaderView instance instead of inflating anything.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HOT) {
            return new HotAppView(layoutInflater.inflate(R.layout.recommend_app_item, parent, false));
        } else if (viewType == TYPE_ORDINARY) {
            return new OrdinaryAppView(layoutInflater.inflate(R.layout.ordinary_list_item, parent, false));
        } else if (viewType == TYPE_HEADER_VIEW) {
            return new HeaderView(mHeaderView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The caller supplies the header's content, so there is nothing to bind.
        if (getItemViewType(position) == TYPE_HEADER_VIEW) {
            return;
        }

        int recruitmentPosition = getRealPosition(holder);

        // Kept final so the "more" click handler below can hold on to the column bound here.
        final ToolRecommendData.ToolColsResp cols = applicationList.get(recruitmentPosition);
        if (holder instanceof HotAppView) {
            HotAppView hotAppView = (HotAppView) holder;
            hotAppView.title.setText(cols.getName());
            hotAppView.moreTitle.setVisibility(View.GONE);
            // A fresh horizontal layout manager replaces whatever a recycled row held.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            hotAppView.recyclerView.setLayoutManager(layoutManager);

            if (decoration == null) {
                // The only non-zero spacing argument is 12 dp converted to pixels.
                decoration = new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 12), 0);
            }
            // Removing before adding keeps a rebound or recycled row from stacking the same
            // decoration twice and doubling the gap.
            hotAppView.recyclerView.removeItemDecoration(decoration);
            hotAppView.recyclerView.addItemDecoration(decoration);

            List<ToolRecommendData.ToolResp> tools;
            // subList gives a view over the first ten tools; for example, a column with 14 tools
            // shows tools 0 to 9 in this row.
            if (cols.getToolList().size() > 10) {
                tools = cols.getToolList().subList(0, 10);
            } else {
                tools = cols.getToolList();
            }
            AppAdapter appAdapter = new AppAdapter(context, tools, R.layout.app_list_item);
            hotAppView.recyclerView.setAdapter(appAdapter);

        } else if (holder instanceof OrdinaryAppView) {
            OrdinaryAppView ordinaryAppView = (OrdinaryAppView) holder;
            ordinaryAppView.title.setText(cols.getName());
            // The link appears only with more than two tools: 3 tools show "更多", while 2 tools
            // hide it.
            if (cols.getToolList().size() > 2) {
                ordinaryAppView.moreTitle.setText("更多");
                ordinaryAppView.moreTitle.setVisibility(View.VISIBLE);
            } else {
                ordinaryAppView.moreTitle.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ordinaryAppView.recyclerView.setLayoutManager(layoutManager);
            List<ToolRecommendData.ToolResp> tools;
            // The same cut as the link test applies: a column of 5 tools lists the first 2, and
            // the link hands the whole column to onAppMoreListener.
            if (cols.getToolList().size() > 2) {
                tools = cols.getToolList().subList(0, 2);
            } else {
                tools = cols.getToolList();
            }
            VerticalAppAdapter verticalAppAdapter = new VerticalAppAdapter(context, tools, R.layout.vertical_app_list_item);
            ordinaryAppView.recyclerView.setAdapter(verticalAppAdapter);

            // Set on every bind, so a recycled row reports the column it now shows and not an
            // earlier one.
            ordinaryAppView.moreTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAppMoreListener(cols);
                    }
                }
            });
        }
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the list, copies the new items in, then redraws everything; a header, if set, stays
     * at position 0.
     */
    public void notifyChangeData(List<ToolRecommendData.ToolColsResp> applicationList) {
        this.applicationList.clear();
        this.applicationList.addAll(applicationList);
        notifyDataSetChanged();
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * Holder for a hot column: a title, a "more" link that binding hides, and a nested horizontal
     * list.
     */
    private class HotAppView extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView moreTitle;
        private RecyclerView recyclerView;

        HotAppView(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            moreTitle = (TextView) itemView.findViewById(R.id.more_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.app_list);
        }
    }

    /**
     * Holder for an ordinary column; it looks up the same ids as the hot holder, but in the
     * ordinary layout.
     */
    private class OrdinaryAppView extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView moreTitle;
        private RecyclerView recyclerView;

        OrdinaryAppView(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            moreTitle = (TextView) itemView.findViewById(R.id.more_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.app_list);

        }
    }

    /**
     * Nested adapter for a hot row's tiles. The button label depends on pcType and installation
     * state. The button fires onAppInstallationListener and the icon fires onAppItemListener, and
     * taps are dropped while no listener is set.
     */
    private class AppAdapter extends CommonRecyclerAdapter<ToolRecommendData.ToolResp> {

        AppAdapter(Context context, List<ToolRecommendData.ToolResp> mData, int itemResId) {
            super(context, mData, itemResId);

        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, final ToolRecommendData.ToolResp tool) {
            holder.setText(R.id.title, tool.getName());
            if (tool.getPcType() == 0) {
                holder.setText(R.id.bottom, tool.isInstallation() ? "打开" : "安装");
            } else {
                holder.setText(R.id.bottom, "分享");
            }
            ImageView imageView = holder.getView(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context, tool.getIcon(), imageView, R.drawable.default_image);
            holder.getView(R.id.bottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAppInstallationListener(tool);
                    }
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAppItemListener(tool);
                    }
                }
            });
        }
    }

    /**
     * Nested adapter for an ordinary row. It adds the introduction as a subtitle and uses the
     * whole item, not just the icon, for onAppItemListener.
     */
    private class VerticalAppAdapter extends CommonRecyclerAdapter<ToolRecommendData.ToolResp> {

        VerticalAppAdapter(Context context, List<ToolRecommendData.ToolResp> mData, int itemResId) {
            super(context, mData, itemResId);

        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, final ToolRecommendData.ToolResp tool) {
            holder.setText(R.id.title, tool.getName());
            holder.setText(R.id.sub_title, tool.getIntroduction());
            if (tool.getPcType() == 0) {
                holder.setText(R.id.bottom, tool.isInstallation() ? "打开" : "安装");
            } else {
                holder.setText(R.id.bottom, "分享");
            }
            ImageView imageView = holder.getView(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context, tool.getIcon(), imageView, R.drawable.default_image);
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
    }


    /**
     * Implemented by the screen hosting this adapter. It receives tool button taps, tool item
     * taps, and "more" taps carrying the whole column.
     */
    public interface CallBackListener {
        void onAppInstallationListener(ToolRecommendData.ToolResp tool);

        void onAppMoreListener(ToolRecommendData.ToolColsResp cols);

        void onAppItemListener(ToolRecommendData.ToolResp tool);
    }

    /**
     * Bare holder for the header; whoever creates the header view fills in its content.
     */
    private class HeaderView extends RecyclerView.ViewHolder {

        HeaderView(@NonNull View itemView) {
            super(itemView);

        }
    }
}
