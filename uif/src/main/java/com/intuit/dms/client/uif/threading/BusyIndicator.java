/*
 * Receives true when a serial task starts and false when it finishes.
 */
package com.intuit.dms.client.uif.threading;

public interface BusyIndicator  {

  void setBusy(boolean busy);
  
}
