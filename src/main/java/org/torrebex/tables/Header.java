/*
 * Holds integer header values on top of ByteHolder, whose inherited behaviour is not shown here.
 * Each setter stores its argument unchanged with no range check. Of the eight fields, only the
 * glyph count and the point maximum can be read back, so the others leave the object only through
 * whatever ByteHolder does.
 */
package org.torrebex.tables;

import org.lorveza.util.ByteHolder;

public class Header extends ByteHolder {
    private int unitsPerEm;
    private int ascender;
    private int descender;
    /**
     * This field is separate from descender and has its own setter, so the two can hold different
     * values.
     */
    private int descenderB;
    private int lineGap;
    private int numGlyphs;
    private int maxPoints;
    private int maxDepth;
    
    /**
     * Gets the numglyphs.
     *
     * @return the numglyphs
     */
    public int getNumGlyphs() { return numGlyphs; }
    /**
     * Returns whatever setMaxPoints last stored, or 0 if it was never called.
     */
    public int getMaxPoints() { return maxPoints; }
    
    /**
     * Sets the unitsperem.
     *
     * @param value the new unitsperem
     */
    public void setUnitsPerEm(int value) { unitsPerEm = value; }
    public void setDescender(int value) { descender = value; }
    public void setDescenderB(int value) { descenderB = value; }
    public void setMaxDepth(int value) { maxDepth = value; }
    public void setAscender(int value) { ascender = value; }
    public void setLineGap(int value) { lineGap = value; }
    public void setNumGlyphs(int value) { numGlyphs = value; }
    public void setMaxPoints(int value) { maxPoints = value; }
}
