package org.torrebex.tables;

import java.util.Comparator;

/**
 * Comparator for sorting TableEntry objects by their end values.
 */
class EntryComparator implements Comparator<TableEntry> {
    /**
     * The owning RecordTable instance.
     */
    final RecordTable owner;

    /**
     * Constructs a new EntryComparator for the specified RecordTable.
     * 
     * @param owner the RecordTable instance that owns this comparator
     */
    EntryComparator(RecordTable owner) {
        this.owner = owner;
    }

    /**
     * Compares two TableEntry objects based on their end positions.
     * 
     * @param a the first TableEntry to compare
     * @param b the second TableEntry to compare
     * @return a negative integer, zero, or a positive integer as the first entry's end
     *         value is less than, equal to, or greater than the second's
     */
    @Override
    public int compare(TableEntry a, TableEntry b) {
        // Ascending by end. Arrays.sort on objects is stable, so equal ends keep their list order.
        return a.getEnd() - b.getEnd();
    }
}
