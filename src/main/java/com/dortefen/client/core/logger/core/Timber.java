package com.dortefen.client.core.logger.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志输出树的登记处：plant 的每棵树都会收到 log 的内容
 */
public final class Timber {

    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();

    private Timber() {
    }

    public static void plant(Tree tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        FOREST.add(tree);
    }

    public static void uprootAll() {
        FOREST.clear();
    }

    public static void log(int priority, String tag, String message, Throwable t) {
        for (Tree tree : FOREST) {
            tree.log(priority, tag, message, t);
        }
    }

    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }
}
