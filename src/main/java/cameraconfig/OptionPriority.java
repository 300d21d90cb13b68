package cameraconfig;

// Highest first: an option set at several priorities reads as its first.
public enum OptionPriority {
    REQUIRED, DEFAULT, OPTIONAL
}
