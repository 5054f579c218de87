/*
 * Describes one entry of a UserHeDouBean item list, keeping its amounts as text beside a mutable
 * selected flag that any holder can flip with setSelected.
 */
package com.zalbelia.homedoapp.bean.member;

public class UserHeDouItemBean
{

	private int id;

	/**
	 * price, number, giveNumber and discount are Strings, so any arithmetic on them needs parsing
	 * first. Nothing here validates their format.
	 */
	private String price;

	private String number;

	private String giveNumber;

	private String strategyNo;

	private boolean selected;

	private String discount;

	private String itemShow;

	private boolean isCustomize;

	private int type;


	public String getDiscount()
	{
		return discount;
	}

	public String getGiveNumber()
	{
		return giveNumber;
	}

	public int getId()
	{
		return id;
	}

	public String getItemShow()
	{
		return itemShow;
	}

	public String getNumber()
	{
		return number;
	}

	public String getPrice()
	{
		return price;
	}

	public String getStrategyNo()
	{
		return strategyNo;
	}

	public int getType()
	{
		return type;
	}

	public boolean isCustomize()
	{
		return isCustomize;
	}

	public boolean isSelected()
	{
		return selected;
	}

	/**
	 * The getter isCustomize and this setter both map to the bean property customize, even though
	 * the field itself is named isCustomize.
	 */
	public void setCustomize(boolean customize)
	{
		isCustomize = customize;
	}

	public void setDiscount(String discount)
	{
		this.discount = discount;
	}

	public void setGiveNumber(String giveNumber)
	{
		this.giveNumber = giveNumber;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setItemShow(String itemShow)
	{
		this.itemShow = itemShow;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setStrategyNo(String strategyNo)
	{
		this.strategyNo = strategyNo;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	/**
	 * Prints id, price, number, giveNumber, strategyNo, selected, discount and type, but leaves
	 * out itemShow and isCustomize. discount is printed without quotes, and unset Strings print as
	 * the text null.
	 */
	@Override
	public String toString()
	{
		return "UserHeDouItemBean{" + "id=" + id + ", price='" + price + '\'' + ", " +
				"number='" + number + '\'' + ", giveNumber='" + giveNumber + '\'' + ", " +
				"strategyNo='" + strategyNo + '\'' + ", selected=" + selected + "" +
				", discount=" + discount + ", type=" + type + '}';
	}
}
