package com.zenrolin.fbcomments2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's int preferences, all kept in one file. A key that was never written reads 0.
 */
public class SharedMemory
{
    private static final String PREFERENCES_NAME = "fbcomments2";

    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void WritePrefernces(Context context, String key, int value)
    {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int ReadIntPreferences(Context context, String key)
    {
        return preferences(context).getInt(key, 0);
    }
}
