/*
 * Wraps a list of feedback entries under data, each carrying a creation time and a content string;
 * callers walk getData().getList(), and either step may be null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectFeedBackListBean implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private List<ProjectFeedBackListBean.DataDTO.ListDTO> list;

        public List<ProjectFeedBackListBean.DataDTO.ListDTO> getList() {
            return list;
        }

        public static class ListDTO implements Serializable {
            /**
             * A plain String, so sorting by it follows its text form; nothing here orders the
             * list.
             */
            private String createdTime;
            private String feedbackContent;

            public String getCreatedTime() {
                return createdTime;
            }

            public String getFeedbackContent() {
                return feedbackContent;
            }
        }
    }
}
