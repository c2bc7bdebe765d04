/*
 * Implements IdiomQuizManager by posting requests to fixed API paths and turning each response
 * into listener callbacks. Each public method builds a URL with ApiUrls.buildUrl and a parameter
 * map, then passes both to requestData with its own callback object. A callback parses the body
 * with Gson into a BaseBean of the expected type, using null for an empty body or any exception,
 * then asks isResultError whether to report failure or success. The result is wrapped in a
 * notifier given to notifyListener, whose notify calls the matching listener method. The presenter
 * keeps no state between calls.
 */
package app.idiom.quiz

import app.chatroom.util.getBodyString
import app.chatroom.util.isResultError
import app.chatroom.util.requestData
import app.elder.news.ApiConfig.ApiUrls
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMHttpResult
import cm.lib.core.`in`.ICMObserver.ICMNotifyListener
import com.alvaza.chatroom.app.bean.AnswerBean
import com.alvaza.chatroom.app.bean.AnswerResultBean
import cm.belrito.bean.BaseBean
import com.alvaza.chatroom.app.bean.DayAnswerListBean
import com.alvaza.chatroom.app.bean.TotalGameInfoBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class IdiomQuizPresenter : CMObserver<IdiomQuizListener>(), IdiomQuizManager {

    override fun fetchIdioms() {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/data")
        // The empty map sends the request with no parameters.
        requestData(url, mapOf(), IdiomsCallback())
    }

    override fun submitAnswers(answers: List<AnswerBean>, isTask: Int) {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/answer")
        // The whole list goes out as one JSON array string under "answers", not as separate
        // fields.
        val answer = Gson().toJson(answers)
        val data = mutableMapOf<String, Any>()
        data["answers"] = answer
        data["is_task"] = isTask
        requestData(url, data, SubmitAnswersCallback())
    }

    override fun giveUpChallenge(isTask: Int) {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/proverb/give_up")
        val data = mutableMapOf<String, Any>()
        data["is_task"] = isTask
        requestData(url, data, GiveUpCallback())
    }

    override fun fetchChoiceQuestion() {
        val url = ApiUrls.buildUrl("/api/v1/reading_news_elder/choice_question/data")
        requestData(url, mapOf(), ChoiceQuestionCallback())
    }

    /**
     * Parses a choice-question response, returning null for an empty body or when reading or
     * parsing throws.
     */
    private fun getBodyBean(result: ICMHttpResult): BaseBean<DayAnswerListBean>? {
        try {
            val body = result.getBodyString()
            if (body.isNotEmpty()) {
                return Gson().fromJson(body, ChoiceQuestionType().type)
            }
        } catch (ignore: Exception) {
        }
        return null
    }


    private inner class SubmitAnswersCallback : (ICMHttpResult) -> Unit {
        override fun invoke(result: ICMHttpResult) {
            // Any exception while reading or parsing is swallowed, so a bad body reaches
            // isResultError as a null bean.
            val bean = try {
                val body = result.getBodyString()
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<AnswerResultBean>>() {}.type
                    Gson().fromJson<BaseBean<AnswerResultBean>>(body, type)
                } else {
                    null
                }
            } catch (ignore: Exception) {
                null
            }
            if (isResultError(bean)) {
                // result is passed along so the failure can fall back to the HTTP response code.
                notifyListener(SubmitAnswersFailNotifier(bean, result))
            } else {
                notifyListener(SubmitAnswersSuccessNotifier(bean))
            }
        }
    }

    /**
     * Parsed as BaseBean<Any> because only the status and msg of this response are used.
     */
    private inner class GiveUpCallback : (ICMHttpResult) -> Unit {
        override fun invoke(result: ICMHttpResult) {
            val bean = try {
                val body = result.getBodyString()
                if (body.isNotEmpty()) {
                    Gson().fromJson<BaseBean<Any>>(body, object : TypeToken<BaseBean<Any>>() {}.type)
                } else {
                    null
                }
            } catch (ignore: Exception) {
                null
            }
            if (isResultError(bean)) {
                notifyListener(GiveUpFailNotifier(bean))
            } else {
                // Success carries no data, so a single shared notifier object is enough.
                notifyListener(GiveUpSuccessNotifier)
            }
        }
    }

    private inner class IdiomsCallback : (ICMHttpResult) -> Unit {
        override fun invoke(result: ICMHttpResult) {
            val bean = try {
                val body = result.getBodyString()
                if (body.isNotEmpty()) {
                    val type = object : TypeToken<BaseBean<TotalGameInfoBean>>() {}.type
                    Gson().fromJson<BaseBean<TotalGameInfoBean>>(body, type)
                } else {
                    null
                }
            } catch (ignore: Exception) {
                null
            }
            // On success the code below sets totalProgress to the size of the returned list, e.g.
            // five games give 5. If data is null nothing is set, and if only the inner list is
            // null totalProgress becomes null.
            if (isResultError(bean)) {
                notifyListener(IdiomsFailNotifier(bean))
            } else {
                // total progress is the number of games in the returned list
                bean?.data?.totalProgress = bean?.data?.data?.size
                notifyListener(IdiomsSuccessNotifier(bean))
            }
        }
    }

    private inner class ChoiceQuestionCallback : (ICMHttpResult) -> Unit {
        override fun invoke(result: ICMHttpResult) {
            // Uses the shared helper instead of inline parsing like the other callbacks.
            val bean = getBodyBean(result)
            if (isResultError(bean)) {
                notifyListener(ChoiceQuestionFailNotifier)
            } else {
                notifyListener(ChoiceQuestionSuccessNotifier(bean))
            }
        }
    }

    private class SubmitAnswersFailNotifier(
        private val bean: BaseBean<AnswerResultBean>?,
        private val result: ICMHttpResult
    ) : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            // If bean?.code is null, for example when the body was empty or unparsable, the
            // result's response code is reported instead.
            listener.submitTheAnswersFail(bean?.msg, bean?.code ?: result.getResponseCode())
        }
    }

    private class SubmitAnswersSuccessNotifier(
        private val bean: BaseBean<AnswerResultBean>?
    ) : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            // Requires bean.data to be non-null; a null there throws when notify runs.
            listener.submitAnswersSuccess(bean?.data!!)
        }
    }

    private class GiveUpFailNotifier(
        private val bean: BaseBean<Any>?
    ) : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            // msg is null when there was no parsable bean.
            listener.giveUpChallengeFail(bean?.msg)
        }
    }

    private object GiveUpSuccessNotifier : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            listener.giveUpChallengeSuccess()
        }
    }

    private class IdiomsFailNotifier(
        private val bean: BaseBean<TotalGameInfoBean>?
    ) : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            listener.getIdiomsFail(bean?.msg)
        }
    }

    private class IdiomsSuccessNotifier(
        private val bean: BaseBean<TotalGameInfoBean>?
    ) : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            // Requires bean.data to be non-null; a null there throws when notify runs.
            listener.getIdiomsSuccess(bean?.data!!)
        }
    }

    /**
     * A named TypeToken subclass keeps the full generic type BaseBean<DayAnswerListBean> for Gson
     * despite erasure, as the anonymous TypeToken objects do elsewhere.
     */
    private class ChoiceQuestionType : TypeToken<BaseBean<DayAnswerListBean>>()

    /**
     * Stateless, so one object serves every failure; the listener receives no message or code.
     */
    private object ChoiceQuestionFailNotifier : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            listener.getChoiceQuestionFail()
        }
    }

    private class ChoiceQuestionSuccessNotifier(
        private val bean: BaseBean<DayAnswerListBean>?
    ) : ICMNotifyListener<IdiomQuizListener> {
        override fun notify(listener: IdiomQuizListener) {
            // Requires bean.data to be non-null; a null there throws when notify runs.
            listener.getChoiceQuestionSuccess(bean?.data!!)
        }
    }
}
