/*
 * Carries a HeDou balance summary together with a list of UserHeDouItemBean entries, held as plain
 * fields with no logic; every getter returns exactly what was last set.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class UserHeDouBean
{

    /**
     * The balance fields are whole numbers while rechargeRate is a double. A converted amount such
     * as 3 times 1.5 = 4.5 has to be rounded before it can be stored here.
     */
    private int balance;
    private int totalBalance;
    /**
     * getItemList returns this same list reference, so changes made through it show up in this
     * bean.
     */
    private List<UserHeDouItemBean> itemList;
    private String protocolUrl;
    //一元钱等于几个合兜
    private double rechargeRate;
    private int giveBalance;

    public int getBalance()
    {
        return balance;
    }


    public int getGiveBalance()
    {
        return giveBalance;
    }

    public List<UserHeDouItemBean> getItemList()
    {
        return itemList;
    }

    public String getProtocolUrl()
    {
        return protocolUrl;
    }

    public double getRechargeRate()
    {
        return rechargeRate;
    }

    public int getTotalBalance()
    {
        return totalBalance;
    }

    public void setBalance(int balance)
    {
        this.balance = balance;
    }

    public void setGiveBalance(int giveBalance)
    {
        this.giveBalance = giveBalance;
    }

    public void setItemList(List<UserHeDouItemBean> itemList)
    {
        this.itemList = itemList;
    }

    public void setProtocolUrl(String protocolUrl)
    {
        this.protocolUrl = protocolUrl;
    }

    public void setRechargeRate(double rechargeRate)
    {
        this.rechargeRate = rechargeRate;
    }

    public void setTotalBalance(int totalBalance)
    {
        this.totalBalance = totalBalance;
    }
}
