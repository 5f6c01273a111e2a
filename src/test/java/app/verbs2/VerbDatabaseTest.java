/*
 * Robolectric tests of VerbDatabase's answer-level scheduling, random exercise choice, cursor use
 * and seeding. setUp opens a second helper on the app's database and moves every refresh time into
 * the past, so every exercise starts due. Values are read back with Screens.value, and refresh
 * times are checked against the clock in the default locale.
 */
package app.verbs2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

import pl.misator.android.germanirregularverbs.Screens;

@RunWith(RobolectricTestRunner.class)
public class VerbDatabaseTest {

    private VerbDatabase database;
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        database = Screens.database();
        db = database.getWritableDatabase();
        // With every row due, getRandomExercise can be limited only by level, tense and purchase.
        db.execSQL("UPDATE exercise SET refreshed_at = ?", new Object[] {"2000-01-01 00:00"});
    }

    private String value(String sql, Object... args) {
        return Screens.value(database, sql, args);
    }

    /**
     * A row of verb 1, type 2 and part 1 at the given level, with every text null; the level
     * updates are given only the id and level.
     */
    private Exercise atLevel(int id, int level) {
        return new Exercise(id, 1, 2, 1, null, null, null, null, null, null, null, null, null, null, level, null);
    }

    private void assertScheduled(int id, int level, int minutes) {
        assertEquals(String.valueOf(level), value("SELECT answer_level FROM exercise WHERE id = ?", id));
        Screens.assertMinutesFromNow(value("SELECT refreshed_at FROM exercise WHERE id = ?", id), minutes);
    }

    @Test
    public void answerLevelsMoveOneStepWithinZeroToSixAndSetTheirInterval() {
        int id = Integer.parseInt(value("SELECT id FROM exercise WHERE verb_id = ? AND type = ? AND part = ?", 1, 2, 1));

        // The expected intervals by new level are: 1 gives 15 minutes, 4 gives three days, 6 gives
        // fourteen days, 3 gives one day and 0 gives one minute. Raising level 6 keeps it at 6,
        // and lowering level 0 keeps it at 0.
        assertEquals(1, database.increaseLevel(atLevel(id, 0)));
        assertScheduled(id, 1, 15);
        database.increaseLevel(atLevel(id, 3));
        assertScheduled(id, 4, 3 * 1440);
        database.increaseLevel(atLevel(id, 6));
        assertScheduled(id, 6, 14 * 1440);
        database.decreaseLevel(atLevel(id, 4));
        assertScheduled(id, 3, 1440);
        database.decreaseLevel(atLevel(id, 0));
        assertScheduled(id, 0, 1);
        assertEquals(0, database.increaseLevel(atLevel(99999, 0)));
    }

    @Test
    public void refreshTimeComparesWithSqliteTimeWhateverTheDigitsOfTheLocale() {
        int id = Integer.parseInt(value("SELECT id FROM exercise WHERE verb_id = ? AND type = ? AND part = ?", 1, 2, 1));
        Locale locale = Locale.getDefault();
        // Under this locale the system's number formatting may use non-ASCII digits. The stored
        // time must still compare with SQLite's datetime, here as earlier than now plus two
        // minutes.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            database.decreaseLevel(atLevel(id, 0));
        } finally {
            Locale.setDefault(locale);
        }
        // The query's result is read back as "1" when the comparison holds.
        assertEquals("1", value("SELECT refreshed_at < datetime('now', '+2 minutes', 'localtime') FROM exercise WHERE id = ?", id));
    }

    @Test
    public void listingTheVerbsClosesEveryCursorItOpens() {
        // Resetting the close guard first means only cursors opened by getAllVerbs are counted.
        ShadowCloseGuard.reset();
        database.getAllVerbs();
        assertEquals(0, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void randomExerciseIsADueButtonExerciseOfTheLevelAndTense() {
        // The choice is random, so twenty rounds make a wrong pick likely to show up. The level
        // matches without regard to case, since "a1" still gives an exercise.
        for (int round = 0; round < 20; round++) {
            Exercise present = database.getRandomExercise("A1", "Präsens");
            assertEquals(2, present.getType());
            assertEquals(1, present.getPart());
            assertEquals("A1", value("SELECT level FROM verb WHERE id = (SELECT verb_id FROM exercise WHERE id = ?)", present.getId()));
            assertEquals(2, database.getRandomExercise("All levels", "Imperfekt").getPart());
            assertEquals(3, database.getRandomExercise("a1", "Perfekt").getPart());
            assertTrue(Arrays.asList("A1", "B1", "A2", "B2", "C1", "C2").contains(value(
                    "SELECT level FROM verb WHERE id = (SELECT verb_id FROM exercise WHERE id = ?)",
                    database.getRandomExercise("All levels", "All tenses").getId())));
        }
        // levels not bought are never picked, bought ones are
        assertNull(database.getRandomExercise("A2", "All tenses"));
        // The 1 returned here matches the one seeded verb of that level, which is verb 3.
        assertEquals(1, database.updateVerbLevel("level_a2", "A2"));
        assertEquals("3", value("SELECT verb_id FROM exercise WHERE id = ?", database.getRandomExercise("A2", "All tenses").getId()));

        // not yet due
        db.execSQL("UPDATE exercise SET refreshed_at = ? WHERE verb_id = ?", new Object[] {"2999-01-01 00:00", 3});
        assertNull(database.getRandomExercise("A2", "All tenses"));
    }

    @Test
    public void newDatabaseHoldsTheSeedsOnceAfterEveryUpgrade() {
        // The database already holds the seeds, so running the upgrade again must leave every
        // count unchanged rather than add rows.
        database.onUpgrade(db, 85, 86);

        assertEquals("9", value("SELECT count(*) FROM verb"));
        for (int verb : new int[] {1, 194, 195}) {
            assertEquals("3", value("SELECT count(*) FROM theory_sentence WHERE verb_id = ?", verb));
            assertEquals("3", value("SELECT count(*) FROM exercise WHERE verb_id = ? AND type = ?", verb, 2));
            assertEquals("1", value("SELECT count(*) FROM theory WHERE verb_id = ?", verb));
        }
        assertEquals(3, database.getVerb(194).getVerb().getExamples().size());
    }
}
