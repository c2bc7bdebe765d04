/*
 * Records whether a pooled object is currently released. FactoryPools.ResettingPool calls
 * setReleased(false) on acquire and setReleased(true) on release. Code that uses the object calls
 * throwIfReleased, which throws IllegalStateException while the object is released. Because DEBUG
 * is false, newInstance always returns the plain flag variant.
 */
package app.image.pool;

import androidx.annotation.NonNull;

/**
 * Tracks whether an object has been released; if {@link #DEBUG} is true, the point of release is
 * kept as the cause of the error.
 */
public abstract class StateVerifier {

  public static final boolean DEBUG = false;

  @NonNull
  public static StateVerifier newInstance() {
    // The throwing variant also keeps an exception created at release time and attaches it as the
    // cause.
    if (DEBUG) {
      return new StateVerifier.ThrowingStateVerifier();
    } else {
      return new StateVerifier.FlagStateVerifier();
    }
  }

  public StateVerifier() {
    // Do nothing.
  }

  public abstract void setReleased(boolean released);

  public abstract void throwIfReleased();

  public static class FlagStateVerifier extends StateVerifier {

    /**
     * Volatile, so a release on one thread is seen by checks on another.
     */
    public volatile boolean released;

    @Override
    public void setReleased(boolean released) {
      this.released = released;
    }

    @Override
    public void throwIfReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }

  public static class ThrowingStateVerifier extends StateVerifier {

    public volatile RuntimeException releaseRuntimeException;

    @Override
    public void setReleased(boolean released) {
      if (released) {
        // The exception is only created here, not thrown. It records the stack of the release
        // call.
        releaseRuntimeException = new RuntimeException("Released");
      } else {
        releaseRuntimeException = null;
      }
    }

    @Override
    public void throwIfReleased() {
      if (releaseRuntimeException != null) {
        throw new IllegalStateException("Already released", releaseRuntimeException);
      }
    }
  }
}
