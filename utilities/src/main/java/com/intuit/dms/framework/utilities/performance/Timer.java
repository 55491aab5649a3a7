package com.intuit.dms.framework.utilities.performance;

/**
 * A simple convenience interface for starting and stopping a timer and reading the clock duration
 */
public interface Timer {

    /**
     * Start the timer.
     */
    void start();


    /**
     * Stop the timer.
     * @return the duration in seconds for convenience, the same as duration
     */
    double stop();


    /**
     * Get the duration.
     * @return the duration in seconds
     */
    double duration();


    /**
     * Get the duration in milliseconds.
     * @return the duration in milliseconds
     */
    long milliDuration();


}
