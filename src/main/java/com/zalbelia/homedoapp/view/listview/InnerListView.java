package com.zalbelia.homedoapp.view.listview;

public class InnerListView {
}
