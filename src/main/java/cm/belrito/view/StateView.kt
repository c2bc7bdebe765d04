package cm.belrito.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cm.belrito.R

/**
 * The overlay of a page that loads: "loading" until data arrives, hidden with data, and on error a
 * message with a retry button that runs the page's load action again.
 */
class StateView(context: Context) : FrameLayout(context) {
    enum class State { STATE_LOADING, STATE_DATA, STATE_ERROR }

    private val messageView: TextView
    private val retryView: View
    private var retry: () -> Unit = {}

    var state = State.STATE_LOADING
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_state, this, true)
        messageView = findViewById<TextView>(R.id.tv_state_message)!!
        retryView = findViewById<View>(R.id.btn_state_retry)!!
        retryView.setOnClickListener {
            setState(State.STATE_LOADING)
            retry()
        }
        isClickable = true
        setState(state)
    }

    /** Puts this view over the page's content in parent; retry runs on the retry button. */
    fun attach(parent: ViewGroup, retry: () -> Unit) {
        this.retry = retry
        (this.parent as? ViewGroup)?.removeView(this)
        parent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setState(state: State) {
        this.state = state
        visibility = if (state == State.STATE_DATA) View.GONE else View.VISIBLE
        messageView.setText(if (state == State.STATE_ERROR) R.string.state_error else R.string.state_loading)
        retryView.visibility = if (state == State.STATE_ERROR) View.VISIBLE else View.GONE
    }
}
