/*
 * Holds integer and long values on top of ByteHolder, with no getters. Several setters write into
 * fields whose names differ from the setter's name. Callers go by the setter name, and the field
 * name does not show where a value comes from.
 */
package org.torrebex.tables;

import org.lorveza.util.ByteHolder;

public class Profile extends ByteHolder {
    private int averageSize;
    private int weightClass;
    private int maxSize;
    /**
     * No setter checks minSize against maxSize or averageSize, so any combination is stored.
     */
    private int minSize;
    private int lengthA;
    private int lengthB;
    private int lengthC;
    private long avgCharWidth;
    private long xMax;
    private long yMin;
    private long yMax;
    private long firstCharIndex;
    private long lastCharIndex;
    private long firstCharDefaultIndex;
    private long offsetD;
    private long offsetE;
    private long offsetF;
    private int usCapHeight;
    private int usBreakChar;
    private int usMax;
    
    public void setMaxSize(int value) { maxSize = value; }
    public void setMinSize(int value) { minSize = value; }
    public void setAverageSize(int value) { averageSize = value; }
    public void setWeightClass(int value) { weightClass = value; }
    /**
     * Mapping as the code stands: setFirstChar writes usCapHeight, setLastChar writes usMax, and
     * setAscentValue writes usBreakChar.
     */
    public void setFirstChar(int value) { usCapHeight = value; }
    public void setLastChar(int value) { usMax = value; }
    public void setAscentValue(int value) { usBreakChar = value; }
    /**
     * OffsetA, OffsetB and OffsetC land in firstCharIndex, lastCharIndex and
     * firstCharDefaultIndex. OffsetD through OffsetF go to fields with matching names.
     */
    public void setOffsetA(long value) { firstCharIndex = value; }
    public void setOffsetB(long value) { lastCharIndex = value; }
    public void setOffsetC(long value) { firstCharDefaultIndex = value; }
    public void setOffsetD(long value) { offsetD = value; }
    public void setOffsetE(long value) { offsetE = value; }
    public void setOffsetF(long value) { offsetF = value; }
    public void setLengthA(int value) { lengthA = value; }
    public void setLengthB(int value) { lengthB = value; }
    public void setLengthC(int value) { lengthC = value; }
    /**
     * SizeA through SizeD fill avgCharWidth, xMax, yMin and yMax, in that order.
     */
    public void setSizeA(long value) { avgCharWidth = value; }
    public void setSizeB(long value) { xMax = value; }
    public void setSizeC(long value) { yMin = value; }
    public void setSizeD(long value) { yMax = value; }
}
