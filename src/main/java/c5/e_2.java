package c5;

public class e_2 {
    public final Runnable a;

    public e_2(Runnable a) {
        this.a = a;
    }
}
