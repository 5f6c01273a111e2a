package pl.misator.android.germanirregularverbs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.verbs2.VerbDatabase;
import pl.misator.android.germanirregularverbs.utils.AppPreferences;

/** What the tests share: a fresh process, the speech engine's answer, and view lookups. */
public final class Screens {

    private Screens() {
    }

    /**
     * A new test is a new process: AppPreferences keeps its first context in a static field, which
     * would otherwise still point at the previous test's application.
     */
    public static void newProcess() throws Exception {
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The speech engine of the newest TextToSpeech finishes starting, as a device's would. */
    public static void answerSpeechCheck() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    public static ShadowTextToSpeech speech() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** Runs the main looper one task at a time until the view shows, as a speech start does. */
    public static void runUntilVisible(View view) {
        for (int task = 0; task < 20 && view.getVisibility() != View.VISIBLE; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** A second helper on the app's database file, to read and set what the screens see. */
    public static VerbDatabase database() throws Exception {
        return new VerbDatabase(RuntimeEnvironment.getApplication());
    }

    /** Every view under root with the given id, in layout order. */
    public static List<View> findAll(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(findAll(group.getChildAt(i), id));
            }
        }
        return found;
    }
}
