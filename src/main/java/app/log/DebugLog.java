/*
 * Logs a debug message under a fixed tag, prefixed with the file, method and line of log's caller,
 * read from stack frame 1, since frame 0 is log itself.
 */
package app.log;

import android.util.Log;

public class DebugLog
{
    public static void log(final String s) {
        final StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        Log.d("GIVBF", stackTraceElement.getFileName() + ":" + stackTraceElement.getMethodName() + " [" + stackTraceElement.getLineNumber() + "] " + s);
    }
}
