/*
 * Stand-in for the live SDK's signed-in user (com.pelvador.business.data.UserInfo): nobody signs in
 * to the live service here, so it carries nothing.
 */
package com.pelvador.business.data;

public class UserInfo {
}
