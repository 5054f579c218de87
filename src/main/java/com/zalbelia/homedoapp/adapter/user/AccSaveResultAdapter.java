/*
 * Lists saved account entries, each with a circular picture, a product name and a formatted save
 * time. Data arrives through setData, which replaces the list, and setLoadData, which appends to
 * it. A click on a row reports its position to an OnItemClickListener. onCreateViewHolder stores
 * the position it reads on click in the row view's tag, and onBindViewHolder writes that tag. The
 * Context is taken from the parent in onCreateViewHolder and is later used by onBindViewHolder.
 */
package com.zalbelia.homedoapp.adapter.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.AccountSaveResultItemData;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

import java.util.List;

/**
 * 列表 适配器
 */
public class AccSaveResultAdapter extends RecyclerView.Adapter<AccSaveResultAdapter.ViewHolder>{
    /**
     * It is assigned in onCreateViewHolder. RecyclerView creates a holder before binding it, so it
     * is set by the time onBindViewHolder reads resources from it.
     */
    private Context context;
    /**
     * It is null until setData receives a non-empty list. getItemCount treats null as zero rows.
     */
    private List<AccountSaveResultItemData> mDataList;
    private OnItemClickListener mItemClickListener;

    
    public AccSaveResultAdapter() {
    }

    /**
     * It reads the backing list directly, so the position must be within the current list.
     */
    public AccountSaveResultItemData getItem(int position){
    	return mDataList.get(position);
    }
    
    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
    
    /**
     * The list changes without any notify call, so the caller must refresh the RecyclerView after
     * removing an item.
     */
    public void removeItem(int postion){
    	mDataList.remove(postion);
    }
    
    /**
     * Null or empty input is ignored, so this method can never clear rows that are already shown.
     */
    public void setData(List<AccountSaveResultItemData> list){
    	if(list == null || list.size() <= 0)
    		return;

    	// The caller's list object is kept and is later mutated by setLoadData.
    	mDataList = list;
    	notifyDataSetChanged();
    }
    
    /**
     * Appends to the current list, and only after setData has stored one. Before that, the new
     * items are dropped. If three rows exist and two are loaded, the count becomes five and the
     * whole list is redrawn.
     */
    public void setLoadData(List<AccountSaveResultItemData> list){
    	if(list == null || list.size() == 0)
    		return;
    	
    	if(mDataList != null) {
	    	mDataList.addAll(list);
	    	notifyDataSetChanged();
    	}
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int postion);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
    	AccountSaveResultItemData asrItem = mDataList.get(position);
    	Resources res = context.getResources();
        // The tag holds the position from this bind. The click handler created once in
        // onCreateViewHolder reads it back, so a reused view reports its newest position. Binding
        // row 3 makes a click report 3.
        viewHolder.itemView.setTag(position);

        ImageLoaderWrapper.getImageLoader().displayImage(asrItem.getPicUrl(), viewHolder.picIv);
        viewHolder.nameTv.setText(asrItem.getProductName());
        // The save time fills the placeholder in the account_save_result_save_time string
        // resource.
        viewHolder.timeTv.setText(String.format(res.getString(R.string.account_save_result_save_time), asrItem.getSaveTime()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    	context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_account_save_result, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        
	    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            if (mItemClickListener != null) {
	                // The cast unboxes the Integer stored by setTag in onBindViewHolder.
	                mItemClickListener.onItemClickListener((int)v.getTag());
	            }
	        }
	    });
	    return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CircleView picIv;
        private TextView nameTv;
        private TextView timeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            initItemView(itemView);
        }
        
        private void initItemView(View v){
            picIv = (CircleView) v.findViewById(R.id.pic_iv);
            nameTv = (TextView) v.findViewById(R.id.name_tv);
            timeTv = (TextView) v.findViewById(R.id.time_tv);
        }
        
    }

}
