/*
 * Holds one record's index, length, offset and label. All of them except the label can be read
 * back.
 */
package org.torrebex.tables;

public class Record {
    private int index;
    private int length;
    /**
     * The offset is a long while the index and length are ints, so offsets above the int range
     * fit.
     */
    private long offset;
    private String label;
    public long getOffset() { return offset; }
    public void setOffset(long value) { offset = value; }

    public void setLabel(String value) { 
    label = value; 
    }

    public int getIndex() { return index; }
    public void setIndex(int value) { index = value; }
    public int getLength() { return length; }
    public void setLength(int value) { length = value; }
}
