/*
 * Holds the update state of one cart entry: its id, a checked flag kept as a 0/1 int, a quantity,
 * an entry type, a combo quantity, an update type and a separate bundle flag. Only plain getters
 * and setters are provided, with no validation.
 */
package com.zalbelia.homedoapp.bean.shoppingcart;

public class NewUpdateShopCartResult {
    /**
     * 单品ID（购物车ID）
     */
    private long ids;
    /**
     * 是否全选  0:未选  1:选中
     */
    private int isChecked = 0;
    /**
     * 单品数量
     */
    private int count = 0;
    /**
     * 类型：0、普通单品；1、组合套餐
     */
    private int ctype;
    /**
     * 组合套餐数量
     */
    private int totalCount = 0;
    /**
     * 修改类型 0、单品；1、组合类
     */
    private int utype;
    /**
     * Boolean bundle flag, stored apart from the int ctype. Nothing here keeps the two in step, so
     * a caller that sets one must set the other.
     */
    private boolean bundle;

    public boolean isBundle() {
        return bundle;
    }

    public void setBundle(boolean bundle) {
        this.bundle = bundle;
    }

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    public int getIsChecked() {
        return isChecked;
    }

    /**
     * Accepts any int; only 0 and 1 carry the meanings documented on the field.
     */
    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
