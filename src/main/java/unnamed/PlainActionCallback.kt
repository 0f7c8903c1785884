package unnamed

/** The splash consent dialog's cancel (kind 3) and dismiss (kind 4) callbacks: nothing to do. */
class PlainActionCallback(val kind: Int) : () -> Unit {
    override fun invoke() {
        AppLog2.log("PermissionDialog", if (kind == 3) "cancel" else "dismiss")
    }
}
