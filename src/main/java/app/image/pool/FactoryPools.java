package app.image.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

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
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createPool(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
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
  @NonNull
  public static <T> Pools.Pool<T> createPoolWithResetter(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new ResettingPool<>(pool, factory, resetter);
  }

  /**
   *
   * @param <T> type of object involved
   *
   * @return the shared resetter that does nothing
   */
  @NonNull
  public static <T> Resetter<T> noopResetter() {
    // One shared instance serves every T, since reset ignores its argument.
    return (Resetter<T>) NOOP_RESETTER;
  }

  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size,
      @NonNull Factory<T> factory) {
    return createPool(new Pools.SimplePool<T>(size), factory);
  }

  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size,
      @NonNull Factory<T> factory) {
    return createPool(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Create a synchronized pool capable of holding {@link #DEFAULT_POOL_SIZE} elements
   *
   * @return synchronized list wrapper pool
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(DEFAULT_POOL_SIZE);
  }

  @NonNull
  public static <T> Pools.Pool<List<T>> createListPool(int size) {
    // Lists are not Poolable, so clearing them on release is their only reset. The next caller
    // therefore always gets an empty list.
    return createPoolWithResetter(new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        }, new Resetter<List<T>>() {
      @Override
      public void reset(@NonNull List<T> object) {
        object.clear();
      }
    });
  }


  /**
   * Pool that creates missing instances with a factory and resets released ones.
   *
   * @param <T> type of resettable in this pool
   */
  public static final class ResettingPool<T> implements Pools.Pool<T> {

    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pools.Pool<T> pool;

    public ResettingPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                         @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // The factory is only asked for an instance when the wrapped pool returns null.
      T result = pool.acquire();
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
    public boolean release(@NonNull T instance) {
      // The instance is marked released and reset before being offered to the wrapped pool. This
      // happens even when pool.release returns false, so the caller must not keep using it.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setReleased(true);
      }
      resetter.reset(instance);
      // Returns whatever the wrapped pool reports for the release.
      return pool.release(instance);
    }
  }

  /**
   * No op resetter
   */
  public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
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
    void reset(@NonNull T object);
  }

  /**
   * Interface for objects whose released state is tracked while they move in and out of a pool
   */
  public interface Poolable {
    /**
     * Returns the {@link StateVerifier}
     * for this instance.
     */
    @NonNull
    StateVerifier getStateVerifier();
  }
}
