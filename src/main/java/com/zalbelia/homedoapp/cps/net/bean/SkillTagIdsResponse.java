/*
 * Holds the skill tag ids the user already has, as Integers. The list is null if never set.
 */
package com.zalbelia.homedoapp.cps.net.bean;

import java.util.List;

/**
 * 用户已有的技能标签
 */
public class SkillTagIdsResponse {
    /**
     * 技能标签id
     */
    private List<Integer> skillTagIds;

    public List<Integer> getSkillTagIds() {
        return skillTagIds;
    }

    public void setSkillTagIds(List<Integer> skillTagIds) {
        this.skillTagIds = skillTagIds;
    }
}
