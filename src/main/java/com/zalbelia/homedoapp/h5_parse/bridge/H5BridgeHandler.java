package com.zalbelia.homedoapp.h5_parse.bridge;

public class H5BridgeHandler {
}
