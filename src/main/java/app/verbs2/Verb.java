/*
 * Stores a verb's eighteen conjugated forms, its number and its example list, which lesson and
 * exercise code read back through getters. It also offers a helper that inserts a theory row for a
 * verb only when none exists for it yet.
 */
package app.verbs2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Holds the conjugation of one verb: the present, Imperfekt and Perfekt forms for the persons 1p
 * to 6p. Fields start as empty strings, but the constructor overwrites each one with its argument
 * as given, so a null argument leaves that field null.
 */
public class Verb {

    /**
     * Set only by the constructor; getVerbNumber returns it.
     */
    protected int verbNumber = 0;
    protected String imperfekt1p = "";
    protected String perfekt1p = "";
    protected String present1p = "";
    protected String present2p = "";
    protected String imperfekt2p = "";
    protected String perfekt2p = "";
    protected String present3p = "";
    protected String imperfekt3p = "";
    protected String perfekt3p = "";
    protected String present4p = "";
    protected String imperfekt4p = "";
    protected String perfekt4p = "";
    protected String present5p = "";
    protected String imperfekt5p = "";
    protected String perfekt5p = "";
    protected String present6p = "";
    protected String imperfekt6p = "";
    protected String perfekt6p = "";

    /**
     * Stays null until setExamples is called. VerbLesson.buildSentenceItems iterates this list
     * without a null check, so it must be set before the lesson's sentence items are built.
     */
    protected List<Example> examples = null;

    /**
     * The argument order differs from the field order: the 3p forms come first, and present1p
     * comes before imperfekt1p. Callers must pass values in this exact order, because every
     * parameter is a String and a swap compiles silently.
     */
    public Verb(
            int verbNumber,
            int verbId,
            String present3p,
            String imperfekt3p,
            String perfekt3p,
            String present1p,
            String imperfekt1p,
            String perfekt1p,
            String present2p,
            String imperfekt2p,
            String perfekt2p,
            String present4p,
            String imperfekt4p,
            String perfekt4p,
            String present5p,
            String imperfekt5p,
            String perfekt5p,
            String present6p,
            String imperfekt6p,
            String perfekt6p
    ) {
        super();
        this.verbNumber = verbNumber;
        this.present3p = present3p;
        this.imperfekt3p = imperfekt3p;
        this.perfekt3p = perfekt3p;
        this.present1p = present1p;
        this.imperfekt1p = imperfekt1p;
        this.perfekt1p = perfekt1p;
        this.present2p = present2p;
        this.imperfekt2p = imperfekt2p;
        this.perfekt2p = perfekt2p;
        this.present4p = present4p;
        this.imperfekt4p = imperfekt4p;
        this.perfekt4p = perfekt4p;
        this.present5p = present5p;
        this.imperfekt5p = imperfekt5p;
        this.perfekt5p = perfekt5p;
        this.present6p = present6p;
        this.imperfekt6p = imperfekt6p;
        this.perfekt6p = perfekt6p;
    }

    /**
     * Counts the theory rows for verbId and runs insertSQL only when there are none. The count and
     * the insert are two separate statements, and verbId is concatenated into the query text.
     */
    public static void insertTheoryIfAbsent(SQLiteDatabase database, int verbId, String insertSQL) {

        Cursor cursor = database.rawQuery("SELECT * FROM theory WHERE verb_id = " + verbId, null);
        // getCount is never negative, so this test means exactly zero rows.
        if (cursor.getCount() <= 0) {
            database.execSQL(insertSQL);
        }
        cursor.close();
    }

    public String getImperfekt1p() {
        return this.imperfekt1p;
    }

    /**
     * Keeps the given list itself, so later changes to that list show through getExamples.
     */
    public void setExamples(List<Example> examples) {
        this.examples = examples;
    }

    public String getPresent1p() {
        return present1p;
    }

    public String getPerfekt1p() {
        return perfekt1p;
    }

    public String getImperfekt2p() {
        return imperfekt2p;
    }

    public String getPerfekt2p() {
        return perfekt2p;
    }

    public String getPresent2p() {
        return present2p;
    }

    public String getImperfekt3p() {
        return imperfekt3p;
    }

    public String getPerfekt3p() {
        return perfekt3p;
    }

    public String getPresent3p() {
        return present3p;
    }

    public String getImperfekt4p() {
        return imperfekt4p;
    }

    public String getPerfekt4p() {
        return perfekt4p;
    }

    public String getPresent4p() {
        return present4p;
    }

    public String getImperfekt5p() {
        return imperfekt5p;
    }

    public String getPerfekt5p() {
        return perfekt5p;
    }

    public String getPresent5p() {
        return present5p;
    }

    public String getImperfekt6p() {
        return imperfekt6p;
    }

    public String getPerfekt6p() {
        return perfekt6p;
    }

    public String getPresent6p() {
        return present6p;
    }

    public int getVerbNumber() {
        return verbNumber;
    }

    public List<Example> getExamples() {
        return examples;
    }

}
