package com.zalbelia.homedoapp.activity.scan.view;

public class ViewfinderView {
}
