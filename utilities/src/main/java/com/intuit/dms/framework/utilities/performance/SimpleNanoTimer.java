/*
 * Measures elapsed time between start and stop with the System.nanoTime clock, and reports it in
 * seconds or in rounded milliseconds.
 */
package com.intuit.dms.framework.utilities.performance;

/**
 * A simple timer using System.nanoTime()
 */
public class SimpleNanoTimer implements Timer {

    private long startNano;
    /**
     * A value of -1 marks a timer that was never started. stop throws until start sets it to 0.
     */
    private double duration = -1;

    public void start() {
        startNano = System.nanoTime();
        duration = 0;
    }

    /**
     * Each call measures from the last start, so repeated stops give growing durations.
     */
    public double stop() {
        if (duration < 0) {
            throw new IllegalStateException("the start() method must be called prior to the stop() method.");
        }

        // nanoseconds to seconds
        duration = (System.nanoTime() - startNano) / 1.0e9;
        return duration;

    }


    public double duration() {
        return duration;
    }


    public long milliDuration() {
        return milli(this);
    }

    private static long milli(Timer timer) {
        // For example, 0.0015 seconds is 1.5 ms, which rounds to 2.
        return Math.round(timer.duration() * 1000);
    }


}
