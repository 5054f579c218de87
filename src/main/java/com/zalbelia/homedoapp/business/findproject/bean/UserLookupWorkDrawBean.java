/*
 * Holds a result whose payload is one DataBean of name and file or link strings: a single
 * acceptance file, a demand name, a single proof url and a list of scene urls.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class UserLookupWorkDrawBean extends NewBaseHttpResult {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String acceptanceFile;
        private String demandName;
        private String proofUrl;
        /**
         * The only list field; it is null until set, and the getter returns the stored list, so
         * edits made through it change the bean.
         */
        private List<String> sceneUrls;

        public String getAcceptanceFile() {
            return acceptanceFile;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getProofUrl() {
            return proofUrl;
        }

        public List<String> getSceneUrls() {
            return sceneUrls;
        }

        public void setAcceptanceFile(String acceptanceFile) {
            this.acceptanceFile = acceptanceFile;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setProofUrl(String proofUrl) {
            this.proofUrl = proofUrl;
        }

        public void setSceneUrls(List<String> sceneUrls) {
            this.sceneUrls = sceneUrls;
        }
    }
}
