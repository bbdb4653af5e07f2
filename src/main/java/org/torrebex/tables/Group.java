package org.torrebex.tables;

import java.util.ArrayList;

import org.lorveza.util.ByteHolder;

public class Group extends ByteHolder {
    private Bounds bounds;
    /**
     * Items keep insertion order and may repeat; getItem is valid for 0 up to itemCount() minus
     * one, otherwise ArrayList throws IndexOutOfBoundsException.
     */
    private java.util.List<ParseState> items = new ArrayList<ParseState>();
    
    /**
     * Gets the bounds.
     *
     * @return the bounds
     */
    public Bounds getBounds() { return bounds; }
    
    /**
     * Sets the bounds.
     *
     * @param value the new bounds
     */
    public void setBounds(Bounds value) { bounds = value; }
    
    /**
     * Adds a parse state.
     *
     * @param item the item
     */
    public void addItem(ParseState item) { items.add(item); }
    
    /**
     * Gets the item.
     *
     * @param index the index
     * @return the item
     */
    public ParseState getItem(int index) { return items.get(index); }
    
    /**
     * Gets the item count.
     *
     * @return the item count
     */
    public int itemCount() { return items.size(); }
}
