// Stand-in for the app's content server: the idiom crossword challenge (proverb/*). A challenge costs
// strength and draws games from data/idioms.json; the picks are checked against the file, each right
// one scores 10 points in the day's ranking; giving up ends the challenge without points.
package contentserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProverbApi {
    static final int GAMES_PER_CHALLENGE = 5;
    static final int POINTS = 10;
    /** Prize (yuan) by last place of each tier, as the app's award table lists them. */
    private static final int[][] AWARDS = {{1, 500}, {2, 300}, {3, 160}, {4, 90}, {5, 50}, {10, 30}, {20, 20}, {50, 10}, {100, 5}};

    private static final Strength STRENGTH = new Strength();
    private static final Map<String, Set<Integer>> ACTIVE = new HashMap<>();
    private static final Map<LocalDate, Map<String, Integer>> SCORES = new HashMap<>();
    private static JSONArray games;

    private ProverbApi() {
    }

    static void register() {
        ContentServer.register("proverb/physical_strength", p -> {
            String device = Devices.id(p);
            return Json.obj("physicalStrength", STRENGTH.current(device), "physical_time", STRENGTH.countdown(device));
        });
        ContentServer.register("proverb/data", ProverbApi::start);
        ContentServer.register("proverb/answer", ProverbApi::answer);
        ContentServer.register("proverb/give_up", ProverbApi::giveUp);
        ContentServer.register("proverb/ranking/cur", p -> ranking(LocalDate.now()));
        ContentServer.register("proverb/ranking/pre", p -> ranking(LocalDate.now().minusDays(1)));
    }

    private static synchronized JSONArray games() {
        if (games == null) {
            games = Json.array(ContentServer.readData("idioms.json"));
        }
        return games;
    }

    /** A new challenge: its games, each idiom with its blank (the keyword) left empty. */
    private static synchronized Object start(JSONObject params) throws ContentServer.ApiError {
        String device = Devices.id(params);
        STRENGTH.require(device);
        Set<Integer> ids = new HashSet<>();
        JSONArray data = new JSONArray();
        for (JSONObject game : Json.shuffled(games(), GAMES_PER_CHALLENGE)) {
            ids.add(game.optInt("id"));
            JSONArray idioms = new JSONArray();
            for (int i = 0; i < game.optJSONArray("idioms").length(); i++) {
                JSONObject idiom = game.optJSONArray("idioms").optJSONObject(i);
                List<String> chars = new ArrayList<>();
                for (char c : idiom.optString("proverb").toCharArray()) {
                    chars.add(String.valueOf(c));
                }
                chars.set(idiom.optInt("position"), "");
                idioms.put(Json.obj("proverb", new JSONArray(chars), "position", idiom.optInt("position"),
                        "isVertical", idiom.optBoolean("isVertical")));
            }
            List<String> options = new ArrayList<>();
            for (int i = 0; i < game.optJSONArray("options").length(); i++) {
                options.add(game.optJSONArray("options").optString(i));
            }
            Collections.shuffle(options);
            data.put(Json.obj("id", game.optInt("id"), "keyword", game.optString("keyword"),
                    "options", new JSONArray(options), "idioms", idioms));
        }
        ACTIVE.put(device, ids);
        return Json.obj("data", data);
    }

    private static String keyword(int id) {
        for (int i = 0; i < games().length(); i++) {
            if (games().optJSONObject(i).optInt("id") == id) {
                return games().optJSONObject(i).optString("keyword");
            }
        }
        return null;
    }

    /** The picks of the running challenge ({id, answer} list as a JSON string), counted once per game. */
    private static synchronized Object answer(JSONObject params) throws ContentServer.ApiError {
        String device = Devices.id(params);
        Set<Integer> active = ACTIVE.remove(device);
        if (active == null) {
            throw new ContentServer.ApiError(1000, "没有进行中的挑战");
        }
        JSONArray answers = Json.array(params.optString("answers", "[]"));
        int right = 0;
        for (int i = 0; i < answers.length(); i++) {
            JSONObject answer = answers.optJSONObject(i);
            int id = answer == null ? -1 : answer.optInt("id", -1);
            if (active.remove(id) && answer.optString("answer").equals(keyword(id))) {
                right++;
            }
        }
        int score = right * POINTS;
        int total = SCORES.computeIfAbsent(LocalDate.now(), d -> new HashMap<>()).merge(device, score, Integer::sum);
        return Json.obj("right_num", right, "score", score, "total_score", total);
    }

    private static synchronized Object giveUp(JSONObject params) throws ContentServer.ApiError {
        ACTIVE.remove(Devices.id(params));
        return new JSONObject();
    }

    /** The day's players by score, the first 100 with their prize. */
    private static synchronized Object ranking(LocalDate day) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(SCORES.getOrDefault(day, Map.of()).entrySet());
        entries.sort((a, b) -> b.getValue() != a.getValue().intValue() ? b.getValue() - a.getValue()
                : Devices.userId(a.getKey()) - Devices.userId(b.getKey()));
        JSONArray list = new JSONArray();
        for (int i = 0; i < Math.min(100, entries.size()); i++) {
            String device = entries.get(i).getKey();
            int reward = 0;
            for (int[] tier : AWARDS) {
                if (i + 1 <= tier[0]) {
                    reward = tier[1];
                    break;
                }
            }
            list.put(Json.obj("user_id", Devices.userId(device), "user_name", Devices.name(device), "user_avatar", "",
                    "user_ranking", String.valueOf(i + 1), "user_score", entries.get(i).getValue(), "user_reward", reward,
                    "timing_start", day + " 00:00:00", "timing_end", day + " 23:59:59"));
        }
        return list;
    }
}
