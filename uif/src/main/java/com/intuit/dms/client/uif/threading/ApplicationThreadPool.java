/*
 * Keeps one shared thread pool behind static submit methods. After each task runs, the pool logs
 * any failure instead of leaving it hidden in the task's Future.
 */
package com.intuit.dms.client.uif.threading;

import com.intuit.dms.framework.logging.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ApplicationThreadPool {

  /**
   * Core size 0 with a SynchronousQueue hands each task to an idle thread or a new one, and idle
   * threads end after 900 seconds.
   */
  private static ExecutorService threadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15 * 60, TimeUnit.SECONDS,
      new SynchronousQueue<Runnable>()) {
    @Override
    protected void afterExecute(Runnable r, Throwable ignoredValue) {
      // submit wraps every task in a FutureTask, so get() here rethrows whatever the task threw.
      if (r instanceof FutureTask<?>) {
        try {
          ((FutureTask<?>)r).get();  
        } catch (Throwable err) {
          LOGGER.error("Exception encountered during processing of a FutureTask", err);
        }
      }
    }
  };
  
  public static <T> Future<T> submit(Callable<T> task) {
    return threadPool.submit(task);
  }

  public static void submit(Runnable task) {
    threadPool.submit(task);
  }
  
  private static final Logger LOGGER = Logger.getLogger(ApplicationThreadPool.class);
}
