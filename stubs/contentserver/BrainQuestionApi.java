// Stand-in for the app's content server: the brain quiz (brain_question/*, the names its screen asks
// for). A batch of five riddles from data/brain_questions.json costs a play's strength.
package contentserver;

final class BrainQuestionApi {
    static final int PER_BATCH = 5;
    private static final Strength STRENGTH = new Strength();

    private BrainQuestionApi() {
    }

    static void register() {
        ContentServer.register("brain_question/strength", p -> STRENGTH.reply(Devices.id(p)));
        ContentServer.register("brain_question/data", p -> {
            STRENGTH.require(Devices.id(p));
            return Json.obj("list", ChoiceQuestionApi.draw("brain_questions.json", PER_BATCH));
        });
    }
}
