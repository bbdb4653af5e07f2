package org.torrebex.tables;

/**
 * width and height are set on their own, not derived from left, right, top and bottom, so the two
 * may disagree.
 */
public class Bounds {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int width;
    private int height;
    
    /**
     * Gets the width.
     *
     * @return the width
     */
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    
    /**
     * Sets the left.
     *
     * @param value the new left
     */
    public void setLeft(int value) { left = value; }
    public void setTop(int value) { top = value; }
    public void setRight(int value) { right = value; }
    public void setBottom(int value) { bottom = value; }
    public void setWidth(int value) { width = value; }
    public void setHeight(int value) { height = value; }
}
