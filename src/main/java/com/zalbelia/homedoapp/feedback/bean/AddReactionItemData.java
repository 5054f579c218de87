/*
 * Holds the fields of one feedback submission as plain strings, all starting null, with a getter
 * and setter for each field and no checks or conversion.
 * AddReactionInfoDataGetter.requestAddReacion hands an instance to AddReactionRequest, so whatever
 * the setters stored is what the request receives. A count is kept as text, not as a number.
 * toString prints every field for logging.
 */
package com.zalbelia.homedoapp.feedback.bean;

public class AddReactionItemData {
    private String chooseCount;
    private String reactionType;
    private String adviseType;
    private String adviseContent;
    private String adviseName;
    private String advisePhone;
    private String adviseEmail;

    public String getAdviseContent() {
        return adviseContent;
    }

    public String getAdviseEmail() {
        return adviseEmail;
    }

    public String getAdviseName() {
        return adviseName;
    }

    public String getAdvisePhone() {
        return advisePhone;
    }

    public String getAdviseType() {
        return adviseType;
    }

    public String getChooseCount() {
        return chooseCount;
    }

    public String getReactionType() {
        return reactionType;
    }

    public void setAdviseContent(String adviseContent) {
        this.adviseContent = adviseContent;
    }

    public void setAdviseEmail(String adviseEmail) {
        this.adviseEmail = adviseEmail;
    }

    public void setAdviseName(String adviseName) {
        this.adviseName = adviseName;
    }

    public void setAdvisePhone(String advisePhone) {
        this.advisePhone = advisePhone;
    }

    public void setAdviseType(String adviseType) {
        this.adviseType = adviseType;
    }

    public void setChooseCount(String chooseCount) {
        this.chooseCount = chooseCount;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example chooseCount='null', so
        // an unset field still shows in the output.
        return "AddReactionItemData{" +
                "chooseCount='" + chooseCount + '\'' +
                ", reactionType='" + reactionType + '\'' +
                ", adviseType='" + adviseType + '\'' +
                ", adviseContent='" + adviseContent + '\'' +
                ", adviseName='" + adviseName + '\'' +
                ", advisePhone='" + advisePhone + '\'' +
                ", adviseEmail='" + adviseEmail + '\'' +
                '}';
    }
}
