/*
 * Fixed set of picker options built by a fluent Builder. Each with-call sets one field and returns
 * the builder. build copies the fields into a new settings object, and PickerUI.setSettings reads
 * them back. Colours are stored as given and are only resolved when PickerUI applies them.
 */
package com.zalbelia.homedoapp.utils.pickui;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * PickerUI 的配置，由 Builder 生成。颜色可传颜色值或颜色资源 id
 */
public class PickerUISettings {

    /**
     * Holds the builder's list reference, not a copy. Changes to that list made before
     * PickerUI.setItems copies it are therefore seen.
     */
    private final List<String> items;
    private final int backgroundColor;
    private final int linesColor;
    private final int colorTextCenter;
    private final int colorTextNoCenter;
    private final boolean autoDismiss;
    private final boolean itemsClickables;
    private final boolean useBlur;

    private PickerUISettings(Builder builder) {
        items = builder.items;
        backgroundColor = builder.backgroundColor;
        linesColor = builder.linesColor;
        colorTextCenter = builder.colorTextCenter;
        colorTextNoCenter = builder.colorTextNoCenter;
        autoDismiss = builder.autoDismiss;
        itemsClickables = builder.itemsClickables;
        useBlur = builder.useBlur;
    }

    public List<String> getItems() {
        return items;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLinesColor() {
        return linesColor;
    }

    public int getColorTextCenter() {
        return colorTextCenter;
    }

    public int getColorTextNoCenter() {
        return colorTextNoCenter;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isItemsClickables() {
        return itemsClickables;
    }

    public boolean isUseBlur() {
        return useBlur;
    }

    public static class Builder {
        /**
         * These defaults match PickerUI's own starting colours and flags. Applying an unconfigured
         * builder still sets a white list background, and its empty list clears the picker's
         * items.
         */
        private List<String> items = new ArrayList<>();
        private int backgroundColor = Color.WHITE;
        private int linesColor = Color.LTGRAY;
        private int colorTextCenter = Color.BLACK;
        private int colorTextNoCenter = Color.GRAY;
        private boolean autoDismiss = true;
        private boolean itemsClickables = true;
        private boolean useBlur = false;

        public Builder withItems(List<String> items) {
            // Null is stored as given; PickerUI.setItems treats it as an empty list.
            this.items = items;
            return this;
        }

        /**
         * Takes an ARGB value or a colour resource id. PickerUI tells them apart by the top byte.
         */
        public Builder withBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder withLinesColor(int color) {
            this.linesColor = color;
            return this;
        }

        public Builder withColorTextCenter(int color) {
            this.colorTextCenter = color;
            return this;
        }

        public Builder withColorTextNoCenter(int color) {
            this.colorTextNoCenter = color;
            return this;
        }

        public Builder withAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder withItemsClickables(boolean itemsClickables) {
            this.itemsClickables = itemsClickables;
            return this;
        }

        public Builder withUseBlur(boolean useBlur) {
            this.useBlur = useBlur;
            return this;
        }

        /**
         * Each call makes a new settings object. Objects built from one builder share its item
         * list.
         */
        public PickerUISettings build() {
            return new PickerUISettings(this);
        }
    }
}
