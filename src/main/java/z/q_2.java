package z;

public class q_2 {
    public final StateOwner c;

    public q_2(StateOwner c) {
        this.c = c;
    }
}
