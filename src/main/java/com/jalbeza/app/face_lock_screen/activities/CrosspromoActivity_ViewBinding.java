/*
 * ButterKnife binding for CrosspromoActivity. The constructor looks up the two annotated views in
 * the decor view, or in a given root, and assigns them to the activity's fields; unbind clears
 * those fields.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.face_lock_screen.R;

public class CrosspromoActivity_ViewBinding implements Unbinder {
  private CrosspromoActivity target;

  @UiThread
  public CrosspromoActivity_ViewBinding(CrosspromoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrosspromoActivity_ViewBinding(CrosspromoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // string names the field in that error.
    target.listViewFreeApps = Utils.findRequiredViewAsType(source, R.id.listViewFreeApps, "field 'listViewFreeApps'", ListView.class);
    target.buttonCloseAds = Utils.findRequiredViewAsType(source, R.id.buttonCloseAds, "field 'buttonCloseAds'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrosspromoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewFreeApps = null;
    target.buttonCloseAds = null;
  }
}
