// Stand-in for the maker's common SDK (lib.common.sdk): nothing to set up on this machine.
package lib.common.sdk

object CommonSdk {
    var initialized = false
        private set

    @JvmStatic
    fun init() {
        initialized = true
    }
}
