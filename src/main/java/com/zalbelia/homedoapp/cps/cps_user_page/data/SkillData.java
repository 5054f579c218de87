/*
 * Wraps two lists of SkillItem filled from different lookups: items holds skills under a category,
 * and skillList holds work types under a business type. Neither getter substitutes an empty list,
 * so callers must handle null. SkillItem carries two separate ids, and SkillListAdapter tracks
 * checked rows by skillId.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.data;

import java.util.List;

/**
 * 技能（工种）列表
 */
public class SkillData {
    /**
     * 某一类别下的技能
     */
    private List<SkillItem> items;
    /**
     * 某一业务类型下的工种
     */
    private List<SkillItem> skillList;

    public List<SkillItem> getItems() {
        return items;
    }

    public void setItems(List<SkillItem> items) {
        this.items = items;
    }

    public List<SkillItem> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<SkillItem> skillList) {
        this.skillList = skillList;
    }

    /**
     * 技能项
     */
    public static class SkillItem {
        /**
         * 技能标签id
         */
        private Integer id;
        /**
         * 工种id
         */
        private Integer skillId;
        /**
         * 名称
         */
        private String name;
        /**
         * 是否选中
         */
        private boolean selected;

        /**
         * Boxed Integer, so a missing id stays null. Unboxing it into an int would throw
         * NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * SkillListAdapter keys its selection on this value, and compares it with equals through
         * List.contains.
         */
        public Integer getSkillId() {
            return skillId;
        }

        public void setSkillId(Integer skillId) {
            this.skillId = skillId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * SkillListAdapter does not read this flag; its checked state lives in the caller's id
         * list.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
