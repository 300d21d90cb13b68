package E1;

public class b_2 {
    public final MethodResult a;

    public b_2(MethodResult a) {
        this.a = a;
    }
}
