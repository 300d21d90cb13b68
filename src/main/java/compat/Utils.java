package compat;

public class Utils {
    // An exact match: callers pick changes of one event type with it, and a bit test would let
    // type 1 also catch 3 and 5.
    public static boolean hasFlag(int value, int flag) {
        return value == flag;
    }

    public static String format(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
