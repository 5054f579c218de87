/*
 * Holds a count, id, image name and name as Strings, with plain getters and setters and no
 * checking. Because Count is a String, it must be parsed before any arithmetic and may be null.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

public class Products implements Serializable{

    private String Count;
    private String Id;
    private String imageName;
    private String Name;
    public void setCount(String Count) {
        this.Count = Count;
    }
    public void setId(String Id) {
        this.Id = Id;
    }
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public String getCount() {
        return Count;
    }
    public String getId() {
        return Id;
    }
    public String getImageName() {
        return imageName;
    }
    public String getName() {
        return Name;
    }

}
