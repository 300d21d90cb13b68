// Stand-in for Play services' precondition checks: null, empty-string and state checks that throw on failure, and an equality test.
package com.google.android.gms.common.internal;

public final class I_2 {
    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String f(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("null or empty string");
        }
        return s;
    }

    public static void k(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static boolean l(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
