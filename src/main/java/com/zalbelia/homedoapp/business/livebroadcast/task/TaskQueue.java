/*
 * Worker pool that pulls BasicTasks from one priority heap and runs each on a fixed set of daemon
 * threads. Tasks are queued with add and run once start has been called; stop interrupts every
 * worker. The heap and the sequence counter are shared by all workers and callers, which is why
 * thread-safe concurrent types are used.
 */
package com.zalbelia.homedoapp.business.livebroadcast.task;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 按优先级依次执行任务的队列，size 为同时执行任务的线程数
 */
public class TaskQueue {

    private final PriorityBlockingQueue<BasicTask> queue = new PriorityBlockingQueue<>();
    private final AtomicLong sequence = new AtomicLong();
    private final Thread[] dispatchers;

    public TaskQueue(int size) {
        // A size of zero or less still gets one worker thread.
        dispatchers = new Thread[Math.max(1, size)];
    }

    public void start() {
        // Interrupts any workers still alive, so calling start twice replaces the threads instead
        // of doubling them.
        stop();
        for (int i = 0; i < dispatchers.length; i++) {
            dispatchers[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted()) {
                        try {
                            // take blocks until a task is available; tasks run one at a time per
                            // worker, so a sleeping task holds that worker.
                            queue.take().run();
                        } catch (InterruptedException e) {
                            // An interrupt while waiting ends the worker. An interrupt during a
                            // task ends it at the next loop check, provided the task keeps the
                            // flag set.
                            return;
                        }
                    }
                }
            }, "live-task-" + i);
            // Daemon threads do not keep the process alive.
            dispatchers[i].setDaemon(true);
            dispatchers[i].start();
        }
    }

    public void stop() {
        // Queued tasks are kept, and run again after the next start.
        for (int i = 0; i < dispatchers.length; i++) {
            if (dispatchers[i] != null) {
                dispatchers[i].interrupt();
                dispatchers[i] = null;
            }
        }
    }

    public void add(BasicTask task) {
        // Stamps a strictly increasing number before queueing, so equal-priority tasks keep
        // arrival order.
        task.setSequence(sequence.incrementAndGet());
        queue.add(task);
    }
}
