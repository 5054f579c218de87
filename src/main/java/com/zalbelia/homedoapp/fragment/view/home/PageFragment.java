/*
 * Displays one page of venue activities as a three-column grid of cards; tapping a card opens its
 * link in a bridge web view. newInstance stores the page index and a copy of the items in the
 * fragment arguments, onCreate reads them back, and onCreateView wraps them in ItemAdapter.
 * updateData can replace the items later: it copies the list and, once the view exists, hands it
 * to the adapter, which copies it again and redraws. The hosting context must be an Activity,
 * because binding casts it.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.bean.MainVenueResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends Fragment {
    private static final String ITEMS_KEY = "items";
    private List<MainVenueResult.activityListBean> currentItems;  // 存储当前页的item
    private int pageIndex;
    private ItemAdapter itemAdapter;


    public static PageFragment newInstance(int position, List<MainVenueResult.activityListBean> items) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("PAGE_INDEX", position);
        // Fragment arguments survive recreation of the fragment, so the items are stored there as
        // a new ArrayList of parcelables.
        args.putParcelableArrayList("ITEMS", new ArrayList<>(items));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, which leaves currentItems null.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("PAGE_INDEX");
            currentItems = getArguments().getParcelableArrayList("ITEMS");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_page, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAnimation(null);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // If updateData ran before the view was created, currentItems already holds the newer
        // list, and it is used here.
        itemAdapter = new ItemAdapter(currentItems);
        recyclerView.setAdapter(itemAdapter);
        return view;
    }

    /**
     * Before onCreateView the adapter is null, so only the field is replaced and the list is shown
     * once the view is built.
     */
    public void updateData(List<MainVenueResult.activityListBean> newItems) {
        this.currentItems = new ArrayList<>(newItems);
        if (itemAdapter != null) {
            itemAdapter.updateItems(currentItems);
        }
    }

    public void setLister() {}

    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder>{
        private List<MainVenueResult.activityListBean> items;
        private OnItemClickListener listener;

        public ItemAdapter(List<MainVenueResult.activityListBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // items must be non-null; it is either the list given to the constructor or the latest
            // copy made by updateItems.
            return items.size();
        }

        @NonNull
        @Override
        public ItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_grid, parent, false);
            return new ViewHolder(view);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public interface OnItemClickListener {
            void onItemClick(MainVenueResult.activityListBean item, int position);
        }

        public void updateItems(List<MainVenueResult.activityListBean> newItems) {
            // The list is copied so that later changes to the caller's list do not change what is
            // shown; then every card is redrawn.
            this.items = new ArrayList<>(newItems);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemAdapter.ViewHolder holder, int position) {
            // Glide.with rejects a destroyed Activity, so images are skipped after destruction;
            // the texts are set regardless.
            if (!GlideLoadUtils.isDestroy((Activity) holder.itemView.getContext())) {

                Glide.with(holder.itemView.getContext())
                        .load(items.get(position).getBackImageUrl())
                        .placeholder(R.mipmap.icon_venue_bg)
                        .into(holder.backgroundImage);
                
                Glide.with(holder.itemView.getContext())
                        .load(items.get(position).getImageUrl())
                        .placeholder(R.drawable.default_image)
                        .into(holder.image);
            }
            holder.heading.setText(items.get(position).getHeading());
            holder.subTitle.setText(items.get(position).getSubtitle());

            // The listener captures the position at bind time; each rebind replaces it with a new
            // one.
            holder.itemView.setOnClickListener(view -> {
                // 处理点击事件
                Intent intent = new Intent(holder.itemView.getContext(), BridgeWebviewActivity.class);
                intent.putExtra("url", items.get(position).getLinkUrl());
                holder.itemView.getContext().startActivity(intent);
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            ImageView backgroundImage;
            TextView heading;
            TextView subTitle;

            ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                backgroundImage = itemView.findViewById(R.id.img_bg);
                heading = itemView.findViewById(R.id.tv_heading);
                subTitle = itemView.findViewById(R.id.tv_sub_title);
            }
        }


    }
}
