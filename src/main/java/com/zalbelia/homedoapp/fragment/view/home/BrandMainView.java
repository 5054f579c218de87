/*
 * Shows a home-page brand block: a rounded background image with a title and optional subtitle,
 * above a horizontal list of brand cards, each holding a three-column grid of up to three
 * products. After construction, setData fills the header and hands the brand's items to
 * BrandMainViewAdapter. That adapter's bindItem builds a fresh BrandMainViewItemAdapter for each
 * card's nested grid. Both inner adapters are non-static and read the outer view's context and
 * listener fields, so a listener given later through setListener reaches every later click. Clicks
 * on the background, a card's title area and a product cell go to the three CallBackListener
 * methods.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @name: com.zalbelia.homedoapp.fragment.view.home.BrandMainView
 * @describe: Brand Main View
 */
public class BrandMainView extends LinearLayout {
    /**
     * Kept from construction and cast to Activity for the GlideLoadUtils.isDestroy checks in
     * setData and both adapters, so it must be an Activity instance or that cast throws.
     */
    private Context context;
    /**
     * Brand last passed to setData; the background click hands it to onBrandMoreListener, so a
     * click before setData delivers null.
     */
    private NewMainIndexResult.Brand brand;
    private ImageView imageBg;
    private TextView title;
    private TextView subTitle;
    private BrandMainViewAdapter brandMainViewAdapter;
    /**
     * Shared by the header click and both inner adapters; while it is null, every click is
     * ignored.
     */
    private CallBackListener listener;

    public BrandMainView(Context context) {
        super(context);
        init(context);
    }


