/*
 * Runs submitted tasks one at a time, in submission order, on the shared application pool. Each
 * submission is wrapped and queued, and it reaches the pool only when no task is active. Each
 * wrapper's completion hook clears the busy indicator and starts the next task. While a wrapper
 * runs, it marks its thread in SerialTaskAuditor and turns a failure into an Error that carries
 * the stack of the submitting call.
 */
package com.intuit.dms.client.uif.threading;

import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialTaskQueue {

	private Queue<FutureTask<?>> tasks = new LinkedBlockingQueue<>();
	private FutureTask<?> activeTask;
	private BusyIndicator busyIndicator;
	private String ownerName;

	public SerialTaskQueue(String ownerName) {
		this.ownerName = ownerName;
	}

	public synchronized <T> Future<T> submit(Callable<T> task) {
		FutureTask<T> newTask = new TaskWrapper<T>(task);
		addTask(newTask);
		return newTask;
	}

	public synchronized void submit(Runnable task) {
		FutureTask<String> newTask = new TaskWrapper<String>(task);
		addTask(newTask);
	}

	public void setBusyIndicator(BusyIndicator indicator) {
		this.busyIndicator = indicator;
	}

	private void addTask(FutureTask<?> newTask) {
		tasks.offer(newTask);
		// activeTask is null only after the queue was last found empty, so this restarts an idle
		// queue; otherwise the running task's done() picks this task up later.
		if (activeTask == null) {
			scheduleNextTask();
		}
	}

	private synchronized void scheduleNextTask() {
		activeTask = tasks.poll();
		if (activeTask != null) {
			if (busyIndicator != null) {
				busyIndicator.setBusy(true);
			}
			ApplicationThreadPool.submit(activeTask);
		}
	}

	private class TaskWrapper<T> extends FutureTask<T> {

	  /**
	   * Created together with the wrapper, so its stack trace shows where the task was submitted.
	   */
	  private SerialTaskFaultTrace trace = new SerialTaskFaultTrace();
	  
		public TaskWrapper(Callable<T> task) {
			super(task);
		}

		public TaskWrapper(Runnable task) {
			super(task, null);
		}

		/* (non-Javadoc)
		 * @see java.util.concurrent.FutureTask#run()
		 */
		@Override
		public void run() {
		  SerialTaskAuditor.startingRun(ownerName);
		  try {
		    super.run();
		  } finally {
		    try {
		      // The task has finished at this point, so get() returns at once or rethrows its
		      // failure or cancellation.
		      this.get();
		    } catch (Throwable err) {
		      Error error = new Error("Error processing Serial Task", err);
		      error.addSuppressed(trace);
		      throw error;
		    } finally {
		      SerialTaskAuditor.doneRunning(ownerName);
		    }
		  }
		}

		@Override
		protected void done() {
			// A task cancelled while it waits leaves the queue, and the active task keeps running.
			if (tasks.remove(this)) {
				return;
			}
			if (busyIndicator != null) {
				busyIndicator.setBusy(false);
			}
			scheduleNextTask();
		}
	}
	
	public static class SerialTaskFaultTrace extends Exception {
	  private static final long serialVersionUID = 1L;
	  protected SerialTaskFaultTrace() {
	    super("Trace for invoking call");
	  }
	}
}
