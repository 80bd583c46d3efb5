/*
 * Streams the payload of one element stored in a RingBufferFile, reading straight from its
 * RandomAccessFile. The constructor skips the element's 4-byte length header. Each read seeks to
 * the current position, moves it forward through wrapPosition and lowers remaining; once remaining
 * reaches zero, reads return -1.
 */
package com.a.a.queuefile;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/** Reads one of the elements inside a {@link RingBufferFile}. */
public final class QueueInputStream extends InputStream {

  public int position;
  public int remaining;
  public final RingBufferFile queueFile;

  public QueueInputStream(RingBufferFile queueFile, RingElement element) {
    this.queueFile = queueFile;
    this.position = queueFile.wrapPosition(element.position + 4);
    this.remaining = element.length;
  }

  @Override
  public final int read() throws IOException {
    if (remaining == 0) {
      return -1;
    }
    queueFile.raf.seek(position);
    int result = queueFile.raf.read();
    position = queueFile.wrapPosition(position + 1);
    remaining--;
    return result;
  }

  @Override
  public final int read(byte[] buffer, int offset, int count) throws IOException {
    if (buffer == null) {
      throw new NullPointerException("buffer");
    }
    // ORing offset and count keeps a set sign bit, so the test is negative whenever either
    // argument is negative.
    if ((offset | count) < 0 || count > buffer.length - offset) {
      throw new ArrayIndexOutOfBoundsException();
    }
    if (remaining <= 0) {
      return -1;
    }
    if (count > remaining) {
      count = remaining;
    }
    int start = queueFile.wrapPosition(position);
    int fileLength = queueFile.fileLength;
    RandomAccessFile raf = queueFile.raf;
    if (start + count <= fileLength) {
      raf.seek(start);
      raf.readFully(buffer, offset, count);
    } else {
      // The element wraps around the end of the file.
      int beforeEof = fileLength - start;
      // Data past the end of the file continues at offset 16. For example, start 4090, count 20
      // and fileLength 4096 read 6 bytes here and the remaining 14 from offset 16.
      raf.seek(start);
      raf.readFully(buffer, offset, beforeEof);
      raf.seek(16L);
      raf.readFully(buffer, offset + beforeEof, count - beforeEof);
    }
    position = queueFile.wrapPosition(position + count);
    remaining -= count;
    return count;
  }
}
