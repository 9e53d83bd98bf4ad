/*
 * Holds the suspended state of SyncedFileWriter.writeTo: the last resumed value, a label, and the
 * two output streams kept across suspension. invokeSuspend stores the value, sets the top bit of
 * label and calls writeTo again with itself, so writeTo can pick up from the saved fields.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileWriteContinuation extends Continuation3 {

  public Object result;

  public int label;

  public FileOutputStream primaryStream;

  public FileOutputStream backupStream;

  public final SyncedFileWriter owner;

  public FileWriteContinuation(SyncedFileWriter synchronizedFile, Continuation3 continuation) {
    super(continuation);
    this.owner = synchronizedFile;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.writeTo(null, this);
  }
}
