package f3;

/** Feature flags with their defaults; s0 is in seconds. */
public final class z_2 {
    public static final I_2 d = new I_2(3_600_000L);
    public static final I_2 y = new I_2(86_400_000L);
    public static final I_2 s0 = new I_2(10);
    public static final I_2 M0 = new I_2(false);
    public static final I_2 R0 = new I_2(true);
}
