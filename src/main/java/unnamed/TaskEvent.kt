package unnamed

/** Emitted on TaskViewModel.uiEvents (EmitCoroutine) for the Rewards tab to react to. */
object TaskEvent
