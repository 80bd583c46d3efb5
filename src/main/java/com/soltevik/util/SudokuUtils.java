/*
 * Static helpers for building display texts and loading bundled text resources. The join methods
 * turn cells, objects, ints or the set bits of a BitSet into comma lists with a distinct last
 * separator, taking the word for LabelIds.and from Labels when asked. format fills indexed
 * placeholders, and unionAll merges sets with a size check. Resource loading reads a path opened
 * by Labels as UTF-8 through one shared buffer and falls back to an HTML error page naming the
 * path when the stream is missing or reading fails.
 */
package com.soltevik.util;

import com.soltevik.model.Cell;
import com.soltevik.app.text.LabelIds;
import com.soltevik.app.text.Labels;
import com.a.a.game.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.BitSet;

public abstract class SudokuUtils {
   /**
    * Shared read buffer; readers lock on it while filling.
    */
   public static final char[] charBuffer = new char[4096];
   public static boolean enabled = true;

   public static BitSet singletonBitSet(int bit) {
      // The size hint 10 fits digits 0–9; larger bits still work.
      BitSet set = new BitSet(10);
      set.set(bit);
      return set;
   }

   public static String format(String pattern, Object... args) {
      for(int i = 0; i < args.length; ++i) {
         // Arguments are applied in index order to the already updated text, so text inserted
         // earlier can be matched by a later placeholder; a null argument throws.
         pattern = pattern.replace(StringUtils.enclose(i, "{", "}"), args[i].toString());
      }

      return pattern;
   }

   public static String joinCells(Cell[] cells, String lastSeparator) {
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < cells.length; ++i) {
         // The last separator stands alone with no comma before it, so three items with " or "
         // give "A, B or C", two give "A or B" and one gives just "A".
         if (i > 0 && i == cells.length - 1) {
            builder.append(lastSeparator);
         } else if (i > 0) {
            builder.append(", ");
         }

         builder.append(cells[i].toString());
      }

      return builder.toString();
   }

   public static String joinObjectsWithAnd(Object[] objects) {
      String and = Labels.getText(LabelIds.and);
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < objects.length; ++i) {
         // Here the label gets a space on each side, so three items give "x, y and z" when the
         // label reads "and".
         if (i > 0) {
            String separator;
            if (i < objects.length - 1) {
               separator = ", ";
            } else {
               StringBuilder andBuilder = new StringBuilder(" ");
               andBuilder.append(and);
               andBuilder.append(" ");
               separator = andBuilder.toString();
            }

            builder.append(separator);
         }

         builder.append(objects[i].toString());
      }

      return builder.toString();
   }

   public static String joinBits(BitSet set, String lastSeparator) {
      // Bits come out in ascending order; {2, 5, 7} with " and " gives "2, 5 and 7".
      int[] bits = new int[set.cardinality()];
      int bit = set.nextSetBit(0);

      int count;
      for(count = 0; bit >= 0; ++count) {
         bits[count] = bit;
         bit = set.nextSetBit(bit + 1);
      }

      return joinInts(bits, lastSeparator);
   }

   public static String joinIntsWithAnd(int[] values) {
      String and = Labels.getText(LabelIds.and);
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < values.length; ++i) {
         if (i > 0) {
            String separator;
            if (i < values.length - 1) {
               separator = ", ";
            } else {
               StringBuilder andBuilder = new StringBuilder(" ");
               andBuilder.append(and);
               andBuilder.append(" ");
               separator = andBuilder.toString();
            }

            builder.append(separator);
         }

         builder.append(Integer.toString(values[i]));
      }

      return builder.toString();
   }

   public static String joinInts(int[] values, String lastSeparator) {
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < values.length; ++i) {
         if (i > 0 && i == values.length - 1) {
            builder.append(lastSeparator);
         } else if (i > 0) {
            builder.append(", ");
         }

         builder.append(values[i]);
      }

      return builder.toString();
   }

   /**
    * Returns null as soon as any set is empty, or, unless anyCount is set, when the union does not
    * hold exactly expectedCount bits. For example, {1,2} and {2,3} give {1,2,3} with expectedCount
    * 3 and null with expectedCount 2. An empty array yields an empty set only with anyCount or
    * with expectedCount 0.
    */
   public static BitSet unionAll(BitSet[] sets, int expectedCount, boolean anyCount) {
      BitSet result = new BitSet();

      for(BitSet set : sets) {
         if (set.isEmpty()) {
            return null;
         }

         result.or(set);
      }

      if (!anyCount && result.cardinality() != expectedCount) {
         result = null;
      }

      return result;
   }

   public static BitSet bitSetOf(int bit) {
      return singletonBitSet(bit);
   }

   public static BitSet singlex(int bit) {
      return singletonBitSet(bit);
   }

   /** The text of the first of the paths that exists, or the error page for the first path. */
   public static String loadResourceText(String[] paths) {
      for (String path : paths) {
         // Each path is opened once just to test it and closed, then the single-path overload
         // opens it again.
         InputStream stream = Labels.openStream(path);
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException ignore) {
            }
            return loadResourceText(path);
         }
      }
      // An empty array throws ArrayIndexOutOfBoundsException here.
      return loadResourceText(paths[0]);
   }

   public static String loadText(String path) {
      return loadResourceText(path);
   }

   public static String loadResourceText(String path) {
      String text;
      try {
         InputStream stream = Labels.openStream(path);
         if (stream != null) {
            InputStreamReader streamReader = new InputStreamReader(stream, "utf-8");
            Reader reader = new BufferedReader(streamReader, 4096);
            StringBuilder builder = new StringBuilder();
            // the read buffer is shared between callers
            synchronized (charBuffer) {
               // Stops at end of stream, when read returns -1.
               for (int read = reader.read(charBuffer); read > 0; read = reader.read(charBuffer)) {
                  builder.append(charBuffer, 0, read);
               }
            }

            // Closing the reader also closes the stream from Labels.
            reader.close();
            text = builder.toString();
         } else {
            text = "<html><body>Error while loading resource: {0}</body></html>".replace("{0}", path);
         }
      } catch (IOException exception) {
         // The failure is queued in DebugLog and sent to the Android log, then answered with the
         // same error page as a missing resource.
         DebugLog.error(SudokuUtils.class.getSimpleName(), exception.getMessage(), exception);
         text = "<html><body>Error while loading resource: {0}</body></html>".replace("{0}", path);
      }

      return text;
   }
}
