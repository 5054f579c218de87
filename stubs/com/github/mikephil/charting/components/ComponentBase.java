// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry does not serve:
// a part of a chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
