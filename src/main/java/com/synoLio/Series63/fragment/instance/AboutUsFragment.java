/*
 * Inflates a layout made of a single TextView and fills it. In onViewCreated it then sets the
 * caption and logs an entry event. The three protected hooks supply the text, the caption and the
 * event, so a subclass can change the content without touching the lifecycle code.
 */
package com.synoLio.Series63.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.BaseFragment;
import com.synoLio.Series63.service.AnalyticSingleton;

/**
 * The About Us screen: a short text under its caption.
 */
public class AboutUsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a TextView, or this cast fails.
        TextView textView = (TextView) inflater.inflate(R.layout.fragment_about, container, false);
        textView.setText(getTextId());
        return textView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs in onViewCreated, where the fragment is attached, so BaseFragment's cast to
        // MainActivity has a host to work on.
        setToolbarCaption(getString(getCaptionId()));
        AnalyticSingleton.getInstance().logEvent(getEnterEvent(), getActivity());
    }

    protected int getTextId() {
        return R.string.aboutUsText;
    }

    protected int getCaptionId() {
        return R.string.aboutUsTitle;
    }

    protected String getEnterEvent() {
        return Constants.EVENT_ENTER_ABOUT_US_SCREEN;
    }
}
