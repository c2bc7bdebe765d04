/*
 * Writes messages to the Android log inside a box, at one of four levels. Each public level method
 * returns at once when enabled is false and otherwise calls printBox. printBox pretty-prints JSON,
 * then sends a top border, each line prefixed with "║ ", and a bottom border through printLog.
 */
package app.chatroom.util

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

object Logger {
	const val LEVEL_INFO = 0
	const val LEVEL_DEBUG = 1
	const val LEVEL_WARN = 2
	const val LEVEL_ERROR = 3

	var enabled = true
	private val LINE_SEPARATOR = System.getProperty("line.separator")

	fun debug(tag: String, msg: String, headString: String = "") {
		if (!enabled) return
		printBox(tag, msg, headString, LEVEL_DEBUG)
	}

	fun error(tag: String, msg: String, headString: String = "") {
		if (!enabled) return
		printBox(tag, msg, headString, LEVEL_ERROR)
	}

	fun info(tag: String, msg: String, headString: String = "") {
		if (!enabled) return
		printBox(tag, msg, headString, LEVEL_INFO)
	}

	fun warn(tag: String, msg: String, headString: String = "") {
		if (!enabled) return
		printBox(tag, msg, headString, LEVEL_WARN)
	}

	private fun printLog(tag: String, msg: String, level: Int) {
		// A level outside the four constants matches no branch and logs nothing.
		when (level) {
			LEVEL_INFO -> {
				Log.i(tag, msg)
			}
			LEVEL_DEBUG -> {
				Log.d(tag, msg)
			}
			LEVEL_WARN -> {
				Log.w(tag, msg)
			}
			LEVEL_ERROR -> {
				Log.e(tag, msg)
			}
		}
	}

	private fun printBox(tag: String, msg: String, headString: String, level: Int) {
		var message = msg
		try {
			// Text starting with { or [ is re-indented with four spaces; if it fails to parse, the
			// original text is kept.
			if (msg.startsWith("{")) {
				message = JSONObject(msg).toString(4)
			} else if (msg.startsWith("[")) {
				message = JSONArray(msg).toString(4)
			}
		} catch (e: Exception) {
		}
		printBorder(tag, true, level)
		// headString always comes first, so an empty headString still yields a blank first line
		// inside the box.
		val content = headString + LINE_SEPARATOR + message
		val lines = content.split(LINE_SEPARATOR)
		for (line in lines) {
			printLog(tag, "║ $line", level)
		}
		printBorder(tag, false, level)
	}

	fun printBorder(tag: String, isTop: Boolean, level: Int) {
		if (isTop) {
			printLog(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════════════════════", level)
		} else {
			printLog(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════════════════════", level)
		}
	}
}
