/*
 * Holds one node of a region tree: its own id, its parent's id, a code, a name, a level string and
 * an identity string, plus a list of child nodes of the same type. Children are held as objects,
 * while the parent is named only by parentId.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

/**
 * 省市区控件数据实体
 */
public class DistuctItemData {
    private String id;
    private String parentId;
    private String distructCode;
    private String distructName;
    private String remoteLevel;
    private String identity;
    /**
     * Nothing here keeps this list consistent with the children's parentId values.
     */
    private List<DistuctItemData> children;

    public List<DistuctItemData> getChildren() {
        return children;
    }

    public String getDistructCode() {
        return distructCode;
    }

    public String getDistructName() {
        return distructName;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRemoteLevel() {
        return remoteLevel;
    }

    public void setChildren(List<DistuctItemData> children) {
        this.children = children;
    }

    public void setDistructCode(String distructCode) {
        this.distructCode = distructCode;
    }

    public void setDistructName(String distructName) {
        this.distructName = distructName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRemoteLevel(String remoteLevel) {
        this.remoteLevel = remoteLevel;
    }

    @Override
    public String toString() {
        // Leaves out id, parent and children, so printing a node never walks into its subtree.
        return "DistuctItemData{" +
                "distructCode='" + distructCode + '\'' +
                ", distructName='" + distructName + '\'' +
                '}';
    }
}
