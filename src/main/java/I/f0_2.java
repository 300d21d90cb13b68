package I;

public interface f0_2 extends impl.FrameListener {
}
