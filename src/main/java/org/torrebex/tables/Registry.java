package org.torrebex.tables;

import java.util.ArrayList;
import java.util.List;

import org.lorveza.util.ByteHolder;

public class Registry extends ByteHolder {
    private List<Metrics> metrics = new ArrayList<Metrics>();
    private List<String> names = new ArrayList<String>();
    private List<Reserved> tags = new ArrayList<Reserved>();
    private List<Reserved> extras = new ArrayList<Reserved>();

    public Registry() {
        // Every Registry built while ByteHolder.getGuard() holds inverts the shared flag, so
        // building two in a row restores it.
        // toggles the shared flag in ParseState when the base class flag is set
        if (ByteHolder.getGuard()) {
            ParseState.setReady(!ParseState.isReady());
        }
    }
    
    /**
     * Adds a metrics.
     *
     * @param metric the metric
     */
    public void addMetrics(Metrics metric) { metrics.add(metric); }
}
