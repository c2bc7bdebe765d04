package app.reflect

/** Hands out a value of the class asked for. */
interface ValueSource {
    fun <T> get(c: Class<T>): T
}
