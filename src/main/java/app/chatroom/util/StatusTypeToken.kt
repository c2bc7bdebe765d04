/*
 * Gson type token capturing StatusBean, used by requestData to parse status codes.
 */
package app.chatroom.util

import com.alvaza.chatroom.app.bean.StatusBean
import com.google.gson.reflect.TypeToken

class StatusTypeToken : TypeToken<StatusBean>()
