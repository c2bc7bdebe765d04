package com.alvaza.chatroom.app.bean

/** The idiom challenge's strength and the seconds until the next point comes back. */
data class PhysicalBean(val physicalStrength: Int, val physical_time: Int?)
