/*
 * Declares an empty class with no fields or methods.
 */
package com.zalbelia.homedoapp.business.activitymodule.net.http;

public class FindHomeCmd{

}
