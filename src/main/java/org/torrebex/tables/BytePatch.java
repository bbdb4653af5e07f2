/*
 * Holds two byte arrays, each set on its own, with no getter for either.
 */
package org.torrebex.tables;

public class BytePatch {
    private byte[] first;
    private byte[] second;

    public void setFirst(byte[] value) { first = value; }
    public void setSecond(byte[] value) { second = value; }
}
