package cm.belrito.main.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the hot-word ranking (HotListFragment), opened from the search screen's "hot list". */
class HotListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, HotListFragment()).commit()
        }
    }
}
