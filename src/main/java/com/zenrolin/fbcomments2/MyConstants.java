package com.zenrolin.fbcomments2;

/**
 * Switches for the ads and the action bar's message icon.
 */
public class MyConstants
{
    public static boolean SHOW_BANNER = true;
    public static boolean SHOW_INTERSTITIAL = true;
    public static boolean MSG_ON = true;
}
