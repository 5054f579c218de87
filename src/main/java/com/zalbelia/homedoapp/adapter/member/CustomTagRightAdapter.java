/*
 * Binds sub-categories as rows with a checkbox that toggles whether each one is chosen, and limits
 * choices to sub-categories under at most three parent categories of leftDatas. The checkbox state
 * is inverted: checked means not chosen (label 定制), unchecked means chosen (label 取消). Each
 * accepted click updates the item's flag and text colour, then reports the item to the optional
 * CustomTagClickedListener.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class CustomTagRightAdapter extends CommonRecyclerAdapter<CategoryBean>{
	
	private CustomTagClickedListener tagClickedListener;
	
	public void setTagClickedListener(CustomTagClickedListener tagClickedListener) {
		this.tagClickedListener = tagClickedListener;
	}
	
	private List<CategoryBean> leftDatas;

	public CustomTagRightAdapter(Context context, List<CategoryBean> mData,List<CategoryBean> leftDatas,int itemLayoutId) {
		super(context, mData, itemLayoutId);
		this.leftDatas = leftDatas;
	}	


	@Override
	protected void bindItem(final CommonViewHolder holder,int position, final CategoryBean item) {
		final TextView textView = (TextView) holder.getView(R.id.category_name_tv);
		textView.setText(item.getCategoryName());
		final CheckBox customCb = (CheckBox) holder.getView(R.id.custom_cb);
		customCb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The checkbox has already toggled itself when onClick runs, so a refused click
				// flips it back to leave the display matching the unchanged item.
				if (moreThanThreeCategories(item)) {
					ToastUtils.showSmallCenter("最多选择三个分类");
					customCb.setChecked(!customCb.isChecked());
					return;
				}
				// Checked after the toggle means the user just cleared the choice.
				if (customCb.isChecked()) {
					textView.setTextColor(context.getResources().getColor(R.color.NC8));
					customCb.setText("定制");
					item.setIsChoosed(false);
				}else {
					textView.setTextColor(context.getResources().getColor(R.color.NC1));
					customCb.setText("取消");
					item.setIsChoosed(true);
				}
				if (tagClickedListener != null) {
					tagClickedListener.customTagClicked(item);
				}
			}

			
		});
		// Sets checkbox, label and colour from the item's flag on every bind, so they follow the
		// data rather than whatever the row view showed before.
		if (item.isChoosed()) {
			customCb.setChecked(false);
			customCb.setText("取消");
			textView.setTextColor(context.getResources().getColor(R.color.NC1));
		}else {
			customCb.setChecked(true);
			customCb.setText("定制");
			textView.setTextColor(context.getResources().getColor(R.color.NC8));
		}
		
	}
	
	/**
	 * 判断选择的分类是否有三个以上
	 * @return 是否有三个以上
	 */
	private boolean moreThanThreeCategories (CategoryBean item) {
		// Counts parents in leftDatas having at least one chosen child, then checks whether item's
		// own parent is among them. A choice is refused only when three or more parents are
		// counted and item's parent is not one of them: with children chosen under A, B and C,
		// another child of A is allowed but any child of D is refused. A null leftDatas never
		// refuses.
		if (leftDatas != null) {
			int count = 0;
			for (CategoryBean categoryBean : leftDatas) {
				if (categoryBean.getDatas() != null) {
					List<CategoryBean> list = categoryBean.getDatas();
					for (CategoryBean subCategoryBean : list) {
						if (subCategoryBean.isChoosed()) {
							count ++;
							break;
						}
					}
				}
			}
			LogUtil.i("category---count", "------"+count);
			boolean parentHasChoosed = false;
			for (CategoryBean categoryBean : leftDatas) {
				if (categoryBean.getId().equals(item.getParentId())) {
					if (categoryBean.getDatas() != null) {
						List<CategoryBean> list = categoryBean.getDatas();
						for (CategoryBean subCategoryBean : list) {
							if (subCategoryBean.isChoosed()) {
								parentHasChoosed = true;
								break;
							}
						}
					}
					break;
				}
			}
			if (count>=3 && !parentHasChoosed) {
				return true;
			}
		}
		return false;
	}
	
	public interface CustomTagClickedListener {
		public void customTagClicked(CategoryBean categoryBean);
	}
	

}
