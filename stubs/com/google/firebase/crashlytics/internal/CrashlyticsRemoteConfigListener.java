// Stand-in for Crashlytics' remote config listener: a marker for what subscribes to remote config.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
