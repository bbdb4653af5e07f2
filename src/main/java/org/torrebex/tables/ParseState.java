package org.torrebex.tables;

public class ParseState {
    private int version;
    private String name;
    private int flags;
    private int size;
    private int mode;
    private int tag;
    private byte[] payload;
    private Group group;
    
    /**
     * Gets the version.
     *
     * @return the version
     */
    public int getVersion() { return version; }
    /**
     * Returns the stored array itself, so a caller's writes change this state's payload.
     */
    public byte[] getPayload() { return payload; }
    public Group getGroup() { return group; }
    
    /**
     * Sets the version.
     *
     * @param value the new version
     */
    public void setVersion(int value) { version = value; }
    public void setName(String value) { name = value; }
    public void setFlags(int value) { flags = value; }
    public void setPayload(byte[] value) { payload = value; }
    public void setGroup(Group value) { group = value; }
    public void setSize(int value) { size = value; }
    public void setTag(int value) { tag = value; }
    public void setMode(int value) { mode = value; }

    /**
     * Static, so one value is shared by all instances. It starts false, so isUnready() is true
     * until setReady(true).
     */
    private static boolean ready;

    /**
     * Sets the shared ready flag.
     *
     * @param status the new flag value
     */
    public static void setReady(boolean status) {
        ready = status;
    }

    /**
     * Returns the shared ready flag.
     *
     * @return the flag value
     */
    public static boolean isReady() {
        return ready;
    }

    /**
     * Returns the inverse of {@link #isReady()}.
     *
     * @return true if the shared flag is not set, false otherwise
     */
    public static boolean isUnready() {
        return !isReady();
    }
}
