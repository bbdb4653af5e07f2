package org.ixrifen.reader;

/** Mutable state holding a start/end range, a level and two flags. */
public class ScanState {
    public int start, end;
    public int level;
    public boolean visible, enabled;

    public ScanState() {}

    public ScanState(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
