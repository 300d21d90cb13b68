package A3;

public class u_2 {
    public PayloadSink a_3;
}
