/*
 * Gives an owner a named serial queue for ordered tasks and passes asynchronous tasks straight to
 * the shared pool, where they run concurrently.
 */
package com.intuit.dms.client.uif.threading;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class TaskManager {

  protected SerialTaskQueue taskQueue;
  
  public TaskManager(String queueName) {
    this.taskQueue = new SerialTaskQueue(queueName);
  }
  
  public <T> Future<T> submitTask(Callable<T> task) {
    return taskQueue.submit(task);
  }

  public void submitTask(Runnable task) {
    // Nothing is returned here, so a failure shows only in the pool's log.
    taskQueue.submit(task);
  }
  
  public <T> Future<T> submitAsynchronousTask(Callable<T> task) {
    return ApplicationThreadPool.submit(task);
  }
  
  public void submitAsynchronousTask(Runnable task) {
    ApplicationThreadPool.submit(task);
  }
  
  public void setBusyIndicator(BusyIndicator indicator) {
    taskQueue.setBusyIndicator(indicator);
  }
  
}
