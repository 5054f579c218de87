/*
 * Holds an apply's address, region ids, remark, attached files and product entries as plain
 * mutable fields with no logic. Each getter returns the stored value as it is, and each setter
 * replaces it. The two nested types do the same for file records and product entries, and every
 * field starts null or 0 until it is set.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.holder;

import java.util.List;

public class CheckPriceAmountAndAddressHolder {

     /**
      * This is kept as a String and is never checked or parsed here.
      */
     private String applyId;
     private String address;
     private String cityId;//市
     private String areaId;//区

     /**
      * Along with cityId and areaId, this is a String id, not a numeric one.
      */
     private String provinceId;
     private String remark;

    /**
     * The list is null until it is set, and the setter stores the caller's list reference.
     */
    private List<EnquiryWholeApplyFilesBean> enquiryWholeApplyFiles;

    /**
     * Like the file list, this is null by default and stores whatever list is passed in.
     */
    private List<ApplyProductListBean> applyProductList;


    public String getAddress() {
        return address;
    }

    public String getApplyId() {
        return applyId;
    }

    public List<ApplyProductListBean> getApplyProductList() {
        return applyProductList;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCityId() {
        return cityId;
    }

    public List<EnquiryWholeApplyFilesBean> getEnquiryWholeApplyFiles() {
        return enquiryWholeApplyFiles;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyProductList(List<ApplyProductListBean> applyProductList) {
        this.applyProductList = applyProductList;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setEnquiryWholeApplyFiles(List<EnquiryWholeApplyFilesBean> enquiryWholeApplyFiles) {
        this.enquiryWholeApplyFiles = enquiryWholeApplyFiles;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One attached file record; its four int fields default to 0 when unset.
     */
    public static class EnquiryWholeApplyFilesBean {

        private int dataId;
        private int dataType;
        private String fileName;
        private int fileType;
        private String fileUrl;
        /**
         * This id is a separate field from dataId.
         */
        private int id;

        public int getDataId() {
            return dataId;
        }

        public int getDataType() {
            return dataType;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One product entry; count and offer are Strings, so any formatting or parsing happens outside
     * this class.
     */
    public static class ApplyProductListBean {
        private String count;
        private String offer;
        private String productId;

        public String getCount() {
            return count;
        }

        public String getOffer() {
            return offer;
        }

        public String getProductId() {
            return productId;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
