/*
 * Response model for an integrated order detail, extending the shared HTTP result with a DataBean
 * payload. DataBean holds customer, location and project fields, the applied files and a
 * ProductRespBean that groups products in nested string-keyed maps along with batch, tag and
 * system amount data. DataBean and every class nested in it implement Serializable, so the payload
 * can go through Java serialization as long as the list and map instances stored in it and
 * IntegrateOrderDetailProListBean support it too. Most fields have getters only, so outside code
 * can change just the few that have setters.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntegrateOrderDetailBean extends NewBaseHttpResult{

    /**
     * The outer class is not Serializable; only the DataBean payload is.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * Null when the response carries no product data; every product, amount and batch value
         * below is reached through it.
         */
        private ProductRespBean mathEnquiryWholeProductDetailAResp;
        //要求最晚 报价时间
        private String offerTime;
        private String mobile;
        private String guestName;
        private String accountName;
        /**
         * A primitive count, so an absent value reads as 0.
         */
        private int bargainCount;
        /**
         * The only DataBean field with a setter; the others have none, so only reflection, such as
         * field-based JSON parsing, can fill them.
         */
        private ArrayList<EnquiryWholeApplyFiles> enquiryWholeApplyFiles;
        private String address;
        private String xiaoShouName;
        private String city;
        private String applyUserName;
        /**
         * A String here, whereas the dashboard model holds applyId as an int.
         */
        private String applyId;
        private String cityId;
        private String insertTime;
        private String provinceId;
        private String area;
        private String province;
        /**
         * Primitive ints such as this default to 0 when not filled, which reads the same as a real
         * state of 0.
         */
        private int applyState;
        private int projectLevel ;
        private String projectAreaId;
        private String projectCityId;
        private String projectArea;
        private String projectCity;
        //项目联系人
        private String projectLinkmanName ;
        //项目联系人电话
        private String projectMobile;
        //项目联系人邮箱
        private String projectEmail;
        //项目名称
        private String projectName;
        //再次匹配的数量
        private int againMatchCount ;
        //公司名称
        private String complainName;

        public String getComplainName() {
            return complainName;
        }

        public int getApplyState() {
            return applyState;
        }

        public int getProjectLevel() {
            return projectLevel;
        }

        public String getProjectAreaId() {
            return projectAreaId;
        }

        public String getProjectCityId() {
            return projectCityId;
        }

        public String getProjectArea() {
            return projectArea;
        }

        public String getProjectCity() {
            return projectCity;
        }

        public String getProjectLinkmanName() {
            return projectLinkmanName;
        }

        public String getProjectMobile() {
            return projectMobile;
        }

        public String getProjectEmail() {
            return projectEmail;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getAgainMatchCount() {
            return againMatchCount;
        }

        public ProductRespBean getMathEnquiryWholeProductDetailAResp() {
            return mathEnquiryWholeProductDetailAResp;
        }

        public String getOfferTime() {
            return offerTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGuestName() {
            return guestName;
        }

        public String getAccountName() {
            return accountName;
        }

        public int getBargainCount() {
            return bargainCount;
        }

        /**
         * Returns the live list, so adding or removing files through it changes this bean.
         */
        public ArrayList<EnquiryWholeApplyFiles> getEnquiryWholeApplyFiles() {
            return enquiryWholeApplyFiles;
        }

        public String getAddress() {
            return address;
        }

        public String getXiaoShouName() {
            return xiaoShouName;
        }

        public String getCity() {
            return city;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getArea() {
            return area;
        }

        public String getProvince() {
            return province;
        }

        public void setEnquiryWholeApplyFiles(ArrayList<EnquiryWholeApplyFiles> enquiryWholeApplyFiles) {
            this.enquiryWholeApplyFiles = enquiryWholeApplyFiles;
        }

        /**
         * Product part of the payload; only the two system amount maps have setters, so they can
         * be replaced after parsing while the other maps stay as received.
         */
        public static class ProductRespBean implements Serializable{

            private String allEndTime;
            /**
             * Amounts are kept as strings; any arithmetic or formatting happens in the code that
             * reads them.
             */
            private String amount;
            /**
             * Maps a string key to one product group; the same group type is also the inner value
             * of mathEnquiryWholeProductMaps.
             */
            private Map<String,MathEnquiryWholeProductListsBean> mathEnquiryWholeProductLists;
            //订单商品的tag分组
            private List<String> tagList ;
            private List<String> orders ;
            private List<String> batchNumList;
            //每个批次的时间
            private Map<String , String> batchAllEndMap;
            /**
             * A two-level lookup: the outer key yields a map whose key yields a product group, so
             * a read needs both keys and a null check at each level.
             */
            private Map<String , Map<String,MathEnquiryWholeProductListsBean>> mathEnquiryWholeProductMaps ;
            /**
             * Values are boxed Booleans: get on a missing key returns null, and unboxing that into
             * a boolean throws NullPointerException.
             */
            private Map<String , Boolean > batchStatusMap ;

            /**
             * Each key maps to its own list of strings; nothing here checks that these keys match
             * batchNumList or the other maps.
             */
            private Map<String , List<String> > batchNumTagMap ;

            private Map<String , String > systemAmountMap ;

            private Map<String , String > systemTotalAmountMap ;

            private String productEndTime;

            public Map<String, MathEnquiryWholeProductListsBean> getMathEnquiryWholeProductLists() {
                return mathEnquiryWholeProductLists;
            }

            public String getProductEndTime() {
                return productEndTime;
            }

            public String getAllEndTime() {
                return allEndTime;
            }
            
            public String getAmount() {
                return amount;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public List<String> getBatchNumList() {
                return batchNumList;
            }

            public Map<String, Boolean> getBatchStatusMap() {
                return batchStatusMap;
            }

            public Map<String, List<String>> getBatchNumTagMap() {
                return batchNumTagMap;
            }

            public Map<String, String> getBatchAllEndMap() {
                return batchAllEndMap;
            }

            public Map<String, String> getSystemAmountMap() {
                return systemAmountMap;
            }

            public Map<String, String> getSystemTotalAmountMap() {
                return systemTotalAmountMap;
            }

            public Map<String, Map<String, MathEnquiryWholeProductListsBean>> getMathEnquiryWholeProductMaps() {
                return mathEnquiryWholeProductMaps;
            }

            /**
             * Replaces the whole map reference rather than merging with the existing entries.
             */
            public void setSystemAmountMap(Map<String, String> systemAmountMap) {
                this.systemAmountMap = systemAmountMap;
            }

            public void setSystemTotalAmountMap(Map<String, String> systemTotalAmountMap) {
                this.systemTotalAmountMap = systemTotalAmountMap;
            }

            public List<String> getOrders() {
                return orders;
            }

            /**
             * One product group: its product list, two amount strings, an end time and a status
             * flag.
             */
            public static class MathEnquiryWholeProductListsBean implements Serializable{

                private List<IntegrateOrderDetailProListBean> mathEnquiryWholeProductLists;

                private String amount;

                //标价设计标价
                private String totalAmount;

                private String productEndTime;

                //线下订单 二级 标签标记
                private boolean status;

                public String getAmount() {
                    return amount;
                }

                public String getProductEndTime() {
                    return productEndTime;
                }


                public List<IntegrateOrderDetailProListBean> getMathEnquiryWholeProductLists() {
                    return mathEnquiryWholeProductLists;
                }

                /**
                 * The only value in the group with a setter, so outside code can overwrite it
                 * after parsing.
                 */
                public String getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(String totalAmount) {
                    this.totalAmount = totalAmount;
                }

                /**
                 * Returns false when the group carried no status, the same as an explicit false.
                 */
                public boolean isStatus() {
                    return status;
                }

            }
        }

        /**
         * Name and URL of one applied file, both plain strings with no checks.
         */
        public static class EnquiryWholeApplyFiles implements Serializable{

            private String fileName;
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
