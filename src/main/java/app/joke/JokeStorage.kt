/*
 * Keeps each joke's good and bad vote state and count, and its collect flag, in a named MMKV
 * store. Keys are the prefixes good, bad and collect followed by the joke id. Vote entries are
 * strings split on the underscore, with the first part as the state and the second as the count.
 * Reading a zero count seeds a random count and writes it back.
 */
package app.joke

import cm.lib.utils.UtilsMMkv
import com.tencent.mmkv.MMKV
import kotlin.random.Random

class JokeStorage : JokeStore {
    val storeName = "joke_data"
    val mmkv: MMKV = UtilsMMkv.getCustomMMkv(storeName)

    // Values are stored as "<state> _<num>"
    override fun saveGoodStateAndNum(jokeId: Int, goodNum: Int, goodState: Boolean) {
        mmkv.putString("good$jokeId", "$goodState _$goodNum")
    }

    override fun setCollect(jokeId: Int, collect: Boolean) {
        mmkv.putBoolean("collect$jokeId", collect)
    }

    override fun getBadNum(jokeId: Int): String {
        // A missing entry reads as the default "false_0", so a joke with no stored entry goes
        // straight to seeding.
        val str = mmkv.getString("bad$jokeId", "false_0").toString()
        if (str.isNullOrEmpty()) return "0"
        val strs = str.split("_")
        var badNum: String = strs[1]
        // A zero count is replaced by a random starting count and persisted
        if (badNum == "0") {
            // Random.nextInt excludes the upper bound, so seeded counts run from 10 to 98.
            val seeded = Random.nextInt(10, 99)
            mmkv.putString("bad$jokeId", "false_$seeded")
            badNum = seeded.toString()
        }
        return badNum
    }

    override fun isBad(jokeId: Int): Boolean {
        val str = mmkv.getString("bad$jokeId", "false_0")
        if (str.isNullOrEmpty()) return false
        val bads = str.split("_")
        // The state part keeps the space written before the underscore by the save methods, so it
        // is trimmed before toBoolean.
        return bads[0].trim().toBoolean()
    }

    override fun saveBadStateAndNum(jokeId: Int, badNum: Int, badState: Boolean) {
        mmkv.putString("bad$jokeId", "$badState _$badNum")
    }

    override fun isCollect(jokeId: Int): Boolean {
        return mmkv.getBoolean("collect$jokeId", false)
    }

    override fun isGood(jokeId: Int): Boolean {
        val str = mmkv.getString("good$jokeId", "false_0")
        if (str.isNullOrEmpty()) return false
        val goods = str.split("_")
        return goods[0].trim().toBoolean()
    }

    override fun getGoodNum(jokeId: Int): String {
        val str = mmkv.getString("good$jokeId", "false_0").toString()
        if (str.isNullOrEmpty()) return "0"
        val numStrs = str.split("_")
        var goodNum: String = numStrs[1]
        if (goodNum == "0") {
            val seeded = Random.nextInt(10, 99)
            mmkv.putString("good$jokeId", "false_$seeded")
            goodNum = seeded.toString()
        }
        return goodNum
    }
}
