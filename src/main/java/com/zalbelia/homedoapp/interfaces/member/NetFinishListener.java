/*
 * Callbacks marking the start and end of a member center network load.
 */
package com.zalbelia.homedoapp.interfaces.member;

/**
 * 会员中心加载的委托
 */
public interface NetFinishListener {
    void netStarted();

    void netFinished();
}
