package com.zalbelia.homedoapp.adapter.brand;

public class GoodsBrandAdapter {
}
