/*
 * Share content response: title, content, image URL and link. These sit directly on the result
 * object rather than under a data field as in the other results.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ShareResult extends NewBaseHttpResult {

    private String title;
    private String content;
    private String imageUrl;
    /**
     * url is the link being shared, while imageUrl points to the picture shown with it.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
