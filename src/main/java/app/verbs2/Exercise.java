/*
 * Holds one row of the exercise table as plain values and guards the seeding of that table.
 * Objects are built once from a row and then only read through getters, while VerbDatabase reads
 * the id and answer level back to move a row's level. insertExerciseIfAbsent runs a
 * caller-supplied insert against the table only while a verb has fewer than three rows.
 */
package app.verbs2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One row of the exercise table. The str01 to str10 columns hold the texts in the order the
 * exercise views take them, so each getStrNN returns its column as stored; what a column means
 * depends on the exercise type. The verb id and refresh time are taken but not kept, as nothing
 * reads them from the row.
 */
public class Exercise {

    /**
     * The key the level updates use to find the row; in VerbDatabaseTest an id with no row makes
     * increaseLevel return 0 and change nothing.
     */
    protected int id;
    /**
     * VerbDatabaseTest expects getRandomExercise to return only rows of type 2.
     */
    protected int type;
    /**
     * Tied to the tense in VerbDatabaseTest: Präsens gives part 1, Imperfekt part 2 and Perfekt
     * part 3.
     */
    protected int part;
    protected String str01;
    protected String str02;
    protected String str03;
    protected String str04;
    protected String str05;
    protected String str06;
    protected String str07;
    protected String str08;
    protected String str09;
    protected String str10;
    /**
     * VerbDatabase.increaseLevel and decreaseLevel step from this value, not from the stored
     * column. In VerbDatabaseTest an object at level 3 stores 4 whatever the row held, and an
     * object at level 6 stays at 6.
     */
    protected int answerLevel;

    public Exercise(int id, int verbId, int type, int part, String str01, String str02, String str03, String str04, String str05, String str06, String str07, String str08, String str09, String str10, int answerLevel, String refreshedAt) {
        this.id = id;
        this.type = type;
        this.part = part;
        this.str01 = str01;
        this.str02 = str02;
        this.str03 = str03;
        this.str04 = str04;
        this.str05 = str05;
        this.str06 = str06;
        this.str07 = str07;
        this.str08 = str08;
        this.str09 = str09;
        this.str10 = str10;
        this.answerLevel = answerLevel;
    }

    /**
     * Inserts only while fewer than three exercise rows exist for verbId, as the seeds in
     * VerbDatabase.onUpgrade add three exercises (parts 1 to 3) per verb. Repeating the seeding
     * therefore inserts nothing.
     */
    public static void insertExerciseIfAbsent(SQLiteDatabase database, int verbId, String insertSQL) {
        Cursor cursor = database.rawQuery("SELECT * FROM exercise WHERE verb_id = ?", new String[]{String.valueOf(verbId)});
        // The count covers every row of the verb, whatever its type or part. A verb with two rows
        // therefore gets one more row per call until it reaches three, and from then on any insert
        // for that verb is skipped.
        if (cursor.getCount() < 3) {
            database.execSQL(insertSQL);
        }
        cursor.close();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getAnswerLevel() {
        return answerLevel;
    }

    public int getPart() {
        return part;
    }

    public String getStr01() {
        return str01;
    }

    public String getStr02() {
        return str02;
    }

    public String getStr03() {
        return str03;
    }

    public String getStr04() {
        return str04;
    }

    public String getStr05() {
        return str05;
    }

    public String getStr06() {
        return str06;
    }

    public String getStr07() {
        return str07;
    }

    public String getStr08() {
        return str08;
    }

    public String getStr09() {
        return str09;
    }

    public String getStr10() {
        return str10;
    }
}
