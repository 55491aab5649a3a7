package com.intuit.dms.framework.utilities.helpers;

import com.intuit.dms.framework.utilities.performance.SimpleNanoTimer;
import com.intuit.dms.framework.utilities.performance.Timer;

public class ThreadHelper {


    /**
     * Sleeps until the requested time has actually elapsed, resuming the sleep
     * if the thread wakes early or is interrupted.
     * @return the elapsed time in milliseconds
     */
    public static long sleep(long sleepTimeMilli) {

        boolean done = false;
        Timer timer = new SimpleNanoTimer();
        timer.start();

        while (!done) {

            try {
                timer.stop();
                if (timer.milliDuration() >= sleepTimeMilli) {
                    done = true;
                } else {
                    // Sleeps only for the remaining time plus 1 ms to cover milliDuration
                    // rounding. For example, 100 requested with 40 elapsed sleeps 61.
                    Thread.sleep(sleepTimeMilli - timer.milliDuration() + 1);
                }
            } catch (InterruptedException ignore) {
            }

            // Interrupts are swallowed, so this re-check lets the loop end once enough time has
            // passed.
            timer.stop();

            if (timer.milliDuration() > sleepTimeMilli) {
                done = true;
            }

        }

        timer.stop();
        return timer.milliDuration();
    }



}
