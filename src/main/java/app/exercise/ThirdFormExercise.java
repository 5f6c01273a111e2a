/*
 * Shows a verb's infinitive and translation together with its present, Imperfekt and Perfekt
 * third-person forms, and asks the user to type one of them. The constructor maps the tense string
 * to tenseIndex and builds a German TtsSpeaker whose callbacks swap the play and stop buttons.
 * getView lays out the three forms with an input field in place of the asked one. A text watcher
 * replaces the field with all three forms once the typed text matches, then enables spoken
 * playback. A help button fills in the answer, and four buttons append umlauts or ß.
 */
package app.exercise;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Random;

import app.verbs2.VerbLesson;
import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;
import pl.misator.android.germanirregularverbs.utils.TtsSpeaker;

/** Exercise which displays the infinitive form of a verb and its translation,
 * and asks the user to type one of its three forms (present tense, Imperfekt or Perfekt).
 */

public abstract class ThirdFormExercise extends ExerciseView {

    protected VerbLesson verb;
    /**
     * 0 means no known tense was named and a form is picked at random; 1 to 3 select the present,
     * Imperfekt or Perfekt form.
     */
    protected int tenseIndex;
    /**
     * Plain text of the asked form; set in getView and written into the field by the help button.
     */
    protected String currentAnswer;
    /**
     * Set by the help button so that the match it causes shows no success toast.
     */
    protected boolean revealed = false;
    /**
     * Cleared when German speech is reported unavailable; enableSpeech then wires no play button.
     */
    protected boolean hintAvailable = true;
    protected Button aeButton;
    protected Button oeButton;
    protected Button ueButton;
    protected Button ssButton;
    /**
     * Assigned in getView; the speaker callbacks below dereference them, so they rely on getView
     * having run.
     */
    protected ImageButton playButton;
    protected ImageButton stopButton;

    protected TtsSpeaker speaker;

