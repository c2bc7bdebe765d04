/*
 * Asks a ValueSource for a value by passing the call site's reified type as a Java class.
 */
package app.reflect

object TypeResolver {
    inline fun <reified T> resolve(source: ValueSource): T =
        source.get(T::class.java)
}
