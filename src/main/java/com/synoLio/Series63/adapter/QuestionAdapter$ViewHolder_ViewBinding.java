/*
 * Looks up a question row's question text and four answer text views by id and assigns them to a
 * QuestionAdapter.ViewHolder, and unbind nulls them again. The target is set to null before the
 * fields are cleared, so calling unbind a second time throws IllegalStateException.
 */
package com.synoLio.Series63.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.ViewHolder target;

  public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed as TextView, and the quoted field name describes the
    // failed lookup.
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.question_text_view, "field 'questionTextView'", TextView.class);
    target.answerFirstTextView = Utils.findRequiredViewAsType(source, R.id.answer_first_text_view, "field 'answerFirstTextView'", TextView.class);
    target.answerSecondTextView = Utils.findRequiredViewAsType(source, R.id.answer_second_text_view, "field 'answerSecondTextView'", TextView.class);
    target.answerThirdTextView = Utils.findRequiredViewAsType(source, R.id.answer_third_text_view, "field 'answerThirdTextView'", TextView.class);
    target.answerFourthTextView = Utils.findRequiredViewAsType(source, R.id.answer_fourth_text_view, "field 'answerFourthTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTextView = null;
    target.answerFirstTextView = null;
    target.answerSecondTextView = null;
    target.answerThirdTextView = null;
    target.answerFourthTextView = null;
  }
}
