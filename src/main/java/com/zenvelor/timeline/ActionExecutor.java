/*
 * Runs editor tasks one at a time on one shared worker thread and blocks the caller until the task
 * finishes. getInstance returns the single instance, which the nested holder class creates the
 * first time getInstance is called. execute either runs the task directly on the calling thread or
 * queues it and waits for its result. When the queued task throws or the wait is interrupted,
 * execute returns -1.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.util.LogUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ActionExecutor {
  private static final String TAG = ActionExecutor.class.getSimpleName();

  private ExecutorService executor;

  private ActionExecutor() {
    // With a single-thread executor, queued tasks run one after another in the order they were
    // submitted.
    executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
      @Override
      public Thread newThread(Runnable r) {
        return new Thread(r, "VideoProcessQueue");
      }
    });
  }

  public static ActionExecutor getInstance() {
    return ExecutorHolder.instance;
  }

  public Object execute(EditorTask action) {
    return execute(action, false);
  }

  public Object execute(EditorTask task, boolean runSync) {
    // With runSync the task runs on the calling thread and skips the queue, so it can run at the
    // same time as a queued task.
    if (runSync) {
      return task.call();
    }

    Future<Object> submit = executor.submit(task);
    try {
      return submit.get();
    } catch (ExecutionException e) {
      LogUtils.e(TAG, "线程队列执行异常, action = " + task.getName() + "; 异常消息 = " + e.getMessage());
      e.printStackTrace();
    } catch (InterruptedException e) {
      LogUtils.e(TAG, "线程队列中断异常, action = " + task.getName() + "; 异常消息 = " + e.getMessage());
      e.printStackTrace();
      // Catching InterruptedException clears the thread's interrupt flag, so it is set again here
      // for callers further up.
      Thread.currentThread().interrupt();
    }
    return -1;
  }

  private static class ExecutorHolder {
    private static ActionExecutor instance = new ActionExecutor();
  }
}
