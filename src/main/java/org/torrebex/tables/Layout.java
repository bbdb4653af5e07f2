/*
 * Holds layout values: entry and group counts, x and y offsets and sizes, start and end
 * coordinates, tile and stride settings, two int tables, and cursor, limit and bias values. Every
 * field has its own setter and no setter reads another field, so the call order does not matter.
 * Only the entry count, group count, y offset and extent can be read back. The rest are write-only
 * as far as this class goes.
 */
package org.torrebex.tables;

public class Layout {
    private int version;
    private int numEntries;
    private int numGroups;
    private int offsetX;
    private int offsetY;
    private int widthX;
    private int heightY;
    private int stride;
    private int padding;
    private int tileCount;
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    private int extent;
    /**
     * Both tables are stored by reference, so if the caller later changes the array, those changes
     * show through here.
     */
    private int[] indexTable;
    private int[] valueTable;
    /**
     * These are plain ints. No code here ties the cursor to the limit or checks it against either
     * table's length.
     */
    private int cursor;
    private int limit;
    private int bias;
    
    /**
     * Gets the numentries.
     *
     * @return the numentries
     */
    public int getNumEntries() { return numEntries; }
    public int getNumGroups() { return numGroups; }
    public int getOffsetY() { return offsetY; }
    public int getExtent() { return extent; }
    
    /**
     * Sets the version.
     *
     * @param value the new version
     */
    public void setVersion(int value) { version = value; }
    public void setNumEntries(int value) { numEntries = value; }
    public void setNumGroups(int value) { numGroups = value; }
    public void setOffsetX(int value) { offsetX = value; }
    public void setEndY(int value) { endY = value; }
    public void setStartY(int value) { startY = value; }
    public void setHeightY(int value) { heightY = value; }
    public void setStride(int value) { stride = value; }
    public void setPadding(int value) { padding = value; }
    public void setTileCount(int value) { tileCount = value; }
    public void setStartX(int value) { startX = value; }
    public void setEndX(int value) { endX = value; }
    public void setExtent(int value) { extent = value; }
    public void setOffsetY(int value) { offsetY = value; }
    public void setWidthX(int value) { widthX = value; }
    public void setBias(int value) { bias = value; }
    public void setLimit(int value) { limit = value; }
    /**
     * Each setter replaces only its own field and does no validation. Unset fields stay 0 and
     * unset tables stay null.
     */
    public void setCursor(int value) { cursor = value; }
    public void setIndexTable(int[] value) { indexTable = value; }
    public void setValueTable(int[] value) { valueTable = value; }
}
