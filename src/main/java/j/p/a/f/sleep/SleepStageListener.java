package j.p.a.f.sleep;

/**
 * Six callbacks, A to F, each carrying a left and a right float value. SleepStageAdapter gives
 * empty versions of all of them.
 */
public interface SleepStageListener {
    void onValueF(float leftValue, float rightValue);

    void onValueE(float leftValue, float rightValue);

    void onValueD(float leftValue, float rightValue);

    void onValueC(float leftValue, float rightValue);

    void onValueB(float leftValue, float rightValue);

    void onValueA(float leftValue, float rightValue);
}
