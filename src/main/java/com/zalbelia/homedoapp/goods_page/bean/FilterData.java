/*
 * Holds the data for a filter panel as a list of groups. Each group has a title, a subtitle, a
 * FilterType of SINGLE or MUNTIPLE, a list of FilterOption entries that carry their own selected
 * flag, and a plain list of string values. Groups start enabled, options start unselected, and
 * every list field stays null until its setter is called.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import java.util.List;

public class FilterData {

    private List<FilterGroup> groups;

    public List<FilterGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<FilterGroup> groups) {
        this.groups = groups;
    }

    public static class FilterGroup {

        private String title;

        private String subtitle;

        private FilterType type;

        private List<FilterOption> options;

        private List<String> values;

        /**
         * Defaults to true, so a group is enabled unless setEnabled(false) is called.
         */
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public List<FilterOption> getOptions() {
            return options;
        }

        public void setOptions(List<FilterOption> options) {
            this.options = options;
        }

        public List<String> getValues() {
            return values;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }

        public FilterType getType() {
            return type;
        }

        public void setType(FilterType type) {
            this.type = type;
        }
    }

    public static class FilterOption {

        /**
         * The name can be set only here; an option starts with selected false and changes only
         * through setSelected.
         */
        public FilterOption(String name){
            this.name = name;
        }

        private String name;

        private boolean selected;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Nothing here enforces single or multiple choice, because options keep independent selected
     * flags whatever the group's type.
     */
    public enum FilterType {
        SINGLE, MUNTIPLE,
    }
}
