package p5;

/** The context a failing dispatched task is reported with. */
public final class j_2 {
    public static final j_2 a = new j_2();
}
