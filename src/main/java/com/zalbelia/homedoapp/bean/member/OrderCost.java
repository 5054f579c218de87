/*
 * Implements Serializable but declares no fields, so instances carry no data.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

public class OrderCost implements Serializable {
}
