/*
 * Stand-in for Baidu's address of a fix (com.baidu.location.Address), as the older WelcomeActivity
 * reads it: the country, the province, the city and the city code.
 */
package com.baidu.location;

public class Address {

    public String country;
    public String province;
    public String city;
    public String cityCode;
}
