package cm.belrito.main.search

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cm.belrito.R

/**
 * The content channel of one hot word (extra "hotWord"). Its feed comes from Baidu's content SDK, which is not
 * rebuilt here, so the page shows the word it was opened with.
 */
class RecommendChannelActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = R.id.tv_title
            gravity = Gravity.CENTER
            textSize = 22f
            setTextColor(getColor(R.color.black33))
            text = getString(R.string.recommend_channel_title, intent.getStringExtra("hotWord").orEmpty())
        })
    }
}
