package com.zalbelia.homedoapp.adapter.member;

public class SelectedAddressDecoration {
}
