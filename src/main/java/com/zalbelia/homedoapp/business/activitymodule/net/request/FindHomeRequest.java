/*
 * Declares an empty class with no fields or methods.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.request;

public class FindHomeRequest {

}
