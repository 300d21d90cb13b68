package F3;

public interface TransactionHandler {
    void onComplete(A3.d_2 error, boolean committed, A3.c_2 snapshot);
}
