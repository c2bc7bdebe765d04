/*
 * Gives Gson the full BaseBean<Any> type, which erasure would otherwise lose.
 */
package app.core.util

import cm.belrito.bean.BaseBean

import com.google.gson.reflect.TypeToken

class BaseBeanTypeToken : TypeToken<BaseBean<Any>>()
