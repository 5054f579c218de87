/*
 * Declares no fields or methods, so it is an empty type with nothing to read.
 */
package com.zalbelia.homedoapp.bean;

public class UploadVideoConfigBean {
}
