/*
 * Binds SettingsActivity's settings drawer entry and throws at bind time if it is missing or has
 * another type. unbind clears it once before the superclass clears its own fields, and a second
 * unbind throws.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DrawerEntry;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_settings, "field 'drawerEntry'", DrawerEntry.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerEntry = null;

    super.unbind();
  }
}
