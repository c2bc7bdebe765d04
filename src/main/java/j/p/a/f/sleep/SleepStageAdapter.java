/*
 * Implements every SleepStageListener callback as an empty method, so a subclass overrides only
 * the ones it needs and the others do nothing.
 */
package j.p.a.f.sleep;

public class SleepStageAdapter implements SleepStageListener {
    @Override
    public void onValueA(float leftValue, float rightValue) {

    }

    @Override
    public void onValueB(float leftValue, float rightValue) {

    }

    @Override
    public void onValueC(float leftValue, float rightValue) {

    }

    @Override
    public void onValueD(float leftValue, float rightValue) {

    }

    @Override
    public void onValueE(float leftValue, float rightValue) {

    }

    @Override
    public void onValueF(float leftValue, float rightValue) {

    }
}
