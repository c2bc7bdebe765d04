/*
 * Callbacks for the balance and its label, plus optional WeChat details.
 */
package wallet

interface WalletObserver {
    fun onBalance(balance: Long, label: String)
    fun onWeChat(name: String?, url: String?) {}
}
