/*
 * Measures text width with one shared TextPaint and keeps the last width until a dirty flag is set
 * again. h applies a TextAppearance to the paint, takes drawable state from the delegate and marks
 * the width dirty. When a font finishes loading later, or fails to load, the callback also marks
 * it dirty and calls the delegate's a(). The delegate is held through a WeakReference, so each use
 * checks it for null first.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class q_2
{
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    private final TextPaint a = new TextPaint(1);

    private final TextAppearanceFontCallback b = new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrieved(final Typeface typeface, final boolean fontResolvedSynchronously) {
            // A font resolved synchronously arrives while h is still running, and h sets the dirty
            // flag itself afterward.
            if (fontResolvedSynchronously) {
                return;
            }
            q_2.this.d = true;
            final b_2 textDelegate = q_2.this.e.get();
            if (textDelegate != null) {
                textDelegate.a();
            }
        }
        
        @Override
        public void onFontRetrievalFailed(final int reason) {
            q_2.this.d = true;
            final b_2 textDelegate = q_2.this.e.get();
            if (textDelegate != null) {
                textDelegate.a();
            }
        }
    };
    /**
     * Starts true so that the first call to f measures.
     */
    private boolean d = true;
    private TextAppearance f;
    private float c;
    private WeakReference<b_2> e;
    
    public q_2(final b_2 delegate) {
        this.e = new WeakReference<b_2>(null);
        this.g(delegate);
    }
    
    private float c(final CharSequence charSequence) {
        // Null text has a width of 0.
        if (charSequence == null) {
            return 0.0f;
        }
        return this.a.measureText(charSequence, 0, charSequence.length());
    }
    
    public TextAppearance d() {
        return this.f;
    }
    
    public TextPaint e() {
        return this.a;
    }
    
    public float f(final String s) {
        // While the flag is clean the cached width comes back and s is ignored, so a different
        // string gets the old width until i(true) or a font change marks it dirty.
        if (!this.d) {
            return this.c;
        }
        this.c = this.c(s);
        this.d = false;
        return this.c;
    }
    
    public void g(final b_2 textDelegate) {
        this.e = new WeakReference<b_2>(textDelegate);
    }
    
    public void h(final TextAppearance textAppearance, final Context context) {
        // Compared by reference, so passing the same appearance again does nothing, and the
        // delegate is not notified.
        if (this.f == textAppearance) {
            return;
        }
        this.f = textAppearance;
        if (textAppearance != null) {
            textAppearance.updateMeasureState(context, this.a, this.b);
            final b_2 textDelegate = this.e.get();
            if (textDelegate != null) {
                // drawableState is set between the measure and draw updates so that
                // updateDrawState can choose colors for the current state.
                this.a.drawableState = textDelegate.getState();
            }
            textAppearance.updateDrawState(context, this.a, this.b);
            this.d = true;
        }
        // The delegate is notified even when the appearance is set to null.
        final b_2 textDelegate2 = this.e.get();
        if (textDelegate2 != null) {
            textDelegate2.a();
            textDelegate2.onStateChange(textDelegate2.getState());
        }
    }
    
    public void i(final boolean dirty) {
        this.d = dirty;
    }
    
    public void j(final Context context) {
        // Needs h to have set a non-null appearance first.
        this.f.updateDrawState(context, this.a, this.b);
    }
    
    public interface b_2
    {
        void a();
        
        int[] getState();
        
        boolean onStateChange(final int[] state);
    }
}
