/*
 * Uses Butter Knife to bind WallpaperPreferenceActivity's bannerContainer field to the
 * RelativeLayout with id bannerContainer. The one-argument constructor searches the activity
 * window's decor view, and findRequiredViewAsType throws if that view is absent or of another
 * type. unbind nulls the field, and a second unbind throws IllegalStateException because target is
 * already cleared.
 */
package com.jalbeza.app.face_lock_screen.wallpaper;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbeza.app.face_lock_screen.R;

public class WallpaperPreferenceActivity_ViewBinding implements Unbinder {
    private WallpaperPreferenceActivity target;

    public WallpaperPreferenceActivity_ViewBinding(WallpaperPreferenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WallpaperPreferenceActivity_ViewBinding(WallpaperPreferenceActivity target, View source) {
        this.target = target;

        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WallpaperPreferenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerContainer = null;
    }
}
