/*
 * Screen for schools: it sets the toolbar caption, logs an entry event, and offers one button that
 * opens a mail composer with the schools subject line and logs the click. ButterKnife binds the
 * click in onCreateView and the unbinder removes it in onDestroyView.
 */
package com.synoLio.Series63.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.BaseFragment;
import com.synoLio.Series63.service.AnalyticSingleton;
import com.synoLio.Series63.util.Util;

public class SchoolFragment extends BaseFragment {
  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_schools, container, false);
    // No fields are bound; the binding only attaches the email click, and the unbinder is kept for
    // onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolbarCaption(getString(R.string.forSchoolsViewTitle));
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_ENTER_FOR_SCHOOLS_SCREEN, getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.schools_email_us) public void emailUsOnClick() {
    // The composer opens only while attached to an activity, but the analytics event is logged
    // either way.
    if (getActivity() != null) {
      Util.openMailComposer(getActivity(), getActivity().getString(R.string.forSchoolsEmailSubject));
    }
    AnalyticSingleton.getInstance().logEvent(Constants.EVENT_CLICK_ON_FOR_SCHOOL_EMAIL, getActivity());

  }

}
