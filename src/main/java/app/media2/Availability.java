package app.media2;

public enum Availability {
    NONE
}
