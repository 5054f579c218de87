package com.zalbelia.homedoapp.view.user;

public class SmsCodeTimer {
}
