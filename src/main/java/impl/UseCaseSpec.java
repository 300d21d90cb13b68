package impl;

// A use case as attached to a camera.
public class UseCaseSpec {
}
