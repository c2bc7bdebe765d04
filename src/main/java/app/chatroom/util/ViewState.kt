/*
 * Enumerates four view states: success, failure, loading and failed request.
 */
package app.chatroom.util

enum class ViewState {
	SHOW_SUCCESS,
	SHOW_FAIL,
	LOADING,
	FAIL_REQUEST
}
