/*
 * Binds the QuestionOfDay layout's question, chapter and four answer text views into the
 * fragment's fields, and connects the more_exams and explanation_button views to moreExamsOnClick
 * and explanationOnClick through debouncing listeners. The answer views get no listener here,
 * because QuestionOfDay attaches its own. unbind nulls the six fields and detaches both listeners,
 * and it may run only once.
 */
package com.synoLio.Series63.fragment.instance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

public class QuestionOfDay_ViewBinding implements Unbinder {
  private QuestionOfDay target;

  /**
   * The moreExamsView and explanationView fields are kept only so unbind can detach their
   * listeners.
   */
  private View moreExamsView;

  private View explanationView;

  public QuestionOfDay_ViewBinding(final QuestionOfDay target, View source) {
    this.target = target;

    View view;
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'questionTextView'", TextView.class);
    target.questionChapterTextView = Utils.findRequiredViewAsType(source, R.id.question_chapter_text_view, "field 'questionChapterTextView'", TextView.class);
    target.answerFirstTextView = Utils.findRequiredViewAsType(source, R.id.answer_first_text_view, "field 'answerFirstTextView'", TextView.class);
    target.answerSecondTextView = Utils.findRequiredViewAsType(source, R.id.answer_second_text_view, "field 'answerSecondTextView'", TextView.class);
    target.answerThirdTextView = Utils.findRequiredViewAsType(source, R.id.answer_third_text_view, "field 'answerThirdTextView'", TextView.class);
    target.answerFourthTextView = Utils.findRequiredViewAsType(source, R.id.answer_fourth_text_view, "field 'answerFourthTextView'", TextView.class);
    // Bound by method only, so the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.more_exams, "method 'moreExamsOnClick'");
    moreExamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moreExamsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.explanation_button, "method 'explanationOnClick'");
    explanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.explanationOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the fragment's fields can
    // still be nulled; a second call finds null and throws.
    QuestionOfDay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTextView = null;
    target.questionChapterTextView = null;
    target.answerFirstTextView = null;
    target.answerSecondTextView = null;
    target.answerThirdTextView = null;
    target.answerFourthTextView = null;

    // Detaching the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    moreExamsView.setOnClickListener(null);
    moreExamsView = null;
    explanationView.setOnClickListener(null);
    explanationView = null;
  }
}
