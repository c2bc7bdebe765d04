package com.bramerel.app.main.make

/**
 * Function object that dismisses the given GiveupDialog when invoked.
 */
class DismissDialogAction(private val dialog: GiveupDialog) : () -> Unit {
    override fun invoke() {
        dismiss()
    }

    private fun dismiss() {
        dialog.dismiss()
    }
}
