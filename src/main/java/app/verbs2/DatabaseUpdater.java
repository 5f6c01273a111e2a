/*
 * Runs batches of SQL stored in string-array resources against a SQLite database. The preload
 * method and update methods 2 to 8 each read one array and pass it to executeStatements. Every
 * statement of a batch runs in one transaction, so an SQLException rolls back the whole batch and
 * the method returns false.
 */
package app.verbs2;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import app.log.DebugLog;
import pl.misator.android.germanirregularverbs.free.R;

public class DatabaseUpdater {

    public static boolean runSqlPreload(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlPreload));
    }

    protected static boolean executeStatements(SQLiteDatabase database, Context context, String[] statements) {
        database.beginTransaction();
        try {

            for (String allStatements : statements) {
                // One array item may hold several statements. String.split drops trailing empty
                // strings, so "A;B;" yields two statements. A semicolon inside an SQL string
                // literal is split on as well.
                String[] statementsArray = allStatements.split(";");
                for (String sql : statementsArray) {
                    database.execSQL(sql);
                }
            }

            // Without this call, endTransaction rolls back everything executed above.
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            DebugLog.log(e.getMessage());
            // The finally block still ends the transaction, rolling it back, before false is
            // returned. Exceptions other than SQLException are not caught and propagate after that
            // rollback.
            return false;
        } finally {
            database.endTransaction();
        }
        return true;
    }

    public static boolean runSqlUpdate2(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlUpdate2));
    }

    public static boolean runSqlUpdate3(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlUpdate3));
    }

    public static boolean runSqlUpdate4(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlUpdate4));
    }

    public static boolean runSqlUpdate5(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlUpdate5));
    }

    public static boolean runSqlUpdate6(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlUpdate6));
    }

    public static boolean runSqlUpdate7(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlUpdate7));
    }

    public static boolean runSqlUpdate8(SQLiteDatabase database, Context context) {
        return executeStatements(database, context, context.getResources().getStringArray(R.array.sqlUpdate8));
    }

}
