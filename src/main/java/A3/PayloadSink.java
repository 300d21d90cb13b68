package A3;

/** Takes the value a type-1 task hands over. */
public interface PayloadSink {
    void o(F3.SinkPayload value);
}
