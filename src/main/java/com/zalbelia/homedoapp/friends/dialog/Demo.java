/*
 * Declares an empty public class; it holds no state or behavior.
 */
package com.zalbelia.homedoapp.friends.dialog;

public class Demo {
}
