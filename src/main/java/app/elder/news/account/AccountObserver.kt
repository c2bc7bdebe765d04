package app.elder.news.account

/**
 * Observer type of [AccountManager].
 */
interface AccountObserver
