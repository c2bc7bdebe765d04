/*
 * Fixed set of destinations that a jump can be sent to.
 */
package app.popularity

enum class JumpTarget {
    PROFILE,

    FAMILY_GROUP,

    LOCATION_GROUP,

    WITHDRAW,

    RED_PACKET_RESULT,
}
