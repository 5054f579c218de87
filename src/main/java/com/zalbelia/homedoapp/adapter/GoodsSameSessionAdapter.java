package com.zalbelia.homedoapp.adapter;

public class GoodsSameSessionAdapter {
}
