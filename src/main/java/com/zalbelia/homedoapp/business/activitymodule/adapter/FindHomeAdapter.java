/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.zalbelia.homedoapp.business.activitymodule.adapter;

public class FindHomeAdapter {
}
