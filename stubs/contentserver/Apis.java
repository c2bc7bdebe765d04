// Stand-in for the app's content server: the list of its APIs (see ContentServer).
package contentserver;

final class Apis {
    private Apis() {
    }

    static void registerAll() {
        LearningApi.register();
        ProverbApi.register();
        PopularityApi.register();
        ChoiceQuestionApi.register();
        BrainQuestionApi.register();
        WalletApi.register();
        VideoEditorApi.register();
    }
}
