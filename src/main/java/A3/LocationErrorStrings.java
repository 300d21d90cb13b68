/*
 * Turns an error index into a code and a message kept at the same index in two parallel arrays,
 * and joins two or three strings.
 */
package A3;

public class LocationErrorStrings {
    private static final String[] CODES = {"UNKNOWN_ERROR", "PERMISSION_DENIED", "SERVICE_DISABLED", "SERVICE_STATUS_ERROR"};
    private static final String[] MESSAGES = {"An unknown error occurred.", "The location permission was denied.",
            "Location services are disabled.", "Could not tell whether location services are enabled."};

    /**
     * Index 1 gives PERMISSION_DENIED; an index outside 0 to 3 throws.
     */
    public static String errorCode(int error) {
        return CODES[error];
    }

    public static String errorMessage(int error) {
        return MESSAGES[error];
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
