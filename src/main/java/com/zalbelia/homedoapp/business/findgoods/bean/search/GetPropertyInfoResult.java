/*
 * Empty serializable type with no fields, so it carries no data.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;

public class GetPropertyInfoResult implements Serializable {
}
