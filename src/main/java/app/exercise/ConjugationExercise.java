/*
 * Builds a conjugation quiz view for one verb lesson. The grid has six rows, one per person, and
 * three columns for the present, Imperfekt and Perfekt forms. For each row, getView picks one
 * column at random and turns it into an input field, while the other two columns show their
 * answers at once and count as done. A text watcher compares the full typed text with the expected
 * form after every change. On a match it swaps the field for the styled answer and calls
 * checkAllAnswered, which calls onAllCorrect and sets answered once every cell is marked.
 * Subclasses supply showAnswers and onAllCorrect.
 */
package app.exercise;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

import app.verbs2.VerbLesson;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;

public abstract class ConjugationExercise extends ExerciseView {

    /**
     * Rows are persons 1p to 6p and columns are present, Imperfekt and Perfekt, in the order the
     * constructor fills them.
     */
    protected AnswerCell[][] cells;
    /**
     * Set after onAllCorrect has run; once true, the show-answers button does nothing.
     */
    protected boolean answered = false;
    private VerbLesson verb;

    public ConjugationExercise(Context context, AttributeSet attributeSet, VerbLesson verb, String infinitive) {
        
        super(context, attributeSet);

        this.verb = verb;

        // Cell [r][c] uses the ids verbR_C with R = r+1 and C = c+1, which must exist in the
        // inflated layout. For example, [3][2] is perfekt4p with the verb4_3 ids. The rows must
        // stay three wide, because the code below addresses columns 0 to 2 directly.
        cells = new AnswerCell[][] {
                { new AnswerCell(verb.getVerb().getPresent1p(), R.id.verb1_1_edit_text, R.id.verb1_1_text_view), new AnswerCell(verb.getVerb().getImperfekt1p(), R.id.verb1_2_edit_text, R.id.verb1_2_text_view), new AnswerCell(verb.getVerb().getPerfekt1p(), R.id.verb1_3_edit_text, R.id.verb1_3_text_view),},
                { new AnswerCell(verb.getVerb().getPresent2p(), R.id.verb2_1_edit_text, R.id.verb2_1_text_view), new AnswerCell(verb.getVerb().getImperfekt2p(), R.id.verb2_2_edit_text, R.id.verb2_2_text_view), new AnswerCell(verb.getVerb().getPerfekt2p(), R.id.verb2_3_edit_text, R.id.verb2_3_text_view)},
                { new AnswerCell(verb.getVerb().getPresent3p(), R.id.verb3_1_edit_text, R.id.verb3_1_text_view), new AnswerCell(verb.getVerb().getImperfekt3p(), R.id.verb3_2_edit_text, R.id.verb3_2_text_view), new AnswerCell(verb.getVerb().getPerfekt3p(), R.id.verb3_3_edit_text, R.id.verb3_3_text_view)},
                { new AnswerCell(verb.getVerb().getPresent4p(), R.id.verb4_1_edit_text, R.id.verb4_1_text_view), new AnswerCell(verb.getVerb().getImperfekt4p(), R.id.verb4_2_edit_text, R.id.verb4_2_text_view), new AnswerCell(verb.getVerb().getPerfekt4p(), R.id.verb4_3_edit_text, R.id.verb4_3_text_view)},
                { new AnswerCell(verb.getVerb().getPresent5p(), R.id.verb5_1_edit_text, R.id.verb5_1_text_view), new AnswerCell(verb.getVerb().getImperfekt5p(), R.id.verb5_2_edit_text, R.id.verb5_2_text_view), new AnswerCell(verb.getVerb().getPerfekt5p(), R.id.verb5_3_edit_text, R.id.verb5_3_text_view)},
                { new AnswerCell(verb.getVerb().getPresent6p(), R.id.verb6_1_edit_text, R.id.verb6_1_text_view), new AnswerCell(verb.getVerb().getImperfekt6p(), R.id.verb6_2_edit_text, R.id.verb6_2_text_view), new AnswerCell(verb.getVerb().getPerfekt6p(), R.id.verb6_3_edit_text, R.id.verb6_3_text_view)}
        };

    }

    /**
     * Keeps one cell's expected form, the typed text and its two view ids. Each view is looked up
     * only once and then cached. Every later call returns that cached view and ignores the root
     * passed in; only a null result is looked up again.
     */
    private class AnswerCell {

