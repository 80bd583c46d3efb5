/*
 * Turns a template and an object into a URL string. buildUrl first resolves the template against
 * the server root, then turns the object's non-null fields into an ordered map with toParamMap. It
 * scans the template for brace expressions and picks a ParamStyle from each expression's first
 * character. Every name an expression uses is removed from the map and written in that style, with
 * iterables, enums, value types and nested objects each handled in their own way. The names left
 * over become query parameters. appendIterable and appendParam do the encoding and any name=
 * prefixes that the style asks for.
 */
package com.app.core.url;

import com.app.core.collect.IterableUtils;
import com.app.core.escape.Escapers;
import com.app.core.reflect.DataUtils;
import com.app.core.reflect.EnumFieldInfo;
import com.app.core.split.CharSeparator;
import com.app.core.util.SplitIterator;
import com.app.core.split.TokenSplitter;
import com.app.core.strategy.SplitStrategy;
import com.a.a.game.StringUtils;
import com.google.api.client.http.GenericUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

/**
 * Expands URL templates containing '{...}' expressions with the fields of an object.
 * Fields that the template does not use are appended as query parameters.
 */

public abstract class UrlBuilder {

    /**
     * Keyed by an expression's first character; buildUrl uses SIMPLE when a character has no
     * entry.
     */
    public static final HashMap formatsByChar = new HashMap<Character, ParamStyle>();

    static {
        // Initializes the ParamStyle constants.
        ParamStyle.values();
    }

    public static String buildUrl(Object builderObject, String serverRoot, String pathTemplate) {
        // Paths beginning with a slash replace the path of the server root.
        if (pathTemplate.startsWith("/")) {
            GenericUrl serverUrl = new GenericUrl(serverRoot);
            serverUrl.setRawPath(null);
            pathTemplate = serverUrl.build() + pathTemplate;
        }
        else if(!pathTemplate.startsWith("http://") && !pathTemplate.startsWith("https://")) {
            pathTemplate = StringUtils.concat(serverRoot, pathTemplate);
        }

        LinkedHashMap<String, Object> params = toParamMap(builderObject);
        StringBuilder url = new StringBuilder();
        // cur always moves just past the '}' of the expression it has handled, so text between
        // expressions is copied unchanged.
        for (int cur = 0, len = pathTemplate.length(); cur < len;) {
            int formatStart = pathTemplate.indexOf('{', cur); // Begin parameters with '{'.
            if (formatStart == -1) {
                url.append(pathTemplate.substring(cur));
                break;
            }
            url.append(pathTemplate.substring(cur, formatStart));
            // The search begins two characters after '{', so an expression holds at least one
            // character, as in "{a}".
            int formatEnd = pathTemplate.indexOf('}', formatStart+2);
            cur = formatEnd + 1;
            String format = pathTemplate.substring(formatStart+1, formatEnd);
            ParamStyle paramStyle = (ParamStyle)formatsByChar.get(format.charAt(0));
            if(paramStyle == null) {
                paramStyle = ParamStyle.SIMPLE;
            }

            boolean firstParam = true;
            CharSeparator separator = new CharSeparator(',');
            SplitStrategy strategy = new SplitStrategy(1, separator);
            TokenSplitter splitter = new TokenSplitter(strategy);
            // The expression is split on commas into names, so "{+path,id}" gives "+path" and
            // "id".
            SplitIterator tokens = new SplitIterator(strategy, splitter, format);
            ArrayList<String> paramNames = new ArrayList<String>();
            while (tokens.hasNext()) {
                paramNames.add((String) tokens.next());
            }
            ListIterator<String> paramIterator = Collections.unmodifiableList(paramNames).listIterator();
            while(paramIterator.hasNext()) {
                String paramName = paramIterator.next();

                // Exploded params are supported for all styles.
                boolean explodeParam = paramName.endsWith("*");
                // Only the first name carries the operator character, and only when the style has
                // a prefix; that character is dropped, so "+path*" becomes "path" with explode
                // set.
                boolean isPathParam = paramIterator.nextIndex() == 1 && paramStyle.prefix != null;

                // Strip param modifier.
                paramName = paramName.substring(
                        isPathParam ? 1 : 0,
                        (explodeParam ? paramName.length() - 1 : paramName.length())
                );

                // Removing the value means a used name is not repeated as a query parameter. A
                // name with no value adds no joiner or prefix.
                Object paramValue = params.remove(paramName);
                if(paramValue == null) {
                    continue;
                }

                // The style's output prefix comes before the first value written, and the joiner
                // separates the later ones.
                if(!firstParam) {
                    url.append(paramStyle.joiner);
                } else {
                    url.append(paramStyle.outputPrefix);
                    firstParam = false;
                }

                String stringValue;

                if (paramValue instanceof Iterator) {
                    stringValue = appendIterable(paramName, (Iterator) paramValue, explodeParam, paramStyle);
                } else if (paramValue instanceof Iterable || paramValue.getClass().isArray()) {
                    stringValue = appendIterable(paramName, IterableUtils.asIterable(paramValue).iterator(), explodeParam, paramStyle);
                } else if (paramValue.getClass().isEnum()) {
                    EnumFieldInfo enumData = EnumFieldInfo.of((Enum<?>) paramValue);
                    if (enumData.name != null) {
                        stringValue = appendParam(paramName, enumData.name, paramStyle);
                    } else {
                        stringValue = appendParam(paramName, paramValue.toString(), paramStyle);
                    }
                }
                else if(DataUtils.isValueType(paramValue.getClass())) {
                    stringValue = appendParam(paramName, paramValue.toString(), paramStyle);
                }
                else {
                    // Any other object is flattened into its own field map.
                    LinkedHashMap<String, Object> mapObject = toParamMap(paramValue);
                    if(!mapObject.isEmpty()) {
                        StringBuilder valueBuilder = new StringBuilder();
                        String valueSeparator = "=";
                        String entrySeparator;

                        // Exploded objects give key=value pairs joined by the style's joiner.
                        // Otherwise keys and values are all joined by commas: the map {a:1,b:2}
                        // under name "p" with named values gives "p=a,1,b,2".
                        if(explodeParam) {
                            entrySeparator = paramStyle.joiner;
                        } else {
                            valueSeparator = ",";
                            entrySeparator = ",";
                            if (paramStyle.namedValues) {
                                valueBuilder.append(Escapers.PARAM_ESCAPER.escape(paramName));
                                valueBuilder.append("=");
                            }
                        }

                        for(Iterator<Map.Entry<String, Object>> i = mapObject.entrySet().iterator(); i.hasNext();) {
                            Map.Entry<String, Object> entry = i.next();
                            String key = ParamStyle.encode(paramStyle, entry.getKey());
                            String value = ParamStyle.encode(paramStyle, entry.getValue().toString());
                            valueBuilder.append(key);
                            valueBuilder.append(valueSeparator);
                            valueBuilder.append(value);
                            if(i.hasNext()) valueBuilder.append(entrySeparator);
                        }
                        stringValue = valueBuilder.toString();
                    }
                    else {
                        // An empty object writes nothing, though the prefix or joiner has already
                        // been added.
                        stringValue = "";
                    }

                }

                url.append(stringValue);
            }
        }

        // Names no expression used, such as fields with no matching template names, are added as
        // query parameters.
        GenericUrl.addQueryParams(params.entrySet(), url, false);

        return url.toString();
    }

