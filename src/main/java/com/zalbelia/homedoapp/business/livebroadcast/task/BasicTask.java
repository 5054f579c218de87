/*
 * Base for tasks run by TaskQueue; the ordering defined here is what the queue's priority heap
 * uses to pick the next task.
 */
package com.zalbelia.homedoapp.business.livebroadcast.task;

/**
 * 队列任务基类：优先级高的先执行，同优先级按加入顺序执行
 */
public abstract class BasicTask implements Runnable, Comparable<BasicTask> {

    private Priority priority = Priority.DEFAULT;
    /**
     * Set by TaskQueue.add from its own counter; it stays 0 for a task that was never added.
     */
    private long sequence;

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    void setSequence(long sequence) {
        this.sequence = sequence;
    }

    @Override
    public int compareTo(BasicTask other) {
        // A higher ordinal gives a negative result and so sorts first. For example, this HIGH (2)
        // against other DEFAULT (1) gives 1 - 2 = -1, so this task runs first.
        int diff = other.priority.ordinal() - priority.ordinal();
        if (diff != 0) {
            return diff;
        }
        // Equal priorities fall back to insertion order, so the task added earlier runs first.
        return sequence < other.sequence ? -1 : (sequence == other.sequence ? 0 : 1);
    }
}
