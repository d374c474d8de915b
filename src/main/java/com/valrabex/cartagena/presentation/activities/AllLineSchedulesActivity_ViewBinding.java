/*
 * Butter Knife view binding for AllLineSchedulesActivity. The constructor runs the base binding,
 * then finds the view pager and the tab layout by id, and unbind clears both fields before the
 * base unbind. A second unbind throws IllegalStateException.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A binding to inject views into {@link AllLineSchedulesActivity}.
 *
 */
public class AllLineSchedulesActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private AllLineSchedulesActivity target;

  public AllLineSchedulesActivity_ViewBinding(AllLineSchedulesActivity target)
  {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AllLineSchedulesActivity_ViewBinding(AllLineSchedulesActivity target, View source)
  {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
        ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind()
  {
    AllLineSchedulesActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind fails instead of clearing the fields twice.
    this.target = null;

    target.mViewPager = null;
    target.tabs = null;

    super.unbind();
  }
}
