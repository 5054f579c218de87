/*
 * Renders a labelled selection row with a title and a value text that shows a hint when nothing is
 * chosen. It also has an optional right arrow and a click listener on the whole row. getView
 * inflates the layout once per instance and rebinds the cached holder on each call.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

public class SendOrderView extends AbsChildItem {

	private String title;
	private String content;
	private View.OnClickListener listener;
	/**
	 * When true (the default), bindViews shows the arrow; when false, it hides the arrow with
	 * GONE.
	 */
	private boolean hideArrow = true;
	
	public SendOrderView(String title,String content){
		this.setTitle(title);
		this.setContent(content);
	}
	
	
	public SendOrderView(String title,String content,boolean hidedArrow){
		this.setTitle(title);
		this.setContent(content);
		this.hideArrow = hidedArrow;
	}
	
	protected void bindViews(Context context,ViewHolder holder){
		holder.title.setText(getTitle());
		// When content is null, setText is skipped, so a fresh view shows the hint. A reused view
		// keeps the text from an earlier bind.
		holder.value.setHint("未选择");
		if (getChildItem() != null) {
			holder.value.setText(getChildItem());
		}
		holder.img_order_right_arrow.setVisibility(hideArrow?View.VISIBLE:View.GONE);
		holder.layout.setOnClickListener(listener);
	}
	
	public String getTitle() {
		return title;
	}
	
	private ViewHolder holder;
	@Override
	public View getView(Context context, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if(holder==null) {
			View view = View.inflate(context, R.layout.send_order_view,
					null);
			holder = new ViewHolder(view);
		}
		bindViews(context, holder);
		return holder.continer;
	}

	/**
	 * Does nothing; the value shown only changes through setContent.
	 */
	@Override
	public void setChildItem(Object item) {

	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	protected class ViewHolder extends AbsViewHolder {

		public LinearLayout layout;
		public TextView title;
		public TextView value;
		public ImageView img_order_right_arrow;

		public ViewHolder(View v) {
			super(v);
			this.layout = (LinearLayout) v.findViewById(R.id.layout);
			this.title=(TextView) v.findViewById(R.id.title);
			this.value = (TextView) v.findViewById(R.id.value);
			this.img_order_right_arrow = (ImageView)v.findViewById(R.id.img_order_right_arrow);
		}
	}


	@Override
	public String getChildItem() {
		return content;
	}
}
