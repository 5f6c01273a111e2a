/*
 * Keeps a SQLite store of German verbs, their conjugation tables, example sentences and drill
 * exercises, and schedules when each exercise comes due again. Readers build VerbLesson objects
 * from verb rows and attach a Verb from the theory table. The full loaders also attach its example
 * sentences and the verb's exercises, so one lesson costs several queries. getRandomExercise
 * offers only type 2 exercises whose refreshed_at sorts before the current local time.
 * increaseLevel and decreaseLevel move an exercise's answer_level along INTERVAL_MINUTES and push
 * refreshed_at forward by the matching delay. Schema creation, preload and data updates run
 * through onCreate and onUpgrade, and onCreate ends by calling onUpgrade itself.
 */
package app.verbs2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.DebugLog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Every public method opens the database through getReadableDatabase or getWritableDatabase, so
 * the first call on an instance may run onCreate or onUpgrade before its own query.
 */
public class VerbDatabase extends SQLiteOpenHelper {

    /**
     * Six entries, in the same order as the level values A1 to C2 that the all-levels queries
     * accept; those queries match the level text directly and do not read this array.
     */
    public static final String[] LEVEL_NAMES = {
            "level_a1",
            "level_a2",
            "level_b1",
            "level_b2",
            "level_c1",
            "level_c2"
    };
    /**
     * Delay in minutes before an exercise is due again, indexed by answer_level 0 to 6: one
     * minute, 15 minutes, one hour, one day, three days, a week and two weeks. The array length
     * fixes the top level, since increaseLevel clamps to length minus one, so adding an entry adds
     * a level.
     */
    private static final Integer[] INTERVAL_MINUTES = { 1, 15, 60, 1440, 3 * 1440, 7 * 1440, 14 * 1440 };
    /**
     * Kept for the VerbLesson constructors and for the DatabaseUpdater calls made during creation
     * and upgrade.
     */
    protected Context context;

    /**
     * Nothing is opened or migrated here. That happens on the first getReadableDatabase or
     * getWritableDatabase call, which runs onCreate for a new file or onUpgrade when the stored
     * version is below the number passed below, so raising that number is what triggers onUpgrade
     * on existing installs.
     */
    public VerbDatabase(Context context) throws IOException {
        // Konstruktor SQLiteOpenHelper wywołujemy z parametrami
        // context - przekazany obiekt kontekstu
        // verbs1.db - nazwa bazy danych
        // null - używamy domyślnego obiektu kursora
        // 85 - wersja bazy danych
        super(context, "verbs1.db", null, 85);
        this.context = context;
    }

    /**
     * Writes the new level and a due time of now plus INTERVAL_MINUTES[level] to the exercise row
     * and returns the number of rows changed: 1 when the id exists, 0 otherwise. The level must
     * already lie within 0 to 6, which both callers ensure by clamping; a value outside throws
     * ArrayIndexOutOfBoundsException before any write. Example: at 10:30 local time with level 2,
     * 60 minutes are added and the stored text ends in 11:30, so the exercise is offered again
     * from 11:30.
     */
    private int scheduleRefresh(SQLiteDatabase db, Exercise exercise, int level) {
        // This pattern is the leading part of SQLite's 'YYYY-MM-DD HH:MM:SS' text, so the stored
        // value compares as text against datetime(). Because seconds are dropped, the stored value
        // is a prefix of any datetime() result in the same minute and sorts below it, so the row
        // is due from the start of that minute. Locale.US keeps the digits ASCII, as SQLite's are.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // Calendar.getInstance uses the device's default time zone, matching datetime('now',
        // 'localtime') in the due-time queries; a calendar in another zone would shift every due
        // time.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, INTERVAL_MINUTES[level]);
        String refreshedAt = dateformat.format(calendar.getTime());
        ContentValues values = new ContentValues();
        // Only the row changes: the Exercise passed in keeps its old answer level, so a caller
        // holding it must re-read the row before computing another step.
        values.put("answer_level", level);
        values.put("refreshed_at", refreshedAt);
        // The id goes in as a bound argument, so the update matches the row's primary key.
        return db.update("exercise", values, "id = ?", new String[] { String.valueOf(exercise.getId()) });
    }

    /**
     * Steps down from the level held in the passed Exercise, not the stored one, and floors at 0.
     * Example: level 3 gives 2 and a one-hour delay; level 0 stays 0 and the exercise is due again
     * after one minute.
     */
    public int decreaseLevel(Exercise exercise) {
        SQLiteDatabase db = this.getWritableDatabase();
        int level = exercise.getAnswerLevel() - 1;
        if (level < 0) { level = 0; }
        return scheduleRefresh(db, exercise, level);
    }

