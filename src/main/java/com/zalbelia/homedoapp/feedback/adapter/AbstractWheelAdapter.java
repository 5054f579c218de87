/*
 * Gives wheel adapters a shared list of DataSetObserver callbacks, created on first registration,
 * plus helpers that subclasses call to tell every registered observer the data changed or became
 * invalid; getEmptyItem returns null unless a subclass overrides it.
 */
package com.zalbelia.homedoapp.feedback.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.feedback.interfaces.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Abstract Wheel adapter.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

	/**
	 * Stays null until the first registerDataSetObserver call, so both notify methods check for
	 * null first.
	 */
	private List<DataSetObserver> datasetObservers;

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return null;
	}

	/**
	 * Notifies observers about data changing
	 */
	protected void notifyChanged() {
		if (datasetObservers != null) {
			for (DataSetObserver observer : datasetObservers) {
				observer.onChanged();
			}
		}
	}

	/**
	 * Notifies observers about invalidating data
	 */
	protected void notifyInvalidated() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onInvalidated();
            }
        }
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// A LinkedList keeps observers in registration order and allows the same observer to be
		// added twice.
		if (datasetObservers == null) {
			datasetObservers = new LinkedList<DataSetObserver>();
		}
		datasetObservers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (datasetObservers != null) {
			datasetObservers.remove(observer);
		}
	}
}
