/*
 * A form row that shows a title above a content text. The content can be a plain string, a styled
 * SpannableString, or only a hint. Constructors and setters store values in fields, and getView
 * copies them onto a layout it inflates only once: bindData sets text, hint and click listener,
 * then applyStyle sets visibility, gravity and colors. Gravity and colors stay at the layout's own
 * values unless set away from the -1 marker.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

public class ChildItemTitleDesc extends AbsChildItem {

	/**
	 * -1 marks gravity or color as unset, so applyStyle and applyColors leave the inflated
	 * layout's values in place.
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

	/**
	 * When set, this is shown as the content with its spans kept, in place of the plain string.
	 */
	private SpannableString subTitlePrice;

	private String title;
	private String hint;
	private ViewHolder holder;
	private String content;

	private boolean showTitle = true;
	private int contentGravity = DEFAULT_GRAVITY;
	/**
	 * These hold color resource ids, not color values. applyColors resolves them through the
	 * context's resources on each bind.
	 */
	private int contentColorRes = DEFAULT_CONTENT_COLOR;
	private int titleColorRes = DEFAULT_TITLE_COLOR;

	private View.OnClickListener listener;

	public ChildItemTitleDesc(String title, String content) {
		super();
		setTitle(title);
		setContent(content);
	}

	public ChildItemTitleDesc(String title,SpannableString subtitle) {
		super();
		setTitle(title);
		setSubTitlePrice(subtitle);
	}
	
	/**
	 * Builds a row with no content, so only the hint shows, aligned by the given gravity. Passing
	 * -1 keeps the layout's alignment.
	 */
	public ChildItemTitleDesc(String title, String hint, int gravity) {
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
		// When content is null, the cached view keeps whatever text it already had.
		if (null != getChildItem()) {
			
			holder.contentTv.setText(getChildItem());
		}
		// This runs after the plain content, so the spannable subtitle wins when both are set.
		if(null != subTitlePrice){
			holder.contentTv.setText(subTitlePrice, TextView.BufferType.SPANNABLE);
		}
		// The listener is set on every bind, so a listener changed after the first getView
		// replaces the earlier one.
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

	/**
	 * Ignores its argument; content is set only through the constructor or setContent.
	 */
	@Override
	public void setChildItem(Object obj) {
	}

	public String getTitle() {
		return title;
	}

	@Override
	public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
		// The layout is inflated once and cached, so convertView is ignored and every call returns
		// the same view.
		if (holder == null) {
			convertView = View.inflate(context, R.layout.view_item_title_desc, null);
			holder = new ViewHolder(convertView);
		}
		// Data is bound before styling. Both run on every call, so setter changes made after the
		// first getView reach the cached view.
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
	public void setSubTitlePrice(SpannableString subTitlePrice){
		this.subTitlePrice = subTitlePrice;
	}
}
