/*
 * Empty class with no fields, no methods and no supertype beyond Object.
 */
package com.zalbelia.homedoapp.bean.member;

public class AddressResult {
}
