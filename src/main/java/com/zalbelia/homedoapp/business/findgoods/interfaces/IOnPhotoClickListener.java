/*
 * Callback for a photo tap, reported either by list position or by image path.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

public interface IOnPhotoClickListener {
    void onPhotoClick(int position);
    void onPhotoClick(String path);
}
