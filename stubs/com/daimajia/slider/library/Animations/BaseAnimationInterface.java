// Stand-in for AndroidImageSlider (com.daimajia.slider), whose served 1.1.5 is built on the old
// android.support library (and nineoldandroids, Picasso) and cannot load in this androidx app:
// a custom animation of the views inside a slide while the slides change.
package com.daimajia.slider.library.Animations;

import android.view.View;

public interface BaseAnimationInterface {

    void onPrepareCurrentItemLeaveScreen(View current);

    void onPrepareNextItemShowInScreen(View next);

    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
