package f3;

/** A connection to the install-referrer service for package a. */
public class InstallReferrerConnection {
    public final InstallReferrerFetcher fetcher;
    public final String packageName;

    public InstallReferrerConnection(InstallReferrerFetcher b, String a) {
        this.fetcher = b;
        this.packageName = a;
    }
}
