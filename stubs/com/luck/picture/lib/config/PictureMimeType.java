// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the served io.github.lucksiege
// v2.7.3-rc10 lacks part of the 2.x API the code calls and needs newer androidx and CameraX. What a
// picker is asked to offer.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
