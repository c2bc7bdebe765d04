package cm.belrito.bean

/** One joke; the vote counts and the collect flag are kept on this device. */
class JokeBean(
        val id: Int,
        val content: String?,
        var goodNum: String = "0",
        var badNum: String = "0",
        var isCollect: Boolean = false
)
