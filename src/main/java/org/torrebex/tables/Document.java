package org.torrebex.tables;

/**
 * Each part except tables is null until its setter runs, and its getter then returns null rather
 * than a default.
 */
public class Document {
    private Layout layout;
    private RawBuffer rawData;
    private HeaderMagic signature;
    private Counters counters;
    private Settings settings;
    private Tables tables;
    private RecordTable records;
    /**
     * Changes only through setDirty; no other setter here marks the document dirty.
     */
    private boolean dirty;
    
    /**
     * Gets the layout.
     *
     * @return the layout
     */
    public Layout getLayout() { return layout; }
    
    /**
     * Gets the signature.
     *
     * @return the signature
     */
    public HeaderMagic getSignature() { return signature; }
    
    /**
     * Gets the counters.
     *
     * @return the counters
     */
    public Counters getCounters() { return counters; }
    
    /**
     * Gets the settings.
     *
     * @return the settings
     */
    public Settings getSettings() { return settings; }
    
    /**
     * Checks if is dirty.
     *
     * @return whether the condition is true
     */
    public boolean isDirty() { return dirty; }
    public RecordTable getRecords() { return records; }
    
    /**
     * Sets the layout.
     *
     * @param value the new layout
     */
    public void setLayout(Layout value) { layout = value; }
    public void setRawData(RawBuffer value) { rawData = value; }
    
    /**
     * Sets the signature.
     *
     * @param value the new signature
     */
    public void setSignature(HeaderMagic value) { signature = value; }
    
    /**
     * Sets the counters.
     *
     * @param value the new counters
     */
    public void setCounters(Counters value) { counters = value; }
    
    /**
     * Sets the settings.
     *
     * @param value the new settings
     */
    public void setSettings(Settings value) { settings = value; }
    
    /**
     * Sets the dirty.
     *
     * @param value the new dirty
     */
    public void setDirty(boolean value) { dirty = value; }
    public void setRecords(RecordTable value) { records = value; }

    /**
     * Retrieves the tables object.
     * Initializes the tables object if it is null.
     *
     * @return the tables object
     */
    public Tables getTables() {
        // There is no setter for tables, so the instance created on the first call is returned by
        // every later call.
        if (tables == null) {
            tables = new Tables();
        }
        return tables;
    }
}
