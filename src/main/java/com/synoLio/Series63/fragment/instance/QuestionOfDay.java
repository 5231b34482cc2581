/*
 * Shows the question of the day: the id comes from QuestionOfTheDayManager, the Question is loaded
 * from DataStore, and the chapter, question and four answer text views are filled. A tapped answer
 * is coloured green or red and analytics events are logged. If the data store or the question is
 * missing, the activity is finished and SplashActivity is started instead. Views are bound in
 * onCreateView and unbound in onDestroyView, and the answer listeners are attached only when a
 * question was found.
 */
package com.synoLio.Series63.fragment.instance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synoLio.Series63.Constants;
import com.synoLio.Series63.QuestionOfTheDayManager;
import com.synoLio.Series63.R;
import com.synoLio.Series63.activity.SplashActivity;
import com.synoLio.Series63.fragment.BaseFragment;
import com.synoLio.Series63.fragment.FragmentEvent;
import com.synoLio.Series63.model.databaseModel.Question;
import com.synoLio.Series63.service.AnalyticSingleton;
import com.synoLio.Series63.service.DataStore;
import com.synoLio.Series63.util.Util;

import org.greenrobot.eventbus.EventBus;

public class QuestionOfDay extends BaseFragment {
  @BindView(R.id.answer_first_text_view) TextView answerFirstTextView;
  @BindView(R.id.answer_fourth_text_view) TextView answerFourthTextView;
  @BindView(R.id.answer_second_text_view) TextView answerSecondTextView;
  @BindView(R.id.answer_third_text_view) TextView answerThirdTextView;
  @BindView(R.id.question_chapter_text_view) TextView questionChapterTextView;
  @BindView(R.id.question_text_view) TextView questionTextView;

  /**
   * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView.
   */
  Unbinder unbinder;
  /**
   * The correct and wrong colour ints are resolved in onViewCreated and stay 0 if no activity was
   * attached at that point.
   */
  int correctColor;
  int wrongColor;
  /**
   * Loaded in onViewCreated; the answer listener and explanationOnClick read it.
   */
  Question question;

  /**
   * Shared by all four answer views. The clicked view's id selects both the TextView to colour and
   * the answer index, so the layout order must match the order of the Question's answer list; for
   * example, tapping answer_third_text_view checks getAnswers().get(2).
   */
  View.OnClickListener listener = new View.OnClickListener() {
    @Override public void onClick(View clickedView) {
      TextView textView = null;
      boolean isCorrectAnswer = false;
      switch (clickedView.getId()) {
        case R.id.answer_first_text_view:
          textView = answerFirstTextView;
          isCorrectAnswer = question.getAnswers().get(0).isCorrectAnswer();
          break;
        case R.id.answer_second_text_view:
          textView = answerSecondTextView;
          isCorrectAnswer = question.getAnswers().get(1).isCorrectAnswer();
          break;
        case R.id.answer_third_text_view:
          textView = answerThirdTextView;
          isCorrectAnswer = question.getAnswers().get(2).isCorrectAnswer();
          break;
        case R.id.answer_fourth_text_view:
          textView = answerFourthTextView;
          isCorrectAnswer = question.getAnswers().get(3).isCorrectAnswer();
          break;
      }
      // This event is logged on every tap, followed by exactly one right or wrong event. An id
      // that matches no case leaves isCorrectAnswer false and textView null, so the wrong event is
      // logged and nothing is coloured.
      AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_A_QUESTION_OF_THE_DAY_ANSWER, getActivity());
      if (isCorrectAnswer) {
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_THE_RIGHT_QUESTION_OF_THE_DAY_ASNWER, getActivity());
      }
      else {
        AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_THE_WRONG_QUESTION_OF_THE_DAY_ASNWER, getActivity());
      }
      if (textView != null) {

        // Nothing is reset between taps, so each tapped answer keeps its colour; tapping three
        // answers leaves all three coloured.
        textView.setBackgroundColor(isCorrectAnswer ? correctColor : wrongColor);
        textView.setSelected(true);
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_question_of_day, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These toolbar helpers come from BaseFragment and set the title and clear the notification
    // count.
    setToolbarQuestionOfDay(getString(R.string.questionOfTheDayPopUpTitle));
    removeToolbarNotificationCount();

    // Colours are resolved only while attached to an activity.
    if (getActivity() != null) {
      correctColor = ContextCompat.getColor(getActivity(), R.color.colorGreen);
      wrongColor = ContextCompat.getColor(getActivity(), R.color.colorRed);
    }

    int questionId = QuestionOfTheDayManager.getInstance().getQuestionOfTheDayId();

    if (DataStore.getInstance() != null) {
      question = DataStore.getInstance().getQuestionById(questionId);

      if (question != null) {
        String chapterText = getString(R.string.questionOfTheDayChapter) + " " + question.getSubject();
        questionChapterTextView.setText(chapterText);
        questionTextView.setText(question.getQuestion());
        // Needs at least four answers; indices 0 to 3 are read directly.
        answerFirstTextView.setText(question.getAnswers().get(0).getAnswer());
        answerSecondTextView.setText(question.getAnswers().get(1).getAnswer());
        answerThirdTextView.setText(question.getAnswers().get(2).getAnswer());
        answerFourthTextView.setText(question.getAnswers().get(3).getAnswer());

        // The same listener instance serves all four views and tells them apart by view id.
        answerFirstTextView.setOnClickListener(listener);
        answerSecondTextView.setOnClickListener(listener);
        answerThirdTextView.setOnClickListener(listener);
        answerFourthTextView.setOnClickListener(listener);
      }
      else {
        // No question exists for the stored id: this screen is closed and the app restarts from
        // SplashActivity.
        getActivity().finish();
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        startActivity(intent);
      }
    }
    else {
      getActivity().finish();
      Intent intent = new Intent(getActivity(), SplashActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields and listeners; it must run exactly once for each bind done in
    // onCreateView.
    unbinder.unbind();
  }

  @OnClick(R.id.more_exams) public void moreExamsOnClick() {
    // Posts an EXAMS FragmentEvent on the default EventBus so a subscriber can switch to the exams
    // screen.
    EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_MORE_EXAMS_FROM_QUESTIONS_OF_THE_DAY_SCREEN, getActivity());
  }

  @OnClick(R.id.explanation_button) public void explanationOnClick() {
    // Opens the dialog with the loaded question's explanation text.
    Util.showExplanationDialog(getActivity(), question.getExplanation());
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICKED_ON_QUESTIONS_OF_THE_DAY_EXPLANATION, getActivity());
  }
}
