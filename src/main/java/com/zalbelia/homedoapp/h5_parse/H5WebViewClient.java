package com.zalbelia.homedoapp.h5_parse;

public class H5WebViewClient {

    public interface H5LoadListener {
    }
}
