package com.dortefen.hrg.zstartup;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 启动任务调度：addTask...startInitialize按加入顺序在当前线程执行一批任务，每次调用都执行；
 * initializeComponent每个进程只执行一次，已完成过的任务（含批量执行完成的）直接返回。
 */
public final class ZInitializer {

    private static volatile ZInitializer instance;

    private final Context context;
    private final Set<Class<? extends BaseInitTask>> initialized;
    private final List<Class<? extends BaseInitTask>> tasks;

    private ZInitializer(Context context, Set<Class<? extends BaseInitTask>> initialized,
                         List<Class<? extends BaseInitTask>> tasks) {
        this.context = context;
        this.initialized = initialized;
        this.tasks = tasks;
    }

    public static ZInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (ZInitializer.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new ZInitializer(app != null ? app : context, new HashSet<>(), null);
                }
            }
        }
        return instance;
    }

    /**
     * 单例上调用时开始新的一批，各线程的批次互不影响
     */
    public ZInitializer addTask(Class<? extends BaseInitTask> task) {
        ZInitializer batch = tasks == null ? new ZInitializer(context, initialized, new ArrayList<>()) : this;
        batch.tasks.add(task);
        return batch;
    }

    public void startInitialize() {
        if (tasks == null) {
            return;
        }
        List<Class<? extends BaseInitTask>> run = new ArrayList<>(tasks);
        tasks.clear();
        for (Class<? extends BaseInitTask> task : run) {
            execute(task);
        }
    }

    public void initializeComponent(Class<? extends BaseInitTask> task) {
        synchronized (initialized) {
            if (initialized.contains(task)) {
                return;
            }
        }
        execute(task);
    }

    private void execute(Class<? extends BaseInitTask> task) {
        BaseInitTask initTask;
        try {
            initTask = task.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + task.getName(), e);
        }
        if (initTask.create(context)) {
            synchronized (initialized) {
                initialized.add(task);
            }
        }
    }
}
