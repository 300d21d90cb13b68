package I;

public interface g0_2 {
    G.o0_2 acquireLatestImage();
}
