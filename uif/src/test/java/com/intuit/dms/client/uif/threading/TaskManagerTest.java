/*
 * Exercises TaskManager: submitTask runs work on a named serial queue, one task at a time and in
 * order, while submitAsynchronousTask runs work beside that queue. The tests check that failed or
 * cancelled tasks do not stop later ones, that the busy indicator gets true then false for each
 * task, and what SerialTaskAuditor reports inside and outside the queue.
 */
package com.intuit.dms.client.uif.threading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class TaskManagerTest {

	@Test
	void serialTasksRunOneAtATimeInOrderAndSurviveAFailure() throws Exception {
		TaskManager manager = new TaskManager("orders");
		List<Boolean> busy = Collections.synchronizedList(new ArrayList<>());
		manager.setBusyIndicator(busy::add);
		List<String> ran = Collections.synchronizedList(new ArrayList<>());
		AtomicInteger running = new AtomicInteger();
		AtomicInteger most = new AtomicInteger();
		for (int i = 0; i < 4; i++) {
			int n = i;
			manager.submitTask(() -> {
				// most records the highest number of tasks running at once, which must stay 1 if
				// tasks never overlap.
				most.accumulateAndGet(running.incrementAndGet(), Math::max);
				Thread.sleep(20);
				ran.add(n + ":" + SerialTaskAuditor.getMySerialQueueTaskname());
				running.decrementAndGet();
				return n;
			});
		}
		// The cast picks the Runnable overload, since a lambda that only throws would also fit
		// Callable.
		manager.submitTask((Runnable) () -> {
			throw new IllegalStateException("task fails");
		});
		Future<Boolean> last = manager.submitTask(SerialTaskAuditor::isCurrentThreadSerialized);

		assertTrue(last.get(5, TimeUnit.SECONDS));
		assertEquals(List.of("0:orders", "1:orders", "2:orders", "3:orders"), ran);
		assertEquals(1, most.get());
		assertFalse(SerialTaskAuditor.isCurrentThreadSerialized());
		assertNull(SerialTaskAuditor.getMySerialQueueTaskname());
		// The indicator may still be called after the last future completes, so the loop waits for
		// all 12 calls, true then false for each of the six tasks.
		for (int wait = 0; busy.size() < 12 && wait < 500; wait++) {
			Thread.sleep(10);
		}
		for (int i = 0; i < 12; i++) {
			assertEquals(i % 2 == 0, busy.get(i), busy.toString());
		}
	}

	@Test
	void cancellingAWaitingTaskNeitherStartsTheNextEarlyNorStallsTheQueue() throws Exception {
		TaskManager manager = new TaskManager("cancel");
		CountDownLatch started = new CountDownLatch(1);
		CountDownLatch release = new CountDownLatch(1);
		AtomicInteger running = new AtomicInteger();
		manager.submitTask(() -> {
			running.incrementAndGet();
			started.countDown();
			release.await(5, TimeUnit.SECONDS);
			return running.decrementAndGet();
		});
		Future<Integer> next = manager.submitTask(running::get);
		Future<Integer> waiting = manager.submitTask(() -> 1);
		assertTrue(started.await(5, TimeUnit.SECONDS));
		// cancel(false) on the still-queued third task must succeed. next must still wait for the
		// first task to end, so it sees running at 0, and the queue must go on.
		assertTrue(waiting.cancel(false));
		release.countDown();
		assertEquals(0, next.get(5, TimeUnit.SECONDS));
		assertEquals("after", manager.submitTask(() -> "after").get(5, TimeUnit.SECONDS));
	}

	@Test
	void asynchronousTasksRunBesideTheSerialOnes() throws Exception {
		TaskManager manager = new TaskManager("beside");
		CountDownLatch asyncRan = new CountDownLatch(1);
		// The serial task blocks until the asynchronous one counts down, so the two must run at
		// once; off the queue the task name is null.
		Future<Boolean> serial = manager.submitTask(() -> asyncRan.await(5, TimeUnit.SECONDS));
		Future<String> async = manager.submitAsynchronousTask(() -> {
			asyncRan.countDown();
			return String.valueOf(SerialTaskAuditor.getMySerialQueueTaskname());
		});
		assertTrue(serial.get(5, TimeUnit.SECONDS));
		assertEquals("null", async.get());
	}

	@Test
	void runnerLeavesItsResult() throws Exception {
		AbstractThreadSafeRunner runner = new AbstractThreadSafeRunner(ThreadEventMethod.SET_TEXT, "a", "b") {
			@Override
			public void run() {
				result = method + ":" + params[0] + params[1];
			}
		};
		TaskManager manager = new TaskManager("runner");
		manager.submitTask(runner);
		// Waiting on a later serial task ensures that the runner, queued before it, has finished.
		manager.submitTask(() -> null).get(5, TimeUnit.SECONDS);
		assertEquals("SET_TEXT:ab", runner.getResult());
	}
}
