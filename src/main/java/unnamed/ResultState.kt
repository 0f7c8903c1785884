package unnamed

/** Whether the Rewards tab's sign-in dialog shows or goes (DialogStateCollector). */
enum class ResultState {
    SHOW,
    DISMISS,
}
