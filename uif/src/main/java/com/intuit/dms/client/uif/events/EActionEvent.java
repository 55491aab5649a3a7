/*
 * Carries an action command string along with the event source. The source is fixed by
 * EventObject, but the command can be replaced after construction through the setter.
 */
package com.intuit.dms.client.uif.events;

import java.util.EventObject;

public class EActionEvent extends EventObject {
  
  private String actionCommand;
  
  public EActionEvent(Object source, String actionCommand) {
    super(source);
    this.actionCommand = actionCommand;
  }

  /**
   * @return the actionCommand
   */
  public String getActionCommand() {
    return actionCommand;
  }
  
  /**
   * @param actionCommand the actionCommand to set
   */
  public void setActionCommand(String actionCommand) {
    this.actionCommand = actionCommand;
  }
}
