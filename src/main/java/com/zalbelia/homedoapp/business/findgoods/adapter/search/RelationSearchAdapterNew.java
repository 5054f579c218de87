/*
 * Fills a list of related search words, each row showing the word, its product count and, when one
 * exists, a promotion name with an arrow. Rows are recycled through a ViewHolder on the row's tag,
 * and setData swaps the list and refreshes the view.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.RelationSearchWordsResult;

import java.util.List;

public class RelationSearchAdapterNew extends BaseAdapter {


	private List<RelationSearchWordsResult.DataBean> datas;
	private Context context;

	public RelationSearchAdapterNew(	List<RelationSearchWordsResult.DataBean> datas, Context context) {
		super();
		this.datas = datas;
		this.context = context;
	}

	@Override
	public int getCount() {
		// datas must be non-null, whether it came from the constructor or from setData, because
		// its size is read without a null check.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads beans straight from datas.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_relation_words,
					null);
			holder = new ViewHolder();
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.word_name);
			holder.countTv = (TextView) convertView
					.findViewById(R.id.word_count);
			holder.arrowIv=(ImageView)convertView.findViewById(R.id.list_iv_tiaozhuan);
			holder.divider=convertView.findViewById(R.id.line);
			holder.activityTv=(TextView)convertView.findViewById(R.id.actvity_tv_in_relation_list);
			holder.normalCountLayout=convertView.findViewById(R.id.normal_count_ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RelationSearchWordsResult.DataBean bean = datas.get(position);
		holder.nameTv.setText(bean.getName());
		// Concatenation turns the count into a String, so setText takes it as text; a bare int
		// would be read as a string resource id.
		holder.countTv.setText(bean.getProductCount()+"");

		//分割线处理
		if(position==datas.size()-1){
			// INVISIBLE hides the last row's divider but keeps its space, so the last row stays as
			// tall as the others.
			holder.divider.setVisibility(View.INVISIBLE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.activityTv.setText(bean.getIntegratedPromotionName());
		// The promotion text and the arrow show or hide together; a null or empty promotion name
		// hides both.
		if (TextUtils.isEmpty(bean.getIntegratedPromotionName())){
			holder.activityTv.setVisibility(View.GONE);
			holder.arrowIv.setVisibility(View.GONE);
		}else{
			holder.activityTv.setVisibility(View.VISIBLE);
			holder.arrowIv.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView nameTv, countTv;
		ImageView arrowIv;
		View divider,normalCountLayout;
		TextView activityTv;
	}
	public void setData( List<RelationSearchWordsResult.DataBean> fromLocals) {
		this.datas = fromLocals;
		this.notifyDataSetChanged();
	}
}
