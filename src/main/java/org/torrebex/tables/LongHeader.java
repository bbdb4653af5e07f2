/*
 * Holds a header record on top of ByteHolder: two int identifiers and nine long values covering
 * two times, a bounding box, advance width and two bearings. Values go in only through setters,
 * and there are no getters. toString is the only way the stored values come back out of the
 * object, as text.
 */
package org.torrebex.tables;

import org.lorveza.util.ReflectionDumper;
import org.lorveza.util.ByteHolder;

public class LongHeader extends ByteHolder {
    private int magic;
    private int revision;
    /**
     * The times are held as long with no unit or epoch applied here, so they are stored exactly as
     * the caller passes them.
     */
    private long createdTime;
    private long modifiedTime;
    private long xMin;
    private long xMax;
    private long yMin;
    private long yMax;
    private long advanceWidth;
    private long leftBearing;
    private long rightBearing;
    
    /**
     * Returns a dump of this header's fields.
     *
     * @return the field dump
     */
    @Override
    public String toString() {
        // The text is built by ReflectionDumper.dumpFields from this instance. Because there are
        // no getters, adding or renaming a field changes what this returns without any edit here.
        return ReflectionDumper.dumpFields(this);
    }
    
    /**
     * Sets the magic.
     *
     * @param value the new magic
     */
    public void setMagic(int value) { magic = value; }
    public void setCreatedTime(long value) { createdTime = value; }
    public void setRevision(int value) { revision = value; }
    public void setYMin(long value) { yMin = value; }
    public void setXMax(long value) { xMax = value; }
    public void setModifiedTime(long value) { modifiedTime = value; }
    public void setAdvanceWidth(long value) { advanceWidth = value; }
    public void setXMin(long value) { xMin = value; }
    public void setYMax(long value) { yMax = value; }
    public void setRightBearing(long value) { rightBearing = value; }
    public void setLeftBearing(long value) { leftBearing = value; }
}
