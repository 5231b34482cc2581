/*
 * Wires the views of a QuestionFragment's layout into the fragment's fields and routes their taps
 * to its handler methods. The constructor looks up each view by id in the source view, casts it to
 * the field's type, stores it on the target, and keeps its own reference to each clickable view.
 * Every click listener is a DebouncingOnClickListener that calls exactly one target method. unbind
 * may run only once after construction: it nulls the fragment's fields and detaches all six
 * listeners, and a second call throws IllegalStateException.
 */
package com.synoLio.Series63.fragment.instance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synoLio.Series63.R;
import com.synoLio.Series63.util.NoScrollingRecyclerView;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  private QuestionFragment target;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove the
   * listeners attached here.
   */
  private View nextView;

  private View previousView;

  private View doneView;

  private View explanationButtonView;

  private View bubbleHolderView;

  private View closeBubbleView;

  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.questionRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_recycler_view, "field 'questionRecyclerView'", NoScrollingRecyclerView.class);
    // The lookup and the cast are separate steps so the same View can be stored both as the typed
    // field and as nextView for its listener; if the id is missing, the description string names
    // the field and the method in the exception message.
    view = Utils.findRequiredView(source, R.id.question_next_text_view, "field 'questionNextTextView' and method 'nextOnClick'");
    target.questionNextTextView = Utils.castView(view, R.id.question_next_text_view, "field 'questionNextTextView'", TextView.class);
    nextView = view;
    // The debouncing listener passes a tap on to nextOnClick on the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_previous_text_view, "field 'questionPreviousTextView' and method 'previousOnClick'");
    target.questionPreviousTextView = Utils.castView(view, R.id.question_previous_text_view, "field 'questionPreviousTextView'", TextView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.previousOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_done_text_view, "field 'questionDoneTextView' and method 'doneExamOnClick'");
    target.questionDoneTextView = Utils.castView(view, R.id.question_done_text_view, "field 'questionDoneTextView'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doneExamOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_explanation_button, "field 'questionExplanationButton' and method 'explanationOnClick'");
    target.questionExplanationButton = Utils.castView(view, R.id.question_explanation_button, "field 'questionExplanationButton'", ImageButton.class);
    explanationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.explanationOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.explanation_dialog_bubble_holder, "field 'explanationBubbleHolder' and method 'explanationBubbleOnclick'");
    target.explanationBubbleHolder = Utils.castView(view, R.id.explanation_dialog_bubble_holder, "field 'explanationBubbleHolder'", ConstraintLayout.class);
    bubbleHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.explanationBubbleOnclick();
      }
    });
    // close_button_bubble is bound only for its click, so no fragment field is set and unbind has
    // no field to null for it.
    view = Utils.findRequiredView(source, R.id.close_button_bubble, "method 'closeBubble'");
    closeBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeBubble();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before this.target is cleared, so the rest of unbind can
    // still reach its fields.
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionRecyclerView = null;
    target.questionNextTextView = null;
    target.questionPreviousTextView = null;
    target.questionDoneTextView = null;
    target.questionExplanationButton = null;
    target.explanationBubbleHolder = null;

    // Listeners are removed so these views no longer hold the anonymous listeners that reference
    // the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    explanationButtonView.setOnClickListener(null);
    explanationButtonView = null;
    bubbleHolderView.setOnClickListener(null);
    bubbleHolderView = null;
    closeBubbleView.setOnClickListener(null);
    closeBubbleView = null;
  }
}
