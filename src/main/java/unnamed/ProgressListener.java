/*
 * Callbacks for the stages of a load: start, pause, progress, completion, retry and error. Each
 * receives an int, a PeriodIdentifier and an fh4. All but start and pause also take a c14;
 * completion adds a second int, and error adds the IOException and a canceled flag.
 */
package unnamed;

import java.io.IOException;

public interface ProgressListener {

  public void onStarted(
      int bufferFilledBytes, PeriodIdentifier periodIdentifier, fh4 mediaLoadData);

  public void onPaused(
      int bufferFilledBytes, PeriodIdentifier periodIdentifier, fh4 mediaLoadData);

  public void onProgress(
      int bufferFilledBytes,
      PeriodIdentifier periodIdentifier,
      c14 loadEventInfo,
      fh4 mediaLoadData);

  public void onCompleted(
      int bufferFilledBytes,
      PeriodIdentifier periodIdentifier,
      c14 loadEventInfo,
      fh4 mediaLoadData,
      int trackEncryptionData);

  public void onRetry(
      int bufferFilledBytes,
      PeriodIdentifier periodIdentifier,
      c14 loadEventInfo,
      fh4 mediaLoadData);

  public void onError(
      int bufferFilledBytes,
      PeriodIdentifier periodIdentifier,
      c14 loadEventInfo,
      fh4 mediaLoadData,
      IOException error,
      boolean wasCanceled);
}
