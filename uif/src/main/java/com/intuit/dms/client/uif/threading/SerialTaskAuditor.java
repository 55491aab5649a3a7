/*
 * Records, per thread, which serial queue owner is running a task. Code on that thread can then
 * ask whether it runs inside a serial task and for whom.
 */
package com.intuit.dms.client.uif.threading;

public class SerialTaskAuditor {

  private static ThreadLocal<String> runnerNames = new ThreadLocal<>();
  
  public static void startingRun(String ownerName) {
    runnerNames.set(ownerName);
  }
  
  public static void doneRunning(String ownerName) {
    runnerNames.set(null);
  }
  
  public static boolean isCurrentThreadSerialized() {
    return runnerNames.get() != null;
  }
  
  public static String getMySerialQueueTaskname() {
    return runnerNames.get();
  }
  
}
