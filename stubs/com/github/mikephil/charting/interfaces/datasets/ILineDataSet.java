// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a set of points drawn as one line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();
}
