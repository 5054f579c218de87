/*
 * Carries the response of one detail request: the base HTTP result type it extends plus a single
 * nested record, DateBean, held in its data field. DateBean is a plain property holder with one
 * getter and one setter per field and no logic, checks or derived values, so whatever a caller or
 * mapper sets is exactly what later readers get back. Fields nobody sets keep Java defaults: null
 * for strings and the picture list, 0 for numbers and false for the two booleans.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class WantByDetailResult extends NewBaseHttpResult
{

    /**
     * Null until setData is called, so readers of getData must handle a result that arrived
     * without a record.
     */
    private DateBean data;

    public DateBean getData()
    {
        return data;
    }

    public void setData(DateBean data)
    {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer WantByDetailResult instance; each field
     * maps one-to-one onto a getter and a setter below.
     */
    public static class DateBean
    {
        /**
         * Stored as a raw int; this class gives no meaning to particular values and does not
         * range-check it.
         */
        private int allowDisc;
        /**
         * Area, city and province each keep an id and a name as separate strings that are never
         * checked against each other, so setting one does not update its pair.
         */
        private String areaId;
        private String areaName;
        private String brand;
        private long categoryId;
        private String categoryName;
        private String cityId;
        private String cityName;
        private String company;
        private String detail;
        private String linkMan;
        private int logisticsType;
        private String mobile;
        /**
         * Held as a double exactly as set; no rounding or currency formatting happens here.
         */
        private double price;
        private String productDesc;
        private String productName;
        private String provinceId;
        private String provinceName;
        private String qq;
        private long regularId;
        private String specification;
        /**
         * The numeric status and statusName are independent fields, so code that changes one must
         * also set the other to keep them consistent.
         */
        private int status;
        private String statusName;
        /**
         * stockNum and stockUint are set separately; the count carries no unit of its own.
         */
        private int stockNum;
        private String stockUint;
        /**
         * Both flags default to false, so a record whose source never sets them reads as false
         * rather than as unknown.
         */
        private boolean canBuy;
        private boolean canMe;
        /**
         * An int rather than a boolean; any value is accepted, and what it means is left to
         * callers.
         */
        private int showCompany;
        /**
         * Null until set, so an empty list and a missing list are distinct states that callers
         * must tell apart.
         */
        private List<String> productPicList;

        public int getAllowDisc()
        {
            return allowDisc;
        }

        public String getAreaId()
        {
            return areaId;
        }

        public String getAreaName()
        {
            return areaName;
        }

        public String getBrand()
        {
            return brand;
        }

        public long getCategoryId()
        {
            return categoryId;
        }

        public String getCategoryName()
        {
            return categoryName;
        }

        public String getCityId()
        {
            return cityId;
        }

        public String getCityName()
        {
            return cityName;
        }

        public String getCompany()
        {
            return company;
        }

        public String getDetail()
        {
            return detail;
        }

        public String getLinkMan()
        {
            return linkMan;
        }

        public int getLogisticsType()
        {
            return logisticsType;
        }

        public String getMobile()
        {
            return mobile;
        }

        public double getPrice()
        {
            return price;
        }

        public String getProductDesc()
        {
            return productDesc;
        }

        public String getProductName()
        {
            return productName;
        }

        /**
         * Returns the stored list itself, so changes made through the returned list alter this
         * record.
         */
        public List<String> getProductPicList()
        {
            return productPicList;
        }

        public String getProvinceId()
        {
            return provinceId;
        }

        public String getProvinceName()
        {
            return provinceName;
        }

        public String getQq()
        {
            return qq;
        }

        public long getRegularId()
        {
            return regularId;
        }

        public int getShowCompany()
        {
            return showCompany;
        }

        public String getSpecification()
        {
            return specification;
        }

        public int getStatus()
        {
            return status;
        }

        public String getStatusName()
        {
            return statusName;
        }

        public int getStockNum()
        {
            return stockNum;
        }

        public String getStockUint()
        {
            return stockUint;
        }

        public boolean isCanBuy()
        {
            return canBuy;
        }

        public boolean isCanMe()
        {
            return canMe;
        }

        public void setAllowDisc(int allowDisc)
        {
            this.allowDisc = allowDisc;
        }

        public void setAreaId(String areaId)
        {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName)
        {
            this.areaName = areaName;
        }

        public void setBrand(String brand)
        {
            this.brand = brand;
        }

        public void setCanBuy(boolean canBuy)
        {
            this.canBuy = canBuy;
        }

        public void setCanMe(boolean canMe)
        {
            this.canMe = canMe;
        }

        public void setCategoryId(long categoryId)
        {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName)
        {
            this.categoryName = categoryName;
        }

        public void setCityId(String cityId)
        {
            this.cityId = cityId;
        }

        public void setCityName(String cityName)
        {
            this.cityName = cityName;
        }

        public void setCompany(String company)
        {
            this.company = company;
        }

        public void setDetail(String detail)
        {
            this.detail = detail;
        }

        public void setLinkMan(String linkMan)
        {
            this.linkMan = linkMan;
        }

        public void setLogisticsType(int logisticsType)
        {
            this.logisticsType = logisticsType;
        }

        public void setMobile(String mobile)
        {
            this.mobile = mobile;
        }

        public void setPrice(double price)
        {
            this.price = price;
        }

        public void setProductDesc(String productDesc)
        {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName)
        {
            this.productName = productName;
        }

        /**
         * Keeps the caller's list reference without copying, so the caller's later edits show up
         * in getProductPicList.
         */
        public void setProductPicList(List<String> productPicList)
        {
            this.productPicList = productPicList;
        }

        public void setProvinceId(String provinceId)
        {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName)
        {
            this.provinceName = provinceName;
        }

        public void setQq(String qq)
        {
            this.qq = qq;
        }

        public void setRegularId(long regularId)
        {
            this.regularId = regularId;
        }

        public void setShowCompany(int showCompany)
        {
            this.showCompany = showCompany;
        }

        public void setSpecification(String specification)
        {
            this.specification = specification;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setStatusName(String statusName)
        {
            this.statusName = statusName;
        }

        public void setStockNum(int stockNum)
        {
            this.stockNum = stockNum;
        }

        public void setStockUint(String stockUint)
        {
            this.stockUint = stockUint;
        }
    }
}
