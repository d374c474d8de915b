/*
 * Binds the four splash views on top of the BaseActivity bindings, and unbind clears them again.
 * Unbind may run only once, because the nulled target makes a second call throw
 * IllegalStateException.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches for views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // The superclass binds BaseActivity views first. findRequiredViewAsType throws if an id is
    // missing or its view has another type.
    super(target, source);

    this.target = target;

    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.splash_progress_text, "field 'mProgressText'", TextView.class);
    target.mLayoutSplash = Utils.findRequiredViewAsType(source, R.id.rl_splash, "field 'mLayoutSplash'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.splash_progress, "field 'mProgress'", ProgressBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.splash_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mProgressText = null;
    target.mLayoutSplash = null;
    target.mProgress = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
