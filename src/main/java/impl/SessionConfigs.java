package impl;

// The session settings a use case needs.
public class SessionConfigs {
}
