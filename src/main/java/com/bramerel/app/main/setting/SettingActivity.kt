/*
 * Binds two switches to SettingsStore values and fills the about section from SettingManager's
 * InfoProvider. The privacy and agreement rows open their URLs in a viewer chosen by the system.
 */
package com.bramerel.app.main.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.settings.SettingsStore
import cm.belrito.core.MyFactory
import com.bramerel.app.R
import lib.setting.sdk.SettingManager

/**
 * The settings the SettingsStore holds (sound effect, reminder) and the about info of the
 * settings SDK's InfoProvider.
 */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // The store comes from MyFactory; both switches read it once and write to it on every
        // change.
        val store = MyFactory.sInstance.createInstance(SettingsStore::class.java)
        requireViewById<Switch>(R.id.sw_sound_effect).apply {
            // The checked state is set before the listener is attached, so loading the stored
            // value does not write it back.
            isChecked = store.isSoundEffect()
            setOnCheckedChangeListener { _, checked -> store.setSoundEffect(checked) }
        }
        requireViewById<Switch>(R.id.sw_reminder).apply {
            isChecked = store.isShowReminder()
            setOnCheckedChangeListener { _, checked -> store.setShowReminder(checked) }
        }
        // Without an InfoProvider, the about views keep their layout contents and get no click
        // handlers.
        val info = SettingManager.infoProvider ?: return
        requireViewById<TextView>(R.id.tv_app_title).text = info.getTitle()
        requireViewById<TextView>(R.id.tv_version).text = getString(R.string.setting_version, info.getVersionName())
        requireViewById<TextView>(R.id.tv_privacy).setOnClickListener { open(info.getPrivacyUrl()) }
        requireViewById<TextView>(R.id.tv_agreement).setOnClickListener { open(info.getUserAgreementUrl()) }
    }

    private fun open(url: String) {
        // ACTION_VIEW lets the system pick an app for the parsed URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
