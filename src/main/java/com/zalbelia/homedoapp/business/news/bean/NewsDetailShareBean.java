/*
 * Serializable bundle describing one shareable news item: id, title, text, image, link, author,
 * icon, time and name. NewsInformationQRActivity receives it as the "news_data" extra and reads
 * only title, author and url. A null or empty url there means no QR code is drawn.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.io.Serializable;

public class NewsDetailShareBean implements Serializable {

    private String id;
    private String title;
    private String text;
    private String img;
    private String url;
    private String author;
    private String icon;
    private String time;
    /**
     * name has a setter but no getter, so nothing can read it back through this class.
     */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }
}
