/*
 * Pairs an image address with an addPic flag. addPic defaults to false, so an entry is a picture
 * unless the flag is set.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

/**
 * 发布时选择的一张图片，addPic 为添加按钮
 */
public class TailReleasePicResult {
    private String imageUrl;
    private boolean addPic;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isAddPic() {
        return addPic;
    }

    public void setAddPic(boolean addPic) {
        this.addPic = addPic;
    }
}
