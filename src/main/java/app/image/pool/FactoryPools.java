package app.image.pool;

import android.util.Log;

import e.b.j0;
import e.i.q.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for pools that create missing instances with a factory and reset released
 * ones.
 *
 */
public final class FactoryPools {
  /**
   * Capacity used by createDefaultListPool.
   */
  public static final int DEFAULT_POOL_SIZE = 20;
  public static final String TAG = "FactoryPools";

  /**
   * Wraps the given pool so that missing instances are created using the given factory.
   *
   * @param <T> type of object involved
   *
   * @param pool pool you want to wrap this object with
   *
   * @param factory factory that can create this object
   *
   * @return A new pool
   */
  @j0
  public static <T extends Poolable> m_2.a<T> createPool(
      @j0 m_2.a<T> pool, @j0 Factory<T> factory) {
    // Only createPool needs the Poolable bound. The resetting pool checks Poolable at run time
    // with instanceof, so other types skip the released flag.
    return createPoolWithResetter(pool, factory, FactoryPools.<T>noopResetter());
  }

  /**
   * Wraps the given pool so that missing instances are created using the given factory and
   * released instances are reset using the given resetter.
   *
   * @param <T> type of object involved
   *
   * @param pool pool you want to wrap this object with
   * @param factory factory that can create this object
   *
   * @return A new pool
   */
  @j0
  public static <T> m_2.a<T> createPoolWithResetter(
      @j0 m_2.a<T> pool, @j0 Factory<T> factory, @j0 Resetter<T> resetter) {
    return new ResettingPool<>(pool, factory, resetter);
  }

  /**
   *
   * @param <T> type of object involved
   *
   * @return the shared resetter that does nothing
   */
  @j0
  public static <T> Resetter<T> noopResetter() {
    // One shared instance serves every T, since reset ignores its argument.
    return (Resetter<T>) NOOP_RESETTER;
  }

  @j0
  public static <T extends Poolable> m_2.a<T> createSimplePool(int size,
      @j0 Factory<T> factory) {
    return createPool(new m_2.b<T>(size), factory);
  }

  @j0
  public static <T extends Poolable> m_2.a<T> createSynchronizedPool(int size,
      @j0 Factory<T> factory) {
    return createPool(new m_2.c<T>(size), factory);
  }

  /**
   * Create a synchronized pool capable of holding {@link #DEFAULT_POOL_SIZE} elements
   *
   * @return synchronized list wrapper pool
   */
  @j0
  public static <T> m_2.a<List<T>> createDefaultListPool() {
    return createListPool(DEFAULT_POOL_SIZE);
  }

  @j0
  public static <T> m_2.a<List<T>> createListPool(int size) {
    // Lists are not Poolable, so clearing them on release is their only reset. The next caller
    // therefore always gets an empty list.
    return createPoolWithResetter(new m_2.c<List<T>>(size),
        new Factory<List<T>>() {
          @j0
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        }, new Resetter<List<T>>() {
      @Override
      public void reset(@j0 List<T> object) {
        object.clear();
      }
    });
  }


  /**
   * Pool that creates missing instances with a factory and resets released ones.
   *
   * @param <T> type of resettable in this pool
   */
  public static final class ResettingPool<T> implements m_2.a<T> {

    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final m_2.a<T> pool;

    public ResettingPool(@j0 m_2.a<T> pool, @j0 Factory<T> factory,
                         @j0 Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T d() {
      // The factory is only asked for an instance when the wrapped pool returns null.
      T result = pool.d();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Marking the instance not released before handing it out lets throwIfReleased pass for
      // reused objects.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setReleased(false);
      }
      return result;
    }

    @Override
    public boolean e(@j0 T instance) {
      // The instance is marked released and reset before being offered to the wrapped pool. This
      // happens even when pool.e returns false, so the caller must not keep using it.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setReleased(true);
      }
      resetter.reset(instance);
      // Returns whatever the wrapped pool reports for the release.
      return pool.e(instance);
    }
  }

  /**
   * No op resetter
   */
  public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@j0 Object object) {
      // Do nothing.
    }
  };

  /**
   * Creates new objects.
   *
   * @param <T> type of object involved
   */
  public interface Factory<T> {
    /**
     * create an object
     *
     * @return a new object
     */
    T create();
  }

  /**
   * Reset an object
   *
   * @param <T> type of object involved
   */
  public interface Resetter<T> {
    /**
     * reset the object
     *
     * @param object object that should be reset
     */
    void reset(@j0 T object);
  }

  /**
   * Interface for objects whose released state is tracked while they move in and out of a pool
   */
  public interface Poolable {
    /**
     * Returns the {@link StateVerifier}
     * for this instance.
     */
    @j0
    StateVerifier getStateVerifier();
  }
}
