/*
 * Turns FragmentEvents from the default EventBus into fragment transactions on MainActivity's
 * container. It registers itself in the constructor and has to be unregistered through
 * freeUpResources; otherwise the bus keeps delivering events to it and keeps it and its
 * FragmentManager reachable. Each event builds a new fragment and puts its inputs in an arguments
 * Bundle, keyed by the ARGUMENT_ constants that the screens read back. handleBackNavigation lets
 * the host go back one screen at a time.
 */
package com.synoLio.Series63.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synoLio.Series63.R;
import com.synoLio.Series63.fragment.instance.AboutAuthorFragment;
import com.synoLio.Series63.fragment.instance.AboutUsFragment;
import com.synoLio.Series63.fragment.instance.ExamResultFragment;
import com.synoLio.Series63.fragment.instance.ExamsFragment;
import com.synoLio.Series63.fragment.instance.QuestionFragment;
import com.synoLio.Series63.fragment.instance.QuestionOfDay;
import com.synoLio.Series63.fragment.instance.SchoolFragment;
import com.synoLio.Series63.fragment.instance.WrongQuestionsFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the screens in MainActivity's fragment container. The exams list is the first screen;
 * every other screen goes on the back stack, and showing the exams list clears it.
 */
public class FragmentOrganizer {
    /**
     * Bundle keys shared with the screens. QuestionFragment reads ARGUMENT_EXAM_ID, and
     * ExamResultFragment reads the two score keys.
     */
    public static final String ARGUMENT_EXAM_ID = "EXAM_ID";
    public static final String ARGUMENT_CORRECT_ANSWERS = "CORRECT_ANSWERS";
    public static final String ARGUMENT_QUESTION_COUNT = "QUESTION_COUNT";

    private final FragmentManager fragmentManager;

    public FragmentOrganizer(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        EventBus.getDefault().register(this);
        // The exams list is added only when the container is empty. A container that the
        // FragmentManager has already restored keeps its screen.
        if (getOpenFragment() == null)
            fragmentManager.beginTransaction().replace(R.id.fragment_container, new ExamsFragment()).commit();
    }

    /**
     * EventBus calls this on the posting thread by default. The screens post from their click
     * handlers, which run on the main thread that fragment transactions need.
     */
    @Subscribe
    public void onFragmentEvent(FragmentEvent event) {
        Fragment fragment;
        // A single Bundle serves every screen; screens that take no input get it empty.
        Bundle arguments = new Bundle();
        switch (event.getType()) {
            case EXAMS:
                // Popping with a null name and INCLUSIVE drops every back-stack entry. The exams
                // list then replaces the container without being added to the stack, so Back from
                // it has nothing left to pop.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction().replace(R.id.fragment_container, new ExamsFragment()).commit();
                return;
            case QUESTION:
                fragment = new QuestionFragment();
                // Throws NumberFormatException when the id was never set or is not a number.
                arguments.putInt(ARGUMENT_EXAM_ID, Integer.parseInt(event.getId()));
                break;
            case EXAM_RESULT:
                fragment = new ExamResultFragment();
                arguments.putInt(ARGUMENT_CORRECT_ANSWERS, event.getCorrectAnswers());
                arguments.putInt(ARGUMENT_QUESTION_COUNT, event.getQuestionCount());
                break;
            case QUESTION_OF_DAY:
                fragment = new QuestionOfDay();
                break;
            case WRONG_QUESTIONS:
                fragment = new WrongQuestionsFragment();
                break;
            case ABOUT_US:
                fragment = new AboutUsFragment();
                break;
            case ABOUT_AUTHOR:
                fragment = new AboutAuthorFragment();
                break;
            // Covers SCHOOLS, and any type that has no case of its own.
            default:
                fragment = new SchoolFragment();
                break;
        }
        fragment.setArguments(arguments);
        // Every screen but the exams list goes on the back stack, so Back returns to the screen it
        // replaced.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    public Fragment getOpenFragment() {
        return fragmentManager.findFragmentById(R.id.fragment_container);
    }

    /**
     * Goes back a screen; false when there is no screen to go back to.
     */
    public boolean handleBackNavigation() {
        // An empty back stack means the open screen is the root; returning false leaves Back to
        // the caller.
        if (fragmentManager.getBackStackEntryCount() == 0)
            return false;
        // popBackStack is asynchronous, so the screen changes after this call has returned.
        fragmentManager.popBackStack();
        return true;
    }

    public void freeUpResources() {
        EventBus.getDefault().unregister(this);
    }
}
