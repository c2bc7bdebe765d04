/*
 * Contract for the settings manager: boolean flags, a one-way extra-info marker, and feedback
 * submission whose results reach ResultListener observers.
 */
package app.settings

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface SettingsStore : ICMMgr, ICMObserver<ResultListener> {
    fun setShowReminder(value: Boolean)
    fun isExtraInfoShown(): Boolean
    fun markExtraInfoShown()
    fun isShowReminder(): Boolean
    fun isSoundEffect(): Boolean

    fun submitFeedback(text: String, contact: String)

    fun setSoundEffect(value: Boolean)
}
