/*
 * Lazily creates one fixed pool of three worker threads and hands that same instance to every
 * caller.
 */
package com.zalbelia.homedoapp.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 公用线程池(数据库读写等后台任务)
 */
public class ThreadPoolUtil {

    private static ExecutorService instance;

    public static synchronized ExecutorService getInstance() {
        if (instance == null) {
            instance = Executors.newFixedThreadPool(3);
        }
        return instance;
    }
}
