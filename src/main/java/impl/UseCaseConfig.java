package impl;

// A use case's configuration.
public class UseCaseConfig {
}
