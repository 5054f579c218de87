/*
 * Serializable type that declares no fields and no methods.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LoginMessageBean  implements  Serializable{
}
