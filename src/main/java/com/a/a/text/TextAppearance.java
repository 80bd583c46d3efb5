/*
 * Reads text-appearance attributes from a style resource once and applies them to a TextPaint:
 * typeface, fake bold or skew, size, letter spacing, colour and shadow. The typeface either comes
 * from a font resource available synchronously, or starts as a resolveTypeface fallback while
 * fetchFontAsync loads the resource and reports through an h callback. typeface and fontResolved
 * are shared mutable state: once fontResolved is true, later calls reuse the stored typeface
 * instead of loading again.
 */
package com.a.a.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.a.a.R2.h;
import com.a.a.R2.o;
import com.a.a.k3.m;

public final class TextAppearance {
    public final String fontFamilyName;
    public final int fontFamilyResId;
    /**
     * Defaults to 1; resolveTypeface maps 1, 2 and 3 to sans serif, serif and monospace, and
     * anything else to the default typeface.
     */
    public final int fontType;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    /**
     * Set by successful or failed loads and when there is no font resource; loadTypeface returns
     * early once it is true.
     */
    public boolean fontResolved = false;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public ColorStateList textColor;
    public float textSize;
    public Typeface typeface;
    /**
     * Typeface style bits, 1 bold and 2 italic; applied to every created typeface and faked in
     * applyFontToPaint where the typeface lacks them.
     */
    public final int textStyle;

    /**
     * Each TypedArray is recycled before the next one is obtained; missing attributes leave text
     * size, style and shadow values at 0.
     */
    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, m.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(m.TextAppearance_android_textSize, 0);
        int textColorIndex = m.TextAppearance_android_textColor;
        this.textColor = com.a.a.K4.b.n(context, obtainStyledAttributes, textColorIndex);
        com.a.a.K4.b.n(context, obtainStyledAttributes, m.TextAppearance_android_textColorHint);
        com.a.a.K4.b.n(context, obtainStyledAttributes, m.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(m.TextAppearance_android_textStyle, 0);
        int typefaceIndex = m.TextAppearance_android_typeface;
        this.fontType = obtainStyledAttributes.getInt(typefaceIndex, 1);
        int fontFamilyIndex = m.TextAppearance_fontFamily;
        // fall back to the platform attribute when the app attribute is absent
        int fontFamilyAttr = !obtainStyledAttributes.hasValue(fontFamilyIndex) ? m.TextAppearance_android_fontFamily : fontFamilyIndex;
        // An id of 0 means there is no font resource, and fetchFontAsync then treats the fallback
        // typeface as final without loading.
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(fontFamilyAttr, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(fontFamilyAttr);
        obtainStyledAttributes.getBoolean(m.TextAppearance_textAllCaps, false);
        this.shadowColor = com.a.a.K4.b.n(context, obtainStyledAttributes, m.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(m.TextAppearance_android_shadowDx, 0);
        this.shadowDy = obtainStyledAttributes.getFloat(m.TextAppearance_android_shadowDy, 0);
        this.shadowRadius = obtainStyledAttributes.getFloat(m.TextAppearance_android_shadowRadius, 0);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, m.MaterialTextAppearance);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(m.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = obtainStyledAttributes2.getFloat(m.MaterialTextAppearance_android_letterSpacing, 0);
        obtainStyledAttributes2.recycle();
    }

    /**
     * When hasCachedFont succeeds, the font is loaded and applied directly and callback is not
     * notified. Otherwise the paint gets the fallback typeface at once, and fetchFontAsync,
     * through PaintFontCallback, applies any typeface passed to R and forwards it to callback.
     */
    public final void applyFont(Context context, TextPaint textPaint, h callback) {
        if (hasCachedFont(context)) {
            applyFontToPaint(context, textPaint, loadTypeface(context));
        } else {
            resolveTypeface();
            applyFontToPaint(context, textPaint, this.typeface);
            fetchFontAsync(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        float skewX;
        Typeface adjusted = o.t(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }
        textPaint.setTypeface(typeface);
        // fake the requested style bits that the typeface itself lacks
        int missingStyle = this.textStyle & (~typeface.getStyle());
        // Example: textStyle 3 on a typeface whose style is 1 leaves missingStyle 2, so there is
        // no fake bold but a skew of -0.25.
        textPaint.setFakeBoldText((missingStyle & 1) != 0);
        if ((missingStyle & 2) != 0) {
            skewX = -0.25F;
        } else {
            skewX = 0.0F;
        }
        textPaint.setTextSkewX(skewX);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void fetchFontAsync(Context context, h callback) {
        // A synchronously available font goes through loadTypeface, which sets fontResolved, so
        // the callback below is answered at once.
        if (hasCachedFont(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        if (this.fontFamilyResId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.R(this.typeface, true);
            return;
        }
        try {
            com.a.a.N.a fontCallback = new FontLoadAdapter(this, callback);
            ThreadLocal threadLocal = com.a.a.N.m.a_2;
            if (context.isRestricted()) {
                fontCallback.a(-4);
            } else {
                // The adapter's j and k, when invoked, set fontResolved and forward to callback.
                com.a.a.N.m.b(context, this.fontFamilyResId, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Any failure marks the font resolved, so later calls keep the fallback typeface
            // instead of retrying, and an integer code is reported through Q.
            this.fontResolved = true;
            callback.Q(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontResolved = true;
            callback.Q(-3);
        }
    }

    /**
     * Returns true only for a nonzero resource id, an unrestricted context and a non-null result
     * from N.m.b called without a callback. That typeface itself is discarded, and loadTypeface
     * fetches it again.
     */
    public final boolean hasCachedFont(Context context) {
        Typeface typeface;
        if (this.fontFamilyResId != 0) {
            ThreadLocal threadLocal = com.a.a.N.m.a_2;
            if (!context.isRestricted()) {
                typeface = com.a.a.N.m.b(context, this.fontFamilyResId, new TypedValue(), 0, null, false, true);
            } else {
                typeface = null;
            }
        } else {
            typeface = null;
        }
        if (typeface != null) {
            return true;
        }
        return false;
    }

    public final Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = com.a.a.N.m.a(context, this.fontFamilyResId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        // Whether the load returned a font, returned null, threw, or was skipped for a restricted
        // context, resolveTypeface fills any null typeface, and fontResolved ends further
        // attempts.
        resolveTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    /**
     * Only fills a null typeface, first from fontFamilyName and then from fontType, applying
     * textStyle; an existing typeface is never replaced.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int style = this.textStyle;
        if (typeface == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, style);
        }
        // Example: no family name, fontType 2 and textStyle 1 give Typeface.create(Typeface.SERIF,
        // 1), a bold serif.
        if (this.typeface == null) {
            int type = this.fontType;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            Typeface baseTypeface = this.typeface;
            this.typeface = Typeface.create(baseTypeface, style);
        }
    }

    public final void updateDrawState(Context context, TextPaint textPaint, h callback) {
        applyFont(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // The colour is picked for the paint's drawableState; without a colour list it falls back
        // to -16777216, opaque black.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList shadowColorList = this.shadowColor;
        int colorForState = shadowColorList != null ? shadowColorList.getColorForState(textPaint.drawableState, shadowColorList.getDefaultColor()) : 0;
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        // A null shadow colour list yields colour 0, and a radius of 0 removes the shadow layer.
        textPaint.setShadowLayer(radius, dx, dy, colorForState);
    }
}
