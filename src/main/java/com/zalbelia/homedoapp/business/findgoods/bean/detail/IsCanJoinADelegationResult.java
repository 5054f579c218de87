/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class IsCanJoinADelegationResult implements Serializable {
}
