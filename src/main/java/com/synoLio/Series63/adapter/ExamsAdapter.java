/*
 * Shows one row per Exam in a RecyclerView and turns taps into navigation or purchase requests.
 * onBindViewHolder builds each row's description, price label, title and reset label from the
 * Exam, shared preferences and the DataStore's in-progress state, and row 0 gets special titles. A
 * tap on the reset label clears stored progress and redraws every row. A tap on the row posts a
 * FragmentEvent on the default EventBus when the exam is free or purchased, and asks MainActivity
 * to start a purchase otherwise.
 */
package com.synoLio.Series63.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixplicity.easyprefs.library.Prefs;
import com.synoLio.Series63.Constants;
import com.synoLio.Series63.R;
import com.synoLio.Series63.activity.MainActivity;
import com.synoLio.Series63.fragment.FragmentEvent;
import com.synoLio.Series63.model.databaseModel.Exam;
import com.synoLio.Series63.service.AnalyticSingleton;
import com.synoLio.Series63.service.DataStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ViewHolder> {
    private List<Exam> exams;
    private LayoutInflater inflater;
    private String freeText;
    private String inProgress;
    private Context context;

    /**
     * The inflater, labels and context are set only for a non-null context, and onCreateViewHolder
     * needs the inflater, so a usable adapter needs a context.
     */
    public ExamsAdapter(Context context, List<Exam> exams) {
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            freeText = context.getString(R.string.examFreeExam);
            inProgress = context.getString(R.string.examExamInProgress);
            this.context = context;
        }
        this.exams = exams;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamsAdapter.ViewHolder(inflater.inflate(R.layout.row_exams, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Exam exam = exams.get(position);

        String examDescription = "This exam has " + exam.getQuestionCount() + " questions";
        holder.descriptionTextView.setText(examDescription);

        // Free exams show the free text. Paid, purchased exams show the purchased label only while
        // the preference is true, defaulting to true, and otherwise the label is left untouched.
        // Paid, unpurchased exams pick a price string by whether the category starts with "Series
        // 63 Exam".
        if (!exam.getCostMoney())
            holder.priceTextView.setText(freeText);
        else {
            if (exam.getPurchased()) {
                if (Prefs.getBoolean(Constants.PROMOTION_BANNER_VISIBILITY, true))
                    holder.priceTextView.setText(R.string.purchased);
            }
            else {
                if (exam.getTestCategory().startsWith("Series 63 Exam"))
                    holder.priceTextView.setText(R.string.state_board_exams_price);
                else
                    holder.priceTextView.setText(R.string.non_state_board_exams_price);
            }
        }
        String title;

        String examString;
        // Sets the separator between category and status. A category already containing "Exam"
        // gets one space, so "Series 63 Exam" plus "Completed" becomes "Series 63 Exam Completed".
        // Other categories get " Exam ", so "Practice" becomes "Practice Exam Completed".
        if (exam.getTestCategory().contains("Exam"))
            examString = " ";
        else
            examString = " Exam ";


        // An in-progress exam shows "Completed" when its "Complete"+remoteId preference is set and
        // the row is not 0. Otherwise it shows the reset label with the in-progress text. Row 0
        // always shows just the category, and if that exam has no questions its progress is reset
        // and the reset label hidden.
        boolean isExamInProgress = DataStore.getInstance().isExamInProgress(exam.getRemoteId());
        if (isExamInProgress) {
            title = exam.getTestCategory();
            if (Prefs.getBoolean("Complete" + exam.getRemoteId(), false) && position != 0)
                title = title + examString + "Completed";
            else {
                holder.resetTextView.setVisibility(View.VISIBLE);
                title = exam.getTestCategory() + examString + inProgress;
                if (position == 0) {
                    title = exam.getTestCategory();
                    if (exam.getQuestionCount() == 0) {
                        DataStore.getInstance().resetExam(exam.getRemoteId());
                        holder.resetTextView.setVisibility(View.GONE);
                    }
                }
            }
        } else {

            // Visibility is set in both branches, so a reused holder never keeps a reset label
            // from an earlier bind.
            holder.resetTextView.setVisibility(View.GONE);
            title = exam.getTestCategory() + examString;
            if (position == 0)
                title = exam.getTestCategory();

        }

        holder.nameTextView.setText(title);

        // Resetting clears both the DataStore progress and the completion flag, then redraws all
        // rows, because this row's title and reset label depend on both.
        holder.resetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataStore.getInstance().resetExam(exam.getRemoteId());
                Prefs.putBoolean("Complete" + exam.getRemoteId(), false);
                notifyDataSetChanged();
                AnalyticSingleton.getInstance().logEvent(Constants.EVENT_EXAM_RESET, context);
            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free or purchased exams open the question screen, with the remote id passed as a
                // string. Paid, unpurchased exams start an in-app purchase with the lower-cased
                // purchase id, which requires the adapter's context to be a MainActivity.
                if (!exam.getCostMoney() || exam.getPurchased()) {
                    FragmentEvent event = new FragmentEvent(FragmentEvent.Type.QUESTION);
                    event.setId(String.valueOf(exam.getRemoteId()));
                    // The wrong-questions exam at row 0 opens the wrong-questions screen when it
                    // has no questions. It opens the normal question screen otherwise.
                    if (exam.getRemoteId() == Constants.WRONG_QUESTIONS_EXAM_REMOTE_ID && holder.getAdapterPosition() == 0) {
                        if (exam.getQuestionCount() == 0) {
                            EventBus.getDefault().post(new FragmentEvent(FragmentEvent.Type.WRONG_QUESTIONS));
                        } else {
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        EventBus.getDefault().post(event);
                    }
                } else {

                    if (exam.getCostMoney()) {
                        MainActivity activity = (MainActivity) context;
                        activity.purchase(exam.getTestPurchaseId().toLowerCase(), "inapp");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null exam list gives an empty adapter rather than an exception.
        return exams != null ? exams.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Each position is its own item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    /**
     * Holds one row's views, filled through ButterKnife.bind in the constructor, and keeps the
     * root view for the row click listener.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.row_exams_name)
        TextView nameTextView;

        @BindView(R.id.row_exams_description)
        TextView descriptionTextView;

        @BindView(R.id.row_exams_price)
        TextView priceTextView;

        @BindView(R.id.row_exams_reset)
        TextView resetTextView;

        View view;
    }
}
