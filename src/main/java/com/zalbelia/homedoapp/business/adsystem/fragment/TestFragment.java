/*
 * Declares an empty class, with no fields, methods or declared supertype.
 */
package com.zalbelia.homedoapp.business.adsystem.fragment;

public class TestFragment {
}
