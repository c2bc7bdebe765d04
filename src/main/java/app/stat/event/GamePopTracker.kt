/*
 * Reports the game popup's show, continue and give-up events under the page name game_pop, with no
 * payload on any of them.
 */
package app.stat.event

object GamePopTracker : BaseEventLogger() {

    // ---------- Page ----------
    const val PAGE_GAME_POP = "game_pop"

    // ---------- Popup ----------
    const val EVENT_SHOW = "show"
    const val EVENT_CONTINUE = "continue"
    const val EVENT_GIVE_UP_CLICK = "give_up_click"


    fun showPopup() {
        log(EVENT_SHOW)
    }

    fun clickContinue() {
        log(EVENT_CONTINUE)
    }


    fun clickGiveUp() {
        log(EVENT_GIVE_UP_CLICK)
    }

    // ---------- Page ----------
    override fun getPageName(): String = PAGE_GAME_POP
}
