/*
 * Holds a parsed reply on top of the NewBaseHttpResult envelope, with the payload in data.
 * DataBean splits the payload into three lists: ad floors, red packet floors and goods entries.
 * The two floor lists share the AdInfoListBeanX type, and each floor carries two nested lists. One
 * leads to ad entries (AdinfoBean, then its AdInfoListBean details) and the other to red packet
 * entries (RedPackageRespListBean, then its RedPackageRespBean). Every accessor reads or writes
 * one field directly, with no checks or copying. Unset fields keep Java's defaults: null for
 * objects, 0 for ints and false for booleans.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 直播接口返回信息
 */
public class LiveSaleAdRpGoodsResult extends NewBaseHttpResult {

    /**
     * Payload of the reply; it stays null unless assigned, so callers check it before reaching
     * into the lists.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three lists of the payload; no field has an initializer, so a list that was never
     * assigned is null rather than empty.
     */
    public static class DataBean {
        /**
         * Ad floors; they use the same floor type as redPacketList, so a floor taken from either
         * list exposes both an ad list and a red packet list.
         */
        private List<AdInfoListBeanX> adInfoList;
        /**
         * Goods entries; this is the only list typed QuoListBean, while the other two share the
         * floor type.
         */
        private List<QuoListBean> quoList;
        /**
         * Red packet floors, typed the same as adInfoList; which nested list of each floor holds
         * entries depends on the data, not on this class.
         */
        private List<AdInfoListBeanX> redPacketList;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show through
         * this object.
         */
        public List<AdInfoListBeanX> getAdInfoList() {
            return adInfoList;
        }

        public List<QuoListBean> getQuoList() {
            return quoList;
        }

        public List<AdInfoListBeanX> getRedPacketList() {
            return redPacketList;
        }

        public void setAdInfoList(List<AdInfoListBeanX> adInfoList) {
            this.adInfoList = adInfoList;
        }

        public void setQuoList(List<QuoListBean> quoList) {
            this.quoList = quoList;
        }

        public void setRedPacketList(List<AdInfoListBeanX> redPacketList) {
            this.redPacketList = redPacketList;
        }

        /**
         * One goods entry; prices, times, ids and the sort order are all strings, so numeric work
         * needs parsing first, and sortNumber compared as text puts "10" before "9".
         */
        public static class QuoListBean {
            private String endTime;//结束时间
            private String productId;//商品id
            private String priceText;
            private String sortNumber;
            private String originalProductId;
            private String addedTime;//添加时间
            private String spikeDetailPage;//商品详情链接
            private String url;//商品详情链接
            private String price;//秒杀价格
            private String type;
            private String startTime;//开始时间
            private String promotionId;
            private String productName;//商品名称
            private String courseId;
            private String shopName;//主店名
            private String shopUrl;//主店地址
            private String shopWapUrl;
            /**
             * Both flags default to false when never assigned.
             */
            private boolean eventGoods;
            private boolean isOffShelf;
            /**
             * Kept as a string like price and yprice, so any difference between the prices needs
             * parsing first.
             */
            private String yactivityPrice;
            private String yprice;//原价


        }

        /**
         * One floor: ids, a sort order, a type, a show flag and two colors, plus ad entries in
         * adinfoApp and red packet entries in redPackageRespList.
         */
        public static class AdInfoListBeanX {

            private int floorId;
            private String floorCode;
            private String floorName;
            /**
             * An int sort key, unlike QuoListBean's string sortNumber, so comparing two floors is
             * numeric and 9 sorts before 10; it is 0 when never set.
             */
            private int sortNumber;
            private int windowId;
            private int type;
            /**
             * Defaults to false, so isShow returns false for a floor whose flag was never set.
             */
            private boolean show;
            /**
             * Colors are raw strings, and no format is checked here, so whatever the reply holds
             * is passed on unchanged to whoever parses it.
             */
            private String backgroundColor;
            private String typefaceColor;
            /**
             * The field is named adinfoApp while its accessors are getAdinfo and setAdinfo, so a
             * mapper working on fields uses the key adinfoApp and one working on bean properties
             * uses adinfo.
             */
            private List<AdinfoBean> adinfoApp;
            private List<RedPackageRespListBean> redPackageRespList;

