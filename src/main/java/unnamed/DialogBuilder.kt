package unnamed

/**
 * The steps of one dialog chain, in the order they get their turn. A step is called with this
 * builder and the manager; it either shows its dialog through [DialogManager.show] (whose
 * dismissal calls [DialogManager.next]) or passes its turn with next(), or ends the chain with
 * [DialogManager.clear].
 */
class DialogBuilder {
    internal val steps = ArrayList<(DialogBuilder, DialogManager) -> Unit>()

    fun add(step: (DialogBuilder, DialogManager) -> Unit): DialogBuilder {
        steps.add(step)
        return this
    }

    /**
     * Hands the chain to the manager, which runs its first step.
     */
    fun start() {
        DialogManager.start(this)
    }
}
