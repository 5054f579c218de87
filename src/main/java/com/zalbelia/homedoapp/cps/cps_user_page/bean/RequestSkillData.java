/*
 * Holds the list of skill tag ids that goes into the request body, under the skillTags key shown
 * below.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.bean;

import java.util.List;

/**
 * @Description
 * 以json格式发送该param:
 * {"skillTags":[1,2]}
 */

public class RequestSkillData {

    private List<Integer> skillTags;

    public List<Integer> getSkillTags() {
        return skillTags;
    }

    public void setSkillTags(List<Integer> skillTags) {
        this.skillTags = skillTags;
    }
}
