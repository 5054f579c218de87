/*
 * Backs a grid of channel items whose order the user can change by dragging and from which items
 * can be removed. Drag code calls exchange to move an item, setRemove then remove to delete one,
 * and addItem to append one. Each of these list edits sets isListChanged, so a caller can ask
 * isListChanged whether the order needs saving. getView rebuilds every cell from scratch and reads
 * the holdPosition, isChanged, isItemShow, visible and remove_position flags to draw one cell as
 * an empty slot.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsMakeChannelBean;

import java.util.List;

public class DragAdapter extends BaseAdapter
{

	/** TAG */
	private final static String TAG = "DragAdapter";
	/** 是否可见 */
	boolean visible=true;
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * A null list is ignored and the current data is kept; otherwise the given list itself is
	 * used, so later edits here also change the caller's list.
	 */
	public void setDataSource(List<NewsMakeChannelBean.DataBean> channelList)
	{
		if (channelList == null)
		{
			return;
		}
		this.channelList = channelList;
		notifyDataSetChanged();
	}


	/** 点击Item删除按钮的监听接口 */
	public interface OnItemClickListener{
		void onItemClickListener(View view, NewsMakeChannelBean.DataBean channel, int pos);
	}

	/** 要删除的position */
	public int remove_position = -1;

	/** 列表数据源 */
	public List<NewsMakeChannelBean.DataBean> channelList;
	/** 上下文对象 */
	private Context context;
	/** 是否显示放下的项 */
	private boolean isItemShow = false;
	/** 是否改变 */
	private boolean isChanged = false;
	/** 是否修改了列表顺序 */
	private boolean isListChanged = false;
	/** 放下项的position */
	private int holdPosition;
	/** 点击Item删除按钮的监听 */
	private OnItemClickListener listener;

	/**
	 *  构造
	 * @param context 上下文对象
	 * @param channelList 列表数据源
	 */
	public DragAdapter(Context context, List<NewsMakeChannelBean.DataBean> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	/**
	 * 添加一项
	 * @param item 要添加的项
	 */
	public void addItem(NewsMakeChannelBean.DataBean item){
		channelList.add(item);
		isListChanged = true;
		notifyDataSetChanged();
	}

	/**
	 * 拖拽时交换两项的位置
	 * @param startPostion 起始Position
	 * @param endPosition 停止Position
	 */
	public void exchange(int startPostion, int endPosition){
		// Remembered so the next getView at this position draws the moved item as an empty slot.
		holdPosition = endPosition;

		NewsMakeChannelBean.DataBean dragItem = getItem(startPostion);
		Log.d(TAG, "startPostion=" + startPostion + ";endPosition=" + endPosition);

		// Inserting before removing shifts indices, hence the different offsets. With [A,B,C,D,E],
		// start 1 and end 3 adds B at 4, then removes index 1, giving [A,C,D,B,E]. Start 3 and end
		// 1 adds D at 1, then removes index 4, giving [A,D,B,C,E].
		if (startPostion < endPosition){
			channelList.add(endPosition + 1, dragItem);
			channelList.remove(startPostion);
		}else{
			channelList.add(endPosition, dragItem);
			channelList.remove(startPostion + 1);
		}

		// isChanged is one-shot: getView clears it after drawing holdPosition empty once.
		isChanged = true;
		isListChanged = true;
		notifyDataSetChanged();
	}

	/**
	 * 获取排序过的数据列表
	 * @return 排序过的列表
	 */
	public List<NewsMakeChannelBean.DataBean> getChannnelLst(){
		return channelList;
	}

	@Override
	public int getCount() {
		return channelList == null ? 0 : channelList.size();
	}

	@Override
	public NewsMakeChannelBean.DataBean getItem(int position) {
		if (channelList != null && channelList.size() != 0) {
			return channelList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay with an item across exchange or remove.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh view and ignores convertView, so item_text and removeImage
		// only point at the most recently built cell.
		final View view = LayoutInflater.from(context).inflate(R.layout.channel_item,null);

		item_text = (TextView) view.findViewById(R.id.text_item);

		final NewsMakeChannelBean.DataBean channel = getItem(position);

		item_text.setText(channel.getName());

		removeImage =view.findViewById(R.id.image_btn);
		removeImage.setVisibility(View.VISIBLE);

		if((position==0)||(position==1)){
			// 前两项禁用，并隐藏删除按钮
			item_text.setEnabled(false);
			removeImage.setVisibility(View.GONE);
		}
		// Skipped while setShowDropItem(true) is in effect. Clearing isChanged here means only the
		// first rebuild after exchange draws the cell empty.
		if (isChanged && (position == holdPosition) && !isItemShow ) {
			item_text.setText("");
			item_text.setSelected(true);
			item_text.setEnabled(true);
			isChanged = false;
		}
		if (!visible && (position == channelList.size() - 1)){
			item_text.setText("");
			item_text.setSelected(true);
			item_text.setEnabled(true);
		}

		// The cell chosen by setRemove stays blank until remove deletes it.
		if(remove_position==position){
			item_text.setText("");
		}

		// The listener gets the view, channel and position captured locally for this bind, not the
		// shared fields.
		removeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (listener != null) {
					listener.onItemClickListener(view, channel, position);
				}
			}
		});

		return view;
	}

	/** Item的文本 */
	private TextView item_text;

	private LinearLayout removeImage;

	/** 设置删除的position */
	public void setRemove(int position){
		remove_position = position;
		notifyDataSetChanged();
	}

	/** 删除频道列表 */
	public void remove(){
		// Expects setRemove to have set a valid index first; the marker goes back to -1
		// afterwards.
		channelList.remove(remove_position);
		remove_position = -1;
		isListChanged = true;
		notifyDataSetChanged();
	}

	/** 设置频道列表 */
	public void setListDate(List<NewsMakeChannelBean.DataBean> list){
		// Replaces the list without calling notifyDataSetChanged, so the grid shows the old rows
		// until the caller refreshes it.
		channelList = list;
	}

	/** 是否修改了列表 */
	public boolean isListChanged(){
		return isListChanged;
	}

	/** 设置点击Item项监听 */
	public void setListener(OnItemClickListener listener){
		this.listener = listener;
	}

	public void setShowDropItem(boolean show){
		isItemShow = show;
	}
}
