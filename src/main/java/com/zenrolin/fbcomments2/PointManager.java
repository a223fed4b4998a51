package com.zenrolin.fbcomments2;

import android.app.Activity;

public class PointManager
{
    /**
     * Called each time group three, four or five opens. Counts the open under KEY_INT_REWARDED,
     * which gates those cards on the home screen once it passes 1, and spends one point of
     * KEY_AMOUNT, the amount earned from rewarded ads, while any is left.
     */
    public static void ReducePoint(Activity activity)
    {
        int opens = SharedMemory.ReadIntPreferences(activity, "KEY_INT_REWARDED");
        SharedMemory.WritePrefernces(activity, "KEY_INT_REWARDED", opens + 1);
        int amount = SharedMemory.ReadIntPreferences(activity, "KEY_AMOUNT");
        if (amount > 0)
        {
            SharedMemory.WritePrefernces(activity, "KEY_AMOUNT", amount - 1);
        }
    }
}
