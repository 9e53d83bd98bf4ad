/*
 * Serves as one handler class for many unrelated callbacks: each constructor sets kind and fills
 * the payload and extra slots with the objects that one group of methods casts them back to.
 * Calling a method on an instance built for another purpose fails at a cast or a null dereference.
 * The jobs covered include finding a seek position in a buffered stream window, sending a location
 * request over a binder service, registering stream readers from program entries, toggling a wake
 * lock, caching request managers by key and appending a stream to stored content. kind is read
 * only by onComplete, to pick the registry type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.PowerManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.regex.Pattern;

public class ResponseHandler implements Extractor, Transformer3, OnCompleteListener, PlayerListener, Observer, Provider5 {
   /**
    * Second slot; not final because updateWakeLock fills it lazily with the wake lock.
    */
   public Object extra;
   public int kind;
   public final Object payload;

   /**
    * Default layout that combine depends on: a GamificationRemoteSource payload and a ten-element
    * long[] extra.
    */
   public ResponseHandler() {
      this(18, new GamificationRemoteSource(27), new long[10]);
   }

   public ResponseHandler(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   public ResponseHandler(int kind, Object payload, Object extra) {
      this.kind = kind;
      this.payload = payload;
      this.extra = extra;
   }

   public ResponseHandler(AppMeasurementDynamiteService service, RemoteListener listener) {
      this.kind = 20;
      this.extra = service;
      this.payload = listener;
   }

   public ResponseHandler(String name, Endpoint endpoint, EndpointOptions options) {
      this.kind = 1;
      this.extra = name;
      this.payload = endpoint;
   }

   public ResponseHandler(ContextKey contextKey) {
      this.kind = 5;
      this.payload = new HashMap<>();
      this.extra = contextKey;
   }

   public ResponseHandler(Handler handler, ResultCallback callback) {
      this.kind = 9;
      // With a callback, handler.getClass() throws NullPointerException for a null handler;
      // without one, the handler is dropped, so postToHandler and postCallback post nothing.
      if (callback != null) {
         handler.getClass();
      } else {
         handler = null;
      }

      this.payload = handler;
      this.extra = callback;
   }

   public ResponseHandler(ActionEvent event) {
      // this() must run first so combine finds the GamificationRemoteSource and long[] it casts.
      this();
      combine(this, event);
   }

   public ResponseHandler(CapabilityList capabilities, int[] values) {
      this.kind = 6;
      this.payload = ImmutableList3.copyOf(capabilities);
      this.extra = values;
   }

   public ResponseHandler(InstanceBuilder builder) {
      this.kind = 3;
      this.payload = builder.base;
      this.extra = builder.create("EventRaiser");
   }

   public ResponseHandler(TimestampAdjuster adjuster) {
      this.kind = 7;
      this.payload = adjuster;
      this.extra = new ExtractorInput();
   }

   public ResponseHandler(TsState state) {
      this.kind = 12;
      this.extra = state;
      // Four-byte reader that onPlaybackError reuses for every program entry.
      this.payload = new BitReader(4, new byte[4]);
   }

   public ResponseHandler(String[] values, RouteRepository repository) {
      // Delegates to the (payload, kind) constructor with kind 2, then stores the repository as
      // extra.
      this(values, 2);
      this.extra = repository;
   }

   public static void combine(ResponseHandler handler, ActionEvent event) {
      // Needs event.holder and handler.payload to be GamificationRemoteSource with long[] fields, and
      // handler.extra a long[]; only the default layout from the no-argument constructor satisfies
      // this.
      GamificationRemoteSource source = (GamificationRemoteSource) event.holder;
      GamificationRemoteSource target = (GamificationRemoteSource) handler.payload;
      long[] targetPrimary = (long[]) target.primary;
      long[] sourcePrimary = (long[]) source.primary;
      long[] scratch = (long[]) event.scratch;
      ParseExceptions.multiply(targetPrimary, sourcePrimary, scratch);
      long[] targetSecondary = (long[]) target.secondary;
      long[] sourceSecondary = (long[]) source.secondary;
      long[] sourceTertiary = (long[]) source.tertiary;
      ParseExceptions.multiply(targetSecondary, sourceSecondary, sourceTertiary);
      ParseExceptions.multiply((long[]) target.tertiary, sourceTertiary, scratch);
      ParseExceptions.multiply((long[]) handler.extra, sourcePrimary, sourceSecondary);
   }

   private final void removeCompletionSource(Task task) {
      // Removes extra's completion source from the ListenerRegistry while holding that registry's
      // lock.
      ListenerRegistry registry = (ListenerRegistry) this.payload;
      TaskCompletionSource source = (TaskCompletionSource) this.extra;
      synchronized (registry.lock) {
         registry.listeners.remove(source);
      }
   }

   @Override
   public SeekResult findSeekPosition(ExtractorInput2 input, long targetTimestamp) {
      // Scans at most 20000 bytes from the current position into the reusable extra buffer; e.g.
      // position 45000 of a 50000-byte input reads 5000 bytes.
      long position = input.getPosition();
      int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
      ExtractorInput buffer = (ExtractorInput) this.extra;
      buffer.reserve(bytesToSearch);
      input.readFully(buffer.data, 0, bytesToSearch);
      int endOfLastPacket = -1;
      int startOfLastPacket = -1;
      // -9223372036854775807L (Long.MIN_VALUE + 1) marks no time throughout this method, both for
      // readScr results and for lastScrTimeUs.
      long lastScrTimeUs = -9223372036854775807L;

      while (buffer.remaining() >= 4) {
         byte[] data = buffer.data;
         // Advances one byte at a time until a 442 start code, the one that begins a pack here,
         // sits at the buffer position.
         if (StartCodes.readStartCode(buffer.position, data) != 442) {
            buffer.skip(1);
            continue;
         }

         buffer.skip(4);
         long scr = PayloadTimestampReader.readScr(buffer);
         if (scr != -9223372036854775807L) {
            // Adjusts the SCR through the payload TimestampAdjuster before comparing; e.g. target
            // 1,000,000 with packs at 850,000 then 920,000: 850,000 plus 100,000 does not pass the
            // target, so the scan goes on, while 920,000 plus 100,000 does, so 920,000's position
            // is returned.
            long scrTimeUs = ((TimestampAdjuster) this.payload).adjust(scr);
            if (scrTimeUs > targetTimestamp) {
               // The very first SCR already overshoots, so no earlier position exists; returns
               // that time with the window start and -1.
               if (lastScrTimeUs == -9223372036854775807L) {
                  return new SeekResult(scrTimeUs, position, -1);
               }

               // Overshot after an earlier SCR: returns the position recorded for that earlier
               // SCR.
               return new SeekResult(-9223372036854775807L, position + startOfLastPacket, 0);
            }

            // Records the buffer position just after this SCR; the 100000 margin accepts a pack
            // that lies close enough before the target.
            startOfLastPacket = buffer.position;
            if (scrTimeUs + 100000L > targetTimestamp) {
               return new SeekResult(-9223372036854775807L, position + startOfLastPacket, 0);
            }

            lastScrTimeUs = scrTimeUs;
         }

         // limit is captured before skipping; every truncated-field case below jumps there, which
         // also ends the outer loop.
         int limit = buffer.limit;
         // Skips to the end of the current pack.
         skipPack:
         {
            if (buffer.remaining() < 10) {
               buffer.setPosition(limit);
            } else {
               // Skips nine bytes, then the low three bits of the next byte give the stuffing
               // length to skip.
               buffer.skip(9);
               int stuffingLength = buffer.readUnsignedByte() & 7;
               if (buffer.remaining() < stuffingLength) {
                  buffer.setPosition(limit);
               } else {
                  buffer.skip(stuffingLength);
                  if (buffer.remaining() >= 4) {
                     byte[] headerData = buffer.data;
                     // An optional 443 header follows with a 16-bit length; a length running past
                     // the data ends the scan.
                     if (StartCodes.readStartCode(buffer.position, headerData) == 443) {
                        buffer.skip(4);
                        int headerLength = buffer.readUnsignedShort();
                        if (buffer.remaining() < headerLength) {
                           buffer.setPosition(limit);
                           break skipPack;
                        }

                        buffer.skip(headerLength);
                     }

                     // Skips the following packets by their 16-bit lengths, clamped to limit, and
                     // stops at the next 442, at 441, or at any code whose top 24 bits are not
                     // 0x000001.
                     while (buffer.remaining() >= 4) {
                        byte[] packetData = buffer.data;
                        int startCode = StartCodes.readStartCode(buffer.position, packetData);
                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        buffer.skip(4);
                        if (buffer.remaining() < 2) {
                           buffer.setPosition(limit);
                           break;
                        }

                        int packetLength = buffer.readUnsignedShort();
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                     }
                  } else {
                     buffer.setPosition(limit);
                  }
               }
            }
         }

         // endOfLastPacket is where this pack's packets end; only the final -2 result uses it.
         endOfLastPacket = buffer.position;
      }

      // Reached the window end without passing the target: returns the last SCR with the end of
      // the last scanned pack; with no SCR at all, the stream is reported unseekable.
      if (lastScrTimeUs != -9223372036854775807L) {
         return new SeekResult(lastScrTimeUs, position + endOfLastPacket, -2);
      }

      return SeekResult.UNSEEKABLE;
   }

   @Override
   public void accept(Object client, Object completionSource) {
      TaskCompletionSource source = (TaskCompletionSource) completionSource;
      ApiClient apiClient = (ApiClient) client;
      SharedStateHolder stateHolder = (SharedStateHolder) this.payload;
      LocationRequest request = (LocationRequest) this.extra;
      // Forces a NullPointerException for a null client before any state changes.
      apiClient.getClass();
      ClientEntry entry = stateHolder.getCurrent();
      ClientKey key = (ClientKey) entry.key;
      Objects.requireNonNull(key);
      ApiFeature[] features = apiClient.getFeatures();
      boolean supportsCallback = false;
      // Takes the callback-based request only when the client lists location_updates_with_callback
      // at version 1 or higher; null features, a missing entry or version 0 all select the other
      // request.
      if (features != null) {
         int index = 0;
         ApiFeature feature;
         while (true) {
            if (index >= features.length) {
               feature = null;
               break;
            }

            feature = features[index];
            if ("location_updates_with_callback".equals(feature.name)) {
               break;
            }

            index++;
         }

         if (feature != null && feature.getVersion() >= 1L) {
            supportsCallback = true;
         }
      }

      SessionMap sessions = apiClient.sessions;
      // The lookup, the map update and the binder call all run while holding the sessions map's
      // monitor, so they cannot interleave with another caller synchronized on the same map.
      synchronized (sessions) {
         LocationSession previousSession = (LocationSession) sessions.get(key);
         LocationSession session;
         // Without callback support an existing session for the key is reused and handed the new
         // entry; with callback support, or with no earlier session, a new session replaces it in
         // the map.
         if (previousSession != null && !supportsCallback) {
            previousSession.attach(entry);
            session = previousSession;
            previousSession = null;
         } else {
            session = new LocationSession(stateHolder);
            sessions.put(key, session);
         }

         if (supportsCallback) {
            BinderProxyBase service = (LocationService) apiClient.getService();
            String name = key.getName();
            // Passes the replaced session, if any, alongside the new one, and sends transaction 88
            // with the completion source wrapped in a StatusTaskCallback.
            SessionRequest sessionRequest = new SessionRequest(2, previousSession == null ? null : previousSession, session, null, name);
            StatusTaskCallback callback = new StatusTaskCallback(null, source);
            Parcel parcel = service.obtainParcel();
            ParcelUtils.writeParcelable(parcel, sessionRequest);
            ParcelUtils.writeParcelable(parcel, request);
            parcel.writeStrongBinder(callback);
            service.transact(parcel, 88);
         } else {
            BinderProxyBase service = (LocationService) apiClient.getService();
            // Otherwise wraps the request with Long.MAX_VALUE as its last argument and sends
            // transaction 59, with a SessionCallback holding the completion source and session.
            LocationRequestInfo requestInfo = new LocationRequestInfo(request, null, false, false, false, false, Long.MAX_VALUE);
            SessionCallback callback = new SessionCallback(source, session);
            String name = key.getName();
            ClientRequest clientRequest = new ClientRequest(1, requestInfo, null, session, null, callback, name);
            Parcel parcel = service.obtainParcel();
            ParcelUtils.writeParcelable(parcel, clientRequest);
            service.transact(parcel, 59);
         }
      }
   }

   @Override
   public Object convert(Object value) {
      // Delegates to the Function1 held in extra; convertWith below uses the Function2 in payload.
      return ((Function1) this.extra).invoke(value);
   }

   @Override
   public void onTrackChanged(TrackInfo trackInfo, StreamWrapper wrapper, PlaybackOptions options) {
   }

   @Override
   public Object convertWith(Converter converter, Object value) {
      return ((Function2) this.payload).invoke(converter, value);
   }

   @Override
   public void onPlaybackError(DataSource source) {
      TsState state = (TsState) this.extra;
      // Goes on only when the first byte is 0 and the next has its top bit set; each read advances
      // the source, so the second byte is read only if the first passed.
      if (source.readUnsignedByte() == 0 && (source.readUnsignedByte() & 0x80) != 0) {
         source.skip(6);
         // Each program entry is four bytes: a 16-bit program number, 3 skipped bits and a 13-bit
         // PID; e.g. 12 remaining bytes give 3 entries, and a trailing partial entry is ignored.
         int programCount = source.remaining() / 4;

         for (int index = 0; index < programCount; index++) {
            BitReader reader = (BitReader) this.payload;
            source.readFully(reader.data, 0, 4);
            reader.byteAlign(0);
            int programNumber = reader.readBits(16);
            reader.skipBits(3);
            // Program number 0 gets no reader; other entries add a PesReader for their PID unless
            // one is already registered, so a repeated table does not replace existing readers.
            if (programNumber == 0) {
               reader.skipBits(13);
            } else {
               int pid = reader.readBits(13);
               if (state.pesReaders.get(pid) == null) {
                  PesReader pesReader = new PesReader(new PesPayloadReader(state, pid));
                  state.pesReaders.put(pid, pesReader);
               }
            }
         }

         state.pesReaders.remove(0);
      }
   }

   @Override
   public void resetBuffer() {
      ExtractorInput buffer = (ExtractorInput) this.extra;
      byte[] padding = AudioUtil.PADDING_BYTES;
      buffer.getClass();
      // Fills extra's buffer from AudioUtil.PADDING_BYTES, passing that array's length as the
      // count.
      buffer.fill(padding.length, padding);
   }

   public void postToHandler(Worker worker) {
      // Synchronizes on the worker before posting.
      synchronized (worker) {
      }

      // The empty block above waits for any thread holding the worker's monitor and makes that
      // thread's earlier writes visible here; a null handler, set by the (Handler, ResultCallback)
      // constructor when no callback is given, makes posting do nothing.
      Handler handler = (Handler) this.payload;
      if (handler != null) {
         handler.post(new BackgroundTask3(12, this, worker));
      }
   }

   public RequestManager getRequestManager(Context context, com.bumptech.glide.Glide glide, ModelKey key, FragmentHost host, boolean resume) {
      // Must run on the main thread, because the payload HashMap is read and written here without
      // a lock.
      MainThreadUtil.assertMainThread();
      MainThreadUtil.assertMainThread();
      HashMap managers = (HashMap) this.payload;
      RequestManager existing = (RequestManager) managers.get(key);
      // Creates and caches a manager only on a miss; the KeyRemovalListener on its tracker gets
      // this handler and the key, and resume applies only to a newly created manager, not to a
      // cached one.
      if (existing == null) {
         RequestTracker tracker = new RequestTracker(key);
         ContextKey contextKey = (ContextKey) this.extra;
         ServiceRegistry registry = new ServiceRegistry(this, host);
         // Throws NullPointerException if extra holds no ContextKey.
         contextKey.getClass();
         RequestManager manager = new RequestManager(glide, tracker, registry, context);
         managers.put(key, manager);
         tracker.addListener(new KeyRemovalListener(this, key));
         if (resume) {
            manager.resume();
         }

         return manager;
      }

      return existing;
   }

   public void postCallback(PlaybackEvent event) {
      // Same null-handler rule as postToHandler, posting task type 11 instead of 12.
      Handler handler = (Handler) this.payload;
      if (handler != null) {
         handler.post(new BackgroundTask3(11, this, event));
      }
   }

   public long getContentLength() {
      // Size of the extra Uri as reported by the payload ContentStore; appendStream uses the same
      // lookup to validate its offset.
      return ((ContentStore) this.payload).getSize((Uri) this.extra);
   }

   public void runAndForward(ResultSink sink) {
      // Submits a tagged task built from payload to the extra executor, then registers a
      // FutureListener holding the future and a ResultForwarder for the sink, run on that same
      // executor.
      TaskSource taskSource = (TaskSource) this.payload;
      TaggedTask task = new TaggedTask(taskSource, 13);
      ExecutorHolder executor = (ExecutorHolder) this.extra;
      ListenableFuture future = executor.submitAsync(task);
      ResultForwarder forwarder = new ResultForwarder(this, sink);
      future.addListener(new FutureListener(0, future, forwarder), executor);
   }

   public long appendStream(InputStream input, long offset) {
      try {
         ContentStore store = (ContentStore) this.payload;
         Uri uri = (Uri) this.extra;
         long size = store.getSize(uri);
         // Resuming past the stored data is rejected; e.g. size 1000 and offset 1200 throw
         // IOException, while offset 1000 appends and returns 1000 plus the bytes copied.
         if (offset > size) {
            String message = String.format("Invalid resumed download; offsetBytes exceeds the existing data size: %d, %d",
                  Long.valueOf(offset), Long.valueOf(size));
            throw new IOException(message);
         }

         // The open option differs between a resumed write (offset above 0) and a fresh write
         // (offset 0).
         OutputStream output = (OutputStream) store.openOutputStream(uri, offset > 0L ? new Dispatcher(23) : new ResourceHolder3(26, false));
         long copied;
         try {
            copied = ByteStreams.copy(input, output);
         } catch (Throwable e) {
            // On a copy failure the stream is closed, any close failure is attached to the
            // original error as suppressed, and the original is rethrown.
            if (output != null) {
               try {
                  output.close();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
            }

            throw e;
         }

         // A failure from this close is not caught here and reaches the outer catch like any other
         // error.
         output.close();
         return offset + copied;
      } catch (Throwable thrown) {
         // Every throwable, the checked IOException included, leaves through sneakyThrow
         // unchanged, so the method declares no throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public void updateWakeLock(boolean enabled, boolean stayAwake) {
      // The whole update runs under this object's monitor, so creation, acquire and release from
      // different threads don't interleave.
      synchronized (this) {
         // Created lazily, only on an enabled call; without WAKE_LOCK permission (a check result
         // other than 0, granted) or without a PowerManager it logs and returns, leaving extra
         // null so a later enabled call tries again.
         if (enabled && (PowerManager.WakeLock) this.extra == null) {
            Context context = (Context) this.payload;
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
               PlaybackLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
               return;
            }

            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager == null) {
               PlaybackLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
               return;
            }

            PowerManager.WakeLock lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
            this.extra = lock;
            // Not reference-counted, so one release undoes any number of earlier acquires.
            lock.setReferenceCounted(false);
         }

         PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.extra;
         if (wakeLock == null) {
            return;
         }

         // Holds the lock only when both flags are true; e.g. enabled with stayAwake false
         // releases it, and a disabled call before any lock exists returns at the null check.
         if (enabled && stayAwake) {
            wakeLock.acquire();
            return;
         }

         wakeLock.release();
      }
   }

   @Override
   public void onComplete(Task task) {
      // kind 10 instances hold a ListenerRegistry in payload and every other kind is cast to
      // TaskListenerRegistry; either way the extra completion source is removed under the
      // registry's lock.
      switch (this.kind) {
         case 10:
            this.removeCompletionSource(task);
            return;
         default:
            {
               TaskListenerRegistry registry = (TaskListenerRegistry) this.payload;
               TaskCompletionSource source = (TaskCompletionSource) this.extra;
               synchronized (registry.lock) {
                  registry.listeners.remove(source);
                  return;
               }
            }
      }
   }

   public Set singletonSetFor(ServiceKey key) {
      // Returns a one-element set pairing the key with the default executor; singletonSetOf below
      // builds the same set.
      ExecutorHolder executor = ExecutorFactory.DEFAULT_EXECUTOR;
      return Collections.singleton(new ServiceEntry(key, executor));
   }

   public Set singletonSetOf(ServiceKey key) {
      ExecutorHolder executor = ExecutorFactory.DEFAULT_EXECUTOR;
      return Collections.singleton(new ServiceEntry(key, executor));
   }

   @Override
   public Object getValue() {
      // Builds a Uri from the payload's context with a fixed authority and a parameter encoding
      // the extra's value under DiagFileGroups, and passes it to SpeedHolder.validate before
      // returning it.
      Context context = ((SizeInitializer) this.payload).getContext();
      ConfigValue value = (ConfigValue) ((ValueProvider) this.extra).getValue();
      Pattern pattern = PatternHolder.PATTERN;
      ConfigUriBuilder builder = new ConfigUriBuilder(context);
      builder.setAuthority("mdd_pds_config");
      builder.setParameter(EnumUtilsKt.encode("DiagFileGroups", value));
      Uri uri = builder.build();
      SpeedHolder.validate(uri);
      return uri;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
      // method never returns.
      throw (T) thrown;
   }
}
