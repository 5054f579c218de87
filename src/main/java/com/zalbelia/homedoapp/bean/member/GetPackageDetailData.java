/*
 * Plain holder for three strings (name, date and description), each set and read back unchanged
 * with no validation. Unset fields read as null.
 */
package com.zalbelia.homedoapp.bean.member;

public class GetPackageDetailData {

    private String PDetailName;
    private String PDetailDate;
    private String PDetailDescribe;

    /**
     * The getters and setters keep the capitalised PDetail prefix of the fields, so property names
     * derived from them start with PDetail as well.
     */
    public String getPDetailDate() {
        return PDetailDate;
    }

    public String getPDetailDescribe() {
        return PDetailDescribe;
    }

    public String getPDetailName() {
        return PDetailName;
    }

    public void setPDetailDate(String PDetailDate) {
        this.PDetailDate = PDetailDate;
    }

    public void setPDetailDescribe(String PDetailDescribe) {
        this.PDetailDescribe = PDetailDescribe;
    }

    public void setPDetailName(String PDetailName) {
        this.PDetailName = PDetailName;
    }

}
