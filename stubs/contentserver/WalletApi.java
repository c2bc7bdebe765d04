// Stand-in for the app's content server: the wallet of each device (wallet) and the sign-out
// (video_editor/logout). A device's wallet opens with the new-user coins of data/wallet.json, no
// bound account and the new-user red packet still to take; signing out closes it.
package contentserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class WalletApi {
    private static final Map<String, Long> BALANCES = new HashMap<>();

    private WalletApi() {
    }

    static void register() {
        JSONObject config = Json.object(ContentServer.readData("wallet.json"));
        ContentServer.register("wallet", params -> wallet(config, params));
        ContentServer.register("video_editor/logout", WalletApi::logout);
    }

    /** {} -> the balance in coins and money, the bound accounts, the exchange rate and the cash-out amounts. */
    private static synchronized Object wallet(JSONObject config, JSONObject params) throws ContentServer.ApiError {
        String device = Devices.id(params);
        long rate = config.optLong("exchange_rate");
        long coins = BALANCES.computeIfAbsent(device, d -> config.optLong("new_user_coin"));
        JSONArray cashOut = new JSONArray();
        JSONArray amounts = config.optJSONArray("cashout_coins");
        for (int i = 0; i < amounts.length(); i++) {
            cashOut.put(Json.obj("coin", amounts.optLong(i)));
        }
        return Json.obj("balance_coin", coins, "balance_money", String.format("%.2f", coins / (double) rate),
                "alipay_bind", 0, "wechat_bind", 0, "wechat_nickname", "", "wechat_avatar", "",
                "exchange_rate", rate, "newer_red", 1,
                "cashout_money_list", cashOut);
    }

    /** Closes the device's wallet. This stand-in signs nobody in, so a token sent is not valid (1022). */
    private static synchronized Object logout(JSONObject params) throws ContentServer.ApiError {
        if (!params.optString("access_token").isEmpty()) {
            throw new ContentServer.ApiError(LearningApi.CODE_TOKEN, "access_token错误");
        }
        BALANCES.remove(Devices.id(params));
        return new JSONObject();
    }
}
