package com.a.a.queuefile;

import java.io.IOException;

/** Reads a single element. */
public interface ElementReader {
  /**
   * Once the element's bytes are consumed, the stream returns -1.
   */
  void readElement(QueueInputStream in, int byteCount) throws IOException;
}
