package unnamed;

/**
 * Five log levels, in order from debug to error, with a final none level.
 */
public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
