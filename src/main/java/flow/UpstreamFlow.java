package flow;

import coroutines.Suspension;

// A flow of values; collect returns the suspension marker or a finished result.
public interface UpstreamFlow {
    Object collect(ValueCollector collector, Suspension cont);
}
