/*
 * A form row showing a title and content text on its own total-amount layout. It has the same
 * fields, markers and bind order as ChildItemTitleDesc, but no spannable subtitle. getView
 * inflates the layout only once, then runs bindData and applyStyle on every call, copying the
 * current fields onto the cached view.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

public class ChildItemTitleDescForTotalAmount extends AbsChildItem {

	/**
	 * -1 means the value is unset. Gravity and colors are changed only when a caller has set
	 * something other than -1.
	 */
	private final int DEFAULT_GRAVITY = -1;
	private final int DEFAULT_TITLE_COLOR = -1;
	private final int DEFAULT_CONTENT_COLOR = -1;
	
	protected class ViewHolder extends AbsViewHolder {
		public TextView title;
		public TextView contentTv;

		public ViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.tv_title);
			contentTv = (TextView) view.findViewById(R.id.tv_content);
		}
	}

	private String title;
	private String hint;
	private ViewHolder holder;
	private String content;

	private boolean showTitle = true;
	private int contentGravity = DEFAULT_GRAVITY;
	/**
	 * Color resource ids, resolved through the context's resources in applyColors on each bind.
	 */
	private int contentColorRes = DEFAULT_CONTENT_COLOR;
	private int titleColorRes = DEFAULT_TITLE_COLOR;

	private View.OnClickListener listener;

	public ChildItemTitleDescForTotalAmount(String title, String content) {
		super();
		setTitle(title);
		setContent(content);
	}

	/**
	 * Leaves content null, so the hint shows in the content text with the given gravity.
	 */
	public ChildItemTitleDescForTotalAmount(String title, String hint, int gravity) {
		setTitle(title);
		setHint(hint);
		this.contentGravity = gravity;
	}
	
	protected void applyStyle(Context context, ViewHolder holder, boolean isLastChild) {
		if (DEFAULT_GRAVITY != contentGravity) {
			holder.contentTv.setGravity(contentGravity);
		}
		if (showTitle) {
			holder.title.setVisibility(View.VISIBLE);
		} else {
			holder.title.setVisibility(View.GONE);
		}
		applyColors(context, holder);
	}
	protected void bindData(Context context, ViewHolder holder, boolean isLastChild) {
		holder.title.setText(getTitle());
		holder.contentTv.setHint(hint);
		// Content is set even when null, which clears earlier text and lets the hint show.
		holder.contentTv.setText(getChildItem());
		holder.contentTv.setOnClickListener(listener);
	}
	protected void applyColors(Context context, ViewHolder holder) {
		if (DEFAULT_CONTENT_COLOR != contentColorRes) {
			int color = context.getResources().getColor(contentColorRes);
			holder.contentTv.setTextColor(color);
		}
		if (DEFAULT_TITLE_COLOR != titleColorRes) {
			int color = context.getResources().getColor(titleColorRes);
			holder.title.setTextColor(color);
		}
	}

	@Override
	public String getChildItem() {
		return content;
	}

	@Override
	public void setChildItem(Object obj) {
	}

	public String getTitle() {
		return title;
	}

	@Override
	public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
		// The view is inflated once and reused; convertView is ignored.
		if (holder == null) {
			convertView = View.inflate(context, R.layout.view_item_title_desc_for_totalamount, null);
			holder = new ViewHolder(convertView);
		}
		// Binding and styling repeat on each call, so later setter changes reach the cached view.
		bindData(context, holder, isLastChild);
		applyStyle(context, holder, isLastChild);
		return holder.continer;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setContentGravity(int contentGravity) {
		this.contentGravity = contentGravity;
	}

	public void setTitleColorRes(int colorRes) {
		this.titleColorRes = colorRes;
	}

	public void setContentColorRes(int colorRes) {
		this.contentColorRes = colorRes;
	}
	
	public void setListener(View.OnClickListener listener){
		this.listener=listener;
	}
	
	public void setShowTitle(boolean showTitle){
		this.showTitle = showTitle;
	}
}
