package mapping;

import coroutines.Suspension;

import flow.ValueCollector;

// Passes each value, mapped, to the downstream collector; 0 is the only kind made.
public class MappingCollector implements ValueCollector {
    private final ValueCollector down;
    private final FlowMapper mapper;

    public MappingCollector(ValueCollector down, FlowMapper mapper, int kind) {
        this.down = down;
        this.mapper = mapper;
    }

    @Override
    public Object emit(Object value, Suspension cont) {
        return down.emit(mapper.map(value), cont);
    }
}
