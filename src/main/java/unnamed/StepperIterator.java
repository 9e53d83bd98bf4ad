/*
 * Pops one saved frame per call and uses it to reposition the Sink and the ByteCursor. An empty
 * stack gives EXHAUSTED. A StopSignal, or a cursor already before the frame's bound, gives
 * END_OF_DATA. A resumed frame gives an empty Optional.
 */
package unnamed;

import j$.util.Optional;

import java.util.ArrayDeque;

public final class StepperIterator
{
  public final ByteCursor cursor;
  public final StackHolder pending;
  public final Sink target;

  public StepperIterator(ByteCursor cursor, Sink target)
  {
    this.cursor = cursor;
    this.target = target;
    this.pending = new StackHolder(2);
  }

  public final Optional<NextResult> nextResult() {
    try {
      ArrayDeque<Entry> stack = this.pending.stack;
      if (stack.isEmpty()) {
        throw new EndOfStack();
      }
      Entry frame = stack.pop();
      long resumePos = frame.position;
      long boundary = frame.bound;
      long repeatState = frame.repeat;
      // The frame was popped before this check, so it is dropped when END_OF_DATA is returned.
      if (cursor.offset < boundary) {
        return Optional.of(NextResult.END_OF_DATA);
      }
      target.seek(resumePos);

      if (repeatState == 0L) {
        // With a repeat value of zero, the cursor is stepped until its offset is at or below the
        // bound.
        while (cursor.offset > boundary) {
          cursor.advance();
        }
        return Optional.empty();
      }
      return Optional.empty();
    } catch (EndOfStack e) {
      return Optional.of(NextResult.EXHAUSTED);
    } catch (StopSignal e) {
      return Optional.of(NextResult.END_OF_DATA);
    } catch (BadArg | BadState ex) {
      throw new AssertionError(ErrorText.of(""), ex);
    }
  }
}
