/*
 * Bundles the views of one tab, plus its int id, as public fields set and read directly with no
 * accessors.
 */
package com.zalbelia.homedoapp.model;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TabHolder {
    public ImageView homeImage;
    public TextView numTv;
    public int tabId;
    public RelativeLayout tabLayout;
    public RadioButton tabRb;
}
