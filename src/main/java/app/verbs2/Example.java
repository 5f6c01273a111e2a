/*
 * Holds one example sentence with its translation. Sentence rows for a verb are inserted only
 * while that verb has fewer than three rows in theory_sentence.
 */
package app.verbs2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Example {

    protected String sentence = null;
    protected String translation = null;

    public Example(int id, int verbId, String sentence, String translation) {
        this.sentence = sentence;
        this.translation = translation;
    }

    public static void insertSentenceIfAbsent(SQLiteDatabase database, int verbId, String insertSQL) {
        Cursor cursor = database.rawQuery("SELECT * FROM theory_sentence WHERE verb_id = " + verbId, null);
        // For example, with two existing rows the insert runs; with three or more it is skipped.
        // insertSQL runs as given, and verbId is concatenated into the query.
        if(cursor.getCount() < 3) {
            database.execSQL(insertSQL);
        }
        cursor.close();
    }

    public String getTranslation() {
        return this.translation;
    }

    public String getSentence() {
        return this.sentence;
    }
}
