/*
 * Shows a text one character at a time: animateText clears the view and posts characterAdder on
 * the view's Handler. Each run shows one more character and reposts itself after mDelay until the
 * whole text is visible.
 */
package com.synovan.urduginti;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that types its text out: animateText shows one character more every character delay
 * until the whole text is shown.
 */
public class Typewriter extends TextView {
    private CharSequence mText;
    private int mIndex;
    private long mDelay = 150;
    private final Handler mHandler = new Handler();

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Pre-increments so the first run shows one character. For "abc" the runs show "a",
            // "ab" and "abc", and the third run stops reposting.
            setText(mText.subSequence(0, ++mIndex));
            if (mIndex < mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        setText("");
        // Drops a step still queued from an earlier call. Otherwise both chains would advance
        // mIndex on the new text.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
