/*
 * Shows a user's orders as rows for filing a complaint, reusing the order-list item layout with
 * its order-list parts hidden and its complaint part shown. RecyclerView calls onCreateViewHolder,
 * which also stores the parent's Context, before onBindViewHolder, which needs that Context for
 * its string formats. Each bind fills the order number, goods count and date, attaches click
 * callbacks for the row and the complaint button, and rebuilds up to two goods rows. Callers set
 * the two listeners through setters; a listener set after a row is bound reaches that row only on
 * its next bind.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplainOrderAdapter extends RecyclerView.Adapter<ComplainOrderAdapter.ViewHolder> {
	private Context context;
	private List<UserOrderData> list;
	private Map<Integer, RecyclerView.LayoutManager> layoutManagerMap;
	private IOnRecyclerItemClickListner itemClickListener;
	private IOnRecyclerItemClickListner complainOnLineListener;

	/**
	 * Switches the shared order item layout into complaint mode once per holder: the operate
	 * layout, order-list frame and status text are gone, and the complaint root and complaint row
	 * are visible. Bind never changes these, so every row stays in this mode.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		TextView msgText, orderNoText, statusText, goodsNumText, dateText;
		RecyclerView recyclerView;
		LinearLayout goodsLayout, operateLayout, complainLayout;
		FrameLayout orderListLayout;
		RelativeLayout complainRootLayout;
		Button complainButton;

		public ViewHolder(View itemView) {
			super(itemView);
			msgText = (TextView) itemView.findViewById(R.id.user_order_msg);
			orderNoText = (TextView) itemView.findViewById(R.id.user_order_no);
			statusText = (TextView) itemView.findViewById(R.id.user_order_status);
			goodsNumText = (TextView) itemView.findViewById(R.id.user_order_goods_num);
			dateText = (TextView) itemView.findViewById(R.id.user_order_date);
			orderListLayout = (FrameLayout) itemView.findViewById(R.id.layout_in_order_list);
			complainRootLayout = (RelativeLayout) itemView.findViewById(R.id.layout_in_complain);

			goodsLayout = (LinearLayout) itemView.findViewById(R.id.user_order_goods_view);
			operateLayout = (LinearLayout) itemView.findViewById(R.id.order_oprate_layout);
			operateLayout.setVisibility(View.GONE);
			complainLayout = (LinearLayout) itemView.findViewById(R.id.user_order_complain_ll);
			complainLayout.setVisibility(View.VISIBLE);
			complainButton = (Button) itemView.findViewById(R.id.user_order_complain_bt);

			orderListLayout.setVisibility(View.GONE);
			complainRootLayout.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.GONE);
		}
	}

	public ComplainOrderAdapter(List<UserOrderData> list) {
		super();
		this.list = list;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so a null list passed to the constructor shows no rows.
		return list == null ? 0 : list.size();
	}

	public void setComplainOnLineListener(IOnRecyclerItemClickListner complainOnLineListener) {
		this.complainOnLineListener = complainOnLineListener;
	}

	public void setItemClickListener(IOnRecyclerItemClickListner itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		UserOrderData orderData = list.get(position);
		holder.orderNoText.setText(orderData.getOrderNo());

		// Relies on context having been set by onCreateViewHolder, which RecyclerView runs for a
		// holder before binding it.
		String totalGoodsNumFormat = context.getString(R.string.user_order_total_goods_num);
		String priceFormat = context.getString(R.string.browse_history_price);

		holder.goodsNumText.setText(String.format(totalGoodsNumFormat, orderData.getProductCount()));

		String date = orderData.getDate();
		date = orderData.getDate();
		holder.dateText.setText(date);
		final int p = position;
		// bindClickListener returns null when the matching listener is unset, so
		// setOnClickListener(null) clears any listener an earlier bind left on this holder. The
		// callbacks report the bind-time position p, with the whole row or the button as the view.
		View.OnClickListener clickListener = bindClickListener(itemClickListener, p, holder.itemView);
		View.OnClickListener complainListener = bindClickListener(complainOnLineListener, p, holder.complainButton);
		holder.complainButton.setOnClickListener(complainListener);
		holder.itemView.setOnClickListener(clickListener);

		setGoodsList(holder, p);

	}

	/**
	 * Rebuilds the goods area from scratch: removeAllViews drops rows from the previous bind, then
	 * one freshly inflated row per goods item is added, stopping once two are in place. For an
	 * order with five goods, rows for items 0 and 1 appear and the loop breaks at i = 1, while the
	 * count text set in onBindViewHolder still comes from getProductCount.
	 */
	private void setGoodsList(ViewHolder holder, int position) {
		List<CommonGoodsData> list = this.list.get(position).getGoodsList();
		String priceFormat = context.getResources().getString(R.string.browse_history_price);
		String goodsNumFormat = context.getResources().getString(R.string.goods_re_or_back_sells_num);
		holder.goodsLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			CommonGoodsData temp = list.get(i);
			View view = View.inflate(context, R.layout.view_item_form_child_goods_re_apply, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.goods_url);
			TextView goodsNameText = (TextView) view.findViewById(R.id.goods_name);
			TextView textview = (TextView) view.findViewById(R.id.goods_desc);
			TextView priceText = (TextView) view.findViewById(R.id.goods_price);
			TextView mZengTv = (TextView) view.findViewById(R.id.zengpin_tv);
			TextView goodsNumText = (TextView) view.findViewById(R.id.goods_num);

			ImageLoaderWrapper.getImageLoader().displayImage(temp.getGoodsPicUrl(), imageView);
			goodsNameText.setText(temp.getGoodsName());
			textview.setText(temp.getGoodsDesc());
			priceText.setText(String.format(priceFormat, temp.getGoodsPrice()));
			// A price string of exactly "0.00" hides the price and shows mZengTv instead; other
			// rows need no reset because each row view is newly inflated with its layout defaults.
			if ("0.00".equals(temp.getGoodsPrice())) {
				priceText.setVisibility(View.GONE);
				mZengTv.setVisibility(View.VISIBLE);
			}
			goodsNumText.setText(String.format(goodsNumFormat, temp.getGoodsSaleNum()));
			holder.goodsLayout.addView(view);

			if (holder.goodsLayout.getChildCount() == 2) {
				break;
			}
		}
	}

	/**
	 * Wraps an item listener in a View.OnClickListener that calls onItemClick(p, view) with the
	 * captured values; returns null when no listener is set.
	 */
	private View.OnClickListener bindClickListener(final IOnRecyclerItemClickListner listener, final int p,
			final View view) {
		if (listener != null) {
			View.OnClickListener clickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					listener.onItemClick(p, view);
				}
			};
			return clickListener;
		}
		return null;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		layoutManagerMap = new HashMap<Integer, RecyclerView.LayoutManager>();
		View view = View.inflate(parent.getContext(), R.layout.view_item_user_orders, null);
		return new ViewHolder(view);
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}
}
