/*
 * Holds the state of one points-exchange settlement: settlement id, chosen products, delivery
 * address, a per-instance token, usable and unusable red-packet lists, total points and a note.
 * The constructor sets the token from UniqueIdUtil.generate(), so each new instance gets its own.
 * The products list and the unusable red-packet list start empty. The usable red-packet list stays
 * null until setUsableHongBaos is called. The nested HongBaoList bean keeps every red-packet
 * attribute as a String.
 */
package com.zalbelia.homedoapp.score_mall.exchange_settle.bean;

import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.util.UniqueIdUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 兑换结算相关数据封装
 */

public class ExchangeSettlementData {
    private long settleId; //结算ID
    private List<OrderProductData> products = new ArrayList<OrderProductData>(); //选中的商品列表
    private SelectAddressItemData address; //地址信息
    /**
     * Set only in the constructor; no method of this class reads or replaces it.
     */
    private String token;
    /**
     * Starts null, unlike unusableHongBaos, so a read before setUsableHongBaos returns null rather
     * than an empty list.
     */
    private List<HongBaoList> usableHongBaos;   //可用的红包列表
    private List<HongBaoList> unusableHongBaos =new ArrayList<HongBaoList>(); //不可用的红包列表
    private long totalScore; //所用的总积分
    private String note; //备注

    /**
     * Every instance gets a token here; an instance built for the same settlement a second time
     * therefore gets a different one.
     */
    public ExchangeSettlementData() {
        token = UniqueIdUtil.generate();
    }

    public long getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(long totalScore) {
        this.totalScore = totalScore;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getSettleId() {
        return settleId;
    }

    /**
     * Returns the list held by this object, not a copy, so callers add and remove the selected
     * products on it directly.
     */
    public List<OrderProductData> getProducts() {
        return products;
    }

    public SelectAddressItemData getAddress() {
        return address;
    }

    public void setSettleId(long settleId) {
        this.settleId = settleId;
    }

    public void setAddress(SelectAddressItemData address) {
        this.address = address;
    }

    public List<HongBaoList> getUsableHongBaos() {
        return usableHongBaos;
    }

    public void setUsableHongBaos(List<HongBaoList> usableHongBaos) {
        this.usableHongBaos = usableHongBaos;
    }

    public List<HongBaoList> getUnusableHongBaos() {
        return unusableHongBaos;
    }

    public void setUnusableHongBaos(List<HongBaoList> unusableHongBaos) {
        // Replaces the initial empty list; passing null makes getUnusableHongBaos return null
        // afterwards.
        this.unusableHongBaos = unusableHongBaos;
    }

    /**
     * Serializable so a red packet can be put into an Intent or Bundle. Every value, including the
     * amount, the dates and the yes/no flags, is kept as raw text and must be parsed before any
     * arithmetic or comparison. UsePlatformName is public as well as having accessors.
     */
    public static class HongBaoList implements Serializable {
        private String Id;
        private String PackageId;
        private String PName;  //红包名字
        /**
         * Amount kept as text; parse it before adding it to or comparing it with totals.
         */
        private String RiverQuota; //红包金额
        private String UsePlatform; //红包平台类型
        private String StartDate; //有效期开始时间
        private String EndDate; //有效期结束时间
        private String IsUse; //是否已经使用
        private String IsReceive; //是否已经领取
        public String UsePlatformName;
        private String CanUse;

        public String getCanUse() {
            return CanUse;
        }

        public void setCanUse(String value) {
            CanUse = value;
        }

        public String getUsePlatformName() {
            return UsePlatformName;
        }

        public void setUsePlatformName(String value) {
            UsePlatformName = value;
        }

        public String getPackageId() {
            return PackageId;
        }

        public void setPackageId(String value) {
            PackageId = value;
        }

        public String getPName() {
            return PName;
        }

        public void setPName(String value) {
            PName = value;
        }

        public String getUsePlatform() {
            return UsePlatform;
        }

        public void setUsePlatform(String value) {
            UsePlatform = value;
        }

        public String getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(String value) {
            IsReceive = value;
        }

        public String getIsUse() {
            return IsUse;
        }

        public void setIsUse(String value) {
            IsUse = value;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String value) {
            StartDate = value;
        }

        public String getId() {
            return Id;
        }

        public void setId(String value) {
            Id = value;
        }

        public String getRiverQuota() {
            return RiverQuota;
        }

        public void setRiverQuota(String value) {
            RiverQuota = value;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String value) {
            EndDate = value;
        }
    }
}
