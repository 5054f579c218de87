/*
 * Request holder that bundles an apply id, province, city and area ids, an address, one works
 * object with a remark, and a list of file descriptors. Each file descriptor has a URL, name, file
 * type and data type. Every field is mutable and stays null until its setter runs. Setters store
 * the given objects without copying, so later changes to a passed list show through.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.holder;

import java.util.List;

public class IntegrationAgainMatchRestRequestHolder {

    /**
     * Plain string ids; no format checks are made here.
     */
    private String applyId;
    private String provinceId;
    private String cityId;
    private String areaId;
    private String address;
    /**
     * A single nested object, not a list, unlike the file entries below.
     */
    private EnquiryWholeApplyWorksBean enquiryWholeApplyWorks;
    private List<EnquiryWholeApplyFilesBean> enquiryWholeApplyFiles;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public EnquiryWholeApplyWorksBean getEnquiryWholeApplyWorks() {
        return enquiryWholeApplyWorks;
    }

    public void setEnquiryWholeApplyWorks(EnquiryWholeApplyWorksBean enquiryWholeApplyWorks) {
        this.enquiryWholeApplyWorks = enquiryWholeApplyWorks;
    }

    public List<EnquiryWholeApplyFilesBean> getEnquiryWholeApplyFiles() {
        return enquiryWholeApplyFiles;
    }

    public void setEnquiryWholeApplyFiles(List<EnquiryWholeApplyFilesBean> enquiryWholeApplyFiles) {
        this.enquiryWholeApplyFiles = enquiryWholeApplyFiles;
    }

    /**
     * Static nested class, so it can be built on its own before being set on the holder.
     */
    public static class EnquiryWholeApplyWorksBean {

        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One attached file; its four strings are independent of each other and are not checked.
     */
    public static class EnquiryWholeApplyFilesBean {

        private String fileUrl;
        private String fileName;
        private String fileType;
        private String dataType;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }
    }
}
