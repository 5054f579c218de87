/*
 * Holds one Id, Name and Value string triple and supports standard Java serialization. Its
 * accessors read and write the fields directly.
 */
package com.zalbelia.retrofit_http_library.http.goods;

import java.io.Serializable;

public class PropertyDetail implements Serializable{

    private String Id;

    private String Name;

    private String Value;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public String toString() {
        // Concatenating a null field yields the text null, so an unset Name prints as Name='null'.
        return "{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Value='" + Value + '\'' +
                '}';
    }
}
