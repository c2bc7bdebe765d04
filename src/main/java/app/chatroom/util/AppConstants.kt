/*
 * Groups three compile-time constants: one process name string and two integer defaults.
 */
package app.chatroom.util

object AppConstants {
    const val daemonProcessName: String = "cm_daemon"
    const val defaultCode = 233
    const val defaultCount = 100
}
