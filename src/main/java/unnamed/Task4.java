/*
 * Abstract base that keeps a type tag and one untyped data slot, which the int constructor fills
 * by type and other constructors set directly; each method casts data to the structure it works
 * on. Method groups treat data as an ad request ConfigBuilder, a map from keys to string lists, an
 * ArrayList of SourceEntry records built by a recursive source search, a bounded recycling deque
 * or an item list, so a method only works on an instance built with matching data. Static helpers
 * compute protocol-buffer varint sizes, field sizes and zigzag encodings, and the abstract methods
 * leave writing, sizing and key handling to subclasses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.DesugarCollections;

import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class Task4 implements ItemProvider, LayoutProvider, DelegateFactory, AdServices {
   /**
    * Read only by toString in this class, where 1 selects the values= format.
    */
   public final int type;
   public Object data;

   public Task4(int type) {
      this.type = type;
      // Type 2 pairs with offerRecycled, whose cap of 20 matches the deque's initial capacity;
      // type 9 leaves data null; any type not listed, 1 included, gets a ConfigBuilder with a
      // fixed tag that addCustomBundle can remove.
      switch (type) {
         case 2:
            this.data = new ArrayDeque<>(20);
            return;
         case 3:
            this.data = new ArrayList<>();
            return;
         case 6:
            this.data = new ObjectPool();
            return;
         case 9:
            return;
         case 10:
            this.data = new ListenerBridge(this, 1);
            return;
         case 12:
            this.data = new ValueBag();
            return;
         default:
            {
               ConfigBuilder builder = new ConfigBuilder();
               this.data = builder;
               builder.tags.add("B3EEABB8EE11C2BE770B684D95219ECB");
               return;
            }
      }
   }

   public static int computeFieldSize(int fieldNumber, ByteString value) {
      // Tag size is the varint size of fieldNumber << 3; e.g. field 1 gives 8, one byte;
      // computeLengthDelimited combines it with the byte count.
      int tagSize = varintSizeInt(fieldNumber << 3);
      int size = value.size();
      return ReflectUtils.computeLengthDelimited(size, size, tagSize);
   }

   public static int varintSizeLong(long value) {
      // Computes ceil(significant bits / 7) without a loop: 0 and 127 give 1, 128 gives 2, and any
      // negative value, having no leading zeros, gives 640 >>> 6 = 10.
      return 640 - Long.numberOfLeadingZeros(value) * 9 >>> 6;
   }

   public static int varintSizeInt(int value) {
      // Same formula over 32 bits: 0 gives 1, 128 gives 2, and negative values give 352 >>> 6 = 5.
      return 352 - Integer.numberOfLeadingZeros(value) * 9 >>> 6;
   }

   public static long zigZagLong(long value) {
      // Maps signed to unsigned so small magnitudes stay small: 0 to 0, -1 to 1, 1 to 2, -2 to 3;
      // the arithmetic shift spreads the sign bit over every bit before the XOR.
      return value >> 63 ^ value << 1;
   }

   public static int zigZagInt(int value) {
      // 32-bit form of the same mapping, shifting by 31.
      return value >> 31 ^ value << 1;
   }

   public void setContentUrl(String contentUrl) {
      // Accepts lengths 1 through 512; e.g. a 513-character URL fails the argument check, which
      // reports both the limit and the actual length.
      Preconditions4.checkNotNull(contentUrl, "Content URL must be non-null.");
      Preconditions4.checkNotEmpty(contentUrl, "Content URL must be non-empty.");
      Preconditions4.checkArgument(contentUrl.length() <= 512, "Content URL must not exceed %d in length.  Provided length was %d.", 512, contentUrl.length());
      ((ConfigBuilder) this.data).sessionId = contentUrl;
   }

   public void setNeighboringContentUrls(ArrayList urls) {
      // Replaces rather than merges: existing items are cleared first, then only non-empty URLs
      // are kept, with a warning for each null or empty one.
      ArrayList items = ((ConfigBuilder) this.data).items;
      items.clear();
      int size = urls.size();
      int index = 0;
      while (index < size) {
         Object value = urls.get(index);
         index++;
         String url = (String) value;
         if (TextUtils.isEmpty(url)) {
            Logger2.logWarningChunked("neighboring content URL should not be null or empty");
            continue;
         }

         items.add(url);
      }
   }

   public void checkString(String value) {
      // checkString and checkValue only force a NullPointerException on null; getOrCreateList and
      // addValue rely on them for that.
      value.getClass();
   }

   public void checkValue(String value) {
      value.getClass();
   }

   public ListenableFuture loadAdAsync() {
      // data must be the ListenerBridge that the int constructor creates for type 10.
      return ExecutorFactory.DEFAULT.submit((ListenerBridge) this.data);
   }

   @Override
   public Set getEntries() {
      // Returns an unmodifiable view of the map's entries; the getClass calls only fail fast on
      // null.
      Set entries = ((Map) this.data).entrySet();
      entries.getClass();
      Set unmodifiable = DesugarCollections.unmodifiableSet(entries);
      unmodifiable.getClass();
      return unmodifiable;
   }

   @Override
   public Dispatcher getRequestAgent() {
      // throw null raises a NullPointerException, so getRequestAgent, getClock, getAdStorage,
      // getSignalsProvider and getContext always fail unless a subclass overrides them.
      throw null;
   }

   @Override
   public Logger5 getClock() {
      throw null;
   }

   @Override
   public ClientConfig getAdStorage() {
      throw null;
   }

   @Override
   public AppMeasurementTaskRunner getSignalsProvider() {
      throw null;
   }

   public void flushChild() {
      AppMeasurementTaskRunner taskRunner = ((AppMeasurement) this.data).taskRunner;
      // Checks that the AppMeasurement task runner is initialized before flushing it.
      AppMeasurement.checkInitialized(taskRunner);
      taskRunner.flush();
   }

   @Override
   public Context getContext() {
      throw null;
   }

   @Override
   public List getItems() {
      return (List) this.data;
   }

   @Override
   public void addAllValues(String key, List values) {
      key.getClass();
      values.getClass();
      // The key's list is created before the values are checked, so a null element throws after an
      // empty list is already stored under the key.
      List list = this.getOrCreateList(key);
      Iterator iterator = values.iterator();
      while (iterator.hasNext()) {
         this.checkValue((String) iterator.next());
      }

      CollectionAppender.appendAll(list, values);
   }

   @Override
   public boolean isEnabled() {
      List items = (List) this.data;
      // True for no items or a single item whose isNull() holds; e.g. one non-null item, or any
      // two items, give false.
      return items.isEmpty() || items.size() == 1 && ((ListItem) items.get(0)).isNull();
   }

   public void putValueChecked(String key, String value) {
      // A comma only triggers a warning; the value is still stored unchanged in the builder's
      // metaData.
      if (!TextUtils.isEmpty(value) && value.contains(",")) {
         int length = value.length();
         Logger2.logWarningChunked(new StringBuilder(length + 108).append("Value ").append(value)
               .append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.")
               .toString());
      }

      ((ConfigBuilder) this.data).metaData.putString(key, value);
   }

   public Task4 addCustomBundle(Bundle bundle) {
      ConfigBuilder builder = (ConfigBuilder) this.data;
      builder.extras.putBundle(AdMobAdapter.class.getName(), bundle);
      // The class comparison is always true, so only the bundle's _emulatorLiveAds flag decides
      // whether the tag added by the int constructor is removed.
      if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
         builder.tags.remove("B3EEABB8EE11C2BE770B684D95219ECB");
      }

      return this.self();
   }

   public void addValue(String key, String value) {
      // Null-checks key and value, then appends to the key's list, creating it on first use.
      key.getClass();
      value.getClass();
      this.checkValue(value);
      this.getOrCreateList(key).add(value);
   }

   public boolean searchSource(int role, SourceInfo info, Object target) {
      // Depth-first search for target; a SourceInfo whose children list is null counts as a hit
      // and is recorded with the caller's role.
      ArrayList children = info.children;
      if (children == null) {
         this.addSourceInfo(role, info, null);
         return true;
      }

      int size = children.size();
      for (int index = 0; index < size; index++) {
         Object child = children.get(index);
         if (child instanceof Key2) {
            // Key2 children match only by identity with target; other Key2 children are passed
            // over.
            if (child == target) {
               this.addSourceInfo(0, info, child);
               return true;
            }
         } else {
            if (!(child instanceof SourceInfo)) {
               // A child of any other type is reported and ends this subtree with false; the
               // parent then moves on to its next child.
               ErrorReporter2.reportUnexpected(child, "Unexpected child source info ");
               return false;
            }

            if (this.searchSource(role, (SourceInfo) child, target)) {
               // Entries are added as the recursion unwinds, so data lists the path innermost
               // first; e.g. root, then child A holding target, yields A's entry and then root's,
               // each with role 0.
               this.addSourceInfo(0, info, child);
               return true;
            }
         }
      }

      return false;
   }

   public void addSourceInfo(int role, SourceInfo info, Object child) {
      SourceEntry entry = new SourceEntry(role, info, child);
      ((ArrayList) this.data).add(entry);
   }

   public List getOrCreateList(String key) {
      Map map = (Map) this.data;
      List list = (List) map.get(key);
      // A missing key gets a fresh empty list stored under it, so callers can append to the result
      // directly.
      if (list == null) {
         list = new ArrayList<>();
         this.checkString(key);
         map.put(key, list);
      }

      return list;
   }

   public String getFirstValue(String key) {
      List values = this.getValues(key);
      if (values != null) {
         // Returns null both for a missing key and for an empty list.
         return (String) CollectionsKt.firstOrNull(values);
      }

      return null;
   }

   public List getValues(String key) {
      key.getClass();
      return (List) ((Map) this.data).get(key);
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 1:
            {
               StringBuilder builder = new StringBuilder();
               // Type 1 expects data to be a List; e.g. [a, b] prints values=[a, b], and an empty
               // list prints an empty string.
               List values = (List) this.data;
               if (!values.isEmpty()) {
                  builder.append("values=");
                  builder.append(Arrays.toString(values.toArray()));
               }

               return builder.toString();
            }
         default:
            return super.toString();
      }
   }

   public Map getMap() {
      // Always returns the shared immutable empty map.
      return Collections.EMPTY_MAP;
   }

   public void offerRecycled(RecyclableItem item) {
      ArrayDeque pool = (ArrayDeque) this.data;
      // Keeps at most 20 items; offers beyond that are dropped without notice.
      if (pool.size() < 20) {
         pool.offer(item);
      }
   }

   public void addIfEquals(int role, Object value, SourceInfo info, Object child) {
      // Records info with a null child only when value equals EmptyMarker.MARKER;
      // Intrinsics.areEqual is null-safe.
      if (!Intrinsics.areEqual(value, EmptyMarker.MARKER)) {
         return;
      }

      this.addSourceInfo(role, info, null);
   }

   @Override
   public Delegate createDelegate(MultiRoleHolder holder) {
      // Wraps data as a DelegateSource, with argument 2, on every call.
      return new DelegateWrapper((DelegateSource) this.data, 2);
   }

   public Task4(Object data, int type) {
      this.type = type;
      this.data = data;
   }

   public Task4(View view) {
      this.type = 11;
      // Holds the view weakly, so this object does not keep it alive.
      this.data = new WeakReference<>(view);
   }

   public Task4(AppMeasurement measurement) {
      this.type = 13;
      // Rejects a null AppMeasurement up front; flushChild reads its taskRunner.
      Preconditions4.requireNonNull(measurement);
      this.data = measurement;
   }

   public abstract void initialize(KeyParams params) throws InvalidAlgorithmParameterException;

   public abstract long getPosition();

   public abstract void flush();

   public abstract void writeByte(byte value);

   public abstract void writeInt32(int value);

   public abstract void writeTag(int fieldNumber, int wireType);

   public abstract void writeInt64(int fieldNumber, long value);

   public abstract void writeString(int fieldNumber, String value);

   public abstract void writeBytes(int fieldNumber, ByteString value);

   public abstract void writeBool(int fieldNumber, boolean value);

   public abstract void writeUInt64(long value);

   public abstract void writeRawBytes(byte[] value, int offset, int length);

   public abstract void writeRawInt32(int value);

   public abstract void writeFixed32(int fieldNumber, int value);

   public abstract void writeFixed64(int fieldNumber, long value);

   public abstract void writeRawVarint64(long value);

   public abstract void writeRawVarint32(int value);

   public abstract void writeUInt32(int fieldNumber, int value);

   public abstract void writeUInt64Field(int fieldNumber, long value);

   public abstract void writeSInt32(int fieldNumber, int value);

   public abstract int spaceLeft();

   public abstract int getBufferPosition();

   public abstract boolean isFull();

   public abstract void flushBuffer();

   public abstract void discard();

   public abstract ByteOutput getOutput();

   public abstract Task2 getTaskHandle();

   public abstract int getRemaining();

   public abstract int getCount();

   public abstract long getLastOffset();

   public abstract long getBytesWritten();

   public abstract KeyParams transform(KeyParams params);

   public abstract boolean isClosed();

   public abstract int getCapacity();

   public abstract int getSize();

   public abstract KeyParams parse(ByteStrings input) throws InvalidProtocolException;

   /**
    * addCustomBundle returns this value to allow chained calls.
    */
   public abstract Task4 self();
}
