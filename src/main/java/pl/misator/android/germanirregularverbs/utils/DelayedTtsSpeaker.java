/*
 * Speaks text through TextToSpeech, using the engine package named in the constructor and the
 * given locale. Each request is posted to the main looper with a 1 ms delay. When the engine
 * starts, the subclass learns through onLanguageChecked whether the locale is unusable; a failed
 * start always reports true. speak does nothing while enabled is false. Each utterance gets a new
 * ID and its own progress listener. release stops any speech and shuts the engine down.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;

public abstract class DelayedTtsSpeaker
{
    private Context context;
    private TextToSpeech tts;
    private Locale locale;
    private boolean languageUnavailable = false;
    private Handler handler;
    protected boolean enabled = true;
    /**
     * Static, so the counter is shared by every instance and the IDs run utteranceId0,
     * utteranceId1 and so on across the whole process.
     */
    private static int utteranceCounter = 0;

    public DelayedTtsSpeaker(Context context, Locale locale)
    {
        this.context = context;
        this.locale = locale;
        handler = new Handler(context.getMainLooper());

        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Missing data and an unsupported language both count as unavailable. Any
                    // other setLanguage result leaves the flag false.
                    int result = tts.setLanguage(locale);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        languageUnavailable = true;
                    }

                    onLanguageChecked(languageUnavailable);
                } else {
                    // A failed start can be reported from inside the TextToSpeech constructor,
                    // before the caller has its speaker, so the answer is posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLanguageChecked(true);
                        }
                    });
                }
            }
        },
        "com.google.android.tts"
        );
    }

    public void release()
    {
        if (tts != null) {
            stop();
            tts.shutdown();
        }
    }

    public void speak(final String text, final UtteranceProgressListener listener) throws Exception
    {
        if (tts == null)
            throw new Exception("SayIt: Initialization Failed!");

        // The flag is read when speak is called, not when the posted task runs, so calling
        // setEnabled(false) afterwards does not cancel text that is already queued.
        if (enabled)
        {
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // The listener is replaced on every request, so progress callbacks go to the
                    // listener of the most recent speak call.
                    tts.setOnUtteranceProgressListener(listener);
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                        Bundle params = new Bundle();
                        // QUEUE_FLUSH drops anything still queued or speaking, so only the newest
                        // text is heard. Older platforms take the utterance ID through the params
                        // map instead of an argument.
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, "utteranceId" + utteranceCounter++);
                    } else {
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceId"+utteranceCounter++);
                        tts.speak(text , TextToSpeech.QUEUE_FLUSH, params);
                    }
                }
            }, 1);
        }
    }


    protected abstract void onLanguageChecked(boolean isUnavailable);

    public void stop()
    {
        if (tts != null)
            tts.stop();
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
