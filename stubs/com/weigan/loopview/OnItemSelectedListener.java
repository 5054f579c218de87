// Stand-in for LoopView (com.weigan.loopview), which the registry does not serve: told which item
// the wheel stopped on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