    /**
     * Picks one due exercise at random, or returns null when none is due. The part filter comes
     * from the tense named in part_value: Präsens gives 1, Imperfekt 2, Perfekt 3, and anything
     * else leaves 0, which applies no part filter. contains is case-sensitive, so 'Imperfekt' does
     * not match the 'Perfekt' test, and text naming none of the three widens the pick to every
     * part.
     */
    public Exercise getRandomExercise(String level, String part_value) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        int part = 0;
        if (part_value.contains("Präsens")) {
            part = 1;
        } else if (part_value.contains("Imperfekt")) {
            part = 2;
        } else if (part_value.contains("Perfekt")) {
            part = 3;
        }
        // Either full label phrase selects the six levels A1 to C2. Any other text is a LIKE
        // pattern against verb.level, so 'b1' matches 'B1' under SQLite's ASCII case folding, and
        // '%' or '_' act as wildcards.
        if (level.contains("All levels") || level.contains("Wszystkie poziomy")) {
            // wszystkie poziomy
            if (part == 0) {
                // Only type 2 rows are drawn, and only when refreshed_at sorts below the current
                // local time as text, so refreshed_at must keep the 'YYYY-MM-DD HH:MM' form that
                // scheduleRefresh writes.
                cursor = db.rawQuery("select e.* from exercise e join verb v on v.id = e.verb_id where e.type = 2 AND v.level in ('A1','A2','B1','B2','C1','C2') AND e.refreshed_at < datetime('now', 'localtime') ORDER BY RANDOM() LIMIT 1", new String[] {} );
            } else {
                // part is 1, 2 or 3 here, set in code, so it is written into the SQL text rather
                // than bound.
                cursor = db.rawQuery("select e.* from exercise e join verb v on v.id = e.verb_id where e.type = 2 AND e.part = " + part + " AND v.level in ('A1','A2','B1','B2','C1','C2') AND e.refreshed_at < datetime('now', 'localtime') ORDER BY RANDOM() LIMIT 1", new String[] {} );
            }
        } else {
            // wybrany poziom
            if (part == 0) {
                cursor = db.rawQuery("select e.* from exercise e join verb v on v.id = e.verb_id where e.type = 2 AND v.level like ? AND e.refreshed_at < datetime('now', 'localtime') ORDER BY RANDOM() LIMIT 1", new String[] { level } );
            } else {
                cursor = db.rawQuery("select e.* from exercise e join verb v on v.id = e.verb_id where e.type = 2 AND e.part = " + part + " AND v.level like ? AND e.refreshed_at < datetime('now', 'localtime') ORDER BY RANDOM() LIMIT 1", new String[] { level } );
            }
        }
    
