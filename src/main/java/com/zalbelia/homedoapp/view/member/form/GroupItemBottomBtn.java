/*
 * Renders a bottom button row whose label comes from the constructor and whose taps go to an
 * optional listener. The layout is inflated once and cached, and every getView call rebinds the
 * label and the click handler.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;

/**
 * 底部按钮
 * 
 *
 */
public class GroupItemBottomBtn extends AbsGroupItem {

	private String btnTitle;

	public GroupItemBottomBtn(String btnTitle) {
		this.btnTitle = btnTitle;
	}

	private String getTitle() {
		return btnTitle;
	}

	private ViewHolder holder;
	private View.OnClickListener mListener;

	/**
	 * The child value is the title exactly as given, which may be null or empty even though the
	 * shown label then falls back to a default.
	 */
	@Override
	public Object getChildItem() {
		return getTitle();
	}

	@Override
	public View getView(Context context, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (null == holder) {
			View view = View.inflate(context, R.layout.view_item_group_invoice,
					null);
			holder = new ViewHolder(view);
		}
		bindData(context, holder, isLastChild);
		return holder.continer;
	}

	protected class ViewHolder extends AbsViewHolder {
		public TextView btnTitle;

		public ViewHolder(View v) {
			super(v);
			btnTitle = (TextView) v.findViewById(R.id.tv_load);
		}
	}

	protected void bindData(final Context context, ViewHolder holder,
			boolean isLastChild) {
		// A null or empty title shows a fixed default label instead.
		holder.btnTitle.setText(TextUtils.isEmpty(btnTitle) ? "下载电子发票"
				: btnTitle);
		holder.btnTitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// mListener is read at click time, so setmListener works even after the view is
				// bound; with none set, a tap does nothing.
				if (mListener != null) {
					mListener.onClick(v);
				}
			}
		});

	}

	public void setmListener(View.OnClickListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void setChildItem(Object childItem) {

	}

}
