/*
 * Models a server reply for ad platform data as nested plain beans. The response holds one data
 * object, whose list carries groups; each group has a platform code, a title and its own list of
 * items. Each item has a title and a parameter object with a platform code and a goods type. The
 * classes only store values through getters and setters, and nothing here validates, fills or
 * links them.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemWindDataResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Top-level groups. The field is named list like the one a level down, but it holds
         * ListBeanX rather than ListBean.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {

            private String platformCode;
            private String title;
            /**
             * Items belonging to this group. No default list is assigned, so this stays null until
             * set.
             */
            private List<ListBean> list;

            public String getPlatformCode() {
                return platformCode;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String title;
                /**
                 * Carries a second platform code next to the group's own, and no code in these
                 * beans compares or copies one to the other.
                 */
                private MallAdParamDataBean mallAdParamData;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public MallAdParamDataBean getMallAdParamData() {
                    return mallAdParamData;
                }

                public void setMallAdParamData(MallAdParamDataBean mallAdParamData) {
                    this.mallAdParamData = mallAdParamData;
                }

                public static class MallAdParamDataBean {

                    private String platformCode;
                    private String goodsType;

                    public String getPlatformCode() {
                        return platformCode;
                    }

                    public void setPlatformCode(String platformCode) {
                        this.platformCode = platformCode;
                    }

                    public String getGoodsType() {
                        return goodsType;
                    }

                    public void setGoodsType(String goodsType) {
                        this.goodsType = goodsType;
                    }
                }
            }
        }
    }
}
