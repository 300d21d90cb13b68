/*
 * Holds a single EventSink, fixed at construction.
 */
package store;

public class ResultHolder {
    public final EventSink events;

    public ResultHolder(EventSink events) {
        this.events = events;
    }
}
