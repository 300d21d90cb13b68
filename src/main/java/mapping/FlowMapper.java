package mapping;

// Maps each value of a flow.
public interface FlowMapper {
    Object map(Object value);
}
