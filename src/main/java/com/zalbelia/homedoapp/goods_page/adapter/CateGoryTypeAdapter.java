/*
 * Feeds a RecyclerView with a flat list of CategoryBean entries shown as three row kinds. The
 * entry at position 0 is always a banner header, later entries with a non-null getDatas() become
 * group titles, and the rest become grid cells with an icon and a name. getItemViewType picks the
 * kind, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it
 * and sets a click listener that starts the screen for that kind. onAttachedToRecyclerView sets
 * the column widths for each kind when the list uses a GridLayoutManager.
 */
package com.zalbelia.homedoapp.goods_page.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CateGoryTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Context given by the caller; every click handler starts its activity through it.
     */
    private Context context;

    /**
     * Backing list, where index 0 holds the banner entry. It is public, so code that changes it
     * must notify the adapter before the list redraws.
     */
    public List<CategoryBean> categories = new ArrayList<>();

    public CateGoryTypeAdapter(List<CategoryBean> categories, Context context) {
        this.context = context;
        // Copies the given entries into the adapter's own list, so later changes to the caller's
        // list are not seen here; a null argument makes addAll throw.
        this.categories.clear();
        this.categories.addAll(categories);
    }

    /**
     * The ordinals of these constants are the int view types: ITEM_GROUP is 0, ITEM_ITEM is 1 and
     * HEADER is 2. The methods that produce and compare view types all go through ordinal(), so
     * they stay consistent with each other.
     */
    public enum ITEM_TYPE {
        ITEM_GROUP,
        ITEM_ITEM,
        HEADER,
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type outside the three ordinals, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;

        if (viewType == ITEM_TYPE.ITEM_GROUP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_type_group_category, parent, false);
            holder = new GroupHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_ITEM.ordinal()) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_right_sub_category, parent, false);
            holder = new SubItemHolder(view);
        } else if (viewType == ITEM_TYPE.HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_right_sub_category_header, parent, false);
            holder = new BannerHolder(view);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Every holder kind reads the entry at its own position, so the header binds
        // categories.get(0).
        final CategoryBean category = categories.get(position);


        if (holder instanceof GroupHolder) {

            GroupHolder groupHolder = (GroupHolder) holder;

            groupHolder.title.setText(category.getCategoryName());

        } else if (holder instanceof SubItemHolder) {

            SubItemHolder subItemHolder = (SubItemHolder) holder;

            ImageLoader.getInstance().displayImage(category.getCategoryPic(), subItemHolder.icon);

            subItemHolder.name.setText(category.getCategoryName());

        } else if (holder instanceof BannerHolder) {

            BannerHolder bannerHolder = (BannerHolder) holder;
            ImageLoader.getInstance().displayImage(category.getBannerPicUrl(), bannerHolder.banner);
        }

        // Each bind sets a new listener, replacing the one left from the row's earlier position.
        // The listener captures holder and category, which is why both are final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if (holder instanceof GroupHolder) {

                    Intent intent = new Intent(context, GoodsListActivity.class);

                    // The extra joins the id and a level with a comma. For example, id 57 gives
                    // "57,2"; group rows send level 2 and sub items send level 3.
                    intent.putExtra("category", category.getId() + "," + 2);

                    context.startActivity(intent);
                }
                else if (holder instanceof SubItemHolder)
                {

                    Intent intent = new Intent(context, GoodsListActivity.class);

                    intent.putExtra("category", category.getId() + "," + 3);

                    context.startActivity(intent);
                }
                else if (holder instanceof BannerHolder){

                    // Banner type "2" opens a goods detail page. Any other type opens the H5 URL
                    // in the in-app browser, and nothing happens when that URL is empty or null.
                    if ("2".equals(category.getType())) {

                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", category.getProductid());
                        // promotionId is added only when present, so the detail screen gets no
                        // extra rather than an empty one.
                        if (!TextUtils.isEmpty(category.getPromotionid())) {
                            intent.putExtra("promotionId", category.getPromotionid());
                        }
                        context.startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(category.getH5BannerWebviewUrl())) {
                            Intent h5Intent = new Intent(context, BrowserWebViewActivity.class);
                            h5Intent.putExtra("url", category.getH5BannerWebviewUrl());
                            h5Intent.putExtra("menu", true);
                            context.startActivity(h5Intent);
                        }
                    }
                }
            }
        });
    }


    public class GroupHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public GroupHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.right_category_name);
        }
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        public ImageView banner;

        public BannerHolder(View view) {
            super(view);
            banner = (ImageView) view.findViewById(R.id.web_view);

        }
    }



    public class SubItemHolder extends RecyclerView.ViewHolder {

        public ImageView icon;

        public TextView name;

        public SubItemHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.sub_item_iv);
            name = (TextView) view.findViewById(R.id.sub_item_name);
        }
    }


    @Override
    public int getItemViewType(int position) {

        // The header is fixed by position, not by data: entry 0 shows as a banner whatever its
        // getDatas() holds. Any other entry that carries a sub-list, even an empty one, is a group
        // title, and the rest are leaf items.
        if (position == 0) {
            return ITEM_TYPE.HEADER.ordinal();
        } else {
            return categories.get(position).getDatas() != null ? ITEM_TYPE.ITEM_GROUP
                    .ordinal() : ITEM_TYPE.ITEM_ITEM.ordinal();
        }
    }

    @Override
    public int getItemCount() {

        return categories.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        // With any other layout manager, no span lookup is set and rows are laid out by that
        // manager's own rules.
        if (manager instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;

            // Group titles and the header banner take the full row width
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For a span count of 4, the header and each group title fill the row, while
                    // leaf items take one column each, so up to four sit side by side.
                    if (getItemViewType(position) == ITEM_TYPE.ITEM_GROUP.ordinal() ||
                            getItemViewType(position) == ITEM_TYPE.HEADER.ordinal()) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


}
