/*
 * Base for MethodRunner implementations that hold call parameters, an optional ThreadEventMethod
 * and a result slot. Subclasses supply run(); getResult returns whatever run() stored in result,
 * or null before that.
 */
package com.intuit.dms.client.uif.threading;

public abstract class AbstractThreadSafeRunner implements MethodRunner {

  protected Object[] params;
  protected Object result;
  protected ThreadEventMethod method;

  public AbstractThreadSafeRunner() {
    // The cast passes a null array, so params is null rather than an empty array.
    this(null, (Object[]) null);
  }

  public AbstractThreadSafeRunner(Object... params) {
    this(null, params);
  }

  public AbstractThreadSafeRunner(ThreadEventMethod method, Object... params) {
    this.params = params;
    this.method = method;
  }

  @Override
  public Object getResult() {
    return result;
  }

  /* (non-Javadoc)
   * @see com.intuit.dms.client.uif.threading.MethodRunner#run()
   */
  @Override
  public abstract void run();

}
