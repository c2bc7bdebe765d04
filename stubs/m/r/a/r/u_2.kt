// Stand-in for an obfuscated helper of the maker's SDK that the search screen calls with itself when it opens;
// its role can't be told from the code, so it does nothing here.
package m.r.a.r

import android.app.Activity

object u_2 {
    fun k(activity: Activity) {}
}
