/*
 * Finds the score TextView and the back button in the inflated view. It stores the TextView in the
 * fragment's field and routes the button's clicks to backToExamsOnClick. unbind undoes both, and
 * it can run only once.
 */
package com.synoLio.Series63.fragment.instance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

/**
 * Binds resultScoreTextView and result_back_button's click handler.
 */
public class ExamResultFragment_ViewBinding implements Unbinder {
  private ExamResultFragment target;

  private View backView;

  public ExamResultFragment_ViewBinding(final ExamResultFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw, naming the quoted field or method, when the id is missing
    // from the layout.
    target.resultScoreTextView = Utils.findRequiredViewAsType(source, R.id.result_score_text_view, "field 'resultScoreTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_back_button, "method 'backToExamsOnClick'");
    backView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap posts a single
    // EXAMS event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backToExamsOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultFragment target = this.target;
    // A null target means unbind has already run, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultScoreTextView = null;

    // Removing the listener drops the reference to the fragment that the listener holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
