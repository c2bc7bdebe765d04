// Stand-in for the content server's learning/list (the Learning page's quotes and articles): the
// items of one tag from data/learning.json, page by page.
package contentserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LearningApi {
    static final int CODE_PARAM = 1000;
    static final int CODE_TOKEN = 1022;

    private LearningApi() {
    }

    static void register() {
        JSONObject content;
        try {
            content = new JSONObject(ContentServer.readData("learning.json"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ContentServer.register("learning/list", params -> list(content, params));
    }

    /** {page (from 1), pagesize, tag} -> {list}; a page past the end has an empty list. */
    static JSONObject list(JSONObject content, JSONObject params) throws ContentServer.ApiError {
        // this stand-in signs nobody in, so it has issued no token: one sent is not valid
        if (!params.optString("access_token").isEmpty()) {
            throw new ContentServer.ApiError(CODE_TOKEN, "access_token错误");
        }
        JSONArray items = content.optJSONArray(params.optString("tag"));
        int page = params.optInt("page", 0);
        int pageSize = params.optInt("pagesize", 0);
        if (items == null || page < 1 || pageSize < 1 || pageSize > 50) {
            throw new ContentServer.ApiError(CODE_PARAM, "参数错误");
        }
        JSONArray list = new JSONArray();
        try {
            for (int i = (page - 1) * pageSize; i < Math.min(items.length(), page * pageSize); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject bean = new JSONObject();
                bean.put("content", item.getString("content"));
                bean.put("reference", item.optString("reference"));
                bean.put("tag", params.getString("tag"));
                if (item.has("pic")) {
                    bean.put("pic_url", ContentServer.fileUrl(item.getString("pic")));
                    bean.put("thumb_url", ContentServer.fileUrl(item.getString("pic")));
                    bean.put("ratio", "1:1");
                }
                list.put(bean);
            }
            return new JSONObject().put("list", list);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
