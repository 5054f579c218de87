// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// told when the user selects a data point, or clears the selection.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    /**
     * Only the entry is passed, whereas MPAndroidChart's listener also receives the Highlight of
     * the selected point.
     */
    void onValueSelected(Entry e);

    void onNothingSelected();
}
