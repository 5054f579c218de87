/*
 * An empty Serializable type that declares no fields or methods of its own.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.io.Serializable;

public class ChannelItem implements Serializable {
}
