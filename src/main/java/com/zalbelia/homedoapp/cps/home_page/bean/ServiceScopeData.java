/*
 * Holds a service provider's qualification data: a free-text service scope and a list of
 * certificates, each with a name and an image address. Both levels are plain string holders whose
 * getters return the stored references, or null until set.
 */
package com.zalbelia.homedoapp.cps.home_page.bean;

import java.util.List;

/**
 * 服务方的资质范围
 */
public class ServiceScopeData {
    /**
     * 服务范围
     */
    private String serviceScope;
    /**
     * 资质证书
     */
    private List<ScopeItem> scopeList;

    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    /**
     * Returns the stored list itself, so callers see later changes; null if no certificates were
     * set.
     */
    public List<ScopeItem> getScopeList() {
        return scopeList;
    }

    public void setScopeList(List<ScopeItem> scopeList) {
        this.scopeList = scopeList;
    }

    /**
     * 一项资质
     */
    public static class ScopeItem {
        /**
         * 资质名称
         */
        private String scopeName;
        /**
         * 资质图片地址
         */
        private String scopeImage;

        public String getScopeName() {
            return scopeName;
        }

        public void setScopeName(String scopeName) {
            this.scopeName = scopeName;
        }

        public String getScopeImage() {
            return scopeImage;
        }

        public void setScopeImage(String scopeImage) {
            this.scopeImage = scopeImage;
        }
    }
}
