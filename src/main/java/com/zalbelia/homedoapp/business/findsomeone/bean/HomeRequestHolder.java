/*
 * Mutable query state for the home list: paging, search mode, job and salary filters, position,
 * sort and type keys, and a province with its cities. Every field keeps its last value until set
 * again, so reusing one holder carries all earlier filters into the next query unless they are
 * reset.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import java.util.List;

/**
 * 找人首页的筛选条件
 */
public class HomeRequestHolder {
    /**
     * page and size are ints that default to 0; nothing here sets a first page or a page size.
     */
    private int page;
    private int size;
    // 1 搜岗位，2 搜人才
    private String state;
    private String expectJob;
    private String jobName;
    /**
     * The salary bounds are strings, so an unset bound is null, and nothing here keeps min at or
     * below max.
     */
    private String jobSalaryMax;
    private String jobSalaryMin;
    private String jobSalaryType;
    /**
     * latitude and longitude default to 0.0, which is a real point on the map, so an unset
     * position cannot be told apart from that point.
     */
    private double latitude;
    private double longitude;
    /**
     * sorts and types are single strings; this type does not define how several keys would share
     * one string.
     */
    private String sorts;
    private String types;
    /**
     * provinceId defaults to 0 until set, and provinceName is set separately, so nothing here
     * keeps the two in step.
     */
    private long provinceId;
    private String provinceName;
    /**
     * cityReqList is null until set, and the holder keeps the caller's list itself, so later edits
     * to that list change the query.
     */
    private List<CityReqList> cityReqList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * state is a string, so it is compared as text such as "1", not as the int 1.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getExpectJob() {
        return expectJob;
    }

    public void setExpectJob(String expectJob) {
        this.expectJob = expectJob;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobSalaryMax() {
        return jobSalaryMax;
    }

    public void setJobSalaryMax(String jobSalaryMax) {
        this.jobSalaryMax = jobSalaryMax;
    }

    public String getJobSalaryMin() {
        return jobSalaryMin;
    }

    public void setJobSalaryMin(String jobSalaryMin) {
        this.jobSalaryMin = jobSalaryMin;
    }

    public String getJobSalaryType() {
        return jobSalaryType;
    }

    public void setJobSalaryType(String jobSalaryType) {
        this.jobSalaryType = jobSalaryType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSorts() {
        return sorts;
    }

    public void setSorts(String sorts) {
        this.sorts = sorts;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<CityReqList> getCityReqList() {
        return cityReqList;
    }

    public void setCityReqList(List<CityReqList> cityReqList) {
        this.cityReqList = cityReqList;
    }

    /**
     * One city as an id and name pair, with the id a long like provinceId.
     */
    public static class CityReqList {
        private long cityId;
        private String cityName;

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
