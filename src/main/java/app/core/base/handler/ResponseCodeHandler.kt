package app.core.base.handler

import app.core.util.createSharedObject
import app.elder.news.account.AccountManager

/**
 * The server's answer 1022 (access_token invalid): the stored token is dropped, so the next
 * requests go without it.
 */
object ResponseCodeHandler {
    fun handle() {
        createSharedObject<AccountManager>().setToken("")
    }
}
