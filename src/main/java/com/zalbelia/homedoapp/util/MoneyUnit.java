/*
 * Formats money amounts as text. Amounts are shown as grouped whole numbers, as two-decimal
 * values, or with the 万 unit. Amounts above 100000 are divided by 10000, cut to one decimal and
 * given the unit name. Smaller amounts keep only their integer part.
 */
package com.zalbelia.homedoapp.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * 金额单位
 */
public class MoneyUnit {
	public static enum MONEYUNIT {
		万;
	}
	
	public static String formatGrouped(double amount) {
		// Rounds to a whole number and groups thousands: 1234567.8 gives 1,234,568.
		return new DecimalFormat(",##0").format(amount);
	}

	public static String formatAmount(double amount) {
		// Always two decimals, no grouping: 3.456 gives 3.46 and 5 gives 5.00.
		return new DecimalFormat("######0.00").format(amount);
	}

	public static String formatWithUnit(double amount, MONEYUNIT unit) {
		String amountStr = "";

		if (amount == 0 || amount == 0.0) {
			amountStr = "0";
		} else {
			// Only amounts above 100000 get the unit. For example 123456 / 10000 = 12.3456, which
			// is cut (not rounded) after one decimal to 12.3 and then gets 万. An amount of exactly
			// 100000 stays 100000.
			if (amount > 100000) {
				amountStr = "" + amount / 10000;
				if (amountStr.contains(".")) {
					int dotIndex = amountStr.indexOf(".");

					if (amountStr.length() > dotIndex + 2) {
						amountStr = amountStr.substring(0, dotIndex + 2);
					}
				}
				amountStr += unit.name();
			} else {
				// Double.toString gives e.g. 2500.75 as "2500.75", and stripDecimals keeps "2500".
				amountStr = "" + amount;
				amountStr = stripDecimals(amountStr);
			}
		}

		return amountStr;
	}
    
	public static String formatWithUnit(String amount, MONEYUNIT unit) {

		String amountStr = "";
		// Null, the text "null" and empty input all count as zero; other non-numeric text makes
		// parseDouble throw NumberFormatException.
		if (amount == null || amount.equals("null")|| TextUtils.isEmpty(amount)) {
			amount = "0.00";
		}

		double fd = Double.parseDouble(amount);
		if (fd == 0 || fd == 0.0) {
			amountStr = "0";
		} else {
			if (fd > 100000) {
				amountStr = "" + fd / 10000;
				if (amountStr.contains(".")) {
					int dotIndex = amountStr.indexOf(".");

					if (amountStr.length() > dotIndex + 2) {
						amountStr = amountStr.substring(0, dotIndex + 2);
					}
				}
				amountStr += unit.name();
			} else {
				amountStr = "" + fd;
				amountStr = stripDecimals(amountStr);
			}
		}

		return amountStr;
	}

	public static String stripDecimals(String amount){
		String result;
		if (TextUtils.isEmpty(amount)) {
			result = "0";
		} else {
			String parsedAmountStr = amount.replaceAll(",", "");

			// Keeps the part before the first dot with commas removed, so "1,234.56" becomes
			// "1234".
			if (parsedAmountStr.contains(".")) {
				result = parsedAmountStr.split("\\.")[0];
			} else {
				result = amount;
			}
		}
		return result;
	}

	public static String formatWan(String data) {
		String amountStr = "";
		if (data == null || data.equals("null") || TextUtils.isEmpty(data)) {
			data = "0.00";
		}
		double fd = Double.parseDouble(data);
		// There is no zero case here, and amounts up to 100000 come back as the input text
		// unchanged, so a null input returns "0.00" and not "0".
		if (fd > 100000) {
			amountStr = "" + fd / 10000;
			if (amountStr.contains(".")) {
				int dotIndex = amountStr.indexOf(".");

				if (amountStr.length() > dotIndex + 2) {
					amountStr = amountStr.substring(0, dotIndex + 2);
				}
			}
			amountStr += MONEYUNIT.万.name();
		} else {
			amountStr = data;
		}

		return amountStr;
	}
}
