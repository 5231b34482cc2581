/*
 * Shows the exams as a vertical RecyclerView with dividers, fed by DataStore's exam list, which it
 * reads each time the view is made. After purchases, BillingManager refreshes a RecyclerView that
 * it finds by the id exams_recycler_view.
 */
package com.synoLio.Series63.fragment.instance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synoLio.Series63.R;
import com.synoLio.Series63.adapter.ExamsAdapter;
import com.synoLio.Series63.fragment.BaseFragment;
import com.synoLio.Series63.service.DataStore;
import com.synoLio.Series63.util.DividerItemDecoration;

/**
 * The list of exams, the first screen.
 */
public class ExamsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the RecyclerView itself.
        RecyclerView examsRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_exams, container, false);
        examsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        examsRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider));
        // getExams() first rebuilds the wrong-questions exam from Prefs, so coming back to this
        // screen shows that exam with its current questions.
        examsRecyclerView.setAdapter(new ExamsAdapter(getActivity(), DataStore.getInstance().getExams()));
        return examsRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarCaption(getString(R.string.examsTitle));
    }
}
