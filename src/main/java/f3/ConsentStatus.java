package f3;

/** A consent value. */
public enum ConsentStatus {
    UNINITIALIZED,
    GRANTED,
    DENIED;

    /** "granted" or true grants, "denied" or false denies, anything else is uninitialized. */
    public static ConsentStatus parse(Object value) {
        String text = String.valueOf(value);
        if (text.equals("granted") || text.equals("true")) {
            return GRANTED;
        }
        return text.equals("denied") || text.equals("false") ? DENIED : UNINITIALIZED;
    }
}
