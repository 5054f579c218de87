/*
 * Renders a form row with a settlement-account CheckBox and reports each toggle to a registered
 * isSelect callback, copying the new state into isCheck. The layout is inflated once and cached,
 * unless a ViewHolder was passed to the constructor. Every getView call reattaches the
 * checked-change listener.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 结算账户勾选项
 * 
 *
 */
public class ChindItemAccountSettlement extends AbsChildItem {
	private ViewHolder holder;
	private isSelect mIsSelect;
	private String isAccounts;
	private boolean isCheck = false;

	public interface isSelect {
		public void ischecked(boolean check);
	}

	public String getIsAccounts() {
		return isAccounts;
	}

	public void setIsAccounts(String isAccounts) {
		this.isAccounts = isAccounts;
	}

	/**
	 * Returns the last state stored by the checked-change listener or by setIsCheck; setIsCheck
	 * does not change the CheckBox itself.
	 */
	public boolean isCheck() {
		return isCheck;
	}
	
	public void setIsCheck(boolean isCheck){
		this.isCheck = isCheck;
	}

	public void setmIsSelect(isSelect mIsSelect) {
		this.mIsSelect = mIsSelect;
	}

	/**
	 * A holder passed here is used as it is, so getView skips inflation.
	 */
	public ChindItemAccountSettlement(ViewHolder holder, String isAccounts) {
		this.holder = holder;
		this.isAccounts = isAccounts;
	}

	private void bindData(final Context context, ViewHolder holder,
			boolean isLastChild) {
		holder.isAccount
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The isCheck update and the callback both happen only when a callback is
						// registered; with none, toggling the box leaves isCheck unchanged.
						if (mIsSelect != null) {
							LogUtil.i("百度",isCheck+"");
							isCheck = isChecked;
							LogUtil.i("百度",isCheck+"");
							mIsSelect.ischecked(isChecked);
						}
					}
				});
	}

	protected class ViewHolder extends AbsViewHolder {
		public TextView tvAccountTitle;
		public CheckBox isAccount;

		public ViewHolder(View v) {
			super(v);
			tvAccountTitle = (TextView) v.findViewById(R.id.tv_account_title);
			isAccount = (CheckBox) v.findViewById(R.id.switch_account);
		}
	}

	public ChindItemAccountSettlement() {

	}

	@Override
	public Object getChildItem() {
		return null;
	}

	@Override
	public View getView(Context context, boolean isLastChild,
			View convertView, ViewGroup parent) {
		// The listener is reattached on each call and replaces the previous one on the same
		// CheckBox.
		if (null == holder) {
			View view = View.inflate(context,
					R.layout.view_item_form_child_account, null);
			holder = new ViewHolder(view);
		}

		bindData(context, holder, isLastChild);

		return holder.continer;
	}

	@Override
	public void setChildItem(Object childItem) {

	}

}
