/*
 * Connects MainActivity's view fields and click handlers to its layout. The constructor looks up
 * each id in the source view (the window's decor view by default), casts it to the field's type
 * and assigns it, failing when a required view is absent. The four clickable toolbar views get
 * listeners that forward to the activity's handler methods, and these views are kept in fields so
 * unbind can detach the listeners. unbind nulls every field and may run only once.
 */
package com.synoLio.Series63.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View toolbarBackView;
  private View toolbarMenuView;
  private View toolbarShareView;
  private View toolbarSettingsView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the activity window, so every id in the content layout can be
    // found under it; setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCaption = Utils.findRequiredViewAsType(source, R.id.toolbar_caption, "field 'toolbarCaption'", TextView.class);
    target.navigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.navigation_recycler_view, "field 'navigationRecyclerView'", RecyclerView.class);
    target.contentHolder = Utils.findRequiredViewAsType(source, R.id.content_holder, "field 'contentHolder'", ConstraintLayout.class);
    target.toolbarQuestionProgress = Utils.findRequiredViewAsType(source, R.id.toolbar_question_progress, "field 'toolbarQuestionProgress'", TextView.class);
    // Reused for each clickable view: the view is found once, cast for the field, stored for
    // unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'toolbarBackOnClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", TextView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap calls toolbarBackOnClick only once; the other three listeners behave the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toolbarBackOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbarMenu' and method 'navigationMenuOnClick'");
    target.toolbarMenu = Utils.castView(view, R.id.toolbar_menu, "field 'toolbarMenu'", ImageButton.class);
    toolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigationMenuOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'navigationShareClick'");
    target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", ImageButton.class);
    toolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigationShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_settings, "field 'toolbarSettings' and method 'settingsOnClick'");
    target.toolbarSettings = Utils.castView(view, R.id.toolbar_settings, "field 'toolbarSettings'", TextView.class);
    toolbarSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingsOnClick();
      }
    });
    // This view is only looked up and gets no listener, so no view is saved for it for unbind.
    target.toolbarNotificationCount = Utils.findRequiredViewAsType(source, R.id.toolbar_notification_count, "field 'toolbarNotificationCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Reading target first and nulling it makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.toolbar = null;
    target.toolbarCaption = null;
    target.navigationRecyclerView = null;
    target.contentHolder = null;
    target.toolbarQuestionProgress = null;
    target.toolbarBack = null;
    target.toolbarMenu = null;
    target.toolbarShare = null;
    target.toolbarSettings = null;
    target.toolbarNotificationCount = null;

    // Listeners are removed so the views no longer hold callbacks that reference the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarMenuView.setOnClickListener(null);
    toolbarMenuView = null;
    toolbarShareView.setOnClickListener(null);
    toolbarShareView = null;
    toolbarSettingsView.setOnClickListener(null);
    toolbarSettingsView = null;
  }
}
