/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalbelia.homedoapp.business.activitymodule.bean;

public class FIndHomeData {
}
