package z;

public class r_2 {
    public final StateOwner a;

    public r_2(StateOwner a) {
        this.a = a;
    }
}