        // ORDER BY RANDOM() LIMIT 1 leaves at most one row, so moveToFirst is the only move
        // needed; e.* also brings created_at, which the Exercise constructor does not take.
        if (cursor != null && cursor.moveToFirst()) {
            Exercise exercise = new Exercise(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("verb_id")),
                    cursor.getInt(cursor.getColumnIndex("type")),
                    cursor.getInt(cursor.getColumnIndex("part")),
                    cursor.getString(cursor.getColumnIndex("str01")),
                    cursor.getString(cursor.getColumnIndex("str02")),
                    cursor.getString(cursor.getColumnIndex("str03")),
                    cursor.getString(cursor.getColumnIndex("str04")),
                    cursor.getString(cursor.getColumnIndex("str05")),
                    cursor.getString(cursor.getColumnIndex("str06")),
                    cursor.getString(cursor.getColumnIndex("str07")),
                    cursor.getString(cursor.getColumnIndex("str08")),
                    cursor.getString(cursor.getColumnIndex("str09")),
                    cursor.getString(cursor.getColumnIndex("str10")),
                    cursor.getInt(cursor.getColumnIndex("answer_level")),
                    cursor.getString(cursor.getColumnIndex("refreshed_at"))
            );
            cursor.close();
            return exercise;
        }

        // Reached when nothing is due for the chosen level and part; callers receive null.
        cursor.close();
        return null;
    }

    /**
     * Returns one random verb of the level with its theory attached, or null when none matches;
     * example sentences and exercises are not loaded. Unlike getRandomExercise, any text
     * containing 'All' or 'Wszystkie' selects every level, so a level value containing either word
     * is read as all levels.
     */
    public VerbLesson getRandomVerb(String level) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor;
        if (level.contains("All") || level.contains("Wszystkie")) {
            // A1 to C2 are listed explicitly, so verbs with any other level value never appear
            // here.
            cursor = db.rawQuery("select * from verb where level in ('A1','A2','B1','B2','C1','C2') ORDER BY RANDOM() LIMIT 1", new String[] {} );
        } else {
            cursor = db.rawQuery("select * from verb where level like ? ORDER BY RANDOM() LIMIT 1", new String[] { level } );
        }

        if (cursor != null && cursor.moveToFirst()) {
            VerbLesson lesson = new VerbLesson(
                    context,
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("verb")),
                    cursor.getString(cursor.getColumnIndex("sub_verb")),
                    cursor.getString(cursor.getColumnIndex("translation")),
                    cursor.getString(cursor.getColumnIndex("help_verb")),
                    cursor.getString(cursor.getColumnIndex("level"))
            );
            // getTheory returns null when the verb has no theory row, so the lesson may carry a
            // null Verb.
            Verb verb = getTheory(lesson.getLessonNumber());
            lesson.setVerb(verb);
            cursor.close();
            return lesson;
        }

        cursor.close();
        // Reached when no verb matches; the caller receives null.
        return null;
    }

    /**
     * Loads every verb regardless of level, each with theory, example sentences and exercises.
     * Each row adds up to three queries, so n verbs cost at most 3n + 1 queries. An empty table
     * gives an empty list.
     */
    public List<VerbLesson> getAllVerbs() {
        SQLiteDatabase db = this.getReadableDatabase();

        List<VerbLesson> lessons = new ArrayList<>();
        // 'verb asc' uses SQLite's default binary collation, so uppercase sorts before lowercase
        // and letters with umlauts after plain letters.
        Cursor cursor = db.query("verb", new String[] {"id","verb", "sub_verb", "translation", "help_verb", "level"}, null, null, null, null, "verb asc");

        if (cursor != null && cursor.moveToFirst()) {
            // iterujemy po kolejnych obiektach w cursorze
            do {
                // rzutujemy wiersz na obiekt VerbLesson i dodajemy do listy
                VerbLesson lesson = new VerbLesson(
                        context,
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("verb")),
                        cursor.getString(cursor.getColumnIndex("sub_verb")),
                        cursor.getString(cursor.getColumnIndex("translation")),
                        cursor.getString(cursor.getColumnIndex("help_verb")),
                        cursor.getString(cursor.getColumnIndex("level"))
                );

                Verb verb = getTheory(lesson.getLessonNumber());
                // Sentences are fetched only when a theory row exists; getVerbNumber supplies the
                // value matched against theory_sentence.verb_id.
                if (verb != null) {
                    verb.setExamples(getTheorySentences(verb.getVerbNumber()));
                }
                lesson.setVerb(verb);

                // Exercises are fetched for every verb, with or without theory, and include ones
                // not yet due.
                lesson.setExercises(getExercises(lesson.getLessonNumber()));

                lessons.add(lesson);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return lessons;
    }

    /**
     * Returns every example sentence whose verb_id equals the argument, or an empty list when
     * there are none. With no ORDER BY, row order is whatever SQLite yields. created_at is
     * selected but not passed to Example.
     */
    public List<Example> getTheorySentences(long verb_id) {
        SQLiteDatabase db = this.getReadableDatabase();

        List<Example> results = new ArrayList<>();

        // wyszukujemy element o wartości kolumny id z obiektu verb
        Cursor cursor = db.query("theory_sentence", new String[] {"id", "verb_id", "sentence_en", "sentence_de", "created_at"}, "verb_id = ?", new String[] { String.valueOf(verb_id) }, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                results.add(new Example(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getInt(cursor.getColumnIndex("verb_id")),
                        cursor.getString(cursor.getColumnIndex("sentence_en")),
                        cursor.getString(cursor.getColumnIndex("sentence_de"))
                ));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return results;
    }

    /**
     * Steps up from the passed Exercise's level and caps at the last index of INTERVAL_MINUTES, 6.
     * Example: level 3 becomes 4 and the exercise is due in three days; level 6 stays 6, and each
     * further call pushes it out another two weeks.
     */
    public int increaseLevel(Exercise exercise) {
        SQLiteDatabase db = this.getWritableDatabase();
        int level = exercise.getAnswerLevel() + 1;
        if (level > INTERVAL_MINUTES.length-1) { level = INTERVAL_MINUTES.length-1; }
        return scheduleRefresh(db, exercise, level);
    }

    /**
     * Replaces the level value on every verb whose level is exactly oldLevel and returns how many
     * rows changed. The all-levels queries accept only A1 to C2, so verbs moved to another value
     * drop out of those results.
     */
    public int updateVerbLevel(String oldLevel, String newLevel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("level", newLevel);
        // Uses '=' rather than LIKE, so oldLevel must match exactly, case included; with no match
        // the result is 0.
        return db.update("verb", values, "level = ?", new String[] { oldLevel });
    }

    /**
     *
     * @return Zwraca pustą listę, jeśli nie znajdzie wiersza w bazie danych
     */
    public ArrayList<VerbLesson> getRandomVerbs(String level) {

        // Returns every verb of the level in shuffled order, or an empty list when nothing
        // matches. As in getRandomExercise, the all-levels test needs the full phrase 'All levels'
        // or 'Wszystkie poziomy', which is narrower than getRandomVerb's test.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor;
        if (level.contains("All levels") || level.contains("Wszystkie poziomy")) {
            cursor = db.rawQuery("select * from verb where level in ('A1','A2','B1','B2','C1','C2') ORDER BY RANDOM()", new String[] {} );
        } else {
            // The level text is a LIKE pattern, matched as in getRandomExercise.
            cursor = db.rawQuery("select * from verb where level like ? ORDER BY RANDOM()", new String[] { level } );
        }

        ArrayList<VerbLesson> lessons = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                VerbLesson lesson = new VerbLesson(
                        context,
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("verb")),
                        cursor.getString(cursor.getColumnIndex("sub_verb")),
                        cursor.getString(cursor.getColumnIndex("translation")),
                        cursor.getString(cursor.getColumnIndex("help_verb")),
                        cursor.getString(cursor.getColumnIndex("level"))
                );
                // Only theory is attached, not sentences or exercises, which keeps this to one
                // extra query per verb.
                Verb verb = getTheory(lesson.getLessonNumber());
                lesson.setVerb(verb);
                lessons.add(lesson);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return lessons;
    }

    /**
     * Returns all exercises of one verb, of any type, part or due time, or an empty list when
     * there are none. With no ORDER BY, callers must not rely on row order.
     */
    public List<Exercise> getExercises(long verbId) {
        SQLiteDatabase db = this.getReadableDatabase();

        List<Exercise> results = new ArrayList<>();

        // wyszukujemy element o wartości kolumny id z obiektu verb
        Cursor cursor = db.query("exercise", new String[] {"id","verb_id","type", "part","str01","str02","str03","str04","str05","str06","str07","str08","str09","str10","created_at","answer_level","refreshed_at"}, "verb_id = ?", new String[] { String.valueOf(verbId) }, null, null, null);

        // created_at is selected but skipped; the other sixteen values go in the positional order
        // the Exercise constructor takes.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                results.add(new Exercise(
                       cursor.getInt(cursor.getColumnIndex("id")),
                       cursor.getInt(cursor.getColumnIndex("verb_id")),
                       cursor.getInt(cursor.getColumnIndex("type")),
                       cursor.getInt(cursor.getColumnIndex("part")),
                       cursor.getString(cursor.getColumnIndex("str01")),
                       cursor.getString(cursor.getColumnIndex("str02")),
                       cursor.getString(cursor.getColumnIndex("str03")),
                       cursor.getString(cursor.getColumnIndex("str04")),
                       cursor.getString(cursor.getColumnIndex("str05")),
                       cursor.getString(cursor.getColumnIndex("str06")),
                       cursor.getString(cursor.getColumnIndex("str07")),
                       cursor.getString(cursor.getColumnIndex("str08")),
                       cursor.getString(cursor.getColumnIndex("str09")),
                       cursor.getString(cursor.getColumnIndex("str10")),
                       cursor.getInt(cursor.getColumnIndex("answer_level")),
                       cursor.getString(cursor.getColumnIndex("refreshed_at"))
               ));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return results;
    }

    /**
     * Loads one verb by id with the same attachments as getAllVerbs (theory, its sentences and the
     * verb's exercises), or returns null when no verb has that id.
     */
    public VerbLesson getVerb(long verbId) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("verb", new String[] {
                "id",
                "verb",
                "sub_verb",
                "translation",
                "help_verb",
                "level"
        }, "id = ?", new String[] { String.valueOf(verbId) }, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            VerbLesson lesson = new VerbLesson(
                    context,
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("verb")),
                    cursor.getString(cursor.getColumnIndex("sub_verb")),
                    cursor.getString(cursor.getColumnIndex("translation")),
                    cursor.getString(cursor.getColumnIndex("help_verb")),
                    cursor.getString(cursor.getColumnIndex("level"))
            );

            // A missing theory row leaves the Verb null and skips the sentence query, while
            // exercises are still loaded.
            Verb theory = getTheory(lesson.getLessonNumber());
            if (theory != null) {
                theory.setExamples(getTheorySentences(theory.getVerbNumber()));
            }
            lesson.setVerb(theory);
            lesson.setExercises(getExercises(lesson.getLessonNumber()));
            cursor.close();
            return lesson;
        }

        cursor.close();
        return null;
    }

    /**
     * Wyszukuje obiekt Verb na podstawie przekazanego verbId
     * w tabeli 'theory'
     */
    public Verb getTheory(long verbId) {
        // Only the first matching row is read, so if several theory rows share a verb_id the rest
        // are ignored; with none, null is returned.
        SQLiteDatabase db = this.getReadableDatabase();

        // wyszukujemy element o wartości kolumny verb_id
        Cursor cursor = db.query("theory", new String[] {
                "id",
                "verb_id",
                "declination_3p_present_tense_de",
                "declination_3p_past_tense_imperfekt_de",
                "declination_3p_past_tense_perfekt_de",
                "declination_1p_present_tense_de",
                "declination_1p_past_tense_imperfekt_de",
                "declination_1p_past_tense_perfekt_de",
                "declination_2p_present_tense_de",
                "declination_2p_past_tense_imperfekt_de",
                "declination_2p_past_tense_perfekt_de",
                "declination_4p_present_tense_de",
                "declination_4p_past_tense_imperfekt_de",
                "declination_4p_past_tense_perfekt_de",
                "declination_5p_present_tense_de",
                "declination_5p_past_tense_imperfekt_de",
                "declination_5p_past_tense_perfekt_de",
                "declination_6p_present_tense_de",
                "declination_6p_past_tense_imperfekt_de",
                "declination_6p_past_tense_perfekt_de"
        }, "verb_id = ?", new String[] { String.valueOf(verbId) }, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The constructor takes the 3p columns first, then 1p, 2p, 4p, 5p and 6p, each as
            // present, Imperfekt and Perfekt. The arguments are positional, so this order must
            // follow the constructor, not the insert statements in onUpgrade, which list 1p first.
            Verb verb = new Verb(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("verb_id")),
                    cursor.getString(cursor.getColumnIndex("declination_3p_present_tense_de")),
                    cursor.getString(cursor.getColumnIndex("declination_3p_past_tense_imperfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_3p_past_tense_perfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_1p_present_tense_de")),
                    cursor.getString(cursor.getColumnIndex("declination_1p_past_tense_imperfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_1p_past_tense_perfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_2p_present_tense_de")),
                    cursor.getString(cursor.getColumnIndex("declination_2p_past_tense_imperfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_2p_past_tense_perfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_4p_present_tense_de")),
                    cursor.getString(cursor.getColumnIndex("declination_4p_past_tense_imperfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_4p_past_tense_perfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_5p_present_tense_de")),
                    cursor.getString(cursor.getColumnIndex("declination_5p_past_tense_imperfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_5p_past_tense_perfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_6p_present_tense_de")),
                    cursor.getString(cursor.getColumnIndex("declination_6p_past_tense_imperfekt_de")),
                    cursor.getString(cursor.getColumnIndex("declination_6p_past_tense_perfekt_de"))
            );
            cursor.close();
            return verb;
        }

        cursor.close();
        return null;
    }

    /**
     * Metoda, która ma być wykonana przy pierwszym uruchomieniu apki (przed zainstalowaniem bazy)
     * @param db referencja obiektu bazy danych.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No foreign keys are declared; the read methods link theory, theory_sentence and exercise
        // to verb only through their verb_id values.
        db.execSQL("CREATE TABLE verb("
                + "id  INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "verb VARCHAR(64) NOT NULL,"
                + "sub_verb VARCHAR(128) NOT NULL,"
                + "translation VARCHAR(128) NOT NULL,"
                + "help_verb VARCHAR(8) NOT NULL,"
                + "level VARCHAR(16) NOT NULL,"
                + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // Holds example sentences in English and German per verb, read by getTheorySentences.
        db.execSQL("CREATE TABLE theory_sentence("
                + "id  INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "verb_id INTEGER NOT NULL,"
                + "sentence_en VARCHAR(256) NOT NULL,"
                + "sentence_de VARCHAR(256) NOT NULL,"
                + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // Holds one conjugation table per verb: for each person 1p to 6p, a present, an Imperfekt
        // and a Perfekt form, 18 text columns in all.
        db.execSQL("CREATE TABLE theory("
                + "id  INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "verb_id INTEGER NOT NULL,"
                + "declination_3p_present_tense_de VARCHAR(128) NOT NULL,"
                + "declination_3p_past_tense_imperfekt_de VARCHAR(128) NOT NULL,"
                + "declination_3p_past_tense_perfekt_de VARCHAR(128) NOT NULL,"
                + "declination_1p_present_tense_de VARCHAR(128) NOT NULL,"
                + "declination_1p_past_tense_imperfekt_de VARCHAR(128) NOT NULL,"
                + "declination_1p_past_tense_perfekt_de VARCHAR(128) NOT NULL,"
                + "declination_2p_present_tense_de VARCHAR(128) NOT NULL,"
                + "declination_2p_past_tense_imperfekt_de VARCHAR(128) NOT NULL,"
                + "declination_2p_past_tense_perfekt_de VARCHAR(128) NOT NULL,"
                + "declination_4p_present_tense_de VARCHAR(128) NOT NULL,"
                + "declination_4p_past_tense_imperfekt_de VARCHAR(128) NOT NULL,"
                + "declination_4p_past_tense_perfekt_de VARCHAR(128) NOT NULL,"
                + "declination_5p_present_tense_de VARCHAR(128) NOT NULL,"
                + "declination_5p_past_tense_imperfekt_de VARCHAR(128) NOT NULL,"
                + "declination_5p_past_tense_perfekt_de VARCHAR(128) NOT NULL,"
                + "declination_6p_present_tense_de VARCHAR(128) NOT NULL,"
                + "declination_6p_past_tense_imperfekt_de VARCHAR(128) NOT NULL,"
                + "declination_6p_past_tense_perfekt_de VARCHAR(128) NOT NULL,"
                + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // part is already defined here, so on a fresh install the ALTER TABLE in onUpgrade fails
        // and is caught. answer_level starts at 0, and refreshed_at is filled from
        // CURRENT_TIMESTAMP, in the same 'YYYY-MM-DD HH:MM:SS' text form the due-time queries
        // compare.
        db.execSQL("CREATE TABLE exercise ("
                + "id  INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "verb_id INTEGER NOT NULL,"
                + "type INTEGER NOT NULL,"
                + "part INTEGER DEFAULT 0,"
                + "str01 VARCHAR(256),"
                + "str02 VARCHAR(256),"
                + "str03 VARCHAR(256),"
                + "str04 VARCHAR(256),"
                + "str05 VARCHAR(256),"
                + "str06 VARCHAR(256),"
                + "str07 VARCHAR(256),"
                + "str08 VARCHAR(256),"
                + "str09 VARCHAR(256),"
                + "str10 VARCHAR(256),"
                + "created_at DATETIME DEFAULT CURRENT_TIMESTAMP,"
                + "answer_level INTEGER NOT NULL DEFAULT 0,"
                + "refreshed_at DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // zapełniamy bazę startowymi dannymi
        DatabaseUpdater.runSqlPreload(db, context);

        // uruchamiamy metodę migrującą dane
        onUpgrade(db, 1, 1);
    }

    /**
     * Ta metoda zostanie uruchomiona po implementowaniu metody onCreate i potem przy każdym uruchomieniu apki,
     * gdy w klasie helpera bazy podamy wyższy numer wersji.
     * @param db referencja obiektu bazy danych.
     * @param oldVersion poprzednia wersja bazy
     * @param newVersion aktualna wersja bazy (podawana po zainicjowaniu klasy VerbDatabase). Jak wyżej.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // zmiana struktury: kolumna 'part' (błąd, gdy już istnieje, jest pomijany)
        try {
            // Adds part to databases created before the column existed. Where it already exists,
            // including a database just built by onCreate, SQLite raises an error that is caught
            // and dropped, which lets this step repeat on every call.
            db.execSQL("ALTER TABLE exercise ADD COLUMN part INTEGER DEFAULT 0");
        } catch (SQLException e) { }

        // oldVersion and newVersion are never read: every step below runs on each upgrade and once
        // more at creation, and each insert goes through an IfAbsent helper together with a key,
        // here the verb name. Verb 194 is inserted with its id written out, so the theory,
        // sentence and exercise rows below can refer to it by that number.
        VerbLesson.insertVerbIfAbsent(db, "verbringen",
                "INSERT INTO `verb`(`id`,`verb`,`sub_verb`,`translation`,`help_verb`,`level`,`created_at`) VALUES(194,\"verbringen\",\"verbr<b>ingt</b>, verbr<b>achte</b>, hat verbr<b>acht</b>\",\"to spend\",\"haben\",\"A1\",CURRENT_TIMESTAMP)"
        );

        // The column list starts with 1p, so the values run 1p, 2p, 3p and onward; this differs
        // from the order getTheory passes to the Verb constructor, but each value lands in its
        // named column.
        Verb.insertTheoryIfAbsent(db, 194,
                "INSERT INTO `theory`(`id`,`verb_id`,`declination_1p_present_tense_de`,`declination_1p_past_tense_imperfekt_de`,`declination_1p_past_tense_perfekt_de`,`declination_2p_present_tense_de`,`declination_2p_past_tense_imperfekt_de`,`declination_2p_past_tense_perfekt_de`,`declination_3p_present_tense_de`,`declination_3p_past_tense_imperfekt_de`,`declination_3p_past_tense_perfekt_de`,`declination_4p_present_tense_de`,`declination_4p_past_tense_imperfekt_de`,`declination_4p_past_tense_perfekt_de`,`declination_5p_present_tense_de`,`declination_5p_past_tense_imperfekt_de`,`declination_5p_past_tense_perfekt_de`,`declination_6p_present_tense_de`,`declination_6p_past_tense_imperfekt_de`,`declination_6p_past_tense_perfekt_de`,`created_at`) VALUES(194,194,\"verbr<b>inge</b>\",\"verbr<b>achte</b>\",\"habe verbr<b>acht</b>\",\"verbr<b>ingst</b>\",\"verbr<b>achtest</b>\",\"hast verbr<b>acht</b>\",\"verbr<b>ingt</b>\",\"verbr<b>achte</b>\",\"hat verbr<b>acht</b>\",\"verbr<b>ingen</b>\",\"verbr<b>achten</b>\",\"haben verbr<b>acht</b>\",\"verbr<b>ingt</b>\",\"verbr<b>achtet</b>\",\"habt verbr<b>acht</b>\",\"verbr<b>ingen</b>\",\"verbr<b>achten</b>\",\"haben verbr<b>acht</b>\",CURRENT_TIMESTAMP)"
        );

        // The sentences mark verb forms with <b> tags, as the conjugation columns do, so the text
        // is stored as markup.
        Example.insertSentenceIfAbsent(db, 194,
                "INSERT INTO `theory_sentence`(`verb_id`,`sentence_en`,`sentence_de`,`created_at`) VALUES(194,\"I spend a lot of time with you.\",\"Ich <b>verbringe</b> mit dir viel Zeit.\",CURRENT_TIMESTAMP)"
        );

        Example.insertSentenceIfAbsent(db, 194,
                "INSERT INTO `theory_sentence`(`verb_id`,`sentence_en`,`sentence_de`,`created_at`) VALUES(194,\"They spent their honeymoon in the Maldives.\",\"Sie <b>verbrachten</b> ihre Flitterwochen auf den Malediven.\",CURRENT_TIMESTAMP)"
        );

        Example.insertSentenceIfAbsent(db, 194,
                "INSERT INTO `theory_sentence`(`verb_id`,`sentence_en`,`sentence_de`,`created_at`) VALUES(194,\"I spent my last holidays with my relatives in Florida.\",\"Ich <b>habe</b> meinen letzten Urlaub bei meinen Verwandten in Florida <b>verbracht</b>.\",CURRENT_TIMESTAMP)"
        );

        // These rows use type 2, the only type getRandomExercise draws, and part 1, 2 and 3, the
        // values it derives from Präsens, Imperfekt and Perfekt, with answer_level starting at 0.
        // In each row str10 repeats one of str07 to str09. The part 3 row puts two comma-separated
        // words in each of str07 to str10.
        Exercise.insertExerciseIfAbsent(
                db,
                194,
                "INSERT INTO `exercise`(`verb_id`,`type`,`str01`,`str02`,`str03`,`str04`,`str05`,`str06`,`str07`,`str08`,`str09`,`str10`,`created_at`,`answer_level`,`refreshed_at`,`part`) VALUES(194,2,\"_____\",\"_____\",\"Ich\",\"\",\"mit dir viel Zeit.\",\"I spend a lot of time with you.\",\"verbringst\",\"verbringe\",\"verbringen\",\"verbringe\",CURRENT_TIMESTAMP,0,CURRENT_TIMESTAMP,1)"
        );

        Exercise.insertExerciseIfAbsent(
                db,
                194,
                "INSERT INTO `exercise`(`verb_id`,`type`,`str01`,`str02`,`str03`,`str04`,`str05`,`str06`,`str07`,`str08`,`str09`,`str10`,`created_at`,`answer_level`,`refreshed_at`,`part`) VALUES(194,2,\"_____\",\"_____\",\"Sie\",\"\",\"ihre Flitterwochen auf den Malediven.\",\"They spent their honeymoon in the Maldives.\",\"verbrachtest\",\"verbrachtet\",\"verbrachten\",\"verbrachten\",CURRENT_TIMESTAMP,0,CURRENT_TIMESTAMP,2)"
        );

        Exercise.insertExerciseIfAbsent(
                db,
                194,
                "INSERT INTO `exercise`(`verb_id`,`type`,`str01`,`str02`,`str03`,`str04`,`str05`,`str06`,`str07`,`str08`,`str09`,`str10`,`created_at`,`answer_level`,`refreshed_at`,`part`) VALUES(194,2,\"_____\",\"_____\",\"Ich\",\"meinen letzten Urlaub bei meinen Verwandten in Florida\",\".\",\"I spent my last holidays with my relatives in Florida.\",\"habe,verbracht\",\"hast,verbracht\",\"haben,verbracht\",\"habe,verbracht\",CURRENT_TIMESTAMP,0,CURRENT_TIMESTAMP,3)"
        );

        // Verb 195 follows the same pattern as 194: a verb row with its id written out, then
        // theory, three sentences and one exercise per part 1 to 3. Both verbs use level A1, which
        // the all-levels queries include.
        VerbLesson.insertVerbIfAbsent(db, "verraten",
                "INSERT INTO `verb`(`id`,`verb`,`sub_verb`,`translation`,`help_verb`,`level`,`created_at`) VALUES(195,\"verraten\",\"verr<b>ä</b>t, verr<b>ie</b>t, hat verr<b>a</b>t<b>en</b>\",\"to betray, to reveal, to give sth away, to tell\",\"haben\",\"A1\",CURRENT_TIMESTAMP)"
        );

        Verb.insertTheoryIfAbsent(db, 195,
                "INSERT INTO `theory`(`id`,`verb_id`,`declination_1p_present_tense_de`,`declination_1p_past_tense_imperfekt_de`,`declination_1p_past_tense_perfekt_de`,`declination_2p_present_tense_de`,`declination_2p_past_tense_imperfekt_de`,`declination_2p_past_tense_perfekt_de`,`declination_3p_present_tense_de`,`declination_3p_past_tense_imperfekt_de`,`declination_3p_past_tense_perfekt_de`,`declination_4p_present_tense_de`,`declination_4p_past_tense_imperfekt_de`,`declination_4p_past_tense_perfekt_de`,`declination_5p_present_tense_de`,`declination_5p_past_tense_imperfekt_de`,`declination_5p_past_tense_perfekt_de`,`declination_6p_present_tense_de`,`declination_6p_past_tense_imperfekt_de`,`declination_6p_past_tense_perfekt_de`,`created_at`) VALUES(195,195,\"verr<b>a</b>t<b>e</b>\",\"verr<b>ie</b>t<b></b>\",\"habe verr<b>a</b>t<b>en</b>\",\"verr<b>ä</b>t<b>st</b>\",\"verr<b>ie</b>t<b>est</b>\",\"hast verr<b>a</b>t<b>en</b>\",\"verr<b>ä</b>t\",\"verr<b>ie</b>t\",\"hat verr<b>a</b>t<b>en</b>\",\"verr<b>a</b>t<b>en</b>\",\"verr<b>ie</b>t<b>en</b>\",\"haben verr<b>a</b>t<b>en</b>\",\"verr<b>a</b>t<b>et</b>\",\"verr<b>ie</b>t<b>et</b>\",\"habt verr<b>a</b>t<b>en</b>\",\"verr<b>a</b>t<b>en</b>\",\"verr<b>ie</b>t<b>en</b>\",\"haben verr<b>a</b>t<b>en</b>\",CURRENT_TIMESTAMP)"
        );

        Example.insertSentenceIfAbsent(db, 195,
                "INSERT INTO `theory_sentence`(`verb_id`,`sentence_en`,`sentence_de`,`created_at`) VALUES(195,\"I will not tell you anything.\",\"Ich <b>verrate</b> dir nichts.\",CURRENT_TIMESTAMP)"
        );

        Example.insertSentenceIfAbsent(db, 195,
                "INSERT INTO `theory_sentence`(`verb_id`,`sentence_en`,`sentence_de`,`created_at`) VALUES(195,\"He betrayed his country.\",\"Er <b>verriet</b> sein Land.\",CURRENT_TIMESTAMP)"
        );

        Example.insertSentenceIfAbsent(db, 195,
                "INSERT INTO `theory_sentence`(`verb_id`,`sentence_en`,`sentence_de`,`created_at`) VALUES(195,\"She has revealed the secret.\",\"Sie <b>hat</b> das Geheimnis <b>verraten</b>.\",CURRENT_TIMESTAMP)"
        );

        Exercise.insertExerciseIfAbsent(
                db,
                195,
                "INSERT INTO `exercise`(`verb_id`,`type`,`str01`,`str02`,`str03`,`str04`,`str05`,`str06`,`str07`,`str08`,`str09`,`str10`,`created_at`,`answer_level`,`refreshed_at`,`part`) VALUES(195,2,\"_____\",\"_____\",\"Ich\",\"\",\"dir nichts.\",\"I will not tell you anything.\",\"verrät\",\"verrate\",\"verraten\",\"verrate\",CURRENT_TIMESTAMP,0,CURRENT_TIMESTAMP,1)"
        );

        Exercise.insertExerciseIfAbsent(
                db,
                195,
                "INSERT INTO `exercise`(`verb_id`,`type`,`str01`,`str02`,`str03`,`str04`,`str05`,`str06`,`str07`,`str08`,`str09`,`str10`,`created_at`,`answer_level`,`refreshed_at`,`part`) VALUES(195,2,\"_____\",\"_____\",\"Er\",\"\",\"sein Land.\",\"He betrayed his country.\",\"verriet\",\"verrietet\",\"verrietst\",\"verriet\",CURRENT_TIMESTAMP,0,CURRENT_TIMESTAMP,2)"
        );

        Exercise.insertExerciseIfAbsent(
                db,
                195,
                "INSERT INTO `exercise`(`verb_id`,`type`,`str01`,`str02`,`str03`,`str04`,`str05`,`str06`,`str07`,`str08`,`str09`,`str10`,`created_at`,`answer_level`,`refreshed_at`,`part`) VALUES(195,2,\"_____\",\"_____\",\"Sie\",\"das Geheimnis\",\".\",\"She has revealed the secret.\",\"hat,verraten\",\"hast,verraten\",\"haben,verraten\",\"hat,verraten\",CURRENT_TIMESTAMP,0,CURRENT_TIMESTAMP,3)"
        );

        // The numbered updates run in order 2 to 8, after the hand-written rows above, on every
        // upgrade and at creation; a line is logged only when one returns true.
        if (DatabaseUpdater.runSqlUpdate2(db, context)) {
            DebugLog.log("Update 2");
        }

        if (DatabaseUpdater.runSqlUpdate3(db, context)) {
            DebugLog.log("Update 3");
        }

        if (DatabaseUpdater.runSqlUpdate4(db, context)) {
            DebugLog.log("Update 4");
        }

        if (DatabaseUpdater.runSqlUpdate5(db, context)) {
            DebugLog.log("Update 5");
        }

        if (DatabaseUpdater.runSqlUpdate6(db, context)) {
            DebugLog.log("Update 6");
        }

        if (DatabaseUpdater.runSqlUpdate7(db, context)) {
            DebugLog.log("Update 7");
        }

        if (DatabaseUpdater.runSqlUpdate8(db, context)) {
            DebugLog.log("Update 8");
        }

        // Logged on every run, whether or not any numbered update returned true.
        DebugLog.log("DB UPDATE!");
    }

    /**
     * Sets every exercise above level 0 back to 0 and returns how many rows changed, which is 0
     * when all were already at 0. refreshed_at is left alone, so exercises keep their current due
     * times while their next rescheduling starts from level 0.
     */
    public int resetAnswerLevels() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("answer_level", 0);
        // whereClause, whereArgs
        return db.update("exercise", values, "answer_level > 0 ", new String[] { });
    }
}
