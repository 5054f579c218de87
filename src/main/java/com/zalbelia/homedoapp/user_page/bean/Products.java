/*
 * One product in a logistics order: its id, count, name and image name, all strings. Count is
 * text, so code that needs a quantity has to parse it.
 */
package com.zalbelia.homedoapp.user_page.bean;

import java.io.Serializable;

/**
 * 物流 vo层
 */
public class Products implements Serializable{
    private String Id;
    private String Count;
    private String Name;
    private String imageName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

}
