/*
 * Turns SAX element and text callbacks from one parse into styled text. startElement records each
 * open tag and the offset where its text begins, characters appends text with white space
 * collapsed, and endElement closes the innermost matching tag and covers the text since its offset
 * with a span. The spannable, openTags and started fields are shared by these callbacks, which
 * must arrive in document order.
 */
package com.app.core.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.onegravity.sudoku.converter.LinkSpan;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;

import java.util.ArrayList;

/**
 * Builds the hint text from parsed HTML: text goes into spannable, and each formatting element
 * leaves a {@link ValueHolder} span over its text whose value is the span to show (links open
 * through the listener). Block elements start new lines; started is set once text has begun.
 */
public final class HtmlBuilder implements ContentHandler {
    public final LinkClickListener listener;
    public final Context context;
    public SpannableStringBuilder spannable = new SpannableStringBuilder();
    public boolean started;
    /** The open elements: name, start offset and href, in nesting order. */
    public final ArrayList<Object[]> openTags = new ArrayList<>();

    public HtmlBuilder(LinkClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * br is listed here too, though startElement handles it before this check. The h[1-6] pattern
     * matches the headings h1 to h6.
     */
    private static boolean isBlock(String tag) {
        return tag.equals("p") || tag.equals("div") || tag.equals("ul") || tag.equals("ol") || tag.equals("li")
                || tag.equals("br") || tag.matches("h[1-6]");
    }

    /**
     * Breaks only after text has begun and never twice in a row. For example, "<p>a</p><p>b</p>"
     * gives "a\nb\n", and a leading block adds no empty first line.
     */
    private void newLine() {
        int length = spannable.length();
        if (started && length > 0 && spannable.charAt(length - 1) != '\n') {
            spannable.append('\n');
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        String tag = localName.toLowerCase();
        // br is never added to openTags, so its end event finds no match and does nothing.
        if (tag.equals("br")) {
            spannable.append('\n');
            return;
        }
        if (isBlock(tag)) newLine();
        // The href is null when the attribute is absent, and only "a" uses it.
        openTags.add(new Object[] { tag, spannable.length(), atts.getValue("href") });
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String tag = localName.toLowerCase();
        // Searching from the end closes the innermost open element of that name. An end tag with
        // no open match is ignored.
        for (int i = openTags.size() - 1; i >= 0; i--) {
            Object[] open = openTags.get(i);
            if (!open[0].equals(tag)) continue;
            openTags.remove(i);
            int start = (Integer) open[1];
            Object span = null;
            if (tag.equals("b") || tag.equals("strong") || tag.matches("h[1-6]")) {
                span = new StyleSpan(Typeface.BOLD);
            } else if (tag.equals("i") || tag.equals("em")) {
                span = new StyleSpan(Typeface.ITALIC);
            } else if (tag.equals("u")) {
                span = new UnderlineSpan();
            } else if (tag.equals("small")) {
                span = new RelativeSizeSpan(0.8f);
            } else if (tag.equals("li")) {
                span = new BulletSpan(16);
            } else if (tag.equals("a") && open[2] != null) {
                span = new LinkSpan((String) open[2], listener);
            }
            // An element that enclosed no text gets no span. EXCLUSIVE_EXCLUSIVE keeps text
            // appended later outside the span.
            if (span != null && spannable.length() > start) {
                ValueHolder holder = new ValueHolder();
                holder.value = span;
                spannable.setSpan(holder, start, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The break comes after the span is set, so it falls outside the span's range.
            if (isBlock(tag)) newLine();
            return;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // runs of white space count as one space, none at the start of a line
        StringBuilder text = new StringBuilder();
        for (int i = start; i < start + length; i++) {
            char c = ch[i];
            if (Character.isWhitespace(c)) {
                int end = spannable.length() + text.length();
                // An empty buffer counts as '\n', so leading white space is dropped. For example,
                // "  a  b " at the start gives "a b ".
                char last = text.length() > 0 ? text.charAt(text.length() - 1)
                        : spannable.length() > 0 ? spannable.charAt(spannable.length() - 1) : '\n';
                if (end > 0 && last != ' ' && last != '\n') text.append(' ');
            } else {
                text.append(c);
            }
        }
        if (text.length() > 0) {
            // started becomes true only once something is appended.
            started = true;
            spannable.append(text);
        }
    }

    /**
     * Ignorable white space and the remaining callbacks are dropped, since only elements and text
     * shape the output.
     */
    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }
}
