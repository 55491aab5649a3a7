/*
 * Callback contract that receives an EActionEvent when an action is performed.
 */
package com.intuit.dms.client.uif.listeners;

import com.intuit.dms.client.uif.events.EActionEvent;

import java.util.EventListener;

public interface EActionListener extends EventListener {

  void eActionPerformed(EActionEvent evt);
}
