package unnamed

/**
 * What happened to a push, as EventReporter.reportPushEvent sends it: a shown push (eid 501) or
 * any other event, such as a tap (eid 502).
 */
enum class PushEventType {
    show,
    click,
}
