/*
 * Model for search filter options: DataBean carries activity tag entries, a list of DisplayList
 * filter groups with their ValueList options, and a total count. DisplayList and ValueList mix
 * server data with screen state (expand, selected, select, chooseName), so one parsed instance
 * also records the current filter choices. ValueList has setters for every field, so calling code
 * can build options itself as well as read parsed ones.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class SearchFiltrateResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ActivityTagListBean implements Serializable {
        private String activityName;
        private String picUrl;
        /**
         * One activity can map to several tag ids; the list may be null.
         */
        private List<String> tagIdList;
        /**
         * Read-only; no setter exists, so it keeps whatever value was filled.
         */
        private boolean screen;

        public String getActivityName() {
            return activityName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public List<String> getTagIdList() {
            return tagIdList;
        }

        public boolean isScreen() {
            return screen;
        }

        /**
         * Only activityName can be changed after parsing; the other fields stay as filled.
         */
        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }
    }

    public static class DataBean implements Serializable {
        private List<SearchFiltrateResult.ActivityTagListBean> activityTagList;
        private List<SearchFiltrateResult.DisplayList> displayList;
        /**
         * Primitive int, 0 when never filled.
         */
        private int total;

        public List<SearchFiltrateResult.ActivityTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public List<SearchFiltrateResult.DisplayList> getDisplayList() {
            return displayList;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class DisplayList implements Serializable {
        /**
         * Separate from name and writable, so a caller can store a second label on the group
         * without touching name.
         */
        private String chooseName;
        private String name;
        private String sid;
        /**
         * A String here, while ValueList.type is an int, so the two cannot be compared directly.
         */
        private String type;
        private List<SearchFiltrateResult.ValueList> valueList;
        /**
         * expand has a setter and can be toggled in place; selected has only a getter and keeps
         * its filled value.
         */
        private boolean expand;
        private boolean selected;

        public String getChooseName() {
            return chooseName;
        }

        public String getName() {
            return name;
        }

        public String getSid() {
            return sid;
        }

        public String getType() {
            return type;
        }

        public List<SearchFiltrateResult.ValueList> getValueList() {
            return valueList;
        }

        public boolean isExpand() {
            return expand;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setChooseName(String chooseName) {
            this.chooseName = chooseName;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }

    public static class ValueList implements Serializable {
        /**
         * level and parentId are strings; parentId names another option by id, and nothing here
         * resolves that link.
         */
        private String level;
        private String name;
        private String parentId;
        private String picUrl;
        private String sid;
        private int type;
        /**
         * Per-option flag, separate from DisplayList.selected, and writable through setSelect.
         */
        private boolean select;

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSid() {
            return sid;
        }

        public int getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
