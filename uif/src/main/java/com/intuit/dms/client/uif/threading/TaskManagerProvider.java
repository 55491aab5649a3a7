/*
 * Exposes a TaskManager to callers that need to submit tasks.
 */
package com.intuit.dms.client.uif.threading;

public interface TaskManagerProvider {

  public TaskManager getTaskManager();
  
}
