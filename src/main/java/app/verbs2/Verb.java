package app.verbs2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Holds all forms and translations of one verb. Fields start as empty strings, but the constructor
 * overwrites each one with its argument as given, so a null argument leaves that field null.
 */
public class Verb {

    protected int verbNumber = 0;
    protected String infinitive = "";
    protected String pastSimple = "";
    protected String presentSimple = "";
    protected String pastParticiple = "";
    protected String pastSimpleAlt = "";
    protected String pastParticipleAlt = "";
    protected String translation = "";
    protected String translationAlt = "";
    protected String translationShort = "";
    protected String presentPerfect = "";
    protected String presentPerfectAlt = "";
    protected String futureSimple = "";
    protected String futureSimpleAlt = "";
    protected String conditional = "";
    protected String conditionalAlt = "";
    protected String imperative = "";
    protected String imperativeAlt = "";
    protected String subjunctive = "";

    /**
     * Stays null until setExamples is called, and getExamples returns that null as is.
     */
    protected List<Example> examples = null;

    /**
     * The argument order differs from the field order: translations come first, and presentSimple
     * comes before infinitive. Callers must pass values in this exact order, because every
     * parameter is a String and a swap compiles silently.
     */
    public Verb(
            int verbNumber,
            int category,
            String translation,
            String translationAlt,
            String translationShort,
            String presentSimple,
            String infinitive,
            String pastSimple,
            String pastParticiple,
            String pastSimpleAlt,
            String pastParticipleAlt,
            String presentPerfect,
            String presentPerfectAlt,
            String futureSimple,
            String futureSimpleAlt,
            String conditional,
            String conditionalAlt,
            String imperative,
            String imperativeAlt,
            String subjunctive
    ) {
        super();
        this.verbNumber = verbNumber;
        this.translation = translation;
        this.translationAlt = translationAlt;
        this.translationShort = translationShort;
        this.presentSimple = presentSimple;
        this.infinitive = infinitive;
        this.pastSimple = pastSimple;
        this.pastParticiple = pastParticiple;
        this.pastSimpleAlt = pastSimpleAlt;
        this.pastParticipleAlt = pastParticipleAlt;
        this.presentPerfect = presentPerfect;
        this.presentPerfectAlt = presentPerfectAlt;
        this.futureSimple = futureSimple;
        this.futureSimpleAlt = futureSimpleAlt;
        this.conditional = conditional;
        this.conditionalAlt = conditionalAlt;
        this.imperative = imperative;
        this.imperativeAlt = imperativeAlt;
        this.subjunctive = subjunctive;
    }

    /**
     * Runs insertSQL only when theory has no row with this verb_id, so repeating the call for the
     * same id inserts nothing. The check only looks at verbId, and insertSQL is executed exactly
     * as given. The guard is therefore only meaningful if insertSQL writes a row for that same
     * verbId.
     */
    public static void insertTheoryIfAbsent(SQLiteDatabase database, int verbId, String insertSQL) {

        Cursor cursor = database.rawQuery("SELECT * FROM theory WHERE verb_id = " + verbId, null);
        if (cursor.getCount() <= 0) {
            database.execSQL(insertSQL);
        }
        cursor.close();
    }

    public String getInfinitive() {
        return this.infinitive;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are visible through
     * getExamples.
     */
    public void setExamples(List<Example> examples) {
        this.examples = examples;
    }

    public String getPresentSimple() {
        return presentSimple;
    }

    public String getPastSimple() {
        return pastSimple;
    }

    public String getPastSimpleAlt() {
        return pastSimpleAlt;
    }

    public String getPastParticipleAlt() {
        return pastParticipleAlt;
    }

    public String getPastParticiple() {
        return pastParticiple;
    }

    public String getTranslationAlt() {
        return translationAlt;
    }

    public String getTranslationShort() {
        return translationShort;
    }

    public String getTranslation() {
        return translation;
    }

    public String getPresentPerfectAlt() {
        return presentPerfectAlt;
    }

    public String getFutureSimple() {
        return futureSimple;
    }

    public String getPresentPerfect() {
        return presentPerfect;
    }

    public String getConditional() {
        return conditional;
    }

    public String getConditionalAlt() {
        return conditionalAlt;
    }

    public String getFutureSimpleAlt() {
        return futureSimpleAlt;
    }

    public String getImperativeAlt() {
        return imperativeAlt;
    }

    public String getSubjunctive() {
        return subjunctive;
    }

    public String getImperative() {
        return imperative;
    }

    public int getVerbNumber() {
        return verbNumber;
    }

    public List<Example> getExamples() {
        return examples;
    }

}
