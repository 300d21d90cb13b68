package f3;

/** A connection to the install-referrer service for package a. */
public class InstallReferrerConnection {
    public final InstallReferrerFetcher b;
    public final String a;

    public InstallReferrerConnection(InstallReferrerFetcher b, String a) {
        this.b = b;
        this.a = a;
    }
}
