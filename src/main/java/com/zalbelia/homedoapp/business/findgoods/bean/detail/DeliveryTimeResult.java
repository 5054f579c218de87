/*
 * Extends NewBaseHttpResult with a single data payload of the inner type Data, which holds an area
 * flag, a prompt message, freight text, an int icon switch and a compensation tag. Three of these,
 * freightInfo, isHideIcon and compensateTextTag, share name and type with DeliveryData's fields.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class DeliveryTimeResult extends NewBaseHttpResult {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Data instance holds a reference to an enclosing
     * DeliveryTimeResult and cannot be created without one.
     */
    public class Data {
        private boolean distributionArea;
        private String promptMessage;
        private String freightInfo;
        private int isHideIcon;
        private String compensateTextTag;

        public String getCompensateTextTag() {
            return compensateTextTag;
        }

        public String getFreightInfo() {
            return freightInfo;
        }

        public int getIsHideIcon() {
            return isHideIcon;
        }

        public String getPromptMessage() {
            return promptMessage;
        }

        public boolean isDistributionArea() {
            return distributionArea;
        }

        public void setCompensateTextTag(String compensateTextTag) {
            this.compensateTextTag = compensateTextTag;
        }

        public void setDistributionArea(boolean distributionArea) {
            this.distributionArea = distributionArea;
        }

        public void setFreightInfo(String freightInfo) {
            this.freightInfo = freightInfo;
        }

        public void setIsHideIcon(int isHideIcon) {
            this.isHideIcon = isHideIcon;
        }

        public void setPromptMessage(String promptMessage) {
            this.promptMessage = promptMessage;
        }
    }
}
