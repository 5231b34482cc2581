/*
 * Shows one exam's questions in a horizontal RecyclerView, paged by the next and previous buttons;
 * the index of the shown page is kept in position. Every page change goes through showPage, which
 * scrolls, updates the toolbar's n/total and saves the page in DataStore so the exam reopens
 * there. Done writes a completion flag to Prefs, scores the copied question list through DataStore
 * and posts an EXAM_RESULT event. The explanation bubble shows until the user closes it, and Prefs
 * remembers that choice.
 */
package com.synoLio.Series63.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.adapter.QuestionAdapter;
import com.synoLio.Series63.fragment.BaseFragment;
import com.synoLio.Series63.fragment.FragmentEvent;
import com.synoLio.Series63.fragment.FragmentOrganizer;
import com.synoLio.Series63.model.databaseModel.Exam;
import com.synoLio.Series63.model.databaseModel.Question;
import com.synoLio.Series63.service.AnalyticSingleton;
import com.synoLio.Series63.service.DataStore;
import com.synoLio.Series63.util.NoScrollingRecyclerView;
import com.synoLio.Series63.util.Util;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes an exam one question a page. It reopens on the page where the exam was left, keeps the
 * toolbar's progress current, and on done marks the exam complete and shows its score.
 */
public class QuestionFragment extends BaseFragment {
  @BindView(R.id.question_recycler_view) NoScrollingRecyclerView questionRecyclerView;
  @BindView(R.id.question_next_text_view) TextView questionNextTextView;
  @BindView(R.id.question_previous_text_view) TextView questionPreviousTextView;
  @BindView(R.id.question_done_text_view) TextView questionDoneTextView;
  @BindView(R.id.question_explanation_button) ImageButton questionExplanationButton;
  @BindView(R.id.explanation_dialog_bubble_holder) ConstraintLayout explanationBubbleHolder;

  Unbinder unbinder;
  /**
   * Set from the arguments in onViewCreated. Every method below uses it as the key into DataStore
   * and Prefs.
   */
  private int examId;
  private List<Question> questions;
  private QuestionAdapter questionAdapter;
  /**
   * Zero-based index of the shown page, kept between 0 and questions.size() - 1 whenever the list
   * is not empty.
   */
  private int position;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_question, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // FragmentOrganizer always sets this key for QUESTION; a missing key would give 0.
    examId = getArguments().getInt(FragmentOrganizer.ARGUMENT_EXAM_ID);
    // The id must match an exam in DataStore. getExamById goes through getExams, which first
    // refreshes the wrong-questions exam from Prefs.
    Exam exam = DataStore.getInstance().getExamById(examId);
    // A copy, so the wrong-questions exam keeps its pages while answers change its list.
    questions = new ArrayList<>(exam.getQuestions());
    questionAdapter = new QuestionAdapter(getActivity(), questions, examId);
    questionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
    questionRecyclerView.setAdapter(questionAdapter);

    // Clamps the saved page to the current list. With 12 questions, a saved 15 becomes min(15, 11)
    // = 11. With an empty list the min gives -1 and the max then gives 0.
    position = Math.max(0, Math.min(DataStore.getInstance().getLastPosition(examId), questions.size() - 1));
    // Puts the toolbar into exam mode before showPage, which only updates the progress.
    setToolbarForExam(exam.getTestCategory(), getProgress());
    // The badge sits on the menu button, which the exam's toolbar hides.
    showNotificationOnBurgerIcon(false);
    showPage();
    // The bubble shows by default and stays hidden once closeBubble has stored false.
    explanationBubbleHolder.setVisibility(Prefs.getBoolean(Constants.EXPLANATION_DIALOG_KEY, true) ? View.VISIBLE : View.GONE);
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_OPENED, getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Brings back the badge hidden in onViewCreated, reading the flag from Prefs with a default of
    // false.
    showNotificationOnBurgerIcon(Prefs.getBoolean(Constants.SHOW_NOTIFICATION_ICON, false));
    unbinder.unbind();
  }

  private String getProgress() {
    // One-based for display: position 0 of 12 questions reads 1/12, and an empty list reads 1/0.
    return (position + 1) + "/" + questions.size();
  }

  private void showPage() {
    questionRecyclerView.scrollToPosition(position);
    updateToolbarProgress(getProgress());
    // Saving on every page change is what lets onViewCreated reopen here. It also makes
    // isExamInProgress true for this exam.
    DataStore.getInstance().setLastPosition(examId, position);
  }

  @OnClick(R.id.question_next_text_view) public void nextOnClick() {
    // On the last page Next changes nothing but still logs its event.
    if (position < questions.size() - 1) {
      position++;
      showPage();
    }
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_CLICKED_NEXT, getActivity());
  }

  @OnClick(R.id.question_previous_text_view) public void previousOnClick() {
    if (position > 0) {
      position--;
      showPage();
    }
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_CLICKED_PREVIOUS, getActivity());
  }

  @OnClick(R.id.question_done_text_view) public void doneExamOnClick() {
    // Written straight to Prefs under Complete plus the id, for example Complete7.
    // DataStore.resetExam does not remove it.
    Prefs.putBoolean("Complete" + examId, true);
    FragmentEvent event = new FragmentEvent(FragmentEvent.Type.EXAM_RESULT);
    event.setId(String.valueOf(examId));
    // Scores the fragment's own copy, so the total is the page count the user saw, even if the
    // wrong-questions list changed during the exam.
    event.setScore(DataStore.getInstance().getCorrectAnswerCount(examId, questions), questions.size());
    EventBus.getDefault().post(event);
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_FINISH, getActivity());
  }

  @OnClick(R.id.question_explanation_button) public void explanationOnClick() {
    // Takes the explanation of the question on the shown page, fetched from the adapter at
    // position.
    Util.showExplanationDialog(getActivity(), questionAdapter.getQuestion(position).getExplanation());
  }

  @OnClick(R.id.explanation_dialog_bubble_holder) public void explanationBubbleOnclick() {
    explanationOnClick();
  }

  @OnClick(R.id.close_button_bubble) public void closeBubble() {
    // Stored before hiding, so the bubble also stays hidden on every later exam.
    Prefs.putBoolean(Constants.EXPLANATION_DIALOG_KEY, false);
    explanationBubbleHolder.setVisibility(View.GONE);
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLOSED_EXPLANATION, getActivity());
  }
}
