/*
 * Minimal presenter contract for the MVP screens; start is the single entry point a view calls to
 * begin presenter work.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs;

/**
 * MVP 中 Presenter 的基础接口
 */
public interface BasePresenter {
    void start();
}
