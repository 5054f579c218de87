/*
 * Shows an offer as a three-level list. An outer RecyclerView lists service groups, each group row
 * holds a nested RecyclerView of items, and each item row holds one ServiceInfoChildView per
 * attribute. Two style flags, read at bind time, steer it: styleType "1" hides every price column,
 * and styleType2 "1" writes an item's count only when the item has no attributes. Expansion is not
 * toggled here. A tap on a group goes to the OnCallBackListener, whose owner flips that group's
 * expand flag and calls setData again to redraw.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.List;

public class ServiceInfoListView extends LinearLayout {
    private Context context;
    private InfoListAdapter adapter;
    private OnCallBackListener listener;
    /**
     * Both flags start empty, which shows prices and counts. They are read when rows bind, so set
     * them before setData.
     */
    private String styleType = "";
    private String styleType2 = "";

    public ServiceInfoListView(Context context) {
        super(context);
        init(context);
    }

    public ServiceInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ServiceInfoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.detail_child_view, this, true);
        initView();
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its parent rather than on its own.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView home_rv = findViewById(R.id.category_home_rv);
        home_rv.setLayoutManager(linearLayoutManager);
        home_rv.setHasFixedSize(true);
        home_rv.setNestedScrollingEnabled(false);
        adapter = new InfoListAdapter(context, R.layout.service_info_list_item);
        home_rv.setAdapter(adapter);
    }

    /**
     * A null list is ignored and the previous rows stay.
     */
    public void setData(List<DemandOfferBean.OfferServiceDetails> listBeans) {
        if (listBeans == null) {
            return;
        }
        adapter.setData(listBeans);
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public void setStyleType2(String styleType2) {
        this.styleType2 = styleType2;
    }

    /**
     * Receives the group whose row was tapped.
     */
    public interface OnCallBackListener {
        void onExpandListener(DemandOfferBean.OfferServiceDetails bean);
    }

    /**
     * Binds one group row: the price header, the group label, a fresh item adapter for the group's
     * details, and the arrow and item list according to the group's expand flag.
     */
    class InfoListAdapter extends CommonRecyclerAdapter<DemandOfferBean.OfferServiceDetails> {

        public InfoListAdapter(final Context context, final int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder viewHolder, final int position, final DemandOfferBean.OfferServiceDetails offerServiceDetails) {
            if (offerServiceDetails == null) {
                return;
            }
            if( TextUtils.equals(styleType,"1") ){
                viewHolder.setViewVisibilityOrGoneStatus(R.id.price_title, false);
            }else {
                viewHolder.setViewVisibilityOrGoneStatus(R.id.price_title, true);
            }
            viewHolder.setText(R.id.name, offerServiceDetails.getGroupLabelName());
            // A new layout manager and adapter are created on each bind, so a recycled row shows
            // only the items of the group now bound to it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            RecyclerView home_rv = (RecyclerView) viewHolder.getView(R.id.category_home_list);
            home_rv.setLayoutManager(linearLayoutManager);
            home_rv.setHasFixedSize(true);
            home_rv.setNestedScrollingEnabled(false);
            CommonRecyclerAdapter mAdapter = new InfoListItemAdapter(context, R.layout.service_info_child_list_item);
            home_rv.setAdapter(mAdapter);
            mAdapter.setData(offerServiceDetails.getDetails());
            ImageView imageView = (ImageView) viewHolder.getView(R.id.arrow_image);
            // An expanded group shows its list with the "off" arrow, and a collapsed one hides it
            // with the "on" arrow.
            if (offerServiceDetails.isExpand()) {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.service_info_list_off));
                viewHolder.getView(R.id.info_list).setVisibility(VISIBLE);
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.service_info_list_on));
                viewHolder.getView(R.id.info_list).setVisibility(GONE);
            }
            // The listener is read at click time, so one set after binding still receives taps.
            viewHolder.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onExpandListener(offerServiceDetails);
                }
            });
        }
    }

    /**
     * Binds one item row inside a group: its name, count, price and attribute rows.
     */
    class InfoListItemAdapter extends CommonRecyclerAdapter<DemandOfferBean.Details> {
        public InfoListItemAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder viewHolder, int position, DemandOfferBean.Details result) {
            if (result == null) {
                return;
            }
            viewHolder.setText(R.id.name, result.getItemName());
            // With styleType2 "1", an item that has attributes gets no count text here, since its
            // attribute rows carry their own counts. Example: count 2 with unit "set" gives
            // "x2set".
            if( TextUtils.equals(styleType2,"1") ){
                // A null attribute list counts as empty here, as in the check further down.
                if( result.getAttributes() == null || result.getAttributes().size() == 0 ){
                    viewHolder.setText(R.id.number, "x"+result.getItemTotalCount() + result.getUnit());
                }
            }else {
                viewHolder.setText(R.id.number, "x"+result.getItemTotalCount() + result.getUnit());
            }
            if (TextUtils.equals(styleType, "1")) {
                viewHolder.setViewVisibilityOrGoneStatus(R.id.price, false);
            } else {
                viewHolder.setText(R.id.price, "¥" + StringUtils.subZeroAndDot(result.getItemTotalPrice()));
                viewHolder.setViewVisibilityOrGoneStatus(R.id.price, true);
            }
            // The attribute rows are rebuilt on every bind. removeAllViews also runs on the empty
            // branch, so a recycled row drops the rows of an earlier item.
            LinearLayout child_layout = (LinearLayout) viewHolder.getView(R.id.child_layout);
            if (result.getAttributes() != null && !result.getAttributes().isEmpty()) {
                child_layout.removeAllViews();
                // flag is false only for the first attribute, so every attribute row except the
                // first shows its divider line.
                boolean flag = false;
                for (DemandOfferBean.Attributes bean : result.getAttributes()) {
                    ServiceInfoChildView view = new ServiceInfoChildView(context);
                    view.setData(bean, flag, styleType);
                    child_layout.addView(view);
                    flag = true;
                }
                child_layout.setVisibility(View.VISIBLE);
            } else {
                child_layout.removeAllViews();
                child_layout.setVisibility(View.GONE);
            }
        }
    }
}
