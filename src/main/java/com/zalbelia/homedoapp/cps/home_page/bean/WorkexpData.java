/*
 * Holds a list of work-experience entries, each a plain set of five String fields with getters and
 * setters. SkillsDisplayFragment receives it from SkillsRequest and passes the list to its
 * adapter, or shows an empty view when the list is null or empty.
 */
package com.zalbelia.homedoapp.cps.home_page.bean;

import java.io.Serializable;
import java.util.List;

public class WorkexpData implements Serializable {

    /**
     * Stays null until set, and the getter hands back the same list reference the setter stored.
     */
    private List<WorkExperienceItem> data;

    public List<WorkExperienceItem> getData() {
        return data;
    }

    public void setData(List<WorkExperienceItem> data) {
        this.data = data;
    }

    public static class WorkExperienceItem {

        private String company;
        private String position;
        /**
         * Start and end times are stored as unparsed text, so ordering or working out a duration
         * needs parsing by callers.
         */
        private String startTime;
        private String endTime;
        private String description;

        /***
         * 项目名称
         **/
        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /***
         * 项目的职位
         **/
        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /***
         * 项目开始时间
         **/
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /***
         * 项目结束时间
         **/
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /***
         * 职责描述
         **/
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
