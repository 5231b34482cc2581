/*
 * Reads the two score counts that FragmentOrganizer put in its arguments from an EXAM_RESULT event
 * and shows them through a formatted string. ButterKnife binds the views in onCreateView, and
 * onDestroyView releases them. The back button posts an EXAMS event, which clears the whole back
 * stack.
 */
package com.synoLio.Series63.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.BaseFragment;
import com.synoLio.Series63.fragment.FragmentEvent;
import com.synoLio.Series63.fragment.FragmentOrganizer;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a finished exam's score, right answers of all questions, and leads back to the exams list.
 */
public class ExamResultFragment extends BaseFragment {
  @BindView(R.id.result_score_text_view) TextView resultScoreTextView;

  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_exam_result, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbarCaption(getString(R.string.resultTitle));
    // getArguments() is not null here because FragmentOrganizer always sets a Bundle. A missing
    // key reads as 0, which would show 0 of 0.
    resultScoreTextView.setText(getString(R.string.resultScore,
        getArguments().getInt(FragmentOrganizer.ARGUMENT_CORRECT_ANSWERS),
        getArguments().getInt(FragmentOrganizer.ARGUMENT_QUESTION_COUNT)));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view references so the fragment holds nothing of its destroyed view.
    // Unbinding a second time throws.
    unbinder.unbind();
  }

  @OnClick(R.id.result_back_button) public void backToExamsOnClick() {
    // EXAMS empties the back stack, so Back from the list does not return to this result.
    EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.EXAMS));
  }
}
