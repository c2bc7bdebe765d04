package app.core.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** Shows fragment in the container containerId in place of what it holds. */
    fun replaceFragment(fm: FragmentManager, fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = fm.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }
}
