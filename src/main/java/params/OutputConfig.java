package params;

// One output of a capture session.
public class OutputConfig {
    public OutputSource source;
}
