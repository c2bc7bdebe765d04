package com.bramerel.app.core.storage

import android.graphics.Bitmap
import android.os.Environment
import cm.belrito.core.MyFactory
import java.io.File

/** Writes a made picture as a PNG under the app's pictures folder and returns the file's path. */
object BitmapSaver {
    fun save(bitmap: Bitmap): String {
        val app = MyFactory.getApplication()
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(app.filesDir, "pictures")
        dir.mkdirs()
        val file = File(dir, "picture_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }
}