    public ThirdFormExercise(Context context, AttributeSet attrs, VerbLesson verb, String tense) {
        super(context, attrs);

        this.verb = verb;
        this.tenseIndex = 0;
        // Case-sensitive contains, checked in this order; "Imperfekt" does not contain "Perfekt"
        // because of the capital P, so each name maps to its own index, e.g. "Imperfekt" gives 2.
        if (tense.contains("Präsens"))
            this.tenseIndex = 1;
        else if (tense.contains("Imperfekt"))
            this.tenseIndex = 2;
        else if (tense.contains("Perfekt"))
            this.tenseIndex = 3;
        speaker = new TtsSpeaker(
                this.context,
                Locale.GERMAN)
        {
            @Override
            protected void onLanguageChecked(boolean isUnavailable) {
                if (isUnavailable) {
                    // Without German, release the speaker and disable the speech hint
                    speaker.release();
                    hintAvailable = false;
                }
            }

            @Override
            protected void onSpeechDone(String string) {
                // On completion, and likewise on error, the stop button hides and the play button
                // returns.
                stopButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSpeechError(String string) {
                stopButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSpeechStart(String string) {
                playButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Inflates a fresh label on each call, since a view can have only one parent and the container
     * is rebuilt after a match.
     */
    protected TextView formLabel(int resId, float scale)
    {
        TextView label = (TextView) View.inflate(context,
                R.layout.exercise_third_form_small_label, null);
        label.setText(resId);
        return label;
    }

    /**
     * Wires play and stop only while speech is available. The text is HTML-styled and then turned
     * into plain text before speaking, and errors raised by speak are printed, not thrown.
     */
    protected void enableSpeech(final String text)
    {
        if (hintAvailable) {
            playButton.setVisibility(View.VISIBLE);
            playButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        speaker.speak(HtmlUtils.toStyledHtml(text).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            stopButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    speaker.stop();
                    stopButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public View getView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View root = layoutInflater.inflate(R.layout.exercise_third_form, null);

        // Set infinitive of the verb

        final TextView mainVerbTextView = root.findViewById(R.id.mainVerbTextView);
        mainVerbTextView.setText(HtmlUtils.toStyledHtml(verb.getInfinitive()));
        final TextView translationTextView = root.findViewById(R.id.translationTextView);
        translationTextView.setText(HtmlUtils.toStyledHtml(verb.getTranslation()));

        // Layout element for putting hint button on
        final ImageButton helpButton = root.findViewById(R.id.helpButton);
        // Layout element for putting play button on
        playButton = root.findViewById(R.id.playButton);
        stopButton = root.findViewById(R.id.stopButton);
        // Layout element for putting all text views and input field
        final LinearLayout exerciseContainer = root.findViewById(R.id.exerciseContainerLinearLayout);
        // Choose which form is asked: random when no tense was given
        int answerIndex = 0;
        // Example: tense "Imperfekt" gives tenseIndex 2 and so answerIndex 1, the Imperfekt form;
        // tenseIndex 0 draws 0, 1 or 2.
        if (tenseIndex == 0)
            answerIndex = new Random().nextInt(3);
        else answerIndex = tenseIndex - 1;

        // The order matches headerResIds, so index i pairs each form with its label.
        final String[] forms = {verb.getVerb().getPresent3p(), verb.getVerb().getImperfekt3p(), verb.getVerb().getPerfekt3p()};
        final Integer[] headerResIds = new Integer[] {
                R.string.present_tense_de,
                R.string.past_tense_imperfekt_de,
                R.string.past_tense_perfekt_de
        };
        // Clears whatever the layout placed in the container before the labels, field and forms
        // are added.
        exerciseContainer.removeAllViews();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        float scale = getResources().getDisplayMetrics().density;
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Set text views and input field
        final EditText answerEditText = (EditText) View.inflate(context,
                R.layout.exercise_third_form_edit_text, null);
        // Final copy of answerIndex for use inside the anonymous watcher.
        final int finalAnswerIndex = answerIndex;
        for (int i = 0; i < 3; i++) {
            // Inflated on every pass but used only for forms that are not asked.
            TextView textView = (TextView) View.inflate(context,
                    R.layout.exercise_third_form_text_view, null);
            if (i == finalAnswerIndex) {
                // Display the label and an input field for the asked form
                exerciseContainer.addView(formLabel(headerResIds[i], scale));
                currentAnswer = HtmlUtils.toStyledHtml(forms[i]).toString();
                // Check the typed answer on every change
                answerEditText.requestFocus();
                // onTextChanged fires for typing, for the letter buttons and for the help button
                // alike, so any of them can complete the match.
                answerEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // When the typed text matches the asked form, show all forms as plain text
                        if (s.toString().toLowerCase().equals(
                                HtmlUtils.toStyledHtml(forms[finalAnswerIndex]).toString().toLowerCase())) {
                            // Lowercasing both sides makes the match case-insensitive, but spaces
                            // must still match exactly. After a match, the keyboard is hidden and
                            // the container is rebuilt with all three forms.
                            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
                            // revealed suppresses the success toast when the help button supplied
                            // the text.
                            if (! revealed)
                                Toast.makeText(context, R.string.correct, Toast.LENGTH_SHORT).show();
                            // Removing all views also takes the input field out of the container.
                            exerciseContainer.removeAllViews();

                            for (int i = 0; i < 3; i++) {
                                exerciseContainer.addView(formLabel(headerResIds[i], scale));
                                TextView textView = (TextView) View.inflate(context,
                                        R.layout.exercise_third_form_text_view, null);
                                textView.setText(HtmlUtils.toStyledHtml(forms[i]));
                                exerciseContainer.addView(textView);
                            }

                            // Enable speech hint
                            enableSpeech(
                                    verb.getInfinitive()
                                            + "," + forms[0]
                                            + "," + forms[1]
                                            + "," + forms[2]
                            );
                            // Hide help button
                            helpButton.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
                exerciseContainer.addView(answerEditText);
            } else {
                // Display the other forms as plain text
                exerciseContainer.addView(formLabel(headerResIds[i], scale));
                textView.setText(HtmlUtils.toStyledHtml(forms[i]));
                exerciseContainer.addView(textView);
            }
        }

        // Sets revealed before setText, so the watcher that setText triggers shows no success
        // toast; the answer is also shown as a toast and the help button hides.
        helpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                revealed = true;
                answerEditText.setText(currentAnswer);
                Toast.makeText(context, currentAnswer, Toast.LENGTH_SHORT).show();
                helpButton.setVisibility(View.GONE);
            }
        });

        // Set buttons to put non-English characters into editable text field
        aeButton = root.findViewById(R.id.aeButton);
        // Each letter button appends its character at the end of the text, wherever the cursor is,
        // and moves the cursor to the end; the setText call also runs the watcher.
        aeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                answerEditText.setText(answerEditText.getText() + "ä");
                answerEditText.setSelection(answerEditText.getText().length());
            }
        });
        oeButton = root.findViewById(R.id.oeButton);
        oeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                answerEditText.setText(answerEditText.getText() + "ö");
                answerEditText.setSelection(answerEditText.getText().length());
            }
        });
        ueButton = root.findViewById(R.id.ueButton);
        ueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                answerEditText.setText(answerEditText.getText() + "ü");
                answerEditText.setSelection(answerEditText.getText().length());
            }
        });
        ssButton = root.findViewById(R.id.ssButton);
        ssButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                answerEditText.setText(answerEditText.getText() + "ß");
                answerEditText.setSelection(answerEditText.getText().length());
            }
        });

        return root;
    }
}