            public int getFloorId() {
                return floorId;
            }

            public String getFloorCode() {
                return floorCode;
            }

            public String getFloorName() {
                return floorName;
            }

            public int getSortNumber() {
                return sortNumber;
            }

            public int getWindowId() {
                return windowId;
            }

            public int getType() {
                return type;
            }

            public boolean isShow() {
                return show;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getTypefaceColor() {
                return typefaceColor;
            }

            public List<AdinfoBean> getAdinfo() {
                return adinfoApp;
            }

            /**
             * Returns the stored list itself, or null when none was assigned.
             */
            public List<RedPackageRespListBean> getRedPackageRespList() {
                return redPackageRespList;
            }

            public void setFloorId(int floorId) {
                this.floorId = floorId;
            }

            public void setFloorCode(String floorCode) {
                this.floorCode = floorCode;
            }

            public void setFloorName(String floorName) {
                this.floorName = floorName;
            }

            public void setSortNumber(int sortNumber) {
                this.sortNumber = sortNumber;
            }

            public void setWindowId(int windowId) {
                this.windowId = windowId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setTypefaceColor(String typefaceColor) {
                this.typefaceColor = typefaceColor;
            }

            public void setAdinfo(List<AdinfoBean> adinfo) {
                this.adinfoApp = adinfo;
            }

            public void setRedPackageRespList(List<RedPackageRespListBean> redPackageRespList) {
                this.redPackageRespList = redPackageRespList;
            }

            /**
             * One ad entry in a floor: an id, a name, a sort position, a top flag and a single
             * AdInfoListBean holding the ad's details.
             */
            public static class AdinfoBean {

                /**
                 * An int id that defaults to 0, so a missing id reads as 0.
                 */
                private int id;
                private String adName;
                private int sortNum;
                /**
                 * Despite List in its type name, this holds one AdInfoListBean object, not a
                 * collection.
                 */
                private AdInfoListBean adInfoList;
                private boolean isTop;

                /**
                 * The boolean uses the isIs/setIs accessor form, so bean tools name the property
                 * isTop rather than top.
                 */
                public boolean isIsTop() {
                    return isTop;
                }

                public void setIsTop(boolean isTop) {
                    this.isTop = isTop;
                }

                public int getId() {
                    return id;
                }

                public String getAdName() {
                    return adName;
                }

                public int getSortNum() {
                    return sortNum;
                }

                public AdInfoListBean getAdInfoList() {
                    return adInfoList;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setAdName(String adName) {
                    this.adName = adName;
                }

                public void setSortNum(int sortNum) {
                    this.sortNum = sortNum;
                }

                public void setAdInfoList(AdInfoListBean adInfoList) {
                    this.adInfoList = adInfoList;
                }

                /**
                 * Details of one ad: picture and link urls, size, channel and column ids, status,
                 * colors and time strings; the fields ending in Str are kept as given and never
                 * parsed here.
                 */
                public static class AdInfoListBean {

                    private String lastModifiedTimeStr;
                    /**
                     * Defaults to 0 when never set, the same value an explicit 0 gives.
                     */
                    private int linkType;
                    /**
                     * Width and height default to 0, so an int ratio such as width / height throws
                     * ArithmeticException when height was never set.
                     */
                    private int width;
                    private String adTitle;
                    private String platform;
                    private boolean isNative;
                    private boolean isEnabled;
                    private int adColumnType;
                    private int slideIndex;
                    private String bgColor;
                    private int adId;
                    private String url;
                    private int height;
                    private String lastModifiedName;
                    private String linkUrl;
                    private String startTimeStr;
                    /**
                     * An int status code defaulting to 0, so a missing status cannot be told apart
                     * from a real 0.
                     */
                    private int adStatus;
                    private String topOperateTimeStr;
                    private String adColumnTitle;
                    private int adColumnInfoId;
                    private String picUrl;
                    private int channelId;
                    private String type;
                    private String channelName;
                    /**
                     * Two getters, isTop() and isIsTop(), read this field, and two setters,
                     * setTop() and setIsTop(), write it, so a write through either setter is seen
                     * by both getters.
                     */
                    private boolean isTop;
                    private boolean isAlert;
                    private String endTimeStr;
                    /**
                     * Kept as one raw string; nothing here splits or decodes it.
                     */
                    private String paramsValue;

                    /**
                     * Returned exactly as stored; the text is never turned into a date here.
                     */
                    public String getLastModifiedTimeStr() {
                        return lastModifiedTimeStr;
                    }

                    public int getLinkType() {
                        return linkType;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public String getAdTitle() {
                        return adTitle;
                    }

                    public String getPlatform() {
                        return platform;
                    }

                    public boolean isIsNative() {
                        return isNative;
                    }

                    public boolean isIsEnabled() {
                        return isEnabled;
                    }

                    public int getAdColumnType() {
                        return adColumnType;
                    }

                    public int getSlideIndex() {
                        return slideIndex;
                    }

                    public String getBgColor() {
                        return bgColor;
                    }

                    public int getAdId() {
                        return adId;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public int getHeight() {
                        return height;
                    }

                    public String getLastModifiedName() {
                        return lastModifiedName;
                    }

                    public String getLinkUrl() {
                        return linkUrl;
                    }

                    public String getStartTimeStr() {
                        return startTimeStr;
                    }

                    public int getAdStatus() {
                        return adStatus;
                    }

                    public String getTopOperateTimeStr() {
                        return topOperateTimeStr;
                    }

                    public String getAdColumnTitle() {
                        return adColumnTitle;
                    }

                    public int getAdColumnInfoId() {
                        return adColumnInfoId;
                    }

                    public String getPicUrl() {
                        return picUrl;
                    }

                    public int getChannelId() {
                        return channelId;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getChannelName() {
                        return channelName;
                    }

                    /**
                     * Same field as isIsTop(), so both always return the same value.
                     */
                    public boolean isTop() {
                        return isTop;
                    }

                    public boolean isIsTop() {
                        return isTop;
                    }

                    public boolean isIsAlert() {
                        return isAlert;
                    }

                    public String getEndTimeStr() {
                        return endTimeStr;
                    }

                    public String getParamsValue() {
                        return paramsValue;
                    }

                    public void setLastModifiedTimeStr(String lastModifiedTimeStr) {
                        this.lastModifiedTimeStr = lastModifiedTimeStr;
                    }

                    public void setLinkType(int linkType) {
                        this.linkType = linkType;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public void setAdTitle(String adTitle) {
                        this.adTitle = adTitle;
                    }

                    public void setPlatform(String platform) {
                        this.platform = platform;
                    }

                    public void setIsNative(boolean isNative) {
                        this.isNative = isNative;
                    }

                    public void setIsEnabled(boolean isEnabled) {
                        this.isEnabled = isEnabled;
                    }

                    public void setAdColumnType(int adColumnType) {
                        this.adColumnType = adColumnType;
                    }

                    public void setSlideIndex(int slideIndex) {
                        this.slideIndex = slideIndex;
                    }

                    public void setBgColor(String bgColor) {
                        this.bgColor = bgColor;
                    }

                    public void setAdId(int adId) {
                        this.adId = adId;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }

                    public void setLastModifiedName(String lastModifiedName) {
                        this.lastModifiedName = lastModifiedName;
                    }

                    public void setLinkUrl(String linkUrl) {
                        this.linkUrl = linkUrl;
                    }

                    public void setStartTimeStr(String startTimeStr) {
                        this.startTimeStr = startTimeStr;
                    }

                    public void setAdStatus(int adStatus) {
                        this.adStatus = adStatus;
                    }

                    public void setTopOperateTimeStr(String topOperateTimeStr) {
                        this.topOperateTimeStr = topOperateTimeStr;
                    }

                    public void setAdColumnTitle(String adColumnTitle) {
                        this.adColumnTitle = adColumnTitle;
                    }

                    public void setAdColumnInfoId(int adColumnInfoId) {
                        this.adColumnInfoId = adColumnInfoId;
                    }

                    public void setPicUrl(String picUrl) {
                        this.picUrl = picUrl;
                    }

                    public void setChannelId(int channelId) {
                        this.channelId = channelId;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setChannelName(String channelName) {
                        this.channelName = channelName;
                    }

                    /**
                     * Writes the same field as setIsTop, so whichever of the two setters is called
                     * last decides the value.
                     */
                    public void setTop(boolean top) {
                        isTop = top;
                    }

                    public void setIsTop(boolean isTop) {
                        this.isTop = isTop;
                    }

                    public void setIsAlert(boolean isAlert) {
                        this.isAlert = isAlert;
                    }

                    public void setEndTimeStr(String endTimeStr) {
                        this.endTimeStr = endTimeStr;
                    }

                    public void setParamsValue(String paramsValue) {
                        this.paramsValue = paramsValue;
                    }
                }
            }

            /**
             * One red packet entry in a floor: an id, a sort position, a name and a top flag, plus
             * a nested RedPackageRespBean with its status and counts.
             */
            public static class RedPackageRespListBean {

                private RedPackageRespBean redPackageResp;
                /**
                 * The id is a String here while AdinfoBean's id is an int, so ids of the two entry
                 * kinds cannot be compared without converting one of them.
                 */
                private String id;
                /**
                 * An int sort key that defaults to 0 when never set.
                 */
                private int sortNum;
                private String packetName;
                private boolean isTop;

                public RedPackageRespBean getRedPackageResp() {
                    return redPackageResp;
                }

                public String getId() {
                    return id;
                }

                public int getSortNum() {
                    return sortNum;
                }

                public String getPacketName() {
                    return packetName;
                }

                /**
                 * Uses the isIs/setIs form, so bean tools name the property isTop.
                 */
                public boolean isIsTop() {
                    return isTop;
                }

                public void setRedPackageResp(RedPackageRespBean redPackageResp) {
                    this.redPackageResp = redPackageResp;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setSortNum(int sortNum) {
                    this.sortNum = sortNum;
                }

                public void setPacketName(String packetName) {
                    this.packetName = packetName;
                }

                public void setIsTop(boolean isTop) {
                    this.isTop = isTop;
                }

                /**
                 * Nested result for one red packet, with its own code and msg beside the counts;
                 * data is a plain string, so anything inside it stays unparsed here.
                 */
                public static class RedPackageRespBean {

                    private int code;
                    private String msg;
                    private String data;
                    /**
                     * Both counts are ints defaulting to 0, so a missing value cannot be told
                     * apart from a real 0.
                     */
                    private int receiveCount;
                    private int amountAllow;
                    /**
                     * The price is kept as a string, so arithmetic on it needs parsing first.
                     */
                    private String packaPrice;

                    public int getCode() {
                        return code;
                    }

                    public String getMsg() {
                        return msg;
                    }

                    public String getData() {
                        return data;
                    }

                    public int getReceiveCount() {
                        return receiveCount;
                    }

                    public int getAmountAllow() {
                        return amountAllow;
                    }

                    public String getPackaPrice() {
                        return packaPrice;
                    }

                    public void setCode(int code) {
                        this.code = code;
                    }

                    public void setMsg(String msg) {
                        this.msg = msg;
                    }

                    public void setData(String data) {
                        this.data = data;
                    }

                    public void setReceiveCount(int receiveCount) {
                        this.receiveCount = receiveCount;
                    }

                    public void setAmountAllow(int amountAllow) {
                        this.amountAllow = amountAllow;
                    }

                    public void setPackaPrice(String packaPrice) {
                        this.packaPrice = packaPrice;
                    }
                }
            }
        }
    }
}
