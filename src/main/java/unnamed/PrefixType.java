/*
 * One class serving several unrelated roles, told apart by kind. Kinds 0 to 5 are named constants
 * whose label is their text, kind 6 holds a codec string built by parseDolbyCodec, and kind 7
 * describes a key alias. The label is also what the interface methods use: it is passed to a split
 * iterator, written into a remote service request, and handed to a listener.
 */
package unnamed;

import android.os.Parcel;
import android.security.keystore.KeyGenParameterSpec;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Iterator;

public final class PrefixType implements SplitStrategy, ClientCall, ListenerNotifier {
   public static final PrefixType TINK_PREFIX;
   public static final PrefixType CRUNCHY_PREFIX;
   public static final PrefixType LEGACY_PREFIX;
   public static final PrefixType RAW_PREFIX;
   public static final PrefixType TINK_ALT = new PrefixType("TINK", 1);
   public static final PrefixType CRUNCHY_ALT = new PrefixType("CRUNCHY", 1);
   public static final PrefixType LEGACY_ALT = new PrefixType("LEGACY", 1);
   public static final PrefixType RAW_ALT = new PrefixType("NO_PREFIX", 1);
   public static final PrefixType ENABLED_STATE = new PrefixType("ENABLED", 2);
   public static final PrefixType DISABLED_STATE = new PrefixType("DISABLED", 2);
   public static final PrefixType DESTROYED_STATE = new PrefixType("DESTROYED", 2);
   public static final PrefixType TINK_THIRD = new PrefixType("TINK", 3);
   public static final PrefixType RAW_THIRD = new PrefixType("NO_PREFIX", 3);
   public static final PrefixType TINK_FOURTH = new PrefixType("TINK", 4);
   public static final PrefixType CRUNCHY_FOURTH = new PrefixType("CRUNCHY", 4);
   public static final PrefixType RAW_FOURTH = new PrefixType("NO_PREFIX", 4);
   public static final PrefixType TINK_FIFTH = new PrefixType("TINK", 5);
   public static final PrefixType CRUNCHY_FIFTH = new PrefixType("CRUNCHY", 5);
   public static final PrefixType RAW_FIFTH = new PrefixType("NO_PREFIX", 5);
   public final int kind;
   public final String label;

   static {
      TINK_PREFIX = new PrefixType("TINK", 0);
      CRUNCHY_PREFIX = new PrefixType("CRUNCHY", 0);
      LEGACY_PREFIX = new PrefixType("LEGACY", 0);
      RAW_PREFIX = new PrefixType("NO_PREFIX", 0);
   }

   public PrefixType(final Object parameterSpec, final String label) {
      // Kind 7 makes toString report the alias and whether the key store holds it.
      this.kind = 7;
      this.label = label;
      KeyGenParameterSpec spec = (KeyGenParameterSpec)parameterSpec;
   }

   public PrefixType(String label, int kind) {
      this.kind = kind;
      this.label = label;
   }

   public static PrefixType parseDolbyCodec(final ByteReader reader) {
      // After two skipped bytes, profile is the top seven bits of the next byte, and level joins
      // that byte's low bit with the top five bits of the following one; bytes 0x10 then 0x30 give
      // profile 8 and level 6.
      reader.skipBytes(2);
      final int firstByte = reader.readUnsignedByte();
      final int profile = firstByte >> 1;
      final int level = (reader.readUnsignedByte() >> 3 & 0x1F) | (firstByte & 0x1) << 5;
      String codec;
      // Profiles 4, 5, 7 and 8 map to dvhe, 9 to dvav and 10 to dav1; any other profile returns
      // null.
      if (profile != 4 && profile != 5 && profile != 7 && profile != 8) {
         if (profile == 9) {
            codec = "dvav";
         } else {
            if (profile != 10) {
               return null;
            }
            codec = "dav1";
         }
      } else {
         codec = "dvhe";
      }
      // A .0 separator below 10 pads profile and level to two digits, so profile 8 gives dvhe.08.
      String formatted = FormatHelper.appendNumber(level, level < 10 ? ".0" : ".",
            PreferenceWriter.builderOf(codec).append(profile < 10 ? ".0" : ".").append(profile));
      return new PrefixType(formatted, 6);
   }

   @Override
   public Iterator iterator(TextSplitter splitter, CharSequence sequence) {
      return new StringSplitIterator(splitter, sequence, this.label, 1);
   }

   @Override
   public void accept(Object client, Object completion) {
      // The callback wraps the completion source and is written before the label, so the receiver
      // reads them in that order under request code 5.
      TaskResultCallback callback = new TaskResultCallback((TaskCompletionSource)completion);
      RemoteServiceProxy proxy = (RemoteServiceProxy)((RemoteServiceClient)client).getService();
      Parcel parcel = proxy.obtainData();
      ParcelIo.writeParcelable(parcel, callback);
      parcel.writeString(this.label);
      proxy.sendRequest(parcel, 5);
   }

   @Override
   public String toString() {
      int kind = this.kind;
      switch(kind) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
            return this.label;
         // Loading with null parameters opens the default Android key store; the alias lookup
         // decides the reported backing.
         case 7:
            StringBuilder builder = new StringBuilder("MasterKey{keyAlias=");
            builder.append(this.label);
            builder.append(", isKeyStoreBacked=");
            boolean keyStoreBacked = false;

            try {
               KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
               keyStore.load((KeyStore.LoadStoreParameter)null);
               keyStoreBacked = keyStore.containsAlias(this.label);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
               // an unreadable key store is reported as not backed
            }

            return PreferenceWriter.toStringWith(builder, keyStoreBacked, "}");
         default:
            return super.toString();
      }
   }

   @Override
   public void notifyListener(Object listener) {
      ((StringListener)listener).onValue(this.label);
   }
}
