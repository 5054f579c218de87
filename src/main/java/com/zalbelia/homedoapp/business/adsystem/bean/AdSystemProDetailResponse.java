/*
 * Holds the detail view of one advertising plan, returned as three independent sections inside
 * DataBean: the plan's own description and sale data, effect statistics, and a hot-sale list of
 * other plans. Each section is a separate nested bean that stays null unless it is set, so a
 * caller checks each one before use rather than assuming all three came together. The plan section
 * in turn carries three lists: files, slide indexes with their descriptions, and time windows.
 * Nothing is computed or validated, and all values are stored and returned exactly as set.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemProDetailResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The accessor names start with getGet and setGet because the field names themselves start
         * with get; renaming a field means renaming both of its accessors.
         */
        private GetAdvertisingPlanDetailInfoARespBean getAdvertisingPlanDetailInfoAResp;
        private GetAdvertisingPlanEffectDateARespBean getAdvertisingPlanEffectDateAResp;
        private GetHotSaleListARespBean getHotSaleListAResp;

        public GetAdvertisingPlanDetailInfoARespBean getGetAdvertisingPlanDetailInfoAResp() {
            return getAdvertisingPlanDetailInfoAResp;
        }

        public void setGetAdvertisingPlanDetailInfoAResp(GetAdvertisingPlanDetailInfoARespBean getAdvertisingPlanDetailInfoAResp) {
            this.getAdvertisingPlanDetailInfoAResp = getAdvertisingPlanDetailInfoAResp;
        }

        public GetAdvertisingPlanEffectDateARespBean getGetAdvertisingPlanEffectDateAResp() {
            return getAdvertisingPlanEffectDateAResp;
        }

        public void setGetAdvertisingPlanEffectDateAResp(GetAdvertisingPlanEffectDateARespBean getAdvertisingPlanEffectDateAResp) {
            this.getAdvertisingPlanEffectDateAResp = getAdvertisingPlanEffectDateAResp;
        }

        public GetHotSaleListARespBean getGetHotSaleListAResp() {
            return getHotSaleListAResp;
        }

        public void setGetHotSaleListAResp(GetHotSaleListARespBean getHotSaleListAResp) {
            this.getHotSaleListAResp = getHotSaleListAResp;
        }

        /**
         * Describes the plan itself; its three list fields stay null unless set and are returned
         * by reference, so callers null-check them before iterating.
         */
        public static class GetAdvertisingPlanDetailInfoARespBean {

            private String advertisingPlanDetailName;
            private String subhead;
            private String platformName;
            private String channelName;
            /**
             * mobilePrice is text, so any arithmetic needs parsing first, for example with
             * BigDecimal.
             */
            private String mobilePrice;
            /**
             * saleUnit, state and adSpaceSlideIndex are int codes that nothing here interprets;
             * each reads 0 when unset, which cannot be told apart from a 0 that was actually set.
             */
            private int saleUnit;
            private int state;
            /**
             * isHebiable is an int rather than a boolean, so a caller tests it against a value
             * instead of using it directly as a flag.
             */
            private int isHebiable;
            private int adSpaceSlideIndex;
            /**
             * detail is kept as one String with no parsing or length limit.
             */
            private String detail;
            /**
             * saleStartTime and saleEndTime are Strings here, while AdSystemOrderDetailResponse
             * keeps saleStartTime as a long, so values from the two responses need conversion
             * before they can be compared.
             */
            private String saleStartTime;
            private String saleEndTime;
            /**
             * Each entry pairs a fileType code with a fileUrl; the list keeps whatever order the
             * setter received.
             */
            private List<BizFileARespBean> bizFileAResp;
            /**
             * Each entry ties an advertisingPlanDetailId to an adSpaceSlideIndex and its
             * description; a caller matching the plan's own adSpaceSlideIndex against these
             * entries has to scan the list, since no lookup structure is built here.
             */
            private List<AdvertisingPlanDetailIndexAndStateARespBean> advertisingPlanDetailIndexAndStateAResp;
            /**
             * Each entry is a startTime and endTime pair kept as text; overlaps and ordering are
             * not checked.
             */
            private List<UserAdvertisementPlanDetailTimeRespBean> userAdvertisementPlanDetailTimeResp;

            public String getAdvertisingPlanDetailName() {
                return advertisingPlanDetailName;
            }

            public void setAdvertisingPlanDetailName(String advertisingPlanDetailName) {
                this.advertisingPlanDetailName = advertisingPlanDetailName;
            }

            public String getSubhead() {
                return subhead;
            }

            public void setSubhead(String subhead) {
                this.subhead = subhead;
            }

            public String getPlatformName() {
                return platformName;
            }

            public void setPlatformName(String platformName) {
                this.platformName = platformName;
            }

            public String getChannelName() {
                return channelName;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public String getMobilePrice() {
                return mobilePrice;
            }

            public void setMobilePrice(String mobilePrice) {
                this.mobilePrice = mobilePrice;
            }

            public int getSaleUnit() {
                return saleUnit;
            }

            public void setSaleUnit(int saleUnit) {
                this.saleUnit = saleUnit;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getIsHebiable() {
                return isHebiable;
            }

            public void setIsHebiable(int isHebiable) {
                this.isHebiable = isHebiable;
            }

            public int getAdSpaceSlideIndex() {
                return adSpaceSlideIndex;
            }

            public void setAdSpaceSlideIndex(int adSpaceSlideIndex) {
                this.adSpaceSlideIndex = adSpaceSlideIndex;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getSaleStartTime() {
                return saleStartTime;
            }

            public void setSaleStartTime(String saleStartTime) {
                this.saleStartTime = saleStartTime;
            }

            public String getSaleEndTime() {
                return saleEndTime;
            }

            public void setSaleEndTime(String saleEndTime) {
                this.saleEndTime = saleEndTime;
            }

            public List<BizFileARespBean> getBizFileAResp() {
                return bizFileAResp;
            }

            public void setBizFileAResp(List<BizFileARespBean> bizFileAResp) {
                this.bizFileAResp = bizFileAResp;
            }

            public List<AdvertisingPlanDetailIndexAndStateARespBean> getAdvertisingPlanDetailIndexAndStateAResp() {
                return advertisingPlanDetailIndexAndStateAResp;
            }

            public void setAdvertisingPlanDetailIndexAndStateAResp(List<AdvertisingPlanDetailIndexAndStateARespBean> advertisingPlanDetailIndexAndStateAResp) {
                this.advertisingPlanDetailIndexAndStateAResp = advertisingPlanDetailIndexAndStateAResp;
            }

            public List<UserAdvertisementPlanDetailTimeRespBean> getUserAdvertisementPlanDetailTimeResp() {
                return userAdvertisementPlanDetailTimeResp;
            }

            public void setUserAdvertisementPlanDetailTimeResp(List<UserAdvertisementPlanDetailTimeRespBean> userAdvertisementPlanDetailTimeResp) {
                this.userAdvertisementPlanDetailTimeResp = userAdvertisementPlanDetailTimeResp;
            }

            public static class BizFileARespBean {

                /**
                 * fileType is an int code that nothing here interprets; unset reads 0.
                 */
                private int fileType;
                private String fileUrl;

                public int getFileType() {
                    return fileType;
                }

                public void setFileType(int fileType) {
                    this.fileType = fileType;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }
            }

            public static class AdvertisingPlanDetailIndexAndStateARespBean {

                private String advertisingPlanDetailId;
                private int adSpaceSlideIndex;
                /**
                 * adSpaceSlideIndexDesc is text carried alongside the int index; the two are set
                 * separately and nothing keeps them consistent.
                 */
                private String adSpaceSlideIndexDesc;

                public String getAdvertisingPlanDetailId() {
                    return advertisingPlanDetailId;
                }

                public void setAdvertisingPlanDetailId(String advertisingPlanDetailId) {
                    this.advertisingPlanDetailId = advertisingPlanDetailId;
                }

                public int getAdSpaceSlideIndex() {
                    return adSpaceSlideIndex;
                }

                public void setAdSpaceSlideIndex(int adSpaceSlideIndex) {
                    this.adSpaceSlideIndex = adSpaceSlideIndex;
                }

                public String getAdSpaceSlideIndexDesc() {
                    return adSpaceSlideIndexDesc;
                }

                public void setAdSpaceSlideIndexDesc(String adSpaceSlideIndexDesc) {
                    this.adSpaceSlideIndexDesc = adSpaceSlideIndexDesc;
                }
            }

            public static class UserAdvertisementPlanDetailTimeRespBean {

                /**
                 * Both ends are Strings, so comparing windows requires parsing them into a time
                 * type first.
                 */
                private String startTime;
                private String endTime;

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }
            }
        }

        /**
         * Effect statistics for the plan, all kept as Strings; adClickRate in particular is text,
         * so numeric use or sorting needs parsing first, because text order puts "10" before "9".
         */
        public static class GetAdvertisingPlanEffectDateARespBean {

            /**
             * adPv and adUv are text, so adding two of them as Strings joins them, with "120" and
             * "30" giving "12030" instead of 150.
             */
            private String adPv;
            private String adUv;
            private String adClickRate;

            public String getAdPv() {
                return adPv;
            }

            public void setAdPv(String adPv) {
                this.adPv = adPv;
            }

            public String getAdUv() {
                return adUv;
            }

            public void setAdUv(String adUv) {
                this.adUv = adUv;
            }

            public String getAdClickRate() {
                return adClickRate;
            }

            public void setAdClickRate(String adClickRate) {
                this.adClickRate = adClickRate;
            }
        }

        /**
         * Wraps a single list of other plans; both the wrapper and the list can be null, so two
         * null checks are needed before iterating.
         */
        public static class GetHotSaleListARespBean {

            /**
             * Stays null unless set; getHotSaleListARespList returns this same list object, not a
             * copy.
             */
            private List<HotSaleListARespListBean> hotSaleListARespList;

            public List<HotSaleListARespListBean> getHotSaleListARespList() {
                return hotSaleListARespList;
            }

            public void setHotSaleListARespList(List<HotSaleListARespListBean> hotSaleListARespList) {
                this.hotSaleListARespList = hotSaleListARespList;
            }

            /**
             * Summary of one plan in the hot-sale list, using the same id, name and price field
             * names as the plan section above but as a separate class.
             */
            public static class HotSaleListARespListBean {

                private String advertisingPlanDetailId;
                private String advertisingPlanDetailName;
                /**
                 * mobilePrice is text here too, as in the plan section.
                 */
                private String mobilePrice;
                /**
                 * Files here carry only a fileUrl and no fileType, unlike BizFileARespBean, so a
                 * caller gets no type code for these files.
                 */
                private List<BizFileARespListBean> bizFileARespList;

                public String getAdvertisingPlanDetailId() {
                    return advertisingPlanDetailId;
                }

                public void setAdvertisingPlanDetailId(String advertisingPlanDetailId) {
                    this.advertisingPlanDetailId = advertisingPlanDetailId;
                }

                public String getAdvertisingPlanDetailName() {
                    return advertisingPlanDetailName;
                }

                public void setAdvertisingPlanDetailName(String advertisingPlanDetailName) {
                    this.advertisingPlanDetailName = advertisingPlanDetailName;
                }

                public String getMobilePrice() {
                    return mobilePrice;
                }

                public void setMobilePrice(String mobilePrice) {
                    this.mobilePrice = mobilePrice;
                }

                public List<BizFileARespListBean> getBizFileARespList() {
                    return bizFileARespList;
                }

                public void setBizFileARespList(List<BizFileARespListBean> bizFileARespList) {
                    this.bizFileARespList = bizFileARespList;
                }

                /**
                 * Holds only the URL string, which is stored without checks.
                 */
                public static class BizFileARespListBean {

                    private String fileUrl;

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }
                }
            }
        }
    }
}
