package b3;

public class TraceSectionNames {
    /** A trace section name, cut to the 127 characters Trace accepts. */
    public static String truncateSectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
