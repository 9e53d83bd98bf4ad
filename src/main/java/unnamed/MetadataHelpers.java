/*
 * Reads typed values out of metadata data atoms and turns them into metadata entries. It also
 * builds key sets, a lifecycle disposal hook and a FIPS availability check. Each parser reads the
 * atom size and type from the shared buffer, requires the data atom type and skips the fixed
 * header bytes. If the atom does not match, the parser logs a warning and returns null or -1.
 * Parsers advance the buffer, so the caller must position it at the atom start.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

public abstract class MetadataHelpers {
   public static final KeyKind repeatedKeyType = new KeyKind(1);
   public static final KeyKindRepeated singleKeyType = new KeyKindRepeated(1);
   
   public static final KeyWrapper wrapKey(String value) {
      return new KeyWrapper(SettingsFactory.create(value));
   }
    
   /**
    * Registers an observer that disposes the host when the lifecycle is destroyed. A lifecycle
    * already at or before DESTROYED in enum order is rejected through HpkeErrors.fail, and null is
    * returned if that call returns.
    */
   public static final DispatchTask disposeOnDestroy(ComposeHost host, HostLifecycle lifecycle) {
      
      if(lifecycle.currentState().compareTo(LifecycleState.DESTROYED) <= 0) {
         HpkeErrors.fail("Cannot configure ", host, " to disposeComposition at Lifecycle ON_DESTROY: ", lifecycle, "is already destroyed");
         return null;
      } else {
         DisposeObserver observer = new DisposeObserver(host, 1);
         lifecycle.addObserver(observer);
         return new DispatchTask(20, lifecycle, observer);
      }
   }

   /**
    * Casts to KeyWrapper, so any other KeyWrapperBase throws a ClassCastException. The zero-length
    * array lets toArray allocate a String array of the right size.
    */
   public static final String[] toStringArray(KeyWrapperBase wrapper) {
      
      
      KeyWrapper keyWrapper = (KeyWrapper)wrapper;
      Collection values = (Collection)keyWrapper.values;
      return (String[])values.toArray(new String[0]);
   }
   
   // 1684108385 is the "data" atom type.
   public static CoverArt parseCoverArt(AtomBuffer data) {
      int atomSize = data.readInt();
      int field = data.readInt();
      String mimeType = null;
      if(field == 1684108385) {
         field = data.readInt();
         byte[] bytes = AtomConstants.BYTES;
         // Keeps the low 24 bits of the flags word, so 0x0100000D becomes 13 and maps to JPEG. Any
         // value other than 13 or 14 is logged and yields null.
         field &= 16777215;
         if(field == 13) {
            mimeType = "image/jpeg";
         } else if(field == 14) {
            mimeType = "image/png";
         }
         
         if(mimeType == null) {
            PreferenceWriter.warnFlags(field, "Unrecognized cover art flags: ", "MetadataUtil");
            return null;
         } else {
            data.skipBytes(4);
            // The 16 bytes removed are the size, type, flags and skipped word already consumed.
            // For example, an atom of size 1040 yields a 1024-byte picture.
            atomSize += -16;
            byte[] picture = new byte[atomSize];
            data.readBytes(picture, 0, atomSize);
            return new CoverArt(mimeType, (String)null, 3, picture);
         }
      } else {
         Log2.warn("MetadataUtil", "Failed to parse cover art attribute");
         return null;
      }
   }

   public static MetadataFrame parseIndexAndCount(int type, AtomBuffer data, String id) {
      int atomSize = data.readInt();
      int atomType = data.readInt();
      // The value 22 covers the 8-byte atom header, the 10 skipped bytes and the two 16-bit
      // fields, so both reads stay inside the atom.
      if(atomType == 1684108385 && atomSize >= 22) {
         data.skipBytes(10);
         int index = data.readUnsignedShort();
         // An index of 0 counts as missing and falls through to the warning. A count of 0 is left
         // off, so index 3 with count 12 gives 3/12, and with count 0 gives 3.
         if(index > 0) {
            String value = MessageJoiner.format(index, "");
            int count = data.readUnsignedShort();
            if(count > 0) {
               StringBuilder builder = new StringBuilder(value);
               builder.append("/");
               builder.append(count);
               value = builder.toString();
            }
            MetadataFrame frame = new MetadataFrame(id, (String)null, AudioCapsFactory.of(value));
            return frame;
         }
      }
      Log2.warn("MetadataUtil", "Failed to parse index/count attribute: ".concat(AtomTypes.toName(type)));
      return null;
   }

   public static int parseDataAsInt(AtomBuffer data) {
      int atomSize = data.readInt();
      if(data.readInt() == 1684108385) {
         data.skipBytes(8);
         // The payload length is the atom size minus the 16 header bytes. Payloads of 1 to 3 bytes
         // are read unsigned, and 4 bytes only when the top bit is clear. Every success is
         // therefore non-negative, which lets -1 mark failure.
         int length = atomSize - 16;
         if(length == 1) {
            return data.readUnsignedByte();
         }

         if(length == 2) {
            return data.readUnsignedShort();
         }

         if(length == 3) {
            return data.readUnsignedInt24();
         }

         if(length == 4 && (data.peekByte() & 128) == 0) {
            return data.readUnsignedInt();
         }
      }

      Log2.warn("MetadataUtil", "Failed to parse data atom to int");
      return -1;
   }
      
   public static MetadataEntry parseUint8Attribute(int type, String id, AtomBuffer data, boolean asTextFrame, boolean clampToOne) {
      
      
      int parsed = parseDataAsInt(data);
      int value = parsed;
      
      // Using min(1, parsed) turns any positive value into 1 and leaves 0 and the -1 failure value
      // unchanged, so a parsed 5 gives 1.
      if(clampToOne) {
         value = Math.min(1, parsed);
      }
      
      if(value >= 0) {
         if(asTextFrame) {
            MetadataFrame frame = new MetadataFrame(id, (String)null, AudioCapsFactory.of(Integer.toString(value)));
            return frame;
         }
         // Without a text frame, the value goes into a comment entry tagged with the language code
         // und.
         return new CommentEntry("und", id, Integer.toString(value));
      } else {
         Log2.warn("MetadataUtil", "Failed to parse uint8 attribute: ".concat(AtomTypes.toName(type)));
         return null;
      }
   }

   public static MetadataFrame parseTextAttribute(int type, AtomBuffer data, String id) {
      int atomSize = data.readInt();
      if(data.readInt() == 1684108385) {
         data.skipBytes(8);
         MetadataFrame frame = new MetadataFrame(id, (String)null, AudioCapsFactory.of(data.readString(atomSize + -16)));
         return frame;
      } else {
         Log2.warn("MetadataUtil", "Failed to parse text attribute: ".concat(AtomTypes.toName(type)));
         return null;
      }
   }
      
   /**
    * Starts from base, or from a fresh TimedEntries when base is null. It then appends keyed
    * entries from source one at a time and merges each extra in order. The sink is written only
    * when the result has entries, so an empty result leaves the sink's earlier metadata in place.
    */
   public static void applyMetadataItems(int type, TimedEntries source, MetadataSink sink, TimedEntries base, TimedEntries... extras) {
      TimedEntries initial;
      if(base == null) {
         initial = new TimedEntries();
      } else {
         initial = base;
      }

      TimedEntries result = initial;
      if(source != null) {
         AudioCapsBuilder builder = AudioCapsFactory.builder();
         Entry[] entries = source.entries;
         int length = entries.length;

         for(int i = 0; i < length; ++i) {
            Class<KeyedEntry> keyedClass = KeyedEntry.class;
            Entry entry = entries[i];
            if(keyedClass.isAssignableFrom(entry.getClass())) {
               builder.add((Entry)KeyedEntry.class.cast(entry));
            }
         }

         ElementIterator iterator = builder.build().listIterator(0);

         while(iterator.hasNext()) {
            KeyedEntry keyed = (KeyedEntry)iterator.next();
            // The capture frame rate entry is only kept for type 2.
            if(!keyed.key.equals("com.android.capture.fps") || type == 2) {
               result = result.appendEntries(new Entry[]{keyed});
            }
         }
      }

      TimedEntries[] others = extras;
      int count = extras.length;

      for(int i = 0; i < count; ++i) {
         result = result.mergeWith(others[i]);
      }

      if(result.entries.length > 0) {
         sink.metadata = result;
      }
   }

   /**
    * Sorts each key into one of the builder's two maps. A repeating key goes into single with
    * KeysetBuilder.SINGLE, and any other key into repeated with KeysetBuilder.REPEATED. Removing
    * the key from the other map first keeps each key in exactly one map.
    */
   public static KeysetBuilder toSpecMap(Set<ListNode> keys) {
      KeysetBuilder builder = new KeysetBuilder(2);
      builder.keyKind = singleKeyType;
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         ListNode key = (ListNode)iterator.next();
         HashMap single = (HashMap)builder.single;
         HashMap repeated = (HashMap)builder.repeated;
         Validators.requireNonNull(key, "key");
         boolean repeating = key.repeating;
         if(repeating) {
            KeyKindRepeated repeatedKind = KeysetBuilder.SINGLE;
            if(repeating) {
               repeated.remove(key);
               single.put(key, repeatedKind);
               continue;
            }

            Assertions.fail("key must be repeating");
            return null;
         }

         KeyKind singleKind = KeysetBuilder.REPEATED;
         single.remove(key);
         repeated.put(key, singleKind);
      }

      return builder;
   }

   /**
    * Mode 1 returns true only when FipsChecker reports unavailable. Any other mode returns true
    * when the checker is unavailable, or when it is available and Conscrypt, found by reflection,
    * reports a FIPS BoringSSL build. For example, mode 2 with the checker available and Conscrypt
    * absent logs the failure and returns false.
    */
   public static boolean isFipsAvailable(int mode) {
      if (mode - 1 != 0) {
         boolean fipsBuild = FipsChecker.isAvailable();
         boolean fallback = false;
         if (fipsBuild) {
            try {
               Method method = Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild");
               fipsBuild = ((Boolean)method.invoke((Object)null)).booleanValue();
            } catch (Exception e) {
               FipsChecker.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
               fipsBuild = fallback;
            }

            if (!fipsBuild) {
               return false;
            }
         }
      } else if (FipsChecker.isAvailable()) {
         return false;
      }

      return true;
   }
}
