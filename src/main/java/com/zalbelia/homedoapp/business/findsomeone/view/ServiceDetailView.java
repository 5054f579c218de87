/*
 * A compound LinearLayout that inflates service_detail_view and shows a title above one
 * RecyclerView. The list is filled with either price rows or region rows, depending on which
 * setter was called last. Each setter builds a new adapter and installs it on the same list,
 * replacing the previous one. Price rows are capped at three until the look-more text is tapped,
 * which flips the shared isExpand flag and refreshes the price adapter; tapping again collapses
 * them. Tapping a region row marks it selected and rebinds it, changing its arrow icon and letting
 * its value text grow.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailServicePrice;
import com.zalbelia.homedoapp.business.findsomeone.bean.DetailServiceRegion;

import java.util.List;

public class ServiceDetailView extends LinearLayout {
    private Context context;
    private TextView title;
    private RecyclerView recyclerList;
    /**
     * Rebuilt on every setServicePriceAdapter call; null until that setter has run.
     */
    private ServicePriceAdapter servicePriceAdapter;
    private ServiceRegionAdapter serviceRegionAdapter;
    /**
     * Shared with ServicePriceAdapter: false limits the price list to three rows and true shows
     * all of them. Only the look-more click changes it.
     */
    private boolean isExpand = false;
    private TextView lookMore;
    private ImageView lookMoreImage;

    public ServiceDetailView(Context context) {
        super(context);
        init(context);
    }

    public ServiceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ServiceDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors funnel here. Inflating with attachToRoot true puts the layout's
     * children directly inside this LinearLayout, which is what lets initView reach them with
     * findViewById.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.service_detail_view, this, true);
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        recyclerList = (RecyclerView) findViewById(R.id.recycler_list);
        lookMore = (TextView) findViewById(R.id.look_more);
        lookMoreImage = (ImageView) findViewById(R.id.look_more_image);
        lookMore.setOnClickListener(onClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerList.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that changes to the list's content do not change the
        // list's own size.
        recyclerList.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in a parent's nested scroll.
        recyclerList.setNestedScrollingEnabled(false);

    }

    /**
     * Switches between the three-row and the full price list. notifyDataSetChanged makes
     * RecyclerView call getItemCount again, and getItemCount reads isExpand.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            isExpand = !isExpand;
            servicePriceAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Passing true shows both the look-more text and its arrow; false removes both from layout
     * with GONE.
     */
    public void setLookMoreHide(boolean numHide) {
        lookMore.setVisibility(numHide ? VISIBLE : GONE);
        lookMoreImage.setVisibility(numHide ? VISIBLE : GONE);
    }

    /**
     * Builds a fresh price adapter on each call and attaches it to the list before handing it the
     * rows.
     */
    public void setServicePriceAdapter(List<DetailServicePrice> datas) {
        servicePriceAdapter = new ServicePriceAdapter(context, R.layout.detail_service_price_item);
        recyclerList.setAdapter(servicePriceAdapter);
        servicePriceAdapter.setData(datas);
    }

    public void setServiceRegionAdapter(List<DetailServiceRegion> datas) {
        serviceRegionAdapter = new ServiceRegionAdapter(context, R.layout.detail_service_region_item);
        recyclerList.setAdapter(serviceRegionAdapter);
        serviceRegionAdapter.setData(datas);
        // In this listener a tap only ever sets the region's selected flag to true and then
        // redraws; the flag is never set back to false.
        serviceRegionAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<DetailServiceRegion>() {
            @Override
            public void onItemClick(DetailServiceRegion data, int position) {
                data.setSelected(true);
                serviceRegionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(DetailServiceRegion data) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }


    public void setTitle(String text) {
        // Null or empty text becomes an empty string.
        title.setText(TextUtils.isEmpty(text) ? "" : text);
    }


    private class ServicePriceAdapter extends CommonRecyclerAdapter<DetailServicePrice> {
        public ServicePriceAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        public int getItemCount() {
            // Example: with five rows and isExpand false the count is min(5, 3) = 3, and after
            // expanding it is 5. With two rows the count is 2 either way.
            return isExpand ? super.getItemCount() : Math.min(super.getItemCount(), 3);
        }

        @Override
        protected void bindItem(CommonViewHolder viewHolder, int position, final DetailServicePrice data) {
            // While collapsed, rows from index 3 on are left unbound; with five items, only rows
            // 0 to 2 are counted and shown.
            if (!isExpand && position > 2)
                return;
            viewHolder.setText(R.id.title, data.getServiceName());
            viewHolder.setText(R.id.value, data.getServicePrice());

            // Title rows get inverted colours, an NC8 background with white text, while ordinary
            // rows are white with NC8 text. Both branches set every colour, because a recycled
            // holder would otherwise keep the previous row's styling.
            if (data.isTitle()) {
                viewHolder.getView(R.id.title).setBackgroundColor(context.getResources().getColor(R.color.NC8));
                viewHolder.getView(R.id.value).setBackgroundColor(context.getResources().getColor(R.color.NC8));
                ((TextView) viewHolder.getView(R.id.title)).setTextColor(context.getResources().getColor(R.color.white));
                ((TextView) viewHolder.getView(R.id.value)).setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.getView(R.id.title).setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.getView(R.id.value).setBackgroundColor(context.getResources().getColor(R.color.white));
                ((TextView) viewHolder.getView(R.id.title)).setTextColor(context.getResources().getColor(R.color.NC8));
                ((TextView) viewHolder.getView(R.id.value)).setTextColor(context.getResources().getColor(R.color.NC8));
            }
        }
    }

    private class ServiceRegionAdapter extends CommonRecyclerAdapter<DetailServiceRegion> {
        public ServiceRegionAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder viewHolder, final int position, final DetailServiceRegion data) {
            viewHolder.setText(R.id.title, data.getTitle());
            viewHolder.setText(R.id.value, data.getValue());
            if (data.isSelected()) {
                TextView value = (TextView) viewHolder.getView(R.id.value);
                // Raising the max height to the screen height lets the selected row's value text
                // show at full length.
                value.setMaxHeight(getResources().getDisplayMetrics().heightPixels);
                viewHolder.setImage(R.id.image_icon, R.drawable.wangxiajiantou);
            } else {
                viewHolder.setImage(R.id.image_icon, R.drawable.service_region_right);
            }
            // The click passes this row's data and bound position to the adapter's
            // itemClickListener. Here that listener is the one installed by
            // setServiceRegionAdapter.
            viewHolder.setItemClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(data, position);
                    }
                }
            });
        }
    }
}
