package app.image.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import e.b.j0;
import e.b.k0;

import j.c.a.v.l.o_2;

import java.util.Arrays;

/**
 * Provides sizes taken from the first size reported for a view.
 *
 * @param <T> The type of item a size is requested for.
 */
public class ViewTargetSizer<T> implements j.c.a.f_2.b<T>, o_2 {
  /**
   * Stays null until d has run, so a returns null before then.
   */
  public int[] size;
  public ViewBoundTarget viewTarget;

  public static final class ViewBoundTarget extends j.c.a.v.l.f_2<View, Object> {
    public ViewBoundTarget(@j0 View view) {
      super(view);
    }

    @Override
    public void m(@k0 Drawable placeholder) {
      // Do nothing.
    }

    @Override
    public void j(
        @j0 Object resource, @k0 j.c.a.v.m.f_2<? super Object> transition) {
      // Do nothing.

    }
    
    @Override
    public void k(@k0 Drawable errorDrawable) {
      // Do nothing.
    }
  }

  public ViewTargetSizer() {
    // The view is supplied later through initTarget.
  }

  public ViewTargetSizer(@j0 View view) {
    viewTarget = new ViewBoundTarget(view);
    viewTarget.n(this);
  }

  @k0
  @Override
  public int[] a(@j0 T resource, int viewWidth, int viewHeight) {
    // Hands out a copy so callers cannot change the stored size.
    return size == null ? null : Arrays.copyOf(size, size.length);
  }

  public void initTarget(@j0 View view) {
    // Once a size is stored or a target exists, later calls are ignored and the first view wins.
    if (size != null || viewTarget != null) {
      // Already initialized.
      return;
    }

    viewTarget = new ViewBoundTarget(view);
    viewTarget.n(this);
  }

  @Override
  public void d(int width, int height) {
    this.size = new int[]{width, height};
    // We don't need to hold the ref anymore at this point.
    this.viewTarget = null;
  }
}
