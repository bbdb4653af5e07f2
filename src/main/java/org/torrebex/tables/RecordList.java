package org.torrebex.tables;

import java.util.ArrayList;

public class RecordList {
    /**
     * Keeps insertion order and accepts duplicate or null records.
     */
    private java.util.List<Record> records = new ArrayList<Record>();
    
    /**
     * Adds a record.
     *
     * @param record the record
     */
    public void addRecord(Record record) { records.add(record); }
}
