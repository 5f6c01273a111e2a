/*
 * Speaks text through the default TextToSpeech engine in the given locale, and hands progress and
 * readiness back to abstract hooks. A successful start runs configureTts, which registers one
 * progress listener for the speaker's whole life and then sets the language. Progress callbacks
 * are posted to the main looper, so onSpeechStart, onSpeechDone and onSpeechError run on the main
 * thread. A failed start reports the language as unavailable. speak replaces any earlier text and
 * always uses the same utterance ID.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

public abstract class TtsSpeaker
{
    private Context context;
    private TextToSpeech tts;
    private Locale locale;
    private boolean languageUnavailable = false;
    private Handler handler;

    public TtsSpeaker(Context context, Locale locale)
    {
        this.context = context;
        this.locale = locale;
        handler = new Handler(context.getMainLooper());

        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    configureTts();
                } else {
                    // A failed start can be reported from inside the TextToSpeech constructor,
                    // before the subclass has its speaker, so the answer is posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLanguageChecked(true);
                        }
                    });
                }
            }
        });
    }

    private void configureTts()
    {
        // The listener is registered before setLanguage, so any speech started after
        // onLanguageChecked already has its callbacks in place.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener()
        {
            @Override
            public void onDone(final String utteranceId) {
                // Each callback is moved to the main looper so subclasses can touch views in their
                // hooks.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSpeechDone(utteranceId);
                    }
                });
            }

            @Override
            public void onError(final String utteranceId)
            {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSpeechError(utteranceId);
                    }
                });
            }

            @Override
            public void onStart(final String utteranceId)
            {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSpeechStart(utteranceId);
                    }
                });
            }
        });

        int result = tts.setLanguage(locale);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            languageUnavailable = true;
        }

        // On success this runs directly inside onInit and is not posted, unlike the failure
        // branch.
        onLanguageChecked(languageUnavailable);
    }

    public void release()
    {
        if (tts != null) {
            stop();
            tts.shutdown();
        }
    }

    protected abstract void onSpeechDone(String utteranceId);
    protected abstract void onLanguageChecked(boolean isUnavailable);

    public void stop()
    {
        if (tts != null)
            tts.stop();
    }

    protected abstract void onSpeechError(String utteranceId);
    protected abstract void onSpeechStart(String utteranceId);

    public void speak(String text) throws Exception
    {
        if (tts == null)
            throw new Exception("SayIt: Initialization Failed!");

        HashMap<String, String> params = new HashMap<String, String>();
        // Every utterance gets the same ID, so the hooks cannot tell one request from another.
        // With QUEUE_FLUSH only the newest text plays in any case.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId");

        tts.speak(text , TextToSpeech.QUEUE_FLUSH, params);
    }
}
