/*
 * Binds wrong_questions_text_view into the fragment's field and sends back_button taps to
 * backOnClick through a debouncing listener. unbind nulls the field and detaches the listener, and
 * a second call throws IllegalStateException.
 */
package com.synoLio.Series63.fragment.instance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

public class WrongQuestionsFragment_ViewBinding implements Unbinder {
  private WrongQuestionsFragment target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View backView;

  public WrongQuestionsFragment_ViewBinding(final WrongQuestionsFragment target, View source) {
    this.target = target;

    View view;
    target.wrongQuestionTextView = Utils.findRequiredViewAsType(source, R.id.wrong_questions_text_view, "field 'wrongQuestionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backOnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its field can still be nulled after this.target is
    // cleared.
    WrongQuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrongQuestionTextView = null;

    // Removing the listener drops the back button's reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
