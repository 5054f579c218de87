/*
 * Declares a serializable type with no fields or methods, so its instances carry no state.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class PdfDownloadBean implements Serializable {
}
