/*
 * Callbacks from the strength presenter; every method has an empty default, so a listener
 * overrides only the events it needs.
 */
package app.elder.reading

import com.alvaza.chatroom.app.bean.PhysicalBean
import com.alvaza.chatroom.app.bean.StrengthBean

interface PowerListener {
    fun onStrengthChanged(strength: StrengthBean) {}
    fun onMinStrengthChanged(enough: Boolean) {}
    fun onPhysicalPowerChanged(physical: PhysicalBean) {}
}
