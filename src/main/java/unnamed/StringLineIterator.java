/*
 * Iterates over the lines of a string, splitting on "\n", on a lone "\r" or on "\r\n", and leaving
 * out the separators. hasNext finds the next line's end and separator length lazily, and next
 * returns the substring and moves start past the separator. An empty string yields one empty line.
 * A trailing separator yields a final empty line: "a\n" gives "a" and then "".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class StringLineIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
   /**
    * 0 means the next line is not yet computed, 1 means a line is ready and 2 means iteration is
    * done.
    */
   public int state;
   public final String text;
   public int start = 0;
   public int lineEnd;
   /**
    * Starts at 0. It is 1 for "\n" or a lone "\r", 2 for "\r\n", and -1 once the line running to
    * the end of the text has been found.
    */
   public int separatorLength;

   public StringLineIterator(String string) {
      Intrinsics.checkNotNullParameter(string, "string");
      this.text = string;
   }

   // Finds the next line break from start; a separator length of -1 marks the last line.
   private final void calcNext() {
      if (this.separatorLength < 0) {
         this.state = 2;
         return;
      }
      // The default of 2 survives only when a "\r" is followed directly by "\n".
      int separator = 2;
      int end = this.text.length();
      int index = this.start;
      int length = this.text.length();
      while (true) {
         if (index >= length) {
            // Reaching the end of the text makes this the last line, ending at the text's length.
            separator = -1;
            break;
         }
         char currentChar = this.text.charAt(index);
         if (currentChar == '\n' || currentChar == '\r') {
            int nextIndex = index + 1;
            // For "a\r\nb", the first scan stops at index 1 with separator 2, giving "a" and a
            // next start of 3.
            if (currentChar != '\r' || nextIndex >= this.text.length() || this.text.charAt(nextIndex) != '\n') {
               separator = 1;
            }
            end = index;
            break;
         }
         index++;
      }
      this.state = 1;
      this.separatorLength = separator;
      this.lineEnd = end;
   }

   @Override // java.util.Iterator
   public boolean hasNext() {
      int currentState = this.state;
      if (currentState == 0) {
         calcNext();
         // The first check after each next() triggers the scan; later checks only read the cached
         // state.
         return this.state == 1;
      }
      return currentState == 1;
   }

   @Override // java.util.Iterator
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override // java.util.Iterator
   public Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      // Resetting to 0 makes the following hasNext scan for the next line.
      this.state = 0;
      CharSequence line = this.text.subSequence(this.start, this.lineEnd);
      // After the last line, start moves back by one, but it is never read again because calcNext
      // stops on the negative separator length.
      this.start = this.lineEnd + this.separatorLength;
      return line.toString();
   }
}
