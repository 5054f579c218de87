package com.zalbelia.homedoapp.activity.newhome.net;

public class GetAppMessageCmd {
}
