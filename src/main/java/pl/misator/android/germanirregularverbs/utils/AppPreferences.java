/*
 * Gives the app one shared accessor for its default SharedPreferences, built from the Context
 * passed to the first getInstance call; contexts passed on later calls are ignored.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences
{
    protected static AppPreferences instance;
    protected Context context;

    private AppPreferences(Context context)
    {
        this.context = context;
    }

    public static AppPreferences getInstance(Context context)
    {
        if (instance==null)
            instance = new AppPreferences(context);
        return instance;
    }

    public SharedPreferences getPreferences()
    {
        // Going through getApplicationContext keeps the default preferences file the same
        // whichever activity or service created the instance.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public SharedPreferences.Editor getEditor()
    {
        // Each call returns a new editor, and nothing is stored until the caller calls apply or
        // commit on it.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit();
    }

}
