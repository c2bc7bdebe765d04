/*
 * Declares an empty object with no members.
 */
package app.chatroom.util

object Singleton
