/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zalbelia.homedoapp.friends.net.request;

public class Demo {
}
