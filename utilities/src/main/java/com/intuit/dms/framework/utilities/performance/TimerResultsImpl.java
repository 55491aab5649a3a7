/*
 * Keeps running totals for a named series of timed operations, so averages and extremes are
 * available without storing every sample. addOp updates all figures under the instance lock.
 * report formats them with a NumberFormat shared across instances.
 */
package com.intuit.dms.framework.utilities.performance;

import java.text.NumberFormat;

public class TimerResultsImpl implements TimerResults {

    private static final NumberFormat defaultFormat = NumberFormat.getInstance();
    static {
        // Caps output at four fraction digits, so 0.123456 prints as 0.1235. Grouping and the
        // decimal sign follow the default locale.
        defaultFormat.setMaximumFractionDigits(4);
    }

    private String name;
    private String description;

    private long opCount =0;
    private double sum=0;
    private double first=0;
    private double last=0;
    /**
     * min and max read 0 until the first addOp, and hold real sample values after that.
     */
    private double min=0;
    private double max=0;


    public TimerResultsImpl(String name) {
        this(name, null);
    }


    public TimerResultsImpl(String name, String description) {
        this.name = name;
        this.description = description;
    }


    @Override
    public long opCount() {
        return opCount;
    }

    @Override
    public boolean isOpModulus(int modulus) {

        // True whenever the count is a multiple of modulus, including at count 0. With modulus 100
        // it is true after 100 and 200 ops. A modulus of zero throws ArithmeticException.
        if (opCount % modulus == 0) {
            return true;
        }

        return false;

    }


    @Override
    public synchronized void addOp(double value) {


        opCount += 1;

        sum += value;

        // The first sample seeds every statistic, so min and max are never compared against the
        // initial zeros. For example, adding 3, 1 and 2 gives first 3, last 2, min 1, max 3 and
        // sum 6.
        if (opCount == 1) {
            first = value;
            last = value;
            min = value;
            max = value;
        } else {

            last = value;

            if (value < min) {
                min = value;
            }

            if (value > max) {
                max = value;
            }

        }

    }




    @Override
    public synchronized String report() {
        // Synchronized like addOp, so the figures are read together; the shared format is not
        // thread-safe, so every instance takes its lock too.
        synchronized (defaultFormat) {
            return "accumulator( " + name + " ): opCount( " + opCount + " ), avg( " + defaultFormat.format(avg())
                    + " ), min( " + defaultFormat.format(min) + " ), max( " + defaultFormat.format(max)
                    + " ), first( " + defaultFormat.format(first) + " ), last( " + defaultFormat.format(last) + " )";
        }
    }


    @Override
    public synchronized double avg() {

        // With no ops this returns 0 instead of 0.0/0, which would give NaN. Otherwise, sum 6 over
        // 3 ops gives 2.
        if (opCount <= 0) {
            return 0;
        }

        return (sum / opCount);

    }


    @Override
    public double first() {
        return first;
    }


    @Override
    public double last() {
        return last;
    }


    @Override
    public double min() {
        return min;
    }


    @Override
    public double max() {
        return max;
    }


    public String getName() {
        return name;
    }

    public String getDescription() {

        // A missing description is reported as an empty string, never null.
        if (description == null) {
            return "";
        }

        return description;
    }

}
