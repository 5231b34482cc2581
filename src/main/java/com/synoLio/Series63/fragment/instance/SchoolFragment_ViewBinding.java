/*
 * Connects taps on the schools_email_us view to SchoolFragment.emailUsOnClick through a debouncing
 * listener; none of the fragment's fields are set. unbind detaches that listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.synoLio.Series63.fragment.instance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View emailUsView;

  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.schools_email_us, "method 'emailUsOnClick'");
    emailUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.emailUsOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is null after the first unbind, which makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    emailUsView.setOnClickListener(null);
    emailUsView = null;
  }
}
