/*
 * Joins the contents of files supplied by an Enumeration of File objects into one InputStream. The
 * constructor opens the first file at once. Both read methods drain the current file and call
 * openNextStream whenever it yields no more data. A null current stream marks the end of all
 * files.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

/**
 * Reads the files of an enumeration one after another as a single stream.
 */
public final class SequenceFileInputStream extends InputStream {
   private InputStream currentStream;
   /**
    * Elements are cast to File only when opened, so another element type throws ClassCastException
    * at that point.
    */
   private final Enumeration streams;

   @Override
   public final int read(byte[] bytes, int off, int len) {
      try {
         InputStream stream = this.currentStream;
         if (stream == null) {
            return -1;
         } else {
            Objects.requireNonNull(bytes);
            if (off >= 0 && len >= 0 && len <= bytes.length - off) {
               if (len == 0) {
                  return 0;
               } else {
                  do {
                     int count;
                     // A result of zero or end of data moves on to the next file, so an empty file
                     // is skipped and -1 comes back only once no file remains.
                     if ((count = stream.read(bytes, off, len)) > 0) {
                        return count;
                     }

                     this.openNextStream();
                     stream = this.currentStream;
                  } while(stream != null);

                  return -1;
               }
            } else {
               throw new IndexOutOfBoundsException();
            }
         }
      } catch (Throwable thrown) {
         // This method declares no IOException, so failures from reading or opening a file are
         // rethrown unchecked, keeping their original type.
         throw rethrow(thrown);
      }
   }

   public SequenceFileInputStream(Enumeration streams) throws IOException {
      this.streams = streams;
      this.openNextStream();
   }

   // Closes the current file and opens the next one, or leaves none open when all are read.
   final void openNextStream() throws IOException {
      InputStream stream = this.currentStream;
      if (stream != null) {
         stream.close();
      }

      this.currentStream = this.streams.hasMoreElements() ? new FileInputStream((File)this.streams.nextElement()) : null;
   }

   @Override
   public final void close() throws IOException {
      // Only the open file is closed; files not yet reached in the enumeration are never opened.
      super.close();
      InputStream stream = this.currentStream;
      if (stream != null) {
         stream.close();
         this.currentStream = null;
      }

   }

   @Override
   public final int read() throws IOException {
      while(true) {
         InputStream stream = this.currentStream;
         if (stream == null) {
            return -1;
         }

         int value;
         if ((value = stream.read()) != -1) {
            return value;
         }

         this.openNextStream();
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
