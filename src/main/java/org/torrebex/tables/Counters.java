/*
 * Holds seven integer values: four minimum and maximum extremes plus advance, side bearing and
 * flags. Each value is filled by its own setter. Only the y minimum can be read back from this
 * class.
 */
package org.torrebex.tables;

public class Counters {
    private int xMin;
    private int yMin;
    private int xMax;
    private int yMax;
    private int advance;
    private int sideBearing;
    private int flags;
    
    /**
     * Gets the ymin.
     *
     * @return the ymin
     */
    public int getYMin() { return yMin; }
    
    /**
     * Sets the xmin.
     *
     * @param value the new xmin
     */
    public void setXMin(int value) { xMin = value; }
    public void setYMin(int value) { yMin = value; }
    public void setYMax(int value) { yMax = value; }
    /**
     * The setters store each argument as given, so nothing keeps a minimum at or below its
     * matching maximum.
     */
    public void setXMax(int value) { xMax = value; }
    public void setAdvance(int value) { advance = value; }
    public void setSideBearing(int value) { sideBearing = value; }
    public void setFlags(int value) { flags = value; }
}
