// Stand-in for the app's content server: the daily choice quiz (choice_question/*). A round is five
// questions drawn from data/choice_questions.json; its strength is taken when the app reports the
// round played (strength with is_sub 1), and a round is only dealt while a play's cost is left.
package contentserver;

import org.json.JSONArray;

final class ChoiceQuestionApi {
    static final int PER_ROUND = 5;
    private static final Strength STRENGTH = new Strength();

    private ChoiceQuestionApi() {
    }

    static void register() {
        ContentServer.register("choice_question/strength", p -> {
            String device = Devices.id(p);
            if (p.optInt("is_sub", 0) == 1) {
                STRENGTH.consume(device);
            }
            return STRENGTH.reply(device);
        });
        ContentServer.register("choice_question/data", p -> {
            if (STRENGTH.current(Devices.id(p)) < Strength.COST) {
                throw new ContentServer.ApiError(1006, "体力不足");
            }
            return Json.obj("list", draw("choice_questions.json", PER_ROUND), "per_question_num", PER_ROUND);
        });
    }

    /** count entries of a data file, in random order. */
    static JSONArray draw(String file, int count) {
        return new JSONArray(Json.shuffled(Json.array(ContentServer.readData(file)), count));
    }
}
