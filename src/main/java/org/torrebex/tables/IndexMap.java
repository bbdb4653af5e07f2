/*
 * Maps an index through linear segments: starts holds the segment boundaries in ascending order,
 * and offsets holds each segment's mapped base.
 */
package org.torrebex.tables;

public class IndexMap {
    private int[] starts;
    private int[] offsets;

    public IndexMap(int[] starts, int[] offsets) {
        this.starts = starts;
        this.offsets = offsets;
    }

    /**
     * Example with starts {0,10} and offsets {100,200}: 5 maps to 105, 12 maps to 200+2=202, and
     * -3 comes back unchanged.
     */
    public int mapIndex(int index) {
        int segment = 0;

        // The scan stops at the first boundary above the index, which means the segment before it
        // holds the index.
        while (segment < starts.length) {
            if (index < starts[segment]) {
                if (segment > 0) {
                    return offsets[segment - 1] + (index - starts[segment - 1]);
                }
                return index;
            }

            segment++;

        }

        // This line is reached when the index is at or past the last start. It needs starts to be
        // non-empty.
        return offsets[starts.length - 1] + (index - starts[starts.length - 1]);
    }
}
