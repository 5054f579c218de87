/*
 * Holds one selectable type entry: a name, a type id and whether it is selected, set one field at
 * a time or all at once.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

public class AdvisoryTypeBean {

    private String name;
    private String typeId;
    private boolean selected;

    public AdvisoryTypeBean() {}

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Assigns through the setters, so a subclass that overrides one of them runs its override
     * during construction.
     */
    public AdvisoryTypeBean(String name, String typeId, boolean selected) {
        setName(name);
        setTypeId(typeId);
        setSelected(selected);
    }
}
