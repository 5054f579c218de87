/*
 * Shows a category page as one RecyclerView that mixes three row kinds: a banner header at
 * position 0, second-level group titles and third-level sub-category cells. getItemViewType picks
 * the row kind, onCreateViewHolder inflates the matching holder, and onAttachedToRecyclerView
 * makes headers and groups span a whole grid row while cells take one column. Each click handler
 * either opens the goods list with the category id and level or, for the header, opens the goods
 * detail page or a banner link, and then records an analytics event. The data is copied once in
 * the constructor.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.ObtarenAgent;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LinkAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateGoryTypeComlexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /*顶部、父类标题、子Item*/
    public static enum ITEM_TYPE {
        ITEM_GROUP,
        ITEM_ITEM,
        HEADER
    }
    /**
     * Filled with a copy of the constructor list, so later changes to the caller's list are not
     * seen here. The field is public, so code that changes it directly must notify the adapter
     * itself.
     */
    public List<CategoryBean> mdatas=new ArrayList<>();
    private Context mContext;
    /**
     * Created once per adapter and used only for the upload in the header's product branch.
     */
    private final ObtarenDataGetter obtarenDataGetter;

    public CateGoryTypeComlexAdapter(List<CategoryBean> itemList, Context context) {
        mContext = context;
        mdatas.clear();
        mdatas.addAll(itemList);
        obtarenDataGetter=new ObtarenDataGetter(mContext);
    }

    @Override
    public int getItemCount() {
        return mdatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header whatever its bean holds, so the first element of the
        // list must carry the banner fields.
        if(position==0){
            return ITEM_TYPE.HEADER.ordinal();
        }
        else{
            // A bean with a null child list is a leaf cell. Any non-null list, even an empty one,
            // makes the bean a group title.
            return mdatas.get(position).getDatas()==null ? ITEM_TYPE.ITEM_ITEM.ordinal() : ITEM_TYPE.ITEM_GROUP.ordinal();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the span lookup. With any other manager, rows are laid out
        // as that manager decides.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, header and group rows return 3 and fill a whole row,
                    // while each sub-category cell returns 1, so three cells sit side by side.
                    return (getItemViewType(position) == ITEM_TYPE.ITEM_GROUP.ordinal()
                            || getItemViewType(position) == ITEM_TYPE.HEADER.ordinal()) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
        // The listener set below closes over the bean read here, and each rebind installs a new
        // listener with the current bean.
        final CategoryBean categoryBean = mdatas.get(position);
        if (viewHolder instanceof GroupVideoHolder) {
            GroupVideoHolder videoHolder = (GroupVideoHolder) viewHolder;
            videoHolder.groupName.setText(categoryBean.getCategoryName());
        } else if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder videoHolder = (ItemViewHolder) viewHolder;
            ImageLoaderWrapper.getImageLoader().displayImage(categoryBean.getCategoryPic(), videoHolder.subItemIv);
            videoHolder.subItemNameTv.setText(categoryBean.getCategoryName());
        }else if (viewHolder instanceof HeaderHolder) {
            HeaderHolder videoHolder = (HeaderHolder) viewHolder;
            GlideLoadUtils.getInstance().glideLoad(mContext,categoryBean.getBannerPicUrl(),videoHolder.bannerWebView,R.drawable.ad_null);
        }

        // The listener is set on every bind for every row kind, and it branches on the holder
        // class when tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(viewHolder instanceof GroupVideoHolder){
                    Intent intent = new Intent(mContext, GoodsListNewActivity.class);
                    // The extra has the form "id,level": a group with id 15 sends "15,2", and a
                    // cell sends its own id followed by ",3".
                    intent.putExtra("category", categoryBean.getId()+","+2);
                    mContext.startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("nav_name", categoryBean.getCategoryName());
                    map.put("desc","其他");
                    map.put("type", "层级平铺");
                    map.put("content_type", "商品");
                    map.put("second_category", categoryBean.getCategoryName());
                    ObtarenAgent.track(mContext,"nav_click", map);
                }else if(viewHolder instanceof ItemViewHolder){
                    Intent intent = new Intent(mContext, GoodsListNewActivity.class);
                    intent.putExtra("category", categoryBean.getId()+","+3);
                    mContext.startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("nav_name", categoryBean.getCategoryName());
                    map.put("desc","其他");
                    map.put("type", "层级平铺");
                    map.put("content_type", "商品");
                    map.put("third_category", categoryBean.getCategoryName());
                    ObtarenAgent.track(mContext,"nav_click", map);
                }else if(viewHolder instanceof HeaderHolder){
                    // With an empty type, header taps do nothing. A non-empty type must be an
                    // integer string, or parseInt throws NumberFormatException.
                    if(!TextUtils.isEmpty(categoryBean.getType())) {
                        // Type 2 opens the goods detail page, and any other number opens the
                        // banner link.
                        if (Integer.parseInt(categoryBean.getType()) == 2) {
                            Intent intentProduct = new Intent(mContext, GoodsDetailActivity.class);
                            intentProduct.putExtra("goodsId", categoryBean.getProductid());
                            // promotionId is added only when present, so the detail page receives
                            // it only for promoted products.
                            if (!TextUtils.isEmpty(categoryBean.getPromotionid())) {
                                intentProduct.putExtra("promotionId", categoryBean.getPromotionid());
                            }
                            mContext.startActivity(intentProduct);

                            Map<String, Object> map = new HashMap<>();
                            map.put("desc","其他");
                            map.put("type", "轮播banner");
                            map.put("module_name", "轮播banner");
                            map.put("name", categoryBean.getAdvertisingTitle());
                            map.put("content_type", "商品");
                            map.put("item_id", categoryBean.getProductid());
                            map.put("event_id", categoryBean.getPromotionid());
                            // Here the event fields are turned into a JSON string with Gson and
                            // sent through obtarenDataGetter with the event id "favor", rather
                            // than through ObtarenAgent.track.
                            Gson gson = new Gson();
                            String jsonString = gson.toJson(map);
                            ObtarenHolder holder = new ObtarenHolder();
                            holder.setEventId("favor");
                            holder.setJsonString(jsonString);
                            // A non-empty productid must be numeric, or Long.parseLong throws
                            // NumberFormatException. When it is empty, no product id is set on the
                            // holder.
                            if (!TextUtils.isEmpty(categoryBean.getProductid())) {
                                holder.setProductId(Long.parseLong(categoryBean.getProductid()));
                            }
                            holder.setType(ObtarenHolder.SELF_SUPPORTING);
                            obtarenDataGetter.uploadObtaren(holder);
                        } else {
                            BannerParamsBean bean = new BannerParamsBean.Builder().setBannerUrl(categoryBean.getH5BannerWebviewUrl())
                                    .builder();
                            // LinkAppManager is given an Activity, so with any other context the
                            // tap neither navigates nor records an event.
                            if(mContext instanceof Activity){
                                LinkAppManager.getInstance((Activity) mContext).toBannerAction(bean);
                                Map<String, Object> map = new HashMap<>();
                                map.put("desc","其他");
                                map.put("type", "轮播banner");
                                map.put("module_name", "轮播banner");
                                map.put("name", categoryBean.getAdvertisingTitle());
                                map.put("content_type", "其他");
                                map.put("link_page_url", categoryBean.getH5BannerWebviewUrl());
                                ObtarenAgent.track(mContext, "resource_click", map);
                            }
                        }
                    }
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These branches mirror the three values that getItemViewType produces.
        if (viewType == ITEM_TYPE.ITEM_GROUP.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_group_category_complex, parent, false);
            return new GroupVideoHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_ITEM.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_sub_category_complex, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == ITEM_TYPE.HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_sub_category_header_complex, parent, false);
            return new HeaderHolder(view);
        }
        return null;
    }

    /*子ViewHolder*/
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView subItemIv;
        public TextView subItemNameTv;
        public ItemViewHolder(View itemView) {
            super(itemView);
            subItemIv = itemView.findViewById(R.id.sub_item_iv);
            subItemNameTv = itemView.findViewById(R.id.sub_item_name);
        }
    }

    /*组ViewHolder*/
    public class GroupVideoHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public GroupVideoHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.right_category_name);
        }
    }

    /**
     * Holds the banner image view that onBindViewHolder loads the header picture into.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        public ImageView bannerWebView;
        public HeaderHolder(View itemView) {
            super(itemView);
            bannerWebView=itemView.findViewById(R.id.web_view);
        }
    }
}
