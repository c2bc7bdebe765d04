/*
 * Callbacks for bind and unbind success, each doing nothing by default.
 */
package account.bindpay

interface BindPayObserver {
    /**
     * 绑定成功
     */
    fun onBindSucceeded(type: Int) {}

    /**
     * 解绑定
     */
    fun onUnbindSucceeded(type: Int) {}
}
