/*
 * Holds one PayloadSink, the target of a type-1 task's handed-over value.
 */
package A3;

public class PayloadSinkHolder {
    public PayloadSink payloadSink;
}
