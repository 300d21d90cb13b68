package f3;

/** A connection to the install-referrer service for packageName. */
public class InstallReferrerConnection {
    public final InstallReferrerFetcher fetcher;
    public final String packageName;

    public InstallReferrerConnection(InstallReferrerFetcher b, String a) {
        this.fetcher = b;
        this.packageName = a;
    }
}
