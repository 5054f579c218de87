package com.zalbelia.homedoapp.h5_parse.handler;

public class H5BridgeHandler {
}
