/*
 * ButterKnife binding for LauncherActivity. It assigns three required RelativeLayouts and attaches
 * a debounced click listener on buttonStart that calls start. The button view is kept so that
 * unbind can detach the listener, and unbind may run only once.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbeza.app.face_lock_screen.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View buttonStartView;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    target.list_view_box = Utils.findRequiredViewAsType(source, R.id.list_view_box, "field 'list_view_box'", RelativeLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", RelativeLayout.class);
    target.textViewRecommendedAppsHelper = Utils.findRequiredViewAsType(source, R.id.textViewRecommendedAppsHelper, "field 'textViewRecommendedAppsHelper'", RelativeLayout.class);
    View view;
    // The description string names the target method in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.buttonStart, "method 'start'");
    buttonStartView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // calls start once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw before the fields are touched again.
    this.target = null;

    target.list_view_box = null;
    target.bannerContainer = null;
    target.textViewRecommendedAppsHelper = null;

    // Detaching the listener drops its reference to target.
    buttonStartView.setOnClickListener(null);
    buttonStartView = null;
  }
}
