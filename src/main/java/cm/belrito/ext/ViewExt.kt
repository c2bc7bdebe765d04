package cm.belrito.ext

import android.view.View
import android.widget.Toast
import cm.belrito.core.MyFactory

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun String.showToast() {
    Toast.makeText(MyFactory.application, this, Toast.LENGTH_SHORT).show()
}
