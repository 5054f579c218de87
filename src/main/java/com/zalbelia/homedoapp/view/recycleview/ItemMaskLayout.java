package com.zalbelia.homedoapp.view.recycleview;

public class ItemMaskLayout {
}
