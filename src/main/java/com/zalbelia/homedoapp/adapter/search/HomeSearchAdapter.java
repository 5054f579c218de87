package com.zalbelia.homedoapp.adapter.search;

public class HomeSearchAdapter {
}
