/*
 * Holds five integer range values. Only the minimum can be read back; the maximum, step size,
 * offset and count are stored but not read in this class.
 */
package org.torrebex.tables;

public class Metrics {
    private int minValue;
    private int maxValue;
    private int stepSize;
    private int offset;
    private int count;
    public int getMinValue() { return minValue; }

    /**
     * No check keeps minValue at or below maxValue, and a step size of zero is accepted.
     */
    public void setMinValue(int value) { minValue = value; }

    public void setMaxValue(int value) { maxValue = value; }

    public void setStepSize(int value) { this.stepSize = value; }

    public void setOffset(int value) { this.offset = value; }

    public void setCount(int value) { this.count = value; }
}
