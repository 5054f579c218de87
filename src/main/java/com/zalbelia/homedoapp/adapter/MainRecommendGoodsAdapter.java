/*
 * Shows recommended goods, one card per item with a rounded image, an optional live badge
 * animation, name, price, plus icon and a nested flow list of tags. Callers load data with
 * replaceAll, insert with addData or drop a row with removeData. Every row uses OneViewHolder,
 * whose bindData fills the card and builds a fresh TagAdapter. A click hands the item and its
 * current position to the CallBackListener. The context must be an Activity, since bindData casts
 * it before loading images, and one item decoration is shared by all tag lists.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.decoration.FlowLayoutManager;
import com.zalbelia.homedoapp.adapter.decoration.SpaceItemDecoration;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendGoodsAdapter extends RecyclerView.Adapter<MainRecommendGoodsAdapter.BaseViewHolder> {
    private Context context;
    private List<MainRecommendGoodsResult.Items> dataList = new ArrayList<>();
    private CallBackListener listener;
    /**
     * A single 2dp spacing decoration, created in the constructor and reused for every row's tag
     * list.
     */
    private SpaceItemDecoration decoration;

    public MainRecommendGoodsAdapter(Context context) {
        this.context = context;
        decoration = new SpaceItemDecoration(DisplayUtil.dip2px(context, 2));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a OneViewHolder.
        BaseViewHolder holder = new OneViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mian_recommend_goods_item, parent, false));
        return holder;
    }

    /**
     * position must lie between 0 and the current size, otherwise addAll throws
     * IndexOutOfBoundsException. Null or empty data leaves the list and views untouched. A full
     * redraw follows rather than a range insert.
     */
    public void addData(int position, List<MainRecommendGoodsResult.Items> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        dataList.addAll(position, data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * position must be a valid index. Only that row is notified, so the rows after it are not
     * rebound and shift up one place while keeping their old position arguments.
     */
    public void removeData(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A null or empty argument clears the list and still redraws, leaving no rows.
     */
    public void replaceAll(List<MainRecommendGoodsResult.Items> data) {
        dataList.clear();
        if (data != null && data.size() > 0) {
            //数据源替换
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(dataList.get(position), position);
        // The click reads dataList at the holder's current adapter position, so rows below a
        // removeData call report the right item even before they are bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // A row whose position is pending after a data change or removal reports
                // NO_POSITION, and such clicks are ignored.
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onRecommendGoodsListener(dataList.get(pos), pos);
                }
            }
        });

    }

    public interface CallBackListener {
        void onRecommendGoodsListener(MainRecommendGoodsResult.Items items, int position);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Empty default. OneViewHolder overrides it and does not use position.
         */
        void bindData(Object t, int position) {

        }
    }

    private class OneViewHolder extends BaseViewHolder {

        private ImageView image;
        private TextView name, price;
        private ImageView plusIcon;
        private LottieAnimationView jsonPic;
        private RecyclerView labelList;

        public OneViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            // The square image side is half of the screen width minus 80dp. For example, if the
            // screen is 1080px and dip2px(context, 80) gives 240, the side is (1080 − 240) / 2 =
            // 420px, with 12dp margins on the left, top and right and 7dp below.
            int width = (WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 80)) / 2;
            RelativeLayout.LayoutParams params_in = new RelativeLayout.LayoutParams(width, width);
            params_in.leftMargin = DensityUtil.dip2px(context, 12);
            params_in.topMargin = DensityUtil.dip2px(context, 12);
            params_in.rightMargin = DensityUtil.dip2px(context, 12);
            params_in.bottomMargin = DensityUtil.dip2px(context, 7);
            image.setLayoutParams(params_in);
            name = (TextView) view.findViewById(R.id.name);
            jsonPic = view.findViewById(R.id.json_live_status);
            price = (TextView) view.findViewById(R.id.price);
            plusIcon = (ImageView) view.findViewById(R.id.plus_icon);
            labelList = (RecyclerView) view.findViewById(R.id.label_list);
        }

        @Override
        void bindData(Object t, int position) {
            // A null item returns at once, leaving the recycled views with the previous row's
            // content.
            if (t == null) {
                return;
            }
            MainRecommendGoodsResult.Items items = (MainRecommendGoodsResult.Items) t;
            // The cast throws ClassCastException if the adapter was built with a non-Activity
            // context. When GlideLoadUtils.isDestroy reports true, the image load is skipped and
            // the old image stays.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                float round = DisplayUtil.dip2px(context, 4);
                // The rounded default image is also passed as the thumbnail request, so a cornered
                // placeholder shows while the URL loads. The 4dp radius applies to all four
                // corners.
                RequestBuilder errorRequest = GlideLoadUtils.loadTransform(context,
                        R.drawable.default_image, round, round, round, round);
                Glide.with(context)
                        .load(items.getGoodsImgUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .apply(new RequestOptions()
                                .fitCenter()
                                .transform(new CornerTransformImageUtil(round, round, round, round)))
                        .thumbnail(errorRequest)
                        .into(image);
            }
            // flag records whether the live badge was started. Every other path hides the badge,
            // so a recycled card does not keep an earlier item's badge.
            boolean flag = false;
            if (items.getProductStatusResp() != null) {
                if (items.getProductStatusResp().isShow()) {
                    if (items.getProductStatusResp().getShopLiveSlag() != null && !TextUtils.isEmpty(items.getProductStatusResp().getShopLiveSlag())) {
                        jsonPic.setVisibility(View.VISIBLE);
                        // The animation is fetched asynchronously from the item's URL. On failure
                        // the bundled live_group.json asset is set instead; on success the
                        // downloaded composition plays and loops forever.
                        LottieCompositionFactory.fromUrl(context, items.getProductStatusResp().getShopLiveSlag())
                                .addFailureListener(new com.airbnb.lottie.LottieListener<Throwable>() {
                                    @Override
                                    public void onResult(Throwable result) {
                                        jsonPic.setAnimation("live_group.json");
                                        jsonPic.setRepeatCount(LottieDrawable.INFINITE);
                                    }
                                })
                                .addListener(new com.airbnb.lottie.LottieListener<LottieComposition>() {
                                    @Override
                                    public void onResult(LottieComposition result) {
                                        jsonPic.setComposition(result);
                                        jsonPic.playAnimation();
                                        jsonPic.setRepeatCount(LottieDrawable.INFINITE);
                                    }
                                });
                        flag = true;
                    }
                }
            }
            if (!flag) {
                jsonPic.setVisibility(View.GONE);
            }
            // The tag holds the attach listener from the previous bind, and removing it first
            // keeps at most one such listener per recycled view.
            if (jsonPic.getTag() != null) {
                jsonPic.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) jsonPic.getTag());
            }
            // Playback follows window attachment: scrolling the card off screen cancels the
            // animation, and bringing it back restarts it if it has stopped.
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!jsonPic.isAnimating()) {
                        jsonPic.playAnimation();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (jsonPic.isAnimating()) {
                        jsonPic.cancelAnimation();
                    }
                }
            };
            jsonPic.addOnAttachStateChangeListener(listener);
            jsonPic.setTag(listener);

            name.setText(TextUtils.isEmpty(items.getGoodsName()) ? "" : items.getGoodsName());
            // Empty, zero, negative or unparseable text shows 面议. A positive value such as "12.50"
            // becomes "¥" plus the subZero result, which is passed to changMoneyTextSize with 12.
            if (TextUtils.isEmpty(items.getGoodsPrice())) {
                price.setText("面议");
            } else {
                try {
                    if (Double.valueOf(items.getGoodsPrice()) > 0) {
                        price.setText(TextUtil.changMoneyTextSize("¥" + StringUtils.subZero(items.getGoodsPrice()), 12));
                    } else {
                        price.setText("面议");
                    }
                } catch (NumberFormatException e) {
                    price.setText("面议");
                }
            }

            if (TextUtils.isEmpty(items.getPlusUrl())) {
                plusIcon.setVisibility(View.GONE);
            } else {
                GlideLoadUtils.getInstance().glideLoad(context, items.getPlusUrl(), plusIcon);
                plusIcon.setVisibility(View.VISIBLE);
            }
            if (items.getTagList() == null || items.getTagList().isEmpty()) {
                labelList.setVisibility(View.GONE);
            } else {
                // Tags with empty values are dropped, and if none remain the list is hidden. For
                // example, two tags where one value is "" leave one tag shown.
                List<MainRecommendGoodsResult.TagList> list = new ArrayList<>();
                for (MainRecommendGoodsResult.TagList tag : items.getTagList()) {
                    if (!TextUtils.isEmpty(tag.getTagValue())) {
                        list.add(tag);
                    }
                }
                if (list.isEmpty()) {
                    labelList.setVisibility(View.GONE);
                } else {
                    FlowLayoutManager manager = new FlowLayoutManager(true);
                    // Removing before adding keeps the shared decoration from being added twice
                    // when this holder is bound again.
                    labelList.removeItemDecoration(decoration);
                    labelList.addItemDecoration(decoration);
                    // A new FlowLayoutManager and TagAdapter are created on every bind, so the
                    // nested list holds just this item's filtered tags.
                    labelList.setLayoutManager(manager);
                    TagAdapter tagAdapter = new TagAdapter(list);
                    labelList.setAdapter(tagAdapter);
                    labelList.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Adapter for one card's tags. It holds the filtered list passed in and uses the outer
     * adapter's context for inflation and drawables.
     */
    class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MainRecommendGoodsResult.TagList> list;

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.flow_text);
            }
        }

        public TagAdapter(List<MainRecommendGoodsResult.TagList> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = ((MyHolder) holder).text;
            MainRecommendGoodsResult.TagList tagList = list.get(position);
            // Types 1 and 8 get #FFFFFF text with main_tag_list_white_shape; every other type gets
            // #2F7BFF text with mian_tag_list_green_shape.
            if (tagList.getType() == 1 || tagList.getType() == 8) {
                text.setTextColor(Color.parseColor("#FFFFFF"));
                text.setBackground(context.getResources().getDrawable(R.drawable.main_tag_list_white_shape));
            } else {
                text.setTextColor(Color.parseColor("#2F7BFF"));
                text.setBackground(context.getResources().getDrawable(R.drawable.mian_tag_list_green_shape));
            }
            text.setText(TextUtils.isEmpty(tagList.getTagValue()) ? "" : tagList.getTagValue());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated without a parent, so it is not attached here; RecyclerView adds
            // it itself.
            View view;
            view = View.inflate(context, R.layout.tag_list_item, null);
            return new MyHolder(view);
        }
    }
}
