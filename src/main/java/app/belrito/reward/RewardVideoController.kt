/*
 * Requests one coin grant from GoldManager and passes only the matching result to a caller
 * callback, through a listener that removes itself.
 */
package app.belrito.reward

import androidx.lifecycle.LifecycleOwner
import app.belrito.core.MyFactory
import cm.lib.utils.UtilsLog
import org.json.JSONObject

class RewardVideoController {
    companion object {
        fun create(): RewardVideoController = RewardVideoController()
    }

    /**
     * Guards the callback. It is set after the first matching result and never reset, so one
     * controller instance serves a single grant.
     */
    private var rewarded = false

    fun receiveGold(
        lifecycleOwner: LifecycleOwner,
        type: RewardType,
        subType: Int = 1,
        amount: Int = 0,
        extra: Int = 0,
        callback: (Boolean, Int, Int) -> Unit
    ) {

        val goldManager = MyFactory.sInstance.createInstance(GoldManager::class.java)
        goldManager.addListener(lifecycleOwner, object : RewardVideoListener {
            override fun onRewardResult(
                success: Boolean,
                typeResult: RewardType,
                resultSubType: Int,
                value: Int,
                extra: Int
            ) {
                // Every result, matching or not, is logged under gold/result with its success
                // flag, type code and subType.
                val bundle = JSONObject()
                bundle.put("success", success)
                bundle.put("type", typeResult.code)
                bundle.put("subType", resultSubType)
                UtilsLog.log("gold", "result", bundle)

                // The callback fires only once, for the requested type and subtype
                if (!rewarded) {
                    if (type == typeResult && subType == resultSubType) {
                        // It removes itself on the requested result; results of other types or
                        // subtypes leave it waiting.
                        goldManager.removeListener(this)
                        callback(success, value, extra)
                        rewarded = true
                    }
                }
            }
        })
        // This runs after addListener, so a result delivered during this call is not missed. The
        // callback then gets success, value and extra.
        goldManager.receiveGold(type, subType, amount, extra)
    }
}
