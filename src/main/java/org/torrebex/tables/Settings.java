package org.torrebex.tables;

/**
 * Every setter stores its argument unchecked. Nothing here relates tableCount, searchRange,
 * entrySelector and rangeShift, or the count fields, to one another.
 */
public class Settings {
    private int magic;
    private int tableCount;
    private int searchRange;
    private int entrySelector;
    private int rangeShift;
    private int checksumAdjust;
    private int flagsA;
    private int flagsB;
    private int flagsC;
    /**
     * timestampA and longA to longD are long, so values above Integer.MAX_VALUE fit only in them;
     * the other numeric fields are int.
     */
    private long timestampA;
    private int indexToLoc;
    private int glyphCount;
    private int recordCount;
    private int nameCount;
    private int mapCount;
    private int encodingCount;
    private int stringOffset;
    private int pointCount;
    private int contourCount;
    private int componentCount;
    private int ascenderA;
    private int descenderA;
    private int lineGapA;
    private int maxDepthA;
    private long longA;
    private long longB;
    private long longC;
    private long longD;
    private int extraA;
    private int extraB;
    /**
     * Null until setPairs runs, so pairCount and getPair throw NullPointerException before then.
     * setPairs keeps the caller's array itself, so later writes to it show through getPair.
     * getPair throws ArrayIndexOutOfBoundsException outside 0 up to pairCount() minus one.
     */
    private Pair[] pairs;
    
    /**
     * Checks whether the magic value is 523.
     *
     * @return whether the condition is true
     */
    public boolean hasMagic() { return magic == 523; }

    /**
     * Sets the magic.
     *
     * @param value the new magic
     */
    public void setMagic(int value) { magic = value; }

    /**
     * Sets the table count.
     *
     * @param value the new table count
     */
    public void setTableCount(int value) { tableCount = value; }

    /**
     * Sets the search range.
     *
     * @param value the new search range
     */
    public void setSearchRange(int value) { searchRange = value; }

    public void setEntrySelector(int value) { entrySelector = value; }

    /**
     * Sets the range shift.
     *
     * @param value the new range shift
     */
    public void setRangeShift(int value) { rangeShift = value; }

    /**
     * Sets the checksum adjust.
     *
     * @param value the new checksum adjust
     */
    public void setChecksumAdjust(int value) { checksumAdjust = value; }

    /**
     * Sets the flags value A.
     *
     * @param value the new flags value A
     */
    public void setFlagsA(int value) { flagsA = value; }

    /**
     * Sets the flags value B.
     *
     * @param value the new flags value B
     */
    public void setFlagsB(int value) { flagsB = value; }

    /**
     * Sets the flags value C.
     *
     * @param value the new flags value C
     */
    public void setFlagsC(int value) { flagsC = value; }

    /**
     * Sets the timestamp value A.
     *
     * @param value the new timestamp value A
     */
    public void setTimestampA(long value) { timestampA = value; }

    public void setIndexToLoc(int value) { indexToLoc = value; }

    /**
     * Sets the glyph count.
     *
     * @param value the new glyph count
     */
    public void setGlyphCount(int value) { glyphCount = value; }

    public void setRecordCount(int value) { recordCount = value; }

    /**
     * Sets the name count.
     *
     * @param value the new name count
     */
    public void setNameCount(int value) { nameCount = value; }

    /**
     * Sets the map count.
     *
     * @param value the new map count
     */
    public void setMapCount(int value) { mapCount = value; }

    /**
     * Sets the encoding count.
     *
     * @param value the new encoding count
     */
    public void setEncodingCount(int value) { encodingCount = value; }

    /**
     * Sets the string offset.
     *
     * @param value the new string offset
     */
    public void setStringOffset(int value) { stringOffset = value; }

    /**
     * Sets the point count.
     *
     * @param value the new point count
     */
    public void setPointCount(int value) { pointCount = value; }

    /**
     * Sets the contour count.
     *
     * @param value the new contour count
     */
    public void setContourCount(int value) { contourCount = value; }

    /**
     * Sets the component count.
     *
     * @param value the new component count
     */
    public void setComponentCount(int value) { componentCount = value; }

    /**
     * Sets the ascender value A.
     *
     * @param value the new ascender value A
     */
    public void setAscenderA(int value) { ascenderA = value; }

    /**
     * Sets the descender value A.
     *
     * @param value the new descender value A
     */
    public void setDescenderA(int value) { descenderA = value; }

    public void setLineGapA(int value) { lineGapA = value; }

    /**
     * Sets the max depth value A.
     *
     * @param value the new max depth value A
     */
    public void setMaxDepthA(int value) { maxDepthA = value; }

    public void setLongA(long value) { longA = value; }
    public void setLongB(long value) { longB = value; }
    public void setLongC(long value) { longC = value; }
    public void setLongD(long value) { longD = value; }
    public void setExtraA(int value) { extraA = value; }
    /**
     * Sets the extra value B.
     *
     * @param value the new extra value B
     */
    public void setExtraB(int value) { extraB = value; }
    
    /**
     * Pair count.
     *
     * @return the result
     */
    public int pairCount() { return pairs.length; }
    
    /**
     * Gets the pair.
     *
     * @param index the index
     * @return the pair
     */
    public Pair getPair(int index) { return pairs[index]; }

    /**
     * Sets the pairs.
     *
     * @param value the new pairs
     */
    public void setPairs(Pair[] value) { pairs = value; }
}
