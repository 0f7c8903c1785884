package unnamed

/**
 * After a failed session refresh on the splash: the server in use did not answer as expected, so
 * the next one is tried, as after a failed visitor login.
 */
suspend fun onRefreshFailed() {
    ServerEnvManager.switchToNext()
}
