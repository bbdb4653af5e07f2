package org.torrebex.tables;

import org.lorveza.util.ByteHolder;

public class Descriptor extends ByteHolder {
    private int width;
    private int height;
    private int depth;
    private byte[] pixels;
    
    /**
     * Gets the width.
     *
     * @return the width
     */
    public int getWidth() { return width; }
    
    /**
     * Sets the width.
     *
     * @param value the new width
     */
    public void setWidth(int value) { width = value; }
    public void setHeight(int value) { height = value; }
    public void setDepth(int value) { depth = value; }
    /**
     * Kept as passed; nothing checks the array length against width, height or depth.
     */
    public void setPixels(byte[] value) { pixels = value; }
}
