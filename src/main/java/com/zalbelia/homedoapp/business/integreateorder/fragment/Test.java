/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zalbelia.homedoapp.business.integreateorder.fragment;

public class Test {
}
