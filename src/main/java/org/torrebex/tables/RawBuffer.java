/*
 * Holds one byte array, kept by reference, with no getter.
 */
package org.torrebex.tables;

public class RawBuffer {
    private byte[] data;

    public void setData(byte[] value) { data = value; }
}
