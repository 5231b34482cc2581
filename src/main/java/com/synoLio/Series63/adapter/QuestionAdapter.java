/*
 * Lists the questions of one exam, each row showing the question and four answers, and records
 * answer choices in the DataStore under the examId given at construction. On bind, answers the
 * DataStore already has as chosen are coloured green or red. A tap colours the tapped answer,
 * marks it selected and passes the choice to DataStore.updateAnswerState, with a flag telling
 * whether no answer in the row was marked yet. getQuestion and getPositonByQuestionId map between
 * positions and questions.
 */
package com.synoLio.Series63.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synoLio.Series63.R;
import com.synoLio.Series63.model.databaseModel.Answer;
import com.synoLio.Series63.model.databaseModel.Question;
import com.synoLio.Series63.service.DataStore;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    private List<Question> questions;
    private LayoutInflater inflater;
    private int correctColor;
    private int wrongColor;
    private int examId;

    /**
     * The inflater and both colours are set only for a non-null context, and onCreateViewHolder
     * needs the inflater.
     */
    public QuestionAdapter(Context context, List<Question> questions, int examId) {
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            correctColor = ContextCompat.getColor(context, R.color.colorGreen);
            wrongColor = ContextCompat.getColor(context, R.color.colorRed);
        }
        this.questions = questions;
        this.examId = examId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionAdapter.ViewHolder(inflater.inflate(R.layout.row_question, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Question question = questions.get(position);
        holder.questionTextView.setText(question.getQuestion());

        final List<Answer> answers = question.getAnswers();
        // Each question needs at least four answers, since get(3) throws IndexOutOfBoundsException
        // on fewer, and any answers past the fourth are not shown.
        final Answer firstAnswer = answers.get(0), secondAnswer = answers.get(1), thirdAnswer = answers.get(2), fourthAnswer = answers.get(3);

        holder.answerFirstTextView.setText(firstAnswer.getAnswer());
        holder.answerSecondTextView.setText(secondAnswer.getAnswer());
        holder.answerThirdTextView.setText(thirdAnswer.getAnswer());
        holder.answerFourthTextView.setText(fourthAnswer.getAnswer());

        // Only answers the DataStore reports as chosen for this exam get a background colour here.
        setAlreadySelectedViews(holder.answerFirstTextView, firstAnswer);
        setAlreadySelectedViews(holder.answerSecondTextView, secondAnswer);
        setAlreadySelectedViews(holder.answerThirdTextView, thirdAnswer);
        setAlreadySelectedViews(holder.answerFourthTextView, fourthAnswer);

        // One listener serves all four answer views and tells the tapped answer apart by view id.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textViewToChangeBackgroundColor = null;
                boolean isAnswerCorrect = false;
                Answer selectedAnswer = null;
                switch (v.getId()) {
                    case R.id.answer_first_text_view:
                        textViewToChangeBackgroundColor = holder.answerFirstTextView;
                        isAnswerCorrect = firstAnswer.isCorrectAnswer();
                        selectedAnswer = firstAnswer;
                        break;

                    case R.id.answer_second_text_view:
                        textViewToChangeBackgroundColor = holder.answerSecondTextView;
                        isAnswerCorrect = secondAnswer.isCorrectAnswer();
                        selectedAnswer = secondAnswer;
                        break;
                    case R.id.answer_third_text_view:
                        textViewToChangeBackgroundColor = holder.answerThirdTextView;
                        isAnswerCorrect = thirdAnswer.isCorrectAnswer();
                        selectedAnswer = thirdAnswer;

                        break;
                    case R.id.answer_fourth_text_view:
                        textViewToChangeBackgroundColor = holder.answerFourthTextView;
                        isAnswerCorrect = fourthAnswer.isCorrectAnswer();
                        selectedAnswer = fourthAnswer;
                        break;
                }
                // areAllViewsNotSelected runs before the tapped view is marked selected. It is
                // true when none of the four views has been marked yet, so tapping the second
                // answer first passes true and a later tap on the fourth passes false.
                DataStore.getInstance().updateAnswerState(examId, selectedAnswer, areAllViewsNotSelected(holder), question, holder.getAdapterPosition(), v.getContext());
                if (textViewToChangeBackgroundColor != null) {
                    // The background is green for a correct answer and red otherwise.
                    // setSelected(true) makes later taps in this row pass false.
                    textViewToChangeBackgroundColor.setBackgroundColor(isAnswerCorrect ? correctColor : wrongColor);
                    textViewToChangeBackgroundColor.setSelected(true);
                }
            }
        };
        holder.answerFirstTextView.setOnClickListener(onClickListener);
        holder.answerSecondTextView.setOnClickListener(onClickListener);
        holder.answerThirdTextView.setOnClickListener(onClickListener);
        holder.answerFourthTextView.setOnClickListener(onClickListener);
    }

    /**
     * Reads View selected state, which only the click listener sets. Answers restored by
     * setAlreadySelectedViews are coloured but not marked selected.
     */
    private boolean areAllViewsNotSelected(ViewHolder holder) {
        return !holder.answerFirstTextView.isSelected() && !holder.answerSecondTextView.isSelected() && !holder.answerThirdTextView.isSelected() && !holder.answerFourthTextView.isSelected();
    }

    private void setAlreadySelectedViews(TextView textView, Answer answer) {
        if (DataStore.getInstance().isAnswerSelected(examId, answer)) {
            int backgroundColor = answer.isCorrectAnswer() ? correctColor : wrongColor;
            textView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public int getItemCount() {
        return questions != null ? questions.size() : 0;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Question getQuestion(int position) {
        return questions.get(position);
    }

    /**
     * Searches linearly by remote id and returns the first matching index. With no match it
     * returns 0, the same as a match on the first row; for example, with ids [12, 40, 7],
     * questionId 7 gives 2 and 99 gives 0.
     */
    public int getPositonByQuestionId(int questionId) {
        int i = 0;
        for (Question question : questions) {
            if (question.getRemoteId() == questionId)
                return i;
            i = i + 1;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Each position is its own item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same question
        // row.
        return position;
    }

    /**
     * Holds one question row's views, filled through ButterKnife.bind in the constructor.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.question_text_view)
        TextView questionTextView;

        @BindView(R.id.answer_first_text_view)
        TextView answerFirstTextView;

        @BindView(R.id.answer_second_text_view)
        TextView answerSecondTextView;

        @BindView(R.id.answer_third_text_view)
        TextView answerThirdTextView;

        @BindView(R.id.answer_fourth_text_view)
        TextView answerFourthTextView;

        View view;
    }
}
