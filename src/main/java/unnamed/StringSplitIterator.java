/*
 * Lazily splits a character sequence into string tokens, either at a single character (mode 0,
 * with a SingleCharMatcher2 delimiter) or at a separator string (any other mode). hasNext finds
 * the next token, caches it in nextToken and marks the state ready. next hands that token out and
 * returns the state to not ready, so each token is searched for once. Empty tokens are dropped
 * when the options ask for it. A token limit in remaining lets the last allowed token take the
 * rest of the input.
 */
package unnamed;

import java.util.Iterator;

public final class StringSplitIterator implements Iterator {
   public String nextToken;
   public final int mode;
   public final Object delimiter;
   // 1 ready, 2 not ready, 3 done, 4 failed
   public int state;
   public int nextStart;
   public final boolean omitEmpty;
   public int remaining;
   public final CharSequence input;

   public StringSplitIterator(SplitOptions options, CharSequence input, Object delimiter, int mode) {
      this.mode = mode;
      this.delimiter = delimiter;
      this.state = 2;
      this.nextStart = 0;
      this.omitEmpty = options.omitEmpty;
      this.remaining = Integer.MAX_VALUE;
      this.input = input;
   }

   @Override
   public final boolean hasNext() {
      int state = this.state;
      // State 4 is set while a search runs, so seeing it here means an earlier search did not
      // complete, and the iterator fails.
      if (state != 4) {
         String text = null;
         if (state == 0) {
            throw null;
         }
         if (state != 1) {
            if (state != 3) {
               this.state = 4;
               // start stays fixed for this token while nextStart may move ahead; a search that
               // begins from -1 means the input is used up.
               int start = this.nextStart;

               while (true) {
                  int end = this.nextStart;
                  if (end == -1) {
                     this.state = 3;
                     break;
                  }

                  search:
                  switch (this.mode) {
                     case 0: {
                        int length = this.input.length();
                        Checks.checkPositionIndex(end, length);
                        for (; end < length; end++) {
                           SingleCharMatcher2 matcher = (SingleCharMatcher2) this.delimiter;
                           if (this.input.charAt(end) == matcher.character) {
                              break search;
                           }
                        }
                        end = -1;
                        break;
                     }
                     default: {
                        String separator = (String) this.delimiter;
                        int length = this.input.length();
                        int separatorLength = separator.length();
                        // Candidate offsets run from end up to length minus separatorLength, and
                        // the separator is compared character by character at each offset.
                        int last = length - separatorLength;
                        scan:
                        while (end <= last) {
                           for (int k = 0; k < separatorLength; k++) {
                              if (this.input.charAt(k + end) != separator.charAt(k)) {
                                 end++;
                                 continue scan;
                              }
                           }
                           break search;
                        }
                        end = -1;
                        break;
                     }
                  }

                  int next;
                  if (end == -1) {
                     end = this.input.length();
                     this.nextStart = -1;
                     next = -1;
                  } else {
                     switch (this.mode) {
                        case 0:
                           next = end + 1;
                           break;
                        default:
                           next = ((String) this.delimiter).length() + end;
                           break;
                     }
                     this.nextStart = next;
                  }

                  // An empty separator matches where it starts, which gives next equal to start.
                  // The search then retries one character later, so "abc" split by "" yields "a",
                  // "b" and "c", and stops once nextStart passes the length.
                  if (next == start) {
                     next++;
                     this.nextStart = next;
                     if (next > this.input.length()) {
                        this.nextStart = -1;
                     }
                     continue;
                  }

                  // bounds are read but nothing is trimmed
                  if (start < end) {
                     this.input.charAt(start);
                  }
                  if (start < end) {
                     this.input.charAt(end - 1);
                  }

                  // With ',' and "a,,b", the middle token is empty. If kept it is returned as "";
                  // if dropped, the search restarts after it and "b" follows.
                  if (this.omitEmpty && start == end) {
                     start = this.nextStart;
                     continue;
                  }

                  // When only one more token is allowed, it runs to the end of the input and no
                  // further tokens follow.
                  int remaining = this.remaining;
                  if (remaining == 1) {
                     end = this.input.length();
                     this.nextStart = -1;
                     if (end > start) {
                        this.input.charAt(end - 1);
                     }
                  } else {
                     this.remaining = remaining - 1;
                  }

                  text = this.input.subSequence(start, end).toString();
                  break;
               }

               this.nextToken = text;
               if (this.state != 3) {
                  this.state = 1;
                  return true;
               }
               return false;
            }
            return false;
         }
         return true;
      }
      ExceptionVMUtils.fail();
      return false;
   }

   @Override
   public final Object next() {
      // next relies on hasNext to compute a token when none is cached; resetting the state to 2
      // forces the following hasNext to search again.
      if (this.hasNext()) {
         this.state = 2;
         String token = this.nextToken;
         this.nextToken = null;
         return token;
      }
      Utilities.throwNoSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
