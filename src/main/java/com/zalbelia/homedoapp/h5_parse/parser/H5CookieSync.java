package com.zalbelia.homedoapp.h5_parse.parser;

public class H5CookieSync {
}
