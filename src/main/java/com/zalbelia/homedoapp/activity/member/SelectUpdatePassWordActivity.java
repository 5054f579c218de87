package com.zalbelia.homedoapp.activity.member;

public class SelectUpdatePassWordActivity {
}