        private String expected = null;
        /**
         * Holds the text compared by isCorrect: the user's input for an input cell, or the answer
         * text for a cell shown up front.
         */
        private String typed = "";
        private TextView textView = null;
        private EditText editText = null;
        private int textViewId;
        private int editTextId;
        /**
         * Set by markChecked and never cleared; checkAllAnswered reads only this flag, not
         * isCorrect.
         */
        private boolean checked = false;

        public AnswerCell(String expected, int editTextId, int textViewId) {
            this.expected = expected;
            this.textViewId = textViewId;
            this.editTextId = editTextId;
        }

        public EditText getEditText(View view) {
            if(editText == null) {
                editText = view.findViewById(this.editTextId);
            }
            return editText;
        }

        public String getExpected() {
            return expected;
        }

        public void setTyped(String typed) {
            this.typed = typed;
        }

        public TextView getTextView(View view) {
            if(textView == null) {
                textView = view.findViewById(this.textViewId);
            }
            return textView;
        }

        /**
         * Both strings go through HtmlUtils.toPlainText and must then be equal character for
         * character, because compareTo returns 0 only for equal strings.
         */
        public boolean isCorrect() {
            return HtmlUtils.toPlainText(typed).compareTo(HtmlUtils.toPlainText(expected)) == 0;
        }

        public boolean isChecked(){
            return checked;
        }

        public void markChecked() {
            checked = true;
        }
    }

    public abstract void showAnswers();
    public abstract void onAllCorrect();

    /**
     * Returns a value from min inclusive to max exclusive, so randomInt(1, 4) yields 1, 2 or 3.
     * max must exceed min, or nextInt throws IllegalArgumentException.
     */
    public int randomInt(int min, int max) {
        Random random = new Random();
        return random.nextInt(max - min) + min;
    }

    /**
     * A cell counts as done here when it was shown up front or typed correctly. Only columns 0 to
     * 2 of each row are checked.
     */
    protected void checkAllAnswered() {
        boolean allCorrect = true;
        for(int i=0; i<cells.length; i++) {
            for (int n = 0; n < 3; n++) {
                if(!cells[i][n].isChecked()) allCorrect = false;
            }
        }
        if(allCorrect) {
            // Runs before answered is set, so onAllCorrect still sees answered as false.
            onAllCorrect();
            answered = true;
        }
    }

    @Override
    public View getView() {

        View view = LayoutInflater.from(this.context).inflate(R.layout.exercise_conjugation_table, null);
        TextView quizHeader = view.findViewById(R.id.quizHeaderTextView);

        // The header comes from the lesson's infinitive, not from the infinitive constructor
        // argument.
        quizHeader.setText(HtmlUtils.toStyledHtml(this.verb.getInfinitive()));


        for (int i=0; i<cells.length; i++) {

            // Chooses which column of row i becomes the input: 1 means present, 2 means Imperfekt,
            // 3 means Perfekt. For example, target 2 leaves columns 0 and 2 filled in.
            int target = randomInt(1, 4);

            if(target == 1) {

                // The return value is dropped; the call only caches the TextView from this layout
                // so that later lookups, including the button handler's, find it.
                cells[i][0].getTextView(view);
                EditText editText = cells[i][0].getEditText(view);

                // A final copy of the row index so that the anonymous watcher can capture it.
                final int rowIndex = i;

                editText.setVisibility(View.VISIBLE);

                editText.addTextChangedListener(new TextWatcher() {

                    public void afterTextChanged(Editable s) {}
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    // Fires on every edit with the whole current text, so a match is detected as
                    // soon as the last needed character is typed.
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        cells[rowIndex][0].setTyped(s.toString());

                        if(cells[rowIndex][0].isCorrect()) {

                            editText.setVisibility(View.GONE);
                            cells[rowIndex][0].getTextView(view).setText(HtmlUtils.toStyledHtml(cells[rowIndex][0].getExpected()));
                            // Stores the raw expected form so the cell keeps the answer text
                            // rather than the user's input.
                            cells[rowIndex][0].setTyped(cells[rowIndex][0].getExpected());
                            cells[rowIndex][0].getTextView(view).setVisibility(View.VISIBLE);
                            cells[rowIndex][0].markChecked();
                            checkAllAnswered();

                        }
                    }
                });

            } else {
                // A cell that is not the target is shown filled in and marked checked straight
                // away.
                cells[i][0].getTextView(view).setText(HtmlUtils.toStyledHtml(cells[i][0].getExpected()));
                cells[i][0].setTyped(HtmlUtils.toStyledHtml(cells[i][0].getExpected()).toString());
                cells[i][0].getTextView(view).setVisibility(View.VISIBLE);
                cells[i][0].markChecked();
            }

            // Same steps for the Imperfekt column; only the column index differs.
            if(target == 2) {

                cells[i][1].getTextView(view);
                EditText editText = cells[i][1].getEditText(view);

                final int rowIndex = i;

                editText.setVisibility(View.VISIBLE);

                editText.addTextChangedListener(new TextWatcher() {

                    public void afterTextChanged(Editable s) {}
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        cells[rowIndex][1].setTyped(s.toString());

                        if(cells[rowIndex][1].isCorrect()) {

                            editText.setVisibility(View.GONE);
                            cells[rowIndex][1].getTextView(view).setText(HtmlUtils.toStyledHtml(cells[rowIndex][1].getExpected()));
                            cells[rowIndex][1].setTyped(cells[rowIndex][1].getExpected());
                            cells[rowIndex][1].getTextView(view).setVisibility(View.VISIBLE);
                            cells[rowIndex][1].markChecked();
                            checkAllAnswered();

                        }
                    }
                });


            } else {
                cells[i][1].getTextView(view).setText(HtmlUtils.toStyledHtml(cells[i][1].getExpected()));
                cells[i][1].setTyped(HtmlUtils.toStyledHtml(cells[i][1].getExpected()).toString());
                cells[i][1].getTextView(view).setVisibility(View.VISIBLE);
                cells[i][1].markChecked();
            }

