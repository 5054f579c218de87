package com.zalbelia.homedoapp.feedback.interfaces;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter interface for wheel
 */
public interface WheelViewAdapter {
	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * @param observer the object that gets notified when the data set changes.
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer that has previously been registered with this
	 * adapter via {@link #registerDataSetObserver}.
	 * @param observer the object to unregister.
	 */
	void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * Get a View that displays an empty wheel item placed before the first or after 
	 * the last wheel item.
	 * @param convertView the old view to reuse if possible. Note: You should check 
	 * that this view is non-null and of an appropriate type before using. If it is 
	 * not possible to convert this view to display the correct data, this method can 
	 * create a new view.
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel empty item view.
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Get a View that displays the data at the specified position in the data set. You can either
	 * create a View manually or inflate it from an XML layout file. When the View is inflated, the
	 * parent View (GridView, ListView...) will apply layout parameters provided by this slideAdapter.
	 * @param index the position of the item within the adapter's data set
	 * @param convertView the old view to reuse if possible. Note: You should check 
	 * that this view is non-null and of an appropriate type before using. If it is 
	 * not possible to convert this view to display the correct data, this method can 
	 * create a new view.
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item view.
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * How many items are in the data set represented by this Adapter. 
	 * @return count of items.
	 */
	int getItemsCount();
}
