package datastore;

// A failure reading stored data.
public class FailureEvent {
}
