/*
 * Response model for a process dashboard, extending the shared HTTP result with a data payload.
 * DataBean carries two name and phone pairs, guide text, an apply id, the current process step and
 * a list of process steps. CurrentProcessBean and DashboardProcessBean hold the same fields, each
 * with its own nested ProcessFilesBean, so one step type or its file list cannot be passed where
 * the other is expected without copying field by field. The classes only store values: getters
 * return the stored references and setters replace them, with no checks or defaults beyond Java's.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class DashboardBean extends NewBaseHttpResult{

    /**
     * Stays null until set, so callers need a null check before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String businessManager;
        private String businessManagerTel;
        private String technicalManager;
        private String technicalManagerTel;
        private String guideInfo;
        private CurrentProcessBean currentProcess;
        /**
         * An int here, while the order detail model keeps applyId as a String, so values moved
         * between the two need converting.
         */
        private int applyId ;
        //流程需要跳转的系列
        private List<DashboardProcessBean> dashboardProcess;

        /**
         * Returns 0 when the payload never set it, which cannot be told apart from a real id of 0.
         */
        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getBusinessManager() {
            return businessManager;
        }

        public void setBusinessManager(String businessManager) {
            this.businessManager = businessManager;
        }

        public String getBusinessManagerTel() {
            return businessManagerTel;
        }

        public void setBusinessManagerTel(String businessManagerTel) {
            this.businessManagerTel = businessManagerTel;
        }

        public String getTechnicalManager() {
            return technicalManager;
        }

        public void setTechnicalManager(String technicalManager) {
            this.technicalManager = technicalManager;
        }

        public String getTechnicalManagerTel() {
            return technicalManagerTel;
        }

        public void setTechnicalManagerTel(String technicalManagerTel) {
            this.technicalManagerTel = technicalManagerTel;
        }

        public String getGuideInfo() {
            return guideInfo;
        }

        public void setGuideInfo(String guideInfo) {
            this.guideInfo = guideInfo;
        }

        public CurrentProcessBean getCurrentProcess() {
            return currentProcess;
        }

        public void setCurrentProcess(CurrentProcessBean currentProcess) {
            this.currentProcess = currentProcess;
        }

        /**
         * Returns the live list, or null when none was set; changes made to the returned list
         * change this bean.
         */
        public List<DashboardProcessBean> getDashboardProcess() {
            return dashboardProcess;
        }

        public void setDashboardProcess(List<DashboardProcessBean> dashboardProcess) {
            this.dashboardProcess = dashboardProcess;
        }

        /**
         * Describes the single step the process is at now; its fields match DashboardProcessBean
         * one for one.
         */
        public static class CurrentProcessBean {

            /**
             * Like every primitive in these classes, this defaults to 0 or false when not set, so
             * an absent value reads the same as a real zero or false.
             */
            private int stateCode;
            private String stateDesc;
            private String userName;
            private boolean examineResult;
            private String completeTime;
            /**
             * Plain text lines for the step, kept in the order they were supplied.
             */
            private List<String> processInfoList;
            private List<ProcessFilesBean> processFiles;
            private int applyAcount;
            private int bargainCount;
            /**
             * Held as an int rather than a boolean, so callers compare it against numbers.
             */
            private int complete;

            public int getStateCode() {
                return stateCode;
            }

            public void setStateCode(int stateCode) {
                this.stateCode = stateCode;
            }

            public String getStateDesc() {
                return stateDesc;
            }

            public void setStateDesc(String stateDesc) {
                this.stateDesc = stateDesc;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public boolean isExamineResult() {
                return examineResult;
            }

            public void setExamineResult(boolean examineResult) {
                this.examineResult = examineResult;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(String completeTime) {
                this.completeTime = completeTime;
            }

            public List<String> getProcessInfoList() {
                return processInfoList;
            }

            public void setProcessInfoList(List<String> processInfoList) {
                this.processInfoList = processInfoList;
            }

            /**
             * Returns null when no files were set; each entry holds just a file name and a URL.
             */
            public List<ProcessFilesBean> getProcessFiles() {
                return processFiles;
            }

            public void setProcessFiles(List<ProcessFilesBean> processFiles) {
                this.processFiles = processFiles;
            }

            public int getApplyAcount() {
                return applyAcount;
            }

            public void setApplyAcount(int applyAcount) {
                this.applyAcount = applyAcount;
            }

            public int getBargainCount() {
                return bargainCount;
            }

            public void setBargainCount(int bargainCount) {
                this.bargainCount = bargainCount;
            }

            public int getComplete() {
                return complete;
            }

            public void setComplete(int complete) {
                this.complete = complete;
            }

            /**
             * Two plain strings per file; nothing here checks that the URL is well formed.
             */
            public static class ProcessFilesBean {

                private String fileName;
                private String fileUrl;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }
            }
        }

        /**
         * Type of each dashboardProcess entry; it has the same fields as CurrentProcessBean in a
         * different declaration order, which does not change how values are stored.
         */
        public static class DashboardProcessBean {

            private int stateCode;
            private String userName;
            private String stateDesc;
            private String completeTime;
            /**
             * Defaults to false when not set, so a missing result reads the same as a negative
             * one.
             */
            private boolean examineResult;
            private List<String> processInfoList;
            private List<ProcessFilesBean> processFiles;
            private int applyAcount;
            private int bargainCount;
            private int complete;

            public int getStateCode() {
                return stateCode;
            }

            public void setStateCode(int stateCode) {
                this.stateCode = stateCode;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getStateDesc() {
                return stateDesc;
            }

            public void setStateDesc(String stateDesc) {
                this.stateDesc = stateDesc;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(String completeTime) {
                this.completeTime = completeTime;
            }

            public boolean isExamineResult() {
                return examineResult;
            }

            public void setExamineResult(boolean examineResult) {
                this.examineResult = examineResult;
            }

            /**
             * Follows the same rules as the other list getters: null when unset, and the live list
             * otherwise.
             */
            public List<String> getProcessInfoList() {
                return processInfoList;
            }

            public void setProcessInfoList(List<String> processInfoList) {
                this.processInfoList = processInfoList;
            }

            public List<ProcessFilesBean> getProcessFiles() {
                return processFiles;
            }

            public void setProcessFiles(List<ProcessFilesBean> processFiles) {
                this.processFiles = processFiles;
            }



            public int getApplyAcount() {
                return applyAcount;
            }

            public void setApplyAcount(int applyAcount) {
                this.applyAcount = applyAcount;
            }

            public int getBargainCount() {
                return bargainCount;
            }

            public void setBargainCount(int bargainCount) {
                this.bargainCount = bargainCount;
            }

            public int getComplete() {
                return complete;
            }

            public void setComplete(int complete) {
                this.complete = complete;
            }

            /**
             * A separate type from CurrentProcessBean.ProcessFilesBean despite identical fields,
             * so a list of one cannot be assigned to a list of the other.
             */
            public static class ProcessFilesBean {

                private String fileName;
                private String fileUrl;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }
            }
        }

    }
}
