package com.zalbelia.homedoapp.activity.ceshi;

public class GridAdapter {
}
