package v;

public class o_2 {
    public y_2 b;
}