            // Same steps for the Perfekt column.
            if(target == 3) {

                cells[i][2].getTextView(view);
                EditText editText = cells[i][2].getEditText(view);

                final int rowIndex = i;

                editText.setVisibility(View.VISIBLE);

                editText.addTextChangedListener(new TextWatcher() {

                    public void afterTextChanged(Editable s) {}
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        cells[rowIndex][2].setTyped(s.toString());

                        if(cells[rowIndex][2].isCorrect()) {

                            editText.setVisibility(View.GONE);
                            cells[rowIndex][2].getTextView(view).setText(HtmlUtils.toStyledHtml(cells[rowIndex][2].getExpected()));
                            cells[rowIndex][2].setTyped(cells[rowIndex][2].getExpected());
                            cells[rowIndex][2].getTextView(view).setVisibility(View.VISIBLE);
                            cells[rowIndex][2].markChecked();
                            checkAllAnswered();

                        }
                    }
                });


            } else {
                cells[i][2].getTextView(view).setText(HtmlUtils.toStyledHtml(cells[i][2].getExpected()));
                cells[i][2].setTyped(HtmlUtils.toStyledHtml(cells[i][2].getExpected()).toString());
                cells[i][2].getTextView(view).setVisibility(View.VISIBLE);
                cells[i][2].markChecked();
            }

        }

        Button showCorrectAnswers = view.findViewById(R.id.showCorrectAnswers);

        showCorrectAnswers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells are not marked and answered stays false here, so the button can be pressed
                // again.
                if(!answered) {
                    showAnswers();
                    for (int i=0; i<cells.length; i++) {
                        // v is the clicked button, not the inflated layout, so a lookup works only
                        // through the cache filled in getView. All TextViews are cached there, but
                        // only the target cell's EditText is. Other getEditText calls search the
                        // button and may return null, hence the null checks.
                        TextView textView = cells[i][0].getTextView(v);
                        if(textView != null) {
                            textView.setText(HtmlUtils.toStyledHtml(cells[i][0].getExpected()));
                            textView.setVisibility(View.VISIBLE);
                        }
                        EditText editText = cells[i][0].getEditText(v);
                        if(editText != null) editText.setVisibility(View.GONE);

                        textView = cells[i][1].getTextView(v);
                        if(textView != null) {
                            textView.setText(HtmlUtils.toStyledHtml(cells[i][1].getExpected()));
                            textView.setVisibility(View.VISIBLE);
                        }
                        editText = cells[i][1].getEditText(v);
                        if(editText != null) editText.setVisibility(View.GONE);

                        textView = cells[i][2].getTextView(v);
                        if (textView != null) {
                            textView.setText(HtmlUtils.toStyledHtml(cells[i][2].getExpected()));
                            textView.setVisibility(View.VISIBLE);
                        }
                        editText = cells[i][2].getEditText(v);
                        if (editText != null) editText.setVisibility(View.GONE);
                    }
                }
            }
        });

        return view;
    }

}
