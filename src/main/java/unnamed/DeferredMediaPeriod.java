/*
 * Media period that can be handed out before its real period exists. It records prepare requests,
 * a callback and a pending seek position, and replays them once createPeriod builds the wrapped
 * period from the factory. Most playback queries delegate straight to wrappedPeriod, so they need
 * createPeriod to have run first. isLoading, continueLoading, prepare and maybeThrowPrepareError
 * handle a missing period. The class registers itself as the wrapped period's callback and relays
 * onPrepared and continue-loading requests to its own callback, passing itself as the source.
 */
package unnamed;

public final class DeferredMediaPeriod implements Config, PeriodCallback {
   public MediaSourceFactory mediaSourceFactory;
   public Config wrappedPeriod;
   public PeriodCallback callback;
   public boolean prepareRequested;
   public final PeriodIdentifier mediaPeriodId;
   public final ComponentHelper allocator;
   public final long startPositionUs;
   /**
    * Starts at the marker value that the code treats as no pending seek. While it holds any other
    * value, it overrides startPositionUs when the period is created or prepared.
    */
   public long pendingSeekUs;

   public DeferredMediaPeriod(PeriodIdentifier mediaPeriodId, ComponentHelper allocator, long startPositionUs) {
      this.mediaPeriodId = mediaPeriodId;
      this.allocator = allocator;
      this.startPositionUs = startPositionUs;
      this.pendingSeekUs = -9223372036854775807L;
   }

   /**
    * mediaSourceFactory must be set before this call; the getClass call acts as the null check.
    */
   public final void createPeriod(PeriodIdentifier id) {
      long positionUs = this.pendingSeekUs;
      // bekleyen konum yoksa başlangıç konumu kullanılır
      if (positionUs == -9223372036854775807L) {
         positionUs = startPositionUs;
      }
      MediaSourceFactory factory = this.mediaSourceFactory;
      factory.getClass();
      Config period = wrappedPeriod = factory.createMediaPeriod(id, this.allocator, positionUs);
      // A prepare request made earlier is replayed on the new period. If a callback was already
      // registered, the period is also prepared at positionUs with this instance as its callback.
      if (prepareRequested) {
         period.prepare();
      }
      if (callback != null) {
         wrappedPeriod.prepare(this, positionUs);
      }
   }

   @Override
   public final void onPrepared(Config period) {
      PeriodCallback callback = this.callback;
      String tag = AudioUtil.TAG;
      callback.onPrepared(this);
   }

   @Override
   public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
      long pendingSeekUs = this.pendingSeekUs;
      // The pending seek is used only when the caller asks for the start position. For example,
      // with start 0 and pending 5000000, a request for 0 gives 5000000, while a request for
      // 2000000 passes through. Either way the pending seek is then cleared, so it applies once.
      long selectPositionUs = pendingSeekUs != -9223372036854775807L && positionUs == startPositionUs ? pendingSeekUs : positionUs;
      this.pendingSeekUs = -9223372036854775807L;
      Config period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, selectPositionUs);
   }

   @Override
   public final void prepare() {
      // The flag is stored even when no period exists yet, so createPeriod can replay it.
      prepareRequested = true;
      Config period = this.wrappedPeriod;
      if (period != null) {
         period.prepare();
      }
   }

   @Override
   public final long getBufferedPositionUs() {
      SequenceableLoader period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      return period.getBufferedPositionUs();
   }

   @Override
   public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      Config period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
   }

   @Override
   public final void maybeThrowPrepareError() {
      Config period = this.wrappedPeriod;
      // Errors come from the period once it exists, otherwise from the factory if one is set. With
      // neither, nothing is thrown.
      if (period != null) {
         period.maybeThrowPrepareError();
         return;
      }
      MediaSourceFactory factory = this.mediaSourceFactory;
      if (factory != null) {
         factory.maybeThrowError();
      }
   }

   @Override
   public final long seekToUs(long positionUs) {
      Config period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      return period.seekToUs(positionUs);
   }

   @Override
   public final void discardBuffer(long positionUs) {
      Config period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      period.discardBuffer(positionUs);
   }

   @Override
   public final boolean isLoading() {
      SequenceableLoader period = this.wrappedPeriod;
      // Reports false before the wrapped period exists.
      return period != null && period.isLoading();
   }

   @Override
   public final void onContinueLoadingRequested(SequenceableLoader loader) {
      Config period = (Config) loader;
      SequenceableCallback callback = this.callback;
      String tag = AudioUtil.TAG;
      callback.onContinueLoadingRequested(this);
   }

   @Override
   public final long getAdjustedPositionUs() {
      Config period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      return period.getAdjustedPositionUs();
   }

   @Override
   public final void prepare(PeriodCallback callback, long positionUs) {
      // The callback is kept so createPeriod can prepare a period made later. An existing period
      // is prepared now, at the pending seek if one is set, else at the start position.
      this.callback = callback;
      Config period = this.wrappedPeriod;
      if (period != null) {
         long pendingSeekUs = this.pendingSeekUs;
         period.prepare(this, pendingSeekUs == -9223372036854775807L ? startPositionUs : pendingSeekUs);
      }
   }

   @Override
   public final TrackGroups getTrackGroups() {
      Config period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      return period.getTrackGroups();
   }

   @Override
   public final boolean continueLoading(LoadingInfo info) {
      SequenceableLoader period = this.wrappedPeriod;
      // Returns false without a wrapped period, so no load continues.
      return period != null && period.continueLoading(info);
   }

   @Override
   public final long getNextLoadPositionUs() {
      SequenceableLoader period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      return period.getNextLoadPositionUs();
   }

   @Override
   public final void reevaluateBuffer(long positionUs) {
      SequenceableLoader period = this.wrappedPeriod;
      String tag = AudioUtil.TAG;
      period.reevaluateBuffer(positionUs);
   }
}
