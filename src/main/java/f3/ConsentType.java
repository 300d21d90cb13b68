package f3;

/** The consent types; their lower-case names are the init-parameter keys. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
