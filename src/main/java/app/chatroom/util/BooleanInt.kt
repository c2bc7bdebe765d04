/*
 * Maps Boolean to 1 or 0; any int other than 1 reads as false.
 */
package app.chatroom.util

const val TRUE_VALUE = 1
const val FALSE_VALUE = 0

fun Int.intToBoolean(): Boolean {
	return this == TRUE_VALUE
}

fun Boolean.booleanToInt(): Int {
	return if (this) TRUE_VALUE else FALSE_VALUE
}
