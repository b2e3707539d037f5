/*
 * ButterKnife binding that looks up the required logo ImageView for SplashActivity and clears the
 * field on unbind, throwing if unbind is called twice.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.face_lock_screen.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks imageViewCMLogo or it is not an ImageView.
    target.imageViewCMLogo = Utils.findRequiredViewAsType(source, R.id.imageViewCMLogo, "field 'imageViewCMLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCMLogo = null;
  }
}
