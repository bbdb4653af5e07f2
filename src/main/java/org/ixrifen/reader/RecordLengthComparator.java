package org.ixrifen.reader;

import java.util.Comparator;

import org.torrebex.tables.Record;

/**
 * Orders records by getLength, shortest first.
 */
final class RecordLengthComparator implements Comparator<Record> {
    @Override
    public int compare(Record a, Record b) {
        return a.getLength() - b.getLength();
    }
}
