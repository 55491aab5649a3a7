/*
 * Collects timings of repeated operations and exposes the count, first, last, min, max, average
 * and a text report.
 */
package com.intuit.dms.framework.utilities.performance;

/**
 * Accumulates basic stats over timed operations
 */
public interface TimerResults {

    public long opCount();

    public boolean isOpModulus(int modulus);

    public void addOp(double seconds);

    public double first();

    public double last();

    public double min();

    public double max();

    public double avg();

    public String report();

}