    public BrandMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrandMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here; inflating with attachToRoot true places the layout's
     * children directly inside this LinearLayout, which is why initView can look them up with
     * findViewById on this view.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.brand_main_view, this, true);
        initView();
    }

    private void initView() {
        imageBg = findViewById(R.id.image_bg);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);

        // The handler reads brand and listener when the click happens, not when it is attached, so
        // later setData or setListener calls take effect without re-registering.
        imageBg.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if (listener != null) {
                    listener.onBrandMoreListener(brand);
                }
            }
        });

        RecyclerView listView = findViewById(R.id.list_view);

        // Horizontal orientation makes the brand cards scroll sideways in a single row.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutmanager);
        //下面是列表网格间距
        AddressListDecoration addressListDecoration =
                new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 10), 0);
        // Card spacing comes from AddressListDecoration with only its third value set, to
        // DisplayUtil.dip2px(context, 10); the other three are 0.
        listView.addItemDecoration(addressListDecoration);
        listView.setHasFixedSize(true);
        // Nested scrolling is off, so this inner list does not pass its scroll gestures on to an
        // enclosing scrolling parent.
        listView.setNestedScrollingEnabled(false);

        brandMainViewAdapter = new BrandMainViewAdapter(context, R.layout.brand_main_view_adapter);
        listView.setAdapter(brandMainViewAdapter);

    }

    public CallBackListener getListener() {
        return listener;
    }


    public interface CallBackListener {
        void onBrandMoreListener(NewMainIndexResult.Brand brand);

        void onBrandGoodsItemListener(NewMainIndexResult.HomeBrandList homeBrandList, int position);

        void onBrandItemListener(NewMainIndexResult.HomeBrandItems homeBrandItems, int position);
    }

    /**
     * Refreshes the header and the card list from one brand; brand must be non-null because its
     * getters are called directly.
     */
    public void setData(final NewMainIndexResult.Brand brand) {
        this.brand = brand;
        // A null or empty title becomes "", so text from an earlier brand does not linger.
        title.setText(TextUtils.isEmpty(brand.getTitle()) ? "" : brand.getTitle());
        // An empty subtitle is set to GONE so it takes no space, and it is made visible again when
        // a later brand has one.
        if (TextUtils.isEmpty(brand.getSubTitle())) {
            subTitle.setVisibility(GONE);
        } else {
            subTitle.setText(brand.getSubTitle());
            subTitle.setVisibility(VISIBLE);
        }
        // When isDestroy reports true the load is skipped and imageBg keeps whatever it showed
        // before.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // The same radius is used for all four corners of both the thumbnail and the main
            // request, so the placeholder and the final image share one shape.
            float round = DisplayUtil.dip2px(context, 10);
            RequestBuilder thumbRequest = GlideLoadUtils.loadTransform(context, R.drawable.brand_main_view_bg, round, round, round, round);
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .transform(new CornerTransformImageUtil(round, round, round, round));
            // brand_main_view_bg serves as placeholder, error image and rounded thumbnail, so a
            // missing or failing URL still leaves the default background in place.
            Glide.with(context).load(brand.getBackImgUrl())
                    .placeholder(R.drawable.brand_main_view_bg)
                    .error(R.drawable.brand_main_view_bg)
                    .apply(options)
                    .thumbnail(thumbRequest)
                    .into(imageBg);
        }
        // Only the cards are set here; each card's products are bound later in
        // BrandMainViewAdapter.bindItem.
        brandMainViewAdapter.setData(brand.getHomeBrandItems());
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


    /**
     * @name: com.zalbelia.homedoapp.fragment.view.home.BrandMainView.BrandMainViewAdapter
     * @describe: BrandMainViewAdapter
     */
    public class BrandMainViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.HomeBrandItems> {
        /**
         * Starts with null data; rows appear only once setData is called on the adapter.
         */
        public BrandMainViewAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final NewMainIndexResult.HomeBrandItems item) {
            // A null entry returns early, leaving the recycled row showing what it was last bound
            // to.
            if (item == null) {
                return;
            }
            ImageView image = (ImageView) holder.getView(R.id.image_log);

            // The logo uses a smaller corner radius, dip2px(context, 3), with default_image as
            // placeholder, error image and thumbnail.
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                float round = DisplayUtil.dip2px(context, 3);
                RequestBuilder thumbRequest = GlideLoadUtils.loadTransform(context, R.drawable.default_image, round, round, round, round);
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .transform(new CornerTransformImageUtil(round, round, round, round));
                Glide.with(context).load(item.getBrandImgUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .apply(options)
                        .thumbnail(thumbRequest)
                        .into(image);
            }
            // Null or empty title and subtitle become "", so recycled rows never keep the previous
            // item's text.
            holder.setText(R.id.title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            holder.setText(R.id.sub_title, TextUtils.isEmpty(item.getSubTitle()) ? "" : item.getSubTitle());
            // Only the title area fires onBrandItemListener, and position is the value captured
            // when this row was bound.
            holder.getView(R.id.title_layout).setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View v) {
                    if (BrandMainView.this.listener != null) {
                        BrandMainView.this.listener.onBrandItemListener(item, position);
                    }
                }
            });

            RecyclerView listView = (RecyclerView) holder.getView(R.id.list_view);
            // spanCount sets both the grid's column count and, in the loop below, how many
            // products are kept.
            int spanCount = 3;
            GridLayoutManager layoutmanager = new GridLayoutManager(context, spanCount);
            listView.setLayoutManager(layoutmanager);
            listView.setHasFixedSize(true);
            listView.setNestedScrollingEnabled(false);

            // A new adapter and layout manager are created on every bind, so no grid state carries
            // over from a previous item in a recycled row.
            BrandMainViewItemAdapter brandMainViewItemAdapter = new BrandMainViewItemAdapter(context, R.layout.brand_main_view_item_adapter);
            listView.setAdapter(brandMainViewItemAdapter);

            // More than three products are cut to the first three: with 5, the loop copies indices
            // 0 to 2 into a new list; 3 or fewer, or a null list, are passed on unchanged.
            if (item.getHomeBrandList() != null && item.getHomeBrandList().size() > 3) {
                List<NewMainIndexResult.HomeBrandList> list = new ArrayList<NewMainIndexResult.HomeBrandList>();
                for (int i = 0; i < spanCount; i++) {
                    list.add(item.getHomeBrandList().get(i));
                }
                brandMainViewItemAdapter.setData(list);
            } else {
                brandMainViewItemAdapter.setData(item.getHomeBrandList());
            }
        }
    }

    /**
     * @name: com.zalbelia.homedoapp.fragment.view.home.BrandMainView.BrandMainViewItemAdapter
     * @describe: BrandMainViewItemAdapter
     */
    public class BrandMainViewItemAdapter extends CommonRecyclerAdapter<NewMainIndexResult.HomeBrandList> {
        public BrandMainViewItemAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final NewMainIndexResult.HomeBrandList item) {
            // A null product returns early and the cell keeps its previous content.
            if (item == null) {
                return;
            }
            ImageView image = (ImageView) holder.getView(R.id.image);
            TextView price = (TextView) holder.getView(R.id.price);

            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                float round = DisplayUtil.dip2px(context, 3);
                RequestBuilder thumbRequest = GlideLoadUtils.loadTransform(context, R.drawable.default_image, round, round, round, round);
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .transform(new CornerTransformImageUtil(round, round, round, round));
                Glide.with(context).load(item.getPicUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .apply(options)
                        .thumbnail(thumbRequest)
                        .into(image);
            }
            // A zero or negative price shows the fixed text "面议" instead of an amount.
            if (item.getPrice() <= 0) {
                price.setText("面议");
            } else {
                // A positive price gets a "¥" prefix on the StringUtils.subZero form of
                // String.valueOf(price), and the result goes through TextUtil.changMoneyTextSize
                // with 8.
                String string = "¥" + StringUtils.subZero(String.valueOf(item.getPrice()));
                price.setText(TextUtil.changMoneyTextSize(string, 8));
            }

            // The whole cell is clickable; the listener is read at click time and receives the
            // bind-time position.
            holder.setItemClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View v) {
                    if (BrandMainView.this.listener != null) {
                        BrandMainView.this.listener.onBrandGoodsItemListener(item, position);
                    }
                }
            });
        }
    }
}
