/*
 * Shows one shop section of the find-goods screen in a RecyclerView, using one of two layouts
 * chosen by the shop data's template type. With template type "1", each list entry gets its own
 * SimpleView row, bound field by field, with images loaded through GlideLoadUtils. With any other
 * type, the adapter has a single MoreView row whose pager, built from a FindGoodsPagerAdapter,
 * shows the whole list. No rows appear until notifyChangeData supplies data, because the count is
 * zero while the data is null. Taps in either layout reach the listener set through setListener,
 * and the pager's events are forwarded to the same listener methods.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.FindGoodsBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.viewpager.HuoPinDetailViewPager;
import com.zalbelia.homedoapp.view.weight.IndicatorLayout;

public class FindGoodsShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for one row per list entry; ORDER_MORE is defined as the next value so the two
     * types always differ.
     */
    private static final int TYPE_SIMPLE = 1;
    private static final int ORDER_MORE = TYPE_SIMPLE + 1;

    private Context context;
    /**
     * Data for the current section; it is null until notifyChangeData is called and is replaced
     * whole by each later call.
     */
    private FindGoodsBean.ShopData shopData;
    /**
     * Receiver for tap events; it may stay null, and every click handler checks it before calling.
     */
    private CallBackListener listener;

    public FindGoodsShopAdapter(Context context) {
        this.context = context;
    }

    /**
     * The comparison is on strings, so a null template type counts as not simple and falls to the
     * pager layout. It needs a non-null shopData, which getItemCount checks before calling it.
     */
    private boolean isSimple() {
        return TextUtils.equals(shopData.getTemplateType(), "1");
    }

    @Override
    public int getItemCount() {
        if (shopData == null)
            return 0;
        // Template "1" gives one row per list entry, or zero for a null list. Any other template
        // gives exactly one row even when the list is empty, because the pager holds all the
        // entries.
        if (isSimple())
            return shopData.getList() == null ? 0 : shopData.getList().size();
        else
            return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows in a section share one type, since the choice depends only on the template and
        // not on the position.
        if (isSimple())
            return TYPE_SIMPLE;
        else
            return ORDER_MORE;
    }

    /**
     * Swaps in the new data and redraws every row, so both the row count and the layout type may
     * change. For example, switching from template "1" with five entries to another template goes
     * from five rows to one.
     */
    public void notifyChangeData(FindGoodsBean.ShopData shopData) {
        this.shopData = shopData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleView) {
            // The position indexes straight into the list, which works because simple mode has one
            // row per entry.
            final FindGoodsBean.ShopDataItemResp resp = shopData.getList().get(position);
            SimpleView simpleView = (SimpleView) holder;
            // The sort icon is loaded and shown only when a URL is present.
            if (!TextUtils.isEmpty(resp.getSortImgUrl())) {
                GlideLoadUtils.getInstance().glideLoad(context, resp.getSortImgUrl(), simpleView.sortIcon, R.drawable.ad_null);
                simpleView.sortIcon.setVisibility(View.VISIBLE);
            }
            GlideLoadUtils.getInstance().glideLoad(context, resp.getImgUrl(), simpleView.image, R.drawable.default_image);
            simpleView.adImage.setVisibility(View.GONE);
            simpleView.title.setText(resp.getShopName());
            simpleView.subTitle.setText(resp.getTitle());
            simpleView.countTitle.setText(resp.getSubTitle());
            simpleView.discountPrice.setText(resp.getPriceText());
            simpleView.discountAlert.setText(resp.getUseRang());
            simpleView.discountTime.setText(resp.getDateRang());
            simpleView.discountButton.setText(resp.getBottonText());
            // One back colour string tints the button text and fills the discount strip.
            // Color.parseColor throws IllegalArgumentException for an unknown colour string, so
            // the value must be in a form it accepts, such as #RRGGBB.
            simpleView.discountButton.setTextColor(Color.parseColor(resp.getBackColour()));
            simpleView.discountLayout.setBackgroundColor(Color.parseColor(resp.getBackColour()));
            // Only the first two sub images are shown; any further entries are ignored. A slot
            // with no image shows the default image and does nothing when tapped.
            simpleView.shopFirstImage.setImageResource(R.drawable.default_image);
            // Holders are reused, so the listeners are cleared before binding; otherwise a
            // recycled row could report a sub image from an entry it showed earlier.
            simpleView.shopFirstImage.setOnClickListener(null);
            simpleView.shopSecondImage.setImageResource(R.drawable.default_image);
            simpleView.shopSecondImage.setOnClickListener(null);
            // The loop reads getSubImg().size() directly, so each entry must carry a list. With an
            // empty list, both slots keep the defaults set above.
            for (int i = 0; i < resp.getSubImg().size(); i++) {
                if (i == 0) {
                    GlideLoadUtils.getInstance().glideLoad(context, resp.getSubImg().get(i).getImgUrl(), simpleView.shopFirstImage, R.drawable.default_image);
                    // The image is captured as a final local so that a tap reports the item bound
                    // here.
                    final FindGoodsBean.ImgResp imgResp = resp.getSubImg().get(i);
                    simpleView.shopFirstImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onImageListener(imgResp);
                        }
                    });
                } else if (i == 1) {
                    GlideLoadUtils.getInstance().glideLoad(context, resp.getSubImg().get(i).getImgUrl(), simpleView.shopSecondImage, R.drawable.default_image);
                    final FindGoodsBean.ImgResp imgResp = resp.getSubImg().get(i);
                    simpleView.shopSecondImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onImageListener(imgResp);
                        }
                    });
                }
            }
            // The divider under a row is hidden for the last entry, for example position 2 of a
            // three-entry list.
            if (position == shopData.getList().size() - 1)
                simpleView.bottomView.setVisibility(View.GONE);
            // Both handlers capture resp, so a tap reports the entry that was bound to this row at
            // bind time.
            simpleView.toShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onGoShopListener(resp);
                }
            });
            simpleView.discountButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onDiscountButtonListener(resp);
                }
            });
        } else if (holder instanceof MoreView) {
            MoreView moreView = (MoreView) holder;
            // A new pager adapter is built on each bind and given the full list, so the single
            // MoreView row pages through every entry.
            FindGoodsPagerAdapter pagerAdapter = new FindGoodsPagerAdapter(context);
            pagerAdapter.setPages(shopData.getList());
            moreView.viewPager.setAdapter(pagerAdapter);
            // The indicator starts at page 0 and takes its page count from the pager adapter.
            moreView.pagerIndicator.setViewPager(moreView.viewPager, 0, pagerAdapter.getCount());
            // Each pager callback reads this adapter's listener at tap time, so a listener set
            // after binding still receives the events.
            pagerAdapter.setListener(new FindGoodsPagerAdapter.CallBackListener() {
                @Override
                public void onAdImageListener(FindGoodsBean.ShopDataItemResp data) {
                    if (listener != null)
                        listener.onAdImageListener(data);
                }

                @Override
                public void onImageListener(FindGoodsBean.ImgResp data) {
                    if (listener != null)
                        listener.onImageListener(data);
                }

                @Override
                public void onGoShopListener(FindGoodsBean.ShopDataItemResp data) {
                    if (listener != null)
                        listener.onGoShopListener(data);
                }

                @Override
                public void onDiscountButtonListener(FindGoodsBean.ShopDataItemResp data) {
                    if (listener != null)
                        listener.onDiscountButtonListener(data);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Maps each type returned by getItemViewType to its layout. Rows are inflated with
        // attachToRoot set to false because RecyclerView attaches them itself.
        if (viewType == TYPE_SIMPLE)
            return new SimpleView(inflater.inflate(R.layout.shop_simple_item, viewGroup, false));
        else if (viewType == ORDER_MORE)
            return new MoreView(inflater.inflate(R.layout.shop_more_item, viewGroup, false));
        return null;
    }

    /**
     * Holds the views of one simple-template row, looked up once when the holder is created.
     */
    private class SimpleView extends RecyclerView.ViewHolder {
        private ImageView sortIcon;
        private ImageView image;
        private TextView title;
        private TextView subTitle;
        private TextView countTitle;
        private TextView toShop;
        private TextView discountPrice, discountAlert, discountTime, discountButton;
        private LinearLayout discountLayout;
        private ImageView shopFirstImage, shopSecondImage;
        private ImageView adImage;
        private View bottomView;

        SimpleView(@NonNull View itemView) {
            super(itemView);
            this.sortIcon = itemView.findViewById(R.id.sort_icon);
            this.image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.title);
            this.subTitle = itemView.findViewById(R.id.sub_title);
            this.countTitle = itemView.findViewById(R.id.count_title);
            this.toShop = itemView.findViewById(R.id.to_shop);
            this.discountPrice = itemView.findViewById(R.id.discount_price);
            this.discountAlert = itemView.findViewById(R.id.discount_alert);
            this.discountTime = itemView.findViewById(R.id.discount_time);
            this.discountButton = itemView.findViewById(R.id.discount_button);
            this.discountLayout = itemView.findViewById(R.id.discount_layout);
            this.shopFirstImage = itemView.findViewById(R.id.shop_first_image);
            this.shopSecondImage = itemView.findViewById(R.id.shop_second_image);
            this.adImage = itemView.findViewById(R.id.ad_image);
            this.bottomView = itemView.findViewById(R.id.bottom_view);
        }


    }

    /**
     * Holds the pager and its indicator for the single row of the multi-item template.
     */
    private class MoreView extends RecyclerView.ViewHolder {
        private HuoPinDetailViewPager viewPager;
        private IndicatorLayout pagerIndicator;

        MoreView(@NonNull View itemView) {
            super(itemView);
            this.viewPager = itemView.findViewById(R.id.view_pager);
            this.pagerIndicator = itemView.findViewById(R.id.pager_indicator);
        }
    }

    /**
     * Events reported to the screen: a sub image tap, an ad image tap, a discount button tap and a
     * go-to-shop tap. In this adapter, the ad image event is sent only from the pager layout.
     */
    public interface CallBackListener {
        void onImageListener(FindGoodsBean.ImgResp imgData);

        void onAdImageListener(FindGoodsBean.ShopDataItemResp data);

        void onDiscountButtonListener(FindGoodsBean.ShopDataItemResp data);

        void onGoShopListener(FindGoodsBean.ShopDataItemResp data);
    }

    /**
     * May be called before or after binding, because the click handlers read the field only when
     * tapped.
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

}
