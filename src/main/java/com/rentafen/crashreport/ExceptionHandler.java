/*
 * Installs itself as the process-wide default uncaught-exception handler and chains to whichever
 * handler was installed before it. openUncaughtHandler must run first: it saves that earlier
 * handler as elseHandler, and also as systemHandler when it is one of the Android runtime's own
 * handler classes. On a crash, uncaughtHandler reports the throwable to the Client as unhandled.
 * It then passes the crash to the earlier handler, or to the system handler, or kills the process.
 */
package com.rentafen.crashreport;

/**
 * 1,保证不被极端case overwrite并支持被overwrite<br>
 * 1.1,如果之前defaulthandler重写过，并且不保证是java默认或者系统添加的handler，那么就全交给它去处理<br>
 * 1.2,如果一直不需要进行处理，那还是按照java默认或者系统默认的办法去处理<br>
 */

class ExceptionHandler implements Thread.UncaughtExceptionHandler {

  /**
   * Static, so it is shared by every instance; it holds the name of the last thread whose crash
   * reached this handler, and a later crash on a thread with the same name counts as already
   * handled.
   */
  private static String uncaughtThreadName;
  private final Client client;
  private final Logger logger;
  private Thread.UncaughtExceptionHandler systemHandler;
  private Thread.UncaughtExceptionHandler elseHandler;


  ExceptionHandler(Client client, Logger logger) {
    this.client = client;
    this.logger = logger;
  }

  public void openUncaughtHandler() {
    Thread.UncaughtExceptionHandler preHandler = Thread.getDefaultUncaughtExceptionHandler();
    if (preHandler != null) {
      String thisName = this.getClass().getName();
      String preHandlerName = preHandler.getClass().getName();
      // Matching by class name means any instance of this class already installed counts, so one
      // instance never wraps another.
      if (thisName.equals(preHandlerName)) {
        // mark:跳过重复一样的handler赋值
        return;
      }
      // mark:java default handler
      if ("com.android.internal.os.RuntimeInit$UncaughtHandler".equals(preHandlerName)
              || "com.android.internal.os.RuntimeInit$KillApplicationHandler".equals(preHandlerName)) {
        logger.d("ExceptionHandler : backup system java handler");
        systemHandler = preHandler;
        // mark :java handler
      } else {
        logger.d("ExceptionHandler : backup java handler");
      }
      // Any non-null earlier handler becomes elseHandler, while systemHandler is set only for the
      // two runtime class names above.
      elseHandler = preHandler;
    }
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    uncaughtHandler(thread, throwable);
  }

  private void uncaughtHandler(Thread thread, Throwable exception) {
    logger.d("ExceptionHandler : Java Crash Happen cause");
    // This call both reads and overwrites the stored thread name, so it must happen once per
    // crash, before reporting.
    boolean isHandled = isUncaughtHandled(thread);
    if (isHandled) {
      logger.d("ExceptionHandler : this class has handled this exception");
      if (systemHandler != null) {
        logger.d("ExceptionHandler : call system handler");
        systemHandler.uncaughtException(thread, exception);
      } else {
        killProcess();
      }
    }
    Metadata metadata = new Metadata();
    try {
      client.notifyUnhandledException(exception, metadata, "unhandledException");
    } catch (Throwable t) {
      t.printStackTrace();
    } finally {

      // The stack check keeps an earlier handler that passed the exception back here from being
      // called again; without a usable one, the system handler or killProcess ends the crash.
      if (elseHandler != null && isElseHandlerNoException(elseHandler)) {
        logger.d("ExceptionHandler : java default last handle.");
        elseHandler.uncaughtException(thread, exception);
      } else if (systemHandler != null) {
        logger.d("ExceptionHandler : system handle!");
        systemHandler.uncaughtException(thread, exception);
      } else {
        logger.d("ExceptionHandler : crashreport last handle!");
        killProcess();
      }
    }
  }

  private boolean isUncaughtHandled(Thread thread) {
    boolean isHandled = false;
    if (uncaughtThreadName != null && thread.getName().equals(uncaughtThreadName)) {
      isHandled = true;
    }
    uncaughtThreadName = thread.getName();
    return isHandled;
  }

  /**
   * 如果当前堆栈里面已经包括之前handler的uncaughtException调用,
   * 那么说明之前的handler又把异常交回给了这里,返回false,避免再次调用它
   */
  private boolean isElseHandlerNoException(Thread.UncaughtExceptionHandler prev) {
    if (prev == null) {
      return true;
    }
    String prevHandlerName = prev.getClass().getName();

    // A frame whose class is the earlier handler's class and whose method is uncaughtException
    // means that handler is already running below this call.
    StackTraceElement[] elements = Thread.currentThread().getStackTrace();
    if (elements != null && elements.length > 0) {
      for (StackTraceElement el : elements) {
        if (el != null) {
          String className = el.getClassName();
          String methodName = el.getMethodName();
          if (prevHandlerName.equals(className) && "uncaughtException".equals(methodName)) {
            return false;
          }
        }
      }
    }
    return true;
  }

  private void killProcess() {
    logger.d("ExceptionHandler : current process die");
    try {
      android.os.Process.killProcess(android.os.Process.myPid());
      // System.exit(1) is tried after killProcess, and any Throwable from either is swallowed so
      // that crash handling does not throw.
      System.exit(1);
    } catch (Throwable ignore) {
    }

  }
}
