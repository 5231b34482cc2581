/*
 * Gives every screen small helpers that cast the host activity to MainActivity and pass toolbar
 * and menu-badge changes on to it. The helpers work only while the fragment is attached to a
 * MainActivity.
 */
package com.synoLio.Series63.fragment;

import androidx.fragment.app.Fragment;

import com.synoLio.Series63.activity.MainActivity;

/**
 * The screens' base: passes their toolbar changes on to MainActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * The cast is unchecked. With no host attached, the callers get a NullPointerException; with a
     * host of another type, they get a ClassCastException.
     */
    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public void setToolbarCaption(String text) {
        getMainActivity().setToolbarCaption(text);
    }

    public void setToolbarQuestionOfDay(String questionOfDayTopic) {
        getMainActivity().setToolbarQuestionOfDay(questionOfDayTopic);
    }

    public void removeToolbarNotificationCount() {
        getMainActivity().removeToolbarNotificationCount();
    }

    public void showNotificationOnBurgerIcon(boolean isShow) {
        getMainActivity().showNotificationOnBurgerIcon(isShow);
    }

    public void setToolbarForExam(String examTitle, String progress) {
        getMainActivity().setToolbarForExam(true, examTitle, progress);
    }

    public void updateToolbarProgress(String progress) {
        getMainActivity().updateToolbarProgress(progress);
    }
}
