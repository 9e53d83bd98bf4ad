/*
 * Implements several unrelated interfaces in one class, with the mode passed at construction
 * choosing the branch in createKey and dispatchEvent while the other methods ignore it. It reads
 * the platform media codec list, builds a serialized AES-CMAC key or passes a template through,
 * parses serialized HMAC keys, migrates pipe-separated shared preference keys into a migration
 * proto, and reacts to events. DEFAULT uses mode 5, so it takes the default branch of both
 * switches.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Handler;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CodecKeyAdapter implements CodecListSource, KeySerializingFunction, KeyParsingFunction, PreferencesMigrationFunction, EventInvoker {
   public static final CodecKeyAdapter DEFAULT = new CodecKeyAdapter(5);
   public final int mode;

   public CodecKeyAdapter(int mode) {
      this.mode = mode;
   }

   @Override
   public boolean isAvailable() {
      return false;
   }

   @Override
   public int getCodecCount() {
      return MediaCodecList.getCodecCount();
   }

   @Override
   public MediaCodecInfo codecInfoAt(int i) {
      return MediaCodecList.getCodecInfoAt(i);
   }

   /**
    * Only the secure-playback feature for video/avc matches; the capabilities argument is not
    * consulted.
    */
   @Override
   public boolean isSecurePlaybackAvc(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
      if ("secure-playback".equals(feature) && "video/avc".equals(mimeType)) {
         return true;
      }
      return false;
   }

   @Override
   public boolean supportsFormat(String name, MediaCodecInfo.CodecCapabilities capabilities) {
      return false;
   }

   @Override
   public ContextHolder createKey(CryptoKey rules) throws GeneralSecurityException {
      switch(this.mode) {
      case 4:
          ModeConstant access = ModeConstant.MODE_15;
          ContextHolder serialization = ((KeyDataFactory)rules).keyTemplate;
          KeyDataFactory.validateKey(serialization, access);
          return serialization;
      default:
          SessionRequest input = (SessionRequest)rules;
          AbstractWrapper builder = CmacKeyProto.newBuilder();
          CmacParameters keyParams = input.request;
          AbstractWrapper keyParamsBuilder = CmacParamsProto.newBuilder();
          int keySize = keyParams.keySize;
          // Each write to a builder's instance here comes right after a copyOnWrite call on that
          // builder; keep that pairing when adding fields.
          keyParamsBuilder.copyOnWrite();
          CmacParamsProto.setKeySize((CmacParamsProto)keyParamsBuilder.instance, keySize);
          CmacParamsProto keyParamsProto = (CmacParamsProto)keyParamsBuilder.build();
          builder.copyOnWrite();
          CmacKeyProto.setParams((CmacKeyProto)builder.instance, keyParamsProto);
          // The secret is copied whole, from offset 0 to its length, into the key value.
          byte[] keyValue = ((SecretData)input.listener.secret).toBytes();
          LiteralBytes keyBytes = ByteString.copyFrom(keyValue, 0, keyValue.length);
          builder.copyOnWrite();
          CmacKeyProto.setKeyValue((CmacKeyProto)builder.instance, keyBytes);
          // The prefix type comes from the request's variant and the last argument is the
          // request's code.
          return ContextHolder.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((CmacKeyProto)builder.build()).toByteString(), ApiMessage.DEFAULT_TYPE, VariantConverter.toPrefixType(input.request.variant), input.code);
      }
   }

   @Override
   public ProtoMessage migratePrefs(HostCallbacks callbacks, ProtoMessage existingProto) {
      SharedPreferences prefs = (SharedPreferences)callbacks.source;
      MigrationDataProto proto = (MigrationDataProto)existingProto;
      if (!proto.hasMigrated()) {
         HashSet schemaHashes = new HashSet();
         BaseRequestHandler builder = (MigrationDataBuilder)proto.toBuilder();
         builder.prepareWrite();
         MigrationDataProto.clearEntries((MigrationDataProto)builder.message);

         // Keys look like "type|name|version|suffix"; each type|name|version prefix becomes one entry
         Iterator iterator = MapCopies.copyOf(prefs.getAll()).entrySet().entryIterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Keys with fewer than four fields are skipped; a non-numeric third field makes
            // parseInt throw NumberFormatException, which ends the whole migration.
            List fields = TextSplitter.on("|").splitToList((CharSequence)entry.getKey());
            if (fields.size() >= 4) {
               String keyType = (String)fields.get(0);
               String keyName = (String)fields.get(1);
               int version = Integer.parseInt((String)fields.get(2));
               // Rebuilding the prefix from the parsed int normalizes the version, so keys
               // 'a|b|07|x' and 'a|b|7|y' share the prefix 'a|b|7'.
               String schemaHash = (new StringBuilder(keyType)).append("|").append(keyName).append("|").append(version).toString();
               // The set keeps one entry per prefix although several keys share it.
               if (!schemaHashes.contains(schemaHash)) {
                  schemaHashes.add(schemaHash);
                  String lastVerifyKey = schemaHash.concat("|w");
                  String lastReadKey = schemaHash.concat("|c");
                  // The companion keys use the normalized prefix, e.g. 'a|b|7|w' and 'a|b|7|c';
                  // when either is absent its time is 0.
                  long lastVerifyTime = prefs.getLong(lastVerifyKey, 0L);
                  long lastAccessTime = prefs.getLong(lastReadKey, 0L);
                  BaseRequestHandler iBuilder = PrefEntryProto.newBuilder();
                  PrefKeyBuilder tagBuilder = PrefKeyProto.newBuilder();
                  tagBuilder.setName(keyName);
                  tagBuilder.setType(keyType);
                  iBuilder.prepareWrite();
                  PrefEntryProto.setKey((PrefEntryProto)iBuilder.message, (PrefKeyProto)tagBuilder.buildKey());
                  iBuilder.prepareWrite();
                  PrefEntryProto.setVersion((PrefEntryProto)iBuilder.message, version);
                  iBuilder.prepareWrite();
                  PrefEntryProto.setLastAccess((PrefEntryProto)iBuilder.message, lastAccessTime);
                  iBuilder.prepareWrite();
                  PrefEntryProto.setLastVerify((PrefEntryProto)iBuilder.message, lastVerifyTime);
                  builder.prepareWrite();
                  MigrationDataProto.addEntry((MigrationDataProto)builder.message, (PrefEntryProto)iBuilder.create());
               }
            }
         }

         return (MigrationDataProto)builder.create();
      } else {
         return proto;
      }
   }

   @Override
   public void dispatchEvent(Object event) {
      // Any mode other than 0 to 3 treats the event as a pending request: it decrements the shared
      // pending counter and, when the owner has a binder whose dispatcher holds a handler, posts
      // an EventMessage built with 4 to that handler.
      switch(this.mode) {
      // Modes 0 to 3 only take the event, there is nothing to do for them
      case 0: {
          EventTarget target = (EventTarget)event;
         return;
      }
      case 1: {
          EventTarget target = (EventTarget)event;
         return;
      }
      case 2: {
          EventTarget target = (EventTarget)event;
         return;
      }
      case 3: {
          EventTarget target = (EventTarget)event;
         return;
      }
      default: {
          PendingRequest request = (PendingRequest)event;
          request.getClass();
          // The counter drops before the binder check, so it is decremented even when nothing is
          // posted.
          RequestCounter.PENDING.getAndDecrement();
          ScaleBinder binder = request.owner.binder;
          if (binder != null) {
             int requestId = request.info.id;
             EventMessage message = new EventMessage(4);
             AdapterHolder holder = ((PlayerCore)binder.target).eventDispatcher;
             Handler handler = (Handler)holder.handler;
             if (handler != null) {
                handler.post(new PostedEvent(holder, message, 1));
                return;
             }
          }
         return;
      }
      }
   }

   @Override
   public CryptoKey parseKey(ContextHolder serializedKey) throws GeneralSecurityException {
      if (!((String)serializedKey.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
         Preconditions3.fail("Wrong type URL in call to HmacProtoSerialization.parseKey");
         return null;
      } else {
         try {
            HmacKeyProto protoKey = HmacKeyProto.parseFrom((ByteString)serializedKey.value, ProtoExtensionRegistry.EMPTY);
            if (protoKey.getVersion() != 0) {
               throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            HmacParamsBuilder paramsBuilder = HmacParams.builder();
            paramsBuilder.keySize = protoKey.getKeyValue().size();
            paramsBuilder.tagSize = protoKey.getParams().getTagSize();
            paramsBuilder.hashType = (HashAlgorithm)HmacProtoConverter.HASH_TYPES.convert(protoKey.getParams().getHash());
            paramsBuilder.variant = HmacProtoConverter.toVariant((PrefixType)serializedKey.outputPrefixType);
            HmacParams params = paramsBuilder.build();

            HmacKeyBuilder builder = new HmacKeyBuilder();
            builder.keyBytes = (ValueHolder)null;
            builder.idRequirement = (Integer)null;
            builder.parameters = params;

            byte[] keyValue = protoKey.getKeyValue().toByteArray();
            builder.keyBytes = new ValueHolder(SecretData.fromBytes(keyValue), 24);
            builder.idRequirement = (Integer)serializedKey.idRequirement;
            return builder.build();
         } catch (InvalidProtoException | IllegalArgumentException e) {
            HpkeErrors.raise("Parsing HmacKey failed");
            return null;
         }
      }
   }
}
