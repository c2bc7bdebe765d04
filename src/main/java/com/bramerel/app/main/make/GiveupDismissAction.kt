package com.bramerel.app.main.make

/**
 * When invoked, closes the give-up dialog and then leaves the page through the activity's
 * exitPage.
 */
class GiveupDismissAction(private val dialog: GiveupDialog, private val activity: MakePictureActivity) : () -> Unit {
    override fun invoke() {
        dismissAndExit()
    }

    private fun dismissAndExit() {
        dialog.dismiss()
        activity.exitPage()
    }
}
