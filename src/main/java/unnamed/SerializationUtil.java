/*
 * Static helpers of three kinds: choosing a serializer for a runtime value, recursing into lists,
 * sets, maps and arrays; resolving text-selection and cursor color styles, each built once and
 * cached in a StyleCache; and two platform utilities, the SHA-1 of a package's single signing
 * certificate and timestamped event logging. serializerForCollection and serializerForValue call
 * each other, ending at the registered serializer for a value's Kotlin class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.SystemClock;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SerializationUtil {
   public static final ColorRole primaryColorRole = ColorRole.Primary;
   public static final ColorRole surfaceColorRole = ColorRole.OnSurface;
   public static final float disabledOpacity = 0.1F;
   public static final ColorRole disabledColorRole;
   public static final float disabledContentOpacity = 0.38F;
   public static final ColorRole onPrimaryColorRole;

   /**
    * Nulls are dropped before choosing, so an empty or all-null collection falls back to
    * DispatcherSet.INSTANCE; a null anywhere in a non-empty input wraps a non-nullable result as
    * nullable. Example: two values of one class plus a null yield one distinct serializer, wrapped
    * nullable.
    */
   public static final CodecBase serializerForCollection(Collection collection, SchemaInfo2 module) {
      Iterable iterable = collection;
      List elements = CollectionUtils.filterNotNull(iterable);
      ArrayList serializers = new ArrayList<>(ListFactory.sizeOrDefault(elements, 10));
      // The result of filterNotNull is treated as an ArrayList here.
      ArrayList elementList = (ArrayList) elements;
      int elementCount = elementList.size();
      int index = 0;
      while (index < elementCount) {
         Object element = elementList.get(index);
         index++;
         serializers.add(serializerForValue(element, module));
      }

      // keep one serializer per distinct descriptor name
      HashSet seenNames = new HashSet<>();
      ArrayList distinct = new ArrayList<>();
      int serializerCount = serializers.size();
      int serializerIndex = 0;
      while (serializerIndex < serializerCount) {
         Object serializer = serializers.get(serializerIndex);
         serializerIndex++;
         // HashSet.add returns false for a name already seen, so the first serializer per name
         // wins.
         if (seenNames.add(((CodecBase) serializer).getDescriptor().getSerialName())) {
            distinct.add(serializer);
         }
      }

      // Two or more distinct names are rejected, the message listing them in first-seen order.
      if (distinct.size() > 1) {
         StringBuilder message = new StringBuilder("Serializing collections of different element types is not yet supported. Selected serializers: ");
         ArrayList names = new ArrayList<>(ListFactory.sizeOrDefault(distinct, 10));
         int distinctCount = distinct.size();
         int nameIndex = 0;
         while (nameIndex < distinctCount) {
            Object serializer = distinct.get(nameIndex);
            nameIndex++;
            names.add(((CodecBase) serializer).getDescriptor().getSerialName());
         }

         String text = message.append(names).toString();
         throw new IllegalStateException(text.toString());
      }

      CodecBase result = (CodecBase) (distinct.size() == 1 ? distinct.get(0) : null);
      if (result == null) {
         result = DispatcherSet.INSTANCE;
      }

      if (!result.getDescriptor().isNullable() && !collection.isEmpty()) {
         for (Object element : iterable) {
            if (element == null) {
               return StatisticsWriter.nullable(result);
            }
         }
      }

      return result;
   }

   /**
    * The default style is built once per cache: primary and onPrimary as is, the disabled
    * container from OnSurface at 0.1 opacity, disabled content from OnSurface at 0.38. The
    * caller's two colors resolve against it with the disabled pair unspecified.
    */
   public static SelectionStyle resolveTextSelectionStyle(long color, long contentColor, ComposeScope scope) {
      long unspecified = ColorValue.UNSPECIFIED;
      StyleCache cache = (StyleCache) ((ComposerImpl) scope).consume(TextSelectionTheme.localStyleCache);
      SelectionStyle style = cache.selectionStyle;
      if (style == null) {
         long primary = TextSelectionTheme.colorFor(cache, primaryColorRole);
         long onPrimary = TextSelectionTheme.colorFor(cache, onPrimaryColorRole);
         long surface = TextSelectionTheme.colorFor(cache, surfaceColorRole);
         long disabledContainer = ColorValue.blend(disabledOpacity, surface);
         long disabledBase = TextSelectionTheme.colorFor(cache, disabledColorRole);
         long disabledContent = ColorValue.blend(disabledContentOpacity, disabledBase);
         style = cache.selectionStyle = new SelectionStyle(primary, onPrimary, disabledContainer, disabledContent);
      }

      return style.resolve(color, contentColor, unspecified, unspecified);
   }

   /**
    * Flag 64 is PackageManager.GET_SIGNATURES. Returns null unless the package has exactly one
    * signature; then up to two attempts obtain a SHA1 MessageDigest, and null is returned if
    * neither succeeds.
    */
   public static byte[] getPackageSignatureSha1(Context context, String packageName) {
      PackageInfo info = PackageInfoProvider.get(context).getPackageInfo(64, packageName);
      Signature[] signatures = info.signatures;
      if (signatures != null && signatures.length == 1) {
         int attempt = 0;
         MessageDigest digest;
         while (true) {
            if (attempt >= 2) {
               digest = null;
               break;
            }

            try {
               digest = MessageDigest.getInstance("SHA1");
               if (digest != null) {
                  break;
               }
            } catch (NoSuchAlgorithmException e) {
            }

            attempt++;
         }

         if (digest == null) {
            return null;
         }

         return digest.digest(info.signatures[0].toByteArray());
      }

      return null;
   }

   /**
    * List is tested before Set, and Map separately since it is not a Collection; lists use
    * container mode 0, sets mode 2, maps ChannelFlow2 mode 1. A null value gets a nullable
    * DispatcherSet.
    */
   public static final CodecBase serializerForValue(Object value, SchemaInfo2 module) {
      if (value == null) {
         return StatisticsWriter.nullable(DispatcherSet.INSTANCE);
      }

      if (value instanceof List) {
         CodecBase elementSerializer = serializerForCollection((Collection) value, module);
         return new ContainerCodec(elementSerializer, 0);
      }

      // A non-empty array with a non-null first element takes that element's serializer; otherwise
      // a mode-0 container around DispatcherSet.
      if (value instanceof Object[]) {
         Object[] array = (Object[]) value;
         Object first = null;
         if (array.length != 0) {
            first = array[0];
         }

         if (first != null) {
            return serializerForValue(first, module);
         }

         return new ContainerCodec(DispatcherSet.INSTANCE, 0);
      }

      if (value instanceof Set) {
         CodecBase elementSerializer = serializerForCollection((Collection) value, module);
         return new ContainerCodec(elementSerializer, 2);
      }

      if (value instanceof Map) {
         Map map = (Map) value;
         CodecBase keySerializer = serializerForCollection((Collection) map.keySet(), module);
         CodecBase valueSerializer = serializerForCollection(map.values(), module);
         return new ChannelFlow2(keySerializer, valueSerializer, 1);
      }

      // Any other value needs a registered serializer for its Kotlin class, else
      // throwNotRegistered is called.
      ClassNames.kotlinClass(value.getClass());
      ClassDescriptor valueClass = ClassNames.kotlinClass(value.getClass());
      CodecBase serializer = IconHelper.serializerOrNull(valueClass);
      if (serializer == null) {
         LatestKeys.throwNotRegistered(valueClass);
         throw null;
      }

      return serializer;
   }

   /**
    * The cached cursor style keeps the content color from the first call; later calls reuse it
    * even if the local content color changed. The caller's color and its blend at defaultElevation
    * fill the enabled and disabled slots.
    */
   public static SelectionStyle resolveCursorColors(long color, ComposeScope scope) {
      long unspecified = ColorValue.UNSPECIFIED;
      float alpha = ChannelUtils.defaultElevation;
      long disabledColor = ColorValue.blend(alpha, color);
      ComposerImpl composer = (ComposerImpl) scope;
      StyleCache cache = (StyleCache) composer.consume(TextSelectionTheme.localStyleCache);
      long contentColor = ((ColorValue) composer.consume(SharedResources.localContentColor)).value;
      SelectionStyle style = cache.cursorStyle;
      if (style == null) {
         long transparent = ColorValue.TRANSPARENT;
         style = cache.cursorStyle = new SelectionStyle(transparent, contentColor, transparent, ColorValue.blend(alpha, contentColor));
      }

      return style.resolve(unspecified, color, unspecified, disabledColor);
   }

   /**
    * A type with type arguments is resolved through DescriptorSerializers and returned as is;
    * otherwise the classifier's registered serializer is used, wrapped nullable when the type is
    * nullable.
    */
   public static final CodecBase serializerForProperty(SchemaInfo2 module, SerializerPair pair) {
      TypeClassifier classifier = pair.first;
      MenuEntry type = pair.second;
      if (type != null) {
         CodecBase serializer;
         if (type.typeArguments().isEmpty()) {
            serializer = null;
         } else {
            serializer = DescriptorSerializers.serializerForType(module, type, false);
         }

         if (serializer != null) {
            return serializer;
         }
      }

      CodecBase serializer = IconHelper.serializerOrNull(classifier);
      if (serializer == null) {
         LatestKeys.throwNotRegistered(classifier);
         throw null;
      }

      return type != null && type.isNullable() ? StatisticsWriter.nullable(serializer) : serializer;
   }

   /**
    * A null link skips logging; the time is SystemClock.elapsedRealtime, milliseconds since boot.
    */
   public static void logEvent(EventLogger eventLogger, ChainLink link, String... values) {
      if (link == null) {
         return;
      }

      eventLogger.log(link, SystemClock.elapsedRealtime(), values);
   }

   static {
      ColorRole role = ColorRole.OnSurface;
      disabledColorRole = role;
      role = ColorRole.OnPrimary;
      onPrimaryColorRole = role;
   }
}
