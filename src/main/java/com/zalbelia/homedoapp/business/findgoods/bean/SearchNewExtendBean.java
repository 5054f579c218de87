/*
 * Holds search extension values that are only read through getters: two category id strings, a
 * partner product id list, and two pairs of flags.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import java.util.List;

public class SearchNewExtendBean {

    private boolean agent;
    private String agentCategoryId3;
    private boolean includePackage;
    private String promotionCategoryId3;
    /**
     * agent/isAgent and includePackage/isIncludePackage are separate fields. isAgent() reads agent
     * while isIsAgent() reads isAgent, so the two can disagree.
     */
    private boolean isAgent;
    private boolean isIncludePackage;
    private List<String> partnerProductIds;


    public String getAgentCategoryId3() {
        return agentCategoryId3;
    }

    public List<String> getPartnerProductIds() {
        return partnerProductIds;
    }

    public String getPromotionCategoryId3() {
        return promotionCategoryId3;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isIncludePackage() {
        return includePackage;
    }

    public boolean isIsAgent() {
        return isAgent;
    }

    public boolean isIsIncludePackage() {
        return isIncludePackage;
    }


}
