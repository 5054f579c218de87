/*
 * Stand-in for Baidu's address of a fix, under the obfuscated name the older WelcomeActivity uses
 * (com.baidu.location.a_2): c the country, d the province, f the city, i the city code.
 */
package com.baidu.location;

public class a_2 {

    public String c;
    public String d;
    public String f;
    public String i;
}
