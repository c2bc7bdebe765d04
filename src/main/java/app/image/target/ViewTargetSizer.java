package app.image.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;

/**
 * Provides sizes taken from the first size reported for a view.
 *
 * @param <T> The type of item a size is requested for.
 */
public class ViewTargetSizer<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
  /**
   * Stays null until onSizeReady has run, so getPreloadSize returns null before then.
   */
  public int[] size;
  public ViewBoundTarget viewTarget;

  public static final class ViewBoundTarget extends CustomViewTarget<View, Object> {
    public ViewBoundTarget(@NonNull View view) {
      super(view);
    }

    @Override
    public void onResourceCleared(@Nullable Drawable placeholder) {
      // Do nothing.
    }

    @Override
    public void onResourceReady(
        @NonNull Object resource, @Nullable Transition<? super Object> transition) {
      // Do nothing.

    }
    
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
      // Do nothing.
    }
  }

  public ViewTargetSizer() {
    // The view is supplied later through initTarget.
  }

  public ViewTargetSizer(@NonNull View view) {
    viewTarget = new ViewBoundTarget(view);
    viewTarget.getSize(this);
  }

  @Nullable
  @Override
  public int[] getPreloadSize(@NonNull T resource, int adapterPosition, int perItemPosition) {
    // Hands out a copy so callers cannot change the stored size.
    return size == null ? null : Arrays.copyOf(size, size.length);
  }

  public void initTarget(@NonNull View view) {
    // Once a size is stored or a target exists, later calls are ignored and the first view wins.
    if (size != null || viewTarget != null) {
      // Already initialized.
      return;
    }

    viewTarget = new ViewBoundTarget(view);
    viewTarget.getSize(this);
  }

  @Override
  public void onSizeReady(int width, int height) {
    this.size = new int[]{width, height};
    // We don't need to hold the ref anymore at this point.
    this.viewTarget = null;
  }
}
