/*
 * Four display states a screen's loading flow can be in.
 */
package app.core.util

enum class LoadState {
    SHOW_SUCCESS,
    SHOW_FAIL,
    LOADING,
    FAIL_REQUEST
}
