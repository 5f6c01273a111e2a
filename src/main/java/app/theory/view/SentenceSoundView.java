/*
 * Example item showing a German sentence, an optional English line and play and stop buttons. The
 * buttons speak the German text with a TtsSpeaker. getView wires the speaker's callbacks to the
 * buttons so that playback state drives which button is visible.
 */
package app.theory.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

import pl.misator.android.germanirregularverbs.free.R;
import pl.misator.android.germanirregularverbs.utils.HtmlUtils;
import pl.misator.android.germanirregularverbs.utils.TtsSpeaker;

public class SentenceSoundView extends TheoryItemView {
    private String germanText;
    private String englishText;
    private TtsSpeaker speechPlayer;

    public SentenceSoundView(Context context, AttributeSet attrs, String germanText, String englishText, int soundId) {
        super(context, attrs);
        this.germanText = germanText;
        this.englishText = englishText;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(context).inflate(R.layout.example_two_sentence_sound, null);
        TextView w = v.findViewById(R.id.textViewDe);
        w.setText(HtmlUtils.toStyledHtml(germanText));

        // An empty English string hides its view, and a null one would throw here.
        if (englishText.length() == 0)
            v.findViewById(R.id.textViewEn).setVisibility(View.GONE);
        else {
            w = v.findViewById(R.id.textViewEn);
            w.setText(HtmlUtils.toStyledHtml(englishText));
        }
        final ImageButton playButton = v.findViewById(R.id.playButton);
        final ImageButton stopButton = v.findViewById(R.id.stopButton);

        // Each getView call creates its own speaker, bound to the German locale, and releases the
        // one an earlier call made.
        if (speechPlayer != null)
            speechPlayer.release();
        speechPlayer = new TtsSpeaker(context, Locale.GERMAN) {
            @Override
            protected void onLanguageChecked(boolean isUnavailable) {
                if (isUnavailable)
                    speechPlayer.release();
                else
                    playButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSpeechStart(String utteranceId) {
                playButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSpeechDone(String utteranceId) {
                stopButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSpeechError(String utteranceId) {
                stopButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        };
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The styled text is turned back into a plain string so markup tags are not
                    // spoken. Failures are printed and not rethrown.
                    speechPlayer.speak(HtmlUtils.toStyledHtml(germanText).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons are reset right away instead of waiting for a speech callback.
                speechPlayer.stop();
                stopButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
            }
        });
        return v;
    }
}
