package unnamed

import android.app.Dialog

/**
 * Runs one dialog chain at a time, so the home screen's dialogs appear one after another instead
 * of on top of each other.
 */
object DialogManager {
    private var builder: DialogBuilder? = null
    private var index = -1
    private var currentDialog: Dialog? = null

    /**
     * Tag of the dialog on screen, null while none of the chain shows.
     */
    var currentTag: String? = null
        private set

    /**
     * True from start until the chain has run out or been cleared.
     */
    val isRunning: Boolean
        get() = builder != null

    /**
     * Starts [chain] with its first step; a chain already running is left to finish and [chain]
     * is dropped.
     */
    fun start(chain: DialogBuilder) {
        if (builder != null) return
        builder = chain
        index = -1
        next()
    }

    /**
     * The current step is done: its dialog (if any) is forgotten and the next step gets its turn.
     * After the last step the chain ends.
     */
    fun next() {
        currentDialog = null
        currentTag = null
        val chain = builder ?: return
        index++
        val step = chain.steps.getOrNull(index)
        if (step == null) {
            clear()
            return
        }
        step(chain, this)
    }

    /**
     * Shows [dialog] as the current step's dialog.
     */
    fun show(tag: String, dialog: Dialog) {
        currentTag = tag
        currentDialog = dialog
        dialog.show()
    }

    /**
     * A dialog's own button has been used and the dialog has closed: the chain goes on.
     */
    fun handleDialogAction() {
        next()
    }

    /**
     * Ends the chain: no further step runs, and a dialog of it still on screen is closed.
     */
    fun clear() {
        val dialog = currentDialog
        builder = null
        index = -1
        currentDialog = null
        currentTag = null
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
