/*
 * A Runnable whose run leaves a value that getResult then returns.
 */
package com.intuit.dms.client.uif.threading;

public interface MethodRunner extends Runnable {

  Object getResult();

}
