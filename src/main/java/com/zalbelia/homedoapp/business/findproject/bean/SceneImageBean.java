/*
 * Returns one proof image address and a list of scene image addresses inside a single data
 * payload. getSceneUrls() hands back the stored list itself, so edits to it change this bean, and
 * both it and getData() may be null.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class SceneImageBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String proofUrl;
        private List<String> sceneUrls;

        public String getProofUrl() {
            return proofUrl;
        }

        public List<String> getSceneUrls() {
            return sceneUrls;
        }

        public void setProofUrl(String proofUrl) {
            this.proofUrl = proofUrl;
        }

        public void setSceneUrls(List<String> sceneUrls) {
            this.sceneUrls = sceneUrls;
        }
    }
}
