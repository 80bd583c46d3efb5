// Stand-in for the TagSoup parser under its scrambled name (the real one is org.ccil.cowan.tagsoup.Parser in android-all): the fields callers set, handed on at parse.
package com.a.a.Z5;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class f extends Parser {
    public Object a_2, b, c, d, e, s, t, v, w, x, y, z, A, B;
    public boolean i, j, k, l, m, n, o, p, q, u, C;
    public HashMap r;

    @Override
    public void parse(InputSource input) throws IOException, SAXException {
        if (a_2 instanceof ContentHandler) {
            setContentHandler((ContentHandler) a_2);
        }
        if (r != null) {
            for (Object entry : r.entrySet()) {
                Map.Entry feature = (Map.Entry) entry;
                try {
                    setFeature((String) feature.getKey(), (Boolean) feature.getValue());
                } catch (SAXException ignore) {
                    // the map held it without checking
                }
            }
        }
        super.parse(input);
    }
}
