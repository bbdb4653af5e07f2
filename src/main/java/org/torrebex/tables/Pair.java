/*
 * Holds two ints with both getters and setters. Settings hands them out one at a time through
 * getPair.
 */
package org.torrebex.tables;

public class Pair {
    private int first;
    private int second;
    
    public int getFirst() { return first; }
    public int getSecond() { return second; }
    
    public void setFirst(int value) { first = value; }
    public void setSecond(int value) { second = value; }
}
