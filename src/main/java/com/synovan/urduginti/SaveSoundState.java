/*
 * Keeps two sound on and off switches as booleans in the app-private SharedPreferences file
 * MyPrefs, opened afresh on every call.
 */
package com.synovan.urduginti;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSoundState {
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String SOUNDBACKGROUND ="SoundBackground";
    public static final String SOUNDCOUNTING ="SoundCounting";
    Context mcontext;
    SaveSoundState(Context context)
    {
        mcontext=context;
    }


    public void SaveSoundBackgroundState(Boolean value)
    {
        SharedPreferences sharedpreferences=mcontext.getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedpreferences.edit();
        editor.putBoolean(SOUNDBACKGROUND,value);
        // commit writes before returning, so a screen that reads the setting right after sees the
        // new value; a null value fails when unboxed.
        editor.commit();
    }
    public void SaveSoundCountingState(Boolean value)
    {
        SharedPreferences sharedpreferences=mcontext.getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedpreferences.edit();
        editor.putBoolean(SOUNDCOUNTING,value);
        editor.commit();
    }

    public Boolean GetSoundBackgroundState()
    {
        SharedPreferences sharedpreferences=mcontext.getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
        // An unset key reads as true, so sound is on until switched off.
        return sharedpreferences.getBoolean(SOUNDBACKGROUND,true);
    }
    public Boolean GetSoundCountingState()
    {
        SharedPreferences sharedpreferences=mcontext.getSharedPreferences(MyPREFERENCES,Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(SOUNDCOUNTING,true);
    }
}