    /**
     * Returns "" for an empty iterator. Without explode, items are joined by commas and the name
     * is given once when the style names values: "q=x,y". With explode and named values, every
     * item gets the name, joined by the style's joiner: "q=x", joiner, "q=y".
     */
    public static String appendIterable(final String paramName, final Iterator iterator, boolean explodeParam, ParamStyle paramStyle) {
        String stringValue;
        if(!iterator.hasNext()) {
            stringValue = "";
        }
        else {
            StringBuilder iterableBuilder = new StringBuilder();
            String entrySeparator;
            if(explodeParam) {
                entrySeparator = paramStyle.joiner;
            }
            else {
                entrySeparator = ",";
                if(paramStyle.namedValues) {
                    iterableBuilder.append(Escapers.PARAM_ESCAPER.escape(paramName));
                    iterableBuilder.append("=");
                }
            }

            while(iterator.hasNext()) {
                if(explodeParam && paramStyle.namedValues) {
                    iterableBuilder.append(Escapers.PARAM_ESCAPER.escape(paramName));
                    iterableBuilder.append("=");
                }
                iterableBuilder.append(ParamStyle.encode(paramStyle, iterator.next().toString()));
                if(iterator.hasNext()) iterableBuilder.append(entrySeparator);
            }
            stringValue = iterableBuilder.toString();
        }
        return stringValue;
    }

    /**
     * Keeps only entries whose value is neither null nor a DataUtils null value. The LinkedHashMap
     * keeps the order that DataUtils.toMap returns, which is the order leftover query parameters
     * follow. Keys are cast to String.
     */
    public static LinkedHashMap<String, Object> toParamMap(Object builderObject) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        Map<?, ?> fields = DataUtils.toMap(builderObject);
        for(Map.Entry<?, ?> entry: fields.entrySet()) {
            Object value = entry.getValue();
            if(value != null && !DataUtils.isNullValue(value)) {
                params.put((String) entry.getKey(), value);
            }
        }
        return params;
    }

    /**
     * The value is encoded for the style first; named styles then add the name, so "id" and "a b"
     * give "id=" followed by the encoded value.
     */
    public static String appendParam(String paramName, String value, ParamStyle paramStyle) {
        value = ParamStyle.encode(paramStyle, value);
        if(paramStyle.namedValues) {
            value = StringUtils.concatAll(paramName, "=", value);
        }
        return value;
    }

}
