/*
 * Task priorities ranked by declaration order; BasicTask runs higher ordinals first, so reordering
 * constants changes execution order.
 */
package com.zalbelia.homedoapp.business.livebroadcast.task;

/**
 * 任务优先级，越靠后越先执行
 */
public enum Priority {
    LOW,
    DEFAULT,
    HIGH,
    IMMEDIATELY
}
