package org.torrebex.tables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lorveza.util.IntHashMap;

/**
 * Entries keep insertion order and may repeat; only sortedEntries hands out a reordered copy.
 */
public class RecordTable {
    private List<TableEntry> entries = new ArrayList<TableEntry>();
    private IntHashMap patches = new IntHashMap();
    private IndexMap indexMap;

    public void addEntry(TableEntry entry) { entries.add(entry); }
    public int entryCount() { return entries.size(); }
    public TableEntry getEntry(int index) { return entries.get(index); }

    /**
     * Patches are keyed apart from entries, so no entry needs to exist at this index.
     */
    public void putPatch(int index, BytePatch patch) {
        patches.put(index, patch);
    }

    public IndexMap getIndexMap() { return indexMap; }
    public void setIndexMap(IndexMap value) { indexMap = value; }

    /**
     * Retrieves a sorted array of table entries.
     * <p>
     * This method copies the entries into a list, sorts them by their end values
     * and returns the sorted array.
     *
     * @return a sorted array of {@link TableEntry} objects
     */
    public TableEntry[] sortedEntries() {
		List<TableEntry> list = new ArrayList<TableEntry>();
		int index = 0;
		while (index < this.entryCount()) {
			list.add(this.getEntry(index));
			index++;
		}
		// A new array sized to the list, so sorting it leaves the entries list unchanged.
		TableEntry[] output = list.toArray(new TableEntry[0]);
		Arrays.sort(output, new EntryComparator(this));
		return output;
	}
}
