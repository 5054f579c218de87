/*
 * Holds the home sidebar reply under one DataBean: user menus, order counts, points and coin
 * values, banners, a bottom menu and a privacy policy entry. The two menu entry types and the
 * privacy entry share fields for title, link, params and the isNative and isBrowserOpen flags, so
 * one piece of link-opening code can serve all three. Banner items differ: they name the link type
 * `type` and add adId and name. Nothing is validated or defaulted, so any object or list that is
 * absent is null.
 */
package com.zalbelia.homedoapp.activity.newhome.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 首页侧边栏：用户菜单、订单数、积分和币、轮播图、底部菜单、隐私政策
 */
public class GetSideBarRespBean extends NewBaseHttpResult {
    /**
     * Null when absent, so getData().getX() chains need a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds nine independent parts, and any of them may be missing on its own, so each section
     * needs its own null check.
     */
    public static class DataBean {
        private List<UserMenuRespListBean> userMenuRespList;
        private OrderNumRespBean orderNumResp;
        /**
         * Points, coins and the order counts come as strings, not numbers, so any arithmetic or
         * comparison needs parsing and has to handle null or non-numeric text.
         */
        private String integral;
        private String integralUrl;
        private String coinNum;
        private String zalbeLiaCoinNum;
        private List<BottomMenuRespListBean> bottomMenuRespList;
        private PrivacyPolicyRespBean privacyPolicyResp;
        private List<BannerListBean> bannerList;

        public List<UserMenuRespListBean> getUserMenuRespList() {
            return userMenuRespList;
        }

        public OrderNumRespBean getOrderNumResp() {
            return orderNumResp;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIntegralUrl() {
            return integralUrl;
        }

        public String getCoinNum() {
            return coinNum;
        }

        public String getZalbeLiaCoinNum() {
            return zalbeLiaCoinNum;
        }

        public List<BottomMenuRespListBean> getBottomMenuRespList() {
            return bottomMenuRespList;
        }

        public PrivacyPolicyRespBean getPrivacyPolicyResp() {
            return privacyPolicyResp;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        /**
         * Has the same fields as BottomMenuRespListBean but is a separate type, so code written
         * for one cannot take the other without a shared mapping.
         */
        public static class UserMenuRespListBean {
            private String title;
            private String picUrl;
            private String linkUrl;
            /**
             * Both flags are kept exactly as received, and this bean does not choose between them
             * when both are true or both are false.
             */
            private boolean isNative;
            private String paramsValue;
            private String linkType;
            private boolean isBrowserOpen;

            public String getTitle() {
                return title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public boolean isIsNative() {
                return isNative;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public String getLinkType() {
                return linkType;
            }

            public boolean isIsBrowserOpen() {
                return isBrowserOpen;
            }
        }

        public static class OrderNumRespBean {
            /**
             * Kept as a string like the other counts, so a missing value is null, not zero.
             */
            private String bePaidNum;
            private String beReceivedNum;

            public String getBePaidNum() {
                return bePaidNum;
            }

            public String getBeReceivedNum() {
                return beReceivedNum;
            }
        }

        public static class BottomMenuRespListBean {
            private String title;
            private String picUrl;
            private String linkUrl;
            private boolean isNative;
            private String paramsValue;
            private String linkType;
            private boolean isBrowserOpen;

            public String getTitle() {
                return title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public boolean isIsNative() {
                return isNative;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public String getLinkType() {
                return linkType;
            }

            public boolean isIsBrowserOpen() {
                return isBrowserOpen;
            }
        }

        /**
         * Unlike the two menu types it has no picUrl, so no icon can come from this entry.
         */
        public static class PrivacyPolicyRespBean {
            private String title;
            private String linkUrl;
            private boolean isNative;
            private String paramsValue;
            private String linkType;
            private boolean isBrowserOpen;

            public String getTitle() {
                return title;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public boolean isIsNative() {
                return isNative;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public String getLinkType() {
                return linkType;
            }

            public boolean isIsBrowserOpen() {
                return isBrowserOpen;
            }
        }

        /**
         * Only wraps items, and the banner list is a list of these wrappers, so reaching a picture
         * takes two levels of lists.
         */
        public static class BannerListBean {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String adId;
                private String name;
                private String picUrl;
                private String linkUrl;
                private boolean isNative;
                private String paramsValue;
                /**
                 * This field is called type, where the menu entries call it linkType, so shared
                 * link-opening code must use the right getter for each source.
                 */
                private String type;
                private boolean isBrowserOpen;

                public String getAdId() {
                    return adId;
                }

                public String getName() {
                    return name;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public boolean isIsNative() {
                    return isNative;
                }

                public String getParamsValue() {
                    return paramsValue;
                }

                public String getType() {
                    return type;
                }

                public boolean isIsBrowserOpen() {
                    return isBrowserOpen;
                }
            }
        }
    }
}
