/*
 * A form row that shows a single string. The string comes from setContent, or from setChildItem,
 * which casts its argument to String. getView inflates the layout only on its first call, then
 * rebinds the current content on every call.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

public class ChildItemSimpleText extends AbsChildItem {

	private String content;
	private ViewHolder holder;
	
	protected class ViewHolder extends AbsViewHolder {
		public TextView  title;
		public ViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.tv_content);
		}
	}
	protected void bindView(Context context, ViewHolder holder) {
		holder.title.setText(content);
	}
	@Override
	public Object getChildItem() {
		return content;
	}

	@Override
	public void setChildItem(Object obj) {
		// obj must be a String or null; any other type fails the cast.
		setContent((String) obj);
	}
	
	@Override
	public View getView(Context context, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// The layout is inflated once and cached, so later calls ignore convertView and return the
		// same view with the text rebound.
		if (holder == null) {
			convertView = View.inflate(context, R.layout.view_item_child_text, null);
			holder = new ViewHolder(convertView);
		}
		bindView(context, holder);
		return holder.continer;
	}
	
	public void setContent(String content) {
		this.content = content;
	}

}
