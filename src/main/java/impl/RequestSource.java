package impl;

// A capture request in a batch.
public class RequestSource {
    private final int id;

    public RequestSource(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
