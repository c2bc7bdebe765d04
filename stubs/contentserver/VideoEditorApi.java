// Stand-in for the app's content server: the jokes (video_editor/gold_coin/joke) of data/jokes.json
// page by page, and the video templates (video_editor/list) of data/videos.json by category tag.
package contentserver;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class VideoEditorApi {
    private VideoEditorApi() {
    }

    static void register() {
        JSONArray jokes = Json.array(ContentServer.readData("jokes.json"));
        JSONArray videos = Json.array(ContentServer.readData("videos.json"));
        ContentServer.register("video_editor/gold_coin/joke", params -> jokes(jokes, params));
        ContentServer.register("video_editor/list", params -> videos(videos, params));
    }

    /** {page (from 1), pagesize} -> [{id, content}]; a page past the end is empty. */
    private static Object jokes(JSONArray jokes, JSONObject params) throws ContentServer.ApiError {
        int page = params.optInt("page", 0);
        int pageSize = params.optInt("pagesize", 0);
        if (page < 1 || pageSize < 1) {
            throw new ContentServer.ApiError(LearningApi.CODE_PARAM, "参数错误");
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * pageSize; i < Math.min(jokes.length(), page * pageSize); i++) {
            list.put(jokes.optJSONObject(i));
        }
        return list;
    }

    /**
     * {tag, used_id (ids given before, comma-separated), page_size} -> {list, total}: the category's
     * templates not given before ("all": every category), and how many the category has.
     */
    private static Object videos(JSONArray videos, JSONObject params) throws ContentServer.ApiError {
        String tag = params.optString("tag");
        int pageSize = params.optInt("page_size", 0);
        if (tag.isEmpty() || pageSize < 1) {
            throw new ContentServer.ApiError(LearningApi.CODE_PARAM, "参数错误");
        }
        List<String> used = Arrays.asList(params.optString("used_id").split(","));
        JSONArray list = new JSONArray();
        int total = 0;
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.optJSONObject(i);
            if (tag.equals("all") || tag.equals(video.optString("tag"))) {
                total++;
                if (list.length() < pageSize && !used.contains(video.optString("id"))) {
                    list.put(video);
                }
            }
        }
        return Json.obj("list", list, "total", total);
    }
}
