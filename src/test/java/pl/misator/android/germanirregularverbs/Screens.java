/*
 * Helpers shared by the Robolectric tests. They reset static state between tests, finish the
 * speech engine's start, drive the main looper, read single values from the app's database, check
 * refresh times against the clock, and collect views by id. Tests call newProcess before opening
 * screens, and answerSpeechCheck after an activity has created its TextToSpeech.
 */
package pl.misator.android.germanirregularverbs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
        // Reflection is used because the field is private. Setting it to null makes the next
        // getInstance call bind to the current test's context.
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The speech engine of the newest TextToSpeech finishes starting, as a device's would. */
    public static void answerSpeechCheck() {
        speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The listener may post work to the main looper, so it is drained before returning.
        idle();
    }

    public static ShadowTextToSpeech speech() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** Runs the main looper one task at a time until the view shows, as a speech start does. */
    public static void runUntilVisible(View view) {
        // The loop stops after 20 tasks even if the view never shows; it fails nothing itself, so
        // the caller must assert visibility.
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

    /** The first column of the first row that sql finds. */
    public static String value(VerbDatabase database, String sql, Object... args) {
        // rawQuery binds only strings, so each argument is turned into text first; for example, 1
        // becomes "1".
        String[] texts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = String.valueOf(args[i]);
        }
        Cursor cursor = database.getReadableDatabase().rawQuery(sql, texts);
        // The sql text is the failure message, so a query that finds no row names itself.
        assertTrue(sql, cursor.moveToFirst());
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    /** A refresh time set the given minutes from now, read within a minute either side. */
    public static void assertMinutesFromNow(String refreshedAt, int minutes) {
        // The format and locale are chosen so the result can be compared as a string with the
        // stored refresh time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        long now = System.currentTimeMillis();
        // Three instants are tried, minutes-1, minutes and minutes+1 from now. This allows for the
        // clock crossing a minute between the write and this check; for minutes = 15, the times
        // 14, 15 and 16 minutes ahead are formatted.
        for (int minute = minutes - 1; minute <= minutes + 1; minute++) {
            if (format.format(new Date(now + minute * 60000L)).equals(refreshedAt)) {
                return;
            }
        }
        throw new AssertionError(refreshedAt + " is not " + minutes + " minutes from now");
    }

    /** Every view under root with the given id, in layout order. */
    public static List<View> findAll(View root, int id) {
        List<View> found = new ArrayList<>();
        // The root itself counts, and the search goes depth first, so views come in layout order.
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
