package com.zalbelia.homedoapp.activity;

public class GoodsCategoryMainActivity {
}
