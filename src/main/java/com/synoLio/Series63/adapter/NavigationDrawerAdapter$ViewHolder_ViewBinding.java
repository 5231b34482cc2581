/*
 * Fills the name, badge count and badge container fields of a NavigationDrawerAdapter.ViewHolder
 * from a drawer row by id, and nulls them on unbind. The target reference is cleared before the
 * fields, so a second unbind call throws IllegalStateException instead of running twice.
 */
package com.synoLio.Series63.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

public class NavigationDrawerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationDrawerAdapter.ViewHolder target;

  public NavigationDrawerAdapter$ViewHolder_ViewBinding(NavigationDrawerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.drawerRowName = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_row_name, "field 'drawerRowName'", TextView.class);
    target.drawerRowBadgeCount = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_row_badge_count, "field 'drawerRowBadgeCount'", TextView.class);
    // The badge is looked up as a ConstraintLayout to match the holder's field type, while the
    // other two lookups are TextViews.
    target.drawerRowBadge = Utils.findRequiredViewAsType(source, R.id.navigation_drawer_row_badge, "field 'drawerRowBadge'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerRowName = null;
    target.drawerRowBadgeCount = null;
    target.drawerRowBadge = null;
  }
}
