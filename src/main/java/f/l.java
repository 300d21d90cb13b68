package f;

public class l {
    /** The pending task, null once it ran. */
    public Runnable b;
}
