/*
 * Builds request URLs for the app's server API. Each path constant is joined to a scheme and host
 * taken from Analytics, and then to the app's package name. ApiUrls offers the same buildUrl for
 * callers that go through it.
 */
package app.elder.news

import cm.belrito.core.MyFactory
import com.idiom.app.bridge.Analytics

object ApiConfig {
    const val DEVICE_ID_KEY = "device_id"

    /** Host used by [buildUrl]. */
    var host: String = Analytics.getHost()

    /**
     * Needs MyFactory.application to be set before the first call, since the package name is read
     * from it on each call.
     */
    fun buildUrl(path: String): String = buildUrlWithPackage(path, MyFactory.application.packageName)

    fun buildUrlWithPackage(path: String, packageName: String): String =
        "${Analytics.getScheme()}://$host$path/$packageName"

    /** The same URLs, for callers that name them through ApiUrls. */
    object ApiUrls {
        fun buildUrl(path: String): String = ApiConfig.buildUrl(path)
    }

    const val PROVERB_DATA_PATH = "/api/v1/reading_news_elder/proverb/data"

    const val PROVERB_ANSWER_PATH = "/api/v1/reading_news_elder/proverb/answer"

    const val PROVERB_GIVE_UP_PATH = "/api/v1/reading_news_elder/proverb/give_up"

    const val PROVERB_PHYSICAL_STRENGTH_PATH = "/api/v1/reading_news_elder/proverb/physical_strength"

    const val PROVERB_RANKING_CUR_PATH = "/api/v1/reading_news_elder/proverb/ranking/cur"

    const val PROVERB_RANKING_PRE_PATH = "/api/v1/reading_news_elder/proverb/ranking/pre"

    const val POPULARITY_RANKING_PATH = "/api/v1/reading_news_elder/popularity/ranking"

    const val POPULARITY_VALUE_PATH = "/api/v1/reading_news_elder/popularity/value"

    const val CHOICE_QUESTION_DATA_PATH = "/api/v1/reading_news_elder/choice_question/data"

    /** The wallet: balance, bound accounts, exchange rate and cash-out amounts. */
    const val WALLET_PATH = "/api/v1/reading_news_elder/wallet"

    const val CHOICE_QUESTION_STRENGTH_PATH = "/api/v1/reading_news_elder/choice_question/strength"
}
