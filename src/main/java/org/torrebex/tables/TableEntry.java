package org.torrebex.tables;

/**
 * No check ties start, end and size together; start may exceed end.
 */
public class TableEntry {
    private String label;
    private int start;
    private int end;
    private int size;
    private int depth;
    private int weight;
    private int mode;
    private int count;
    private int order;
    private int index;
    
    /**
     * Gets the start.
     *
     * @return the start
     */
    public int getStart() { return start; }
    /**
     * end is the key EntryComparator sorts on; changing it later does not reorder an array already
     * returned by sortedEntries.
     */
    public int getEnd() { return end; }
    public int getSize() { return size; }
    public int getDepth() { return depth; }
    
    /**
     * Sets the label.
     *
     * @param value the new label
     */
    public void setLabel(String value) { label = value; }
    
    /**
     * Sets the start.
     *
     * @param value the new start
     */
    public void setStart(int value) { start = value; }
    
    /**
     * Sets the end.
     *
     * @param value the new end
     */
    public void setEnd(int value) { end = value; }

    public void setSize(int value) { size = value; }

    /**
     * Sets the depth.
     *
     * @param value the new depth
     */
    public void setDepth(int value) { depth = value; }
    public void setWeight(int value) { weight = value; }
    public void setMode(int value) { mode = value; }
    public void setCount(int value) { count = value; }
    public void setOrder(int value) { order = value; }
    public void setIndex(int value) { index = value; }
}
