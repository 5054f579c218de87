// Stand-in for UIPicker (com.dpizarro.uipicker), which the registry does not serve: the settings
// of a PickerUI, made with its Builder.
package com.dpizarro.uipicker.library.picker;

import java.util.ArrayList;
import java.util.List;

public class PickerUISettings {

    List<String> items = new ArrayList<>();
    int backgroundColor = 0xFFFFFFFF;
    /**
     * Like useBlur, it is stored but never applied by PickerUI here, whereas UIPicker blurs the
     * background with these settings.
     */
    int blurFilterColor = 0;
    boolean autoDismiss;
    boolean itemsClickables = true;
    boolean useBlur;

    public static class Builder {
        private final PickerUISettings settings = new PickerUISettings();

        public Builder withItems(List<String> items) {
            settings.items = items == null ? new ArrayList<String>() : items;
            return this;
        }

        public Builder withBackgroundColor(int color) {
            settings.backgroundColor = color;
            return this;
        }

        public Builder withBlurFilterColor(int color) {
            settings.blurFilterColor = color;
            return this;
        }

        public Builder withAutoDismiss(boolean autoDismiss) {
            settings.autoDismiss = autoDismiss;
            return this;
        }

        public Builder withItemsClickables(boolean itemsClickables) {
            settings.itemsClickables = itemsClickables;
            return this;
        }

        public Builder withUseBlur(boolean useBlur) {
            settings.useBlur = useBlur;
            return this;
        }

        public PickerUISettings build() {
            return settings;
        }
    }
}
