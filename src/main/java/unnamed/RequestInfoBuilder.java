/*
 * Accumulates fields for one request or error record through setters that each lock this object
 * and return it for chaining, then turns them into a RequestInfo once. captureDeviceState and
 * recordStartTime stamp device state and a start time, and build calls either one only if it has
 * not run yet, so the result carries both. Error details (stack trace hash, first trace line,
 * message) are stored only while the RECORD_ERROR_DETAILS flag reads true.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;

public final class RequestInfoBuilder implements InfoBuilder {
  /**
   * Orientation code: 2 if resources or configuration is missing, 4 for landscape
   * (Configuration.orientation 2), 3 otherwise. Setting initialized keeps build from capturing
   * again.
   */
  public final synchronized void captureDeviceState() {
    AdsGlobals adsGlobals = AdsGlobals.instance;
    networkType = adsGlobals.deviceInfo.getNetworkType(context);
    Resources resources = context.getResources();
    int i = 2;
    if (resources != null) {
      Configuration configuration = resources.getConfiguration();
      if (configuration != null) {
        i = configuration.orientation == 2 ? 4 : 3;
      }
    }
    orientation = i;
    // The clock object is only null-checked; the time itself is SystemClock.elapsedRealtime, which
    // counts from boot and ignores wall-clock changes.
    adsGlobals.clock.getClass();
    stateTimestamp = SystemClock.elapsedRealtime();
    initialized = true;
  }

  public final synchronized void recordStartTime() {
    AdsGlobals.instance.clock.getClass();
    startTimestamp = SystemClock.elapsedRealtime();
  }

  public final Context context;
  public final int eventType;

  public long stateTimestamp = 0L;
  /**
   * -1 means no start time yet; build treats any negative value as unset.
   */
  public long startTimestamp = -1L;

  public boolean enabled = false;
  public int connectionType = 2;
  public int orientation = 2;
  public int networkType = 0;
  public String appId = "";
  public String appVersion = "";
  public String sessionId = "";
  public String adUnitId = "";
  public int adFormat = 2;
  public String stackTraceLine = "";
  public String stackHash = "";
  public String errorMessage = "";

  /**
   * Set by the first build so that later calls return null instead of a second RequestInfo.
   */
  public boolean built = false;
  public boolean initialized = false;

  public RequestInfoBuilder(Context context, int eventType) {
    this.context = context;
    this.eventType = eventType;
  }

  @Override
  public final InfoBuilder withStartTime() {
    recordStartTime();
    return this;
  }

  @Override
  public InfoBuilder setEnabled(boolean enabled) {
    synchronized (this) {
      this.enabled = enabled;
      return this;
    }
  }

  @Override
  public InfoBuilder setConnectionType(int connectionType) {
    synchronized (this) {
      this.connectionType = connectionType;
      return this;
    }
  }

  @Override
  public InfoBuilder setThrowable(Throwable throwable) {
    synchronized (this) {
      if (((Boolean) FlagsRegistry.instance.store.get(FlagKeys.RECORD_ERROR_DETAILS)).booleanValue()) {
        String digest = Hashing.hash(ThrowableText.stackTrace(throwable), "SHA-256");
        // A null digest from Hashing.hash is stored as an empty string.
        stackHash = digest != null ? digest : "";
        String trace = ThrowableText.stackTrace(throwable);
        AlphaBinder splitter = AlphaBinder.forDelimiter(new CharDelimiter('\n'));
        // Splits the trace on newlines and keeps only the first piece.
        stackTraceLine = (String) ((SplitIterator) ((SplitStrategy) splitter.strategy).split(splitter, trace)).next();
      }
      return this;
    }
  }

  @Override
  public InfoBuilder setErrorMessage(String errorMessage) {
    synchronized (this) {
      if (((Boolean) FlagsRegistry.instance.store.get(FlagKeys.RECORD_ERROR_DETAILS)).booleanValue()) {
        this.errorMessage = errorMessage;
      }
      return this;
    }
  }

  @Override
  public final InfoBuilder withDeviceState() {
    captureDeviceState();
    return this;
  }

  @Override
  public final synchronized boolean isInitialized() {
    return initialized;
  }

  @Override
  public InfoBuilder setErrorParcel(AdErrorParcel errorParcel) {
    synchronized (this) {
      IBinder iBinder = errorParcel.binder;
      if (iBinder != null) {
        // A non-empty domain or message replaces appId or appVersion; empty or missing values keep
        // what was there.
        AdErrorData holderData = (AdErrorData) iBinder;
        String domain = holderData.domain;
        if (!TextUtils.isEmpty(domain)) {
          appId = domain;
        }
        String message = holderData.message;
        if (!TextUtils.isEmpty(message)) {
          appVersion = message;
        }
      }
      return this;
    }
  }

  @Override
  public InfoBuilder setResponse(AdServerResponse response) {
    synchronized (this) {
      String appId = ((ResponseMetadata) response.secondary).appId;
      if (!TextUtils.isEmpty(appId)) {
        this.appId = appId;
      }
      // Takes the first task with a non-empty displayName; later ones are ignored because of the
      // break.
      for (TaskContext taskContext : (List<TaskContext>) response.primary) {
        String mediationAdapterClassName = taskContext.displayName;
        if (!TextUtils.isEmpty(mediationAdapterClassName)) {
          appVersion = mediationAdapterClassName;
          break;
        }
      }
      return this;
    }
  }

  @Override
  public final boolean hasSessionId() {
    return !TextUtils.isEmpty(sessionId);
  }

  @Override
  public InfoBuilder setAdFormat(int adFormat) {
    synchronized (this) {
      this.adFormat = adFormat;
      return this;
    }
  }

  @Override
  public InfoBuilder setSessionId(String sessionId) {
    synchronized (this) {
      this.sessionId = sessionId;
      return this;
    }
  }

  @Override
  public InfoBuilder setAdUnitId(String adUnitId) {
    synchronized (this) {
      this.adUnitId = adUnitId;
      return this;
    }
  }

  @Override
  public final RequestInfo build() {
    // Example: two build calls return a RequestInfo and then null. Device state and start time are
    // filled in here only if no earlier withDeviceState or withStartTime call set them, so an
    // earlier stamp is kept.
    synchronized (this) {
      if (built) {
        return null;
      }
      built = true;
      if (!initialized) {
        captureDeviceState();
      }
      if (startTimestamp < 0) {
        recordStartTime();
      }
      return new RequestInfo(this);
    }
  }
}
