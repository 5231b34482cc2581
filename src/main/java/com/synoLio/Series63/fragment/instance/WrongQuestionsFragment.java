/*
 * Introduction screen for questions the user got wrong. It shows a resource text with a token
 * replaced by an emoji, sets the toolbar caption, logs an analytics event when the view is
 * created, and sends the back button to the activity's back handling. Views are bound in
 * onCreateView and unbound in onDestroyView.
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

import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.BaseFragment;
import com.synoLio.Series63.service.AnalyticSingleton;

public class WrongQuestionsFragment extends BaseFragment {
  Unbinder unbinder;

  @BindView(R.id.wrong_questions_text_view) TextView wrongQuestionTextView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_wrong_quesitons, container, false);
    unbinder = ButterKnife.bind(this, view);
    // Runs after bind because wrongQuestionTextView is null before it. Every occurrence of the
    // token 22113300 in the resource text is replaced by the halo emoji; text without the token is
    // shown unchanged.
    String stringWrongText = getString(R.string.questionsIGotWrongText);
    stringWrongText = stringWrongText.replace("22113300", Constants.SMILING_FACE_WITH_HALO);
    wrongQuestionTextView.setText(stringWrongText);
    return view;

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbarCaption(getString(R.string.questionsIGotWrongTitle));
    // Logged once each time the view is created, so returning to this screen logs it again.
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_OPENED_DYNAMIC_TEST_INTRODUCTION, getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls wrongQuestionTextView and detaches the back listener; it must run once for each bind.
    unbinder.unbind();
  }

  @OnClick(R.id.back_button) public void backOnClick() {
    // The back press is forwarded only while attached to an activity.
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }
}
