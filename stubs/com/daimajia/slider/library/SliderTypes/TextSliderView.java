// Stand-in for AndroidImageSlider (com.daimajia.slider), whose served 1.1.5 is built on the old
// android.support library (and nineoldandroids, Picasso) and cannot load in this androidx app:
// a slide with its image and, along the bottom, a strip (id description_layout) with the
// description.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextSliderView extends BaseSliderView {

    private View view;

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // The view is built once and then returned on every later call, whereas the library's
        // TextSliderView inflates a new view each time, so a later description() never shows here.
        if (view == null) {
            FrameLayout root = new FrameLayout(mContext);
            ImageView image = new ImageView(mContext);
            root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            LinearLayout descriptionLayout = new LinearLayout(mContext);
            int id = mContext.getResources().getIdentifier("description_layout", "id", mContext.getPackageName());
            if (id != 0) {
                descriptionLayout.setId(id);
            }
            descriptionLayout.setBackgroundColor(0x77000000);
            int padding = (int) (6 * mContext.getResources().getDisplayMetrics().density);
            descriptionLayout.setPadding(padding, padding, padding, padding);
            TextView description = new TextView(mContext);
            description.setTextColor(Color.WHITE);
            description.setText(getDescription());
            descriptionLayout.addView(description);
            root.addView(descriptionLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            view = root;
            bindEventAndShow(view, image);
        }
        return view;
    }
}
