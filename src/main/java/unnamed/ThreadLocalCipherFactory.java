/*
 * Gives each thread its own value, chosen by kind, which initialValue builds on that thread's
 * first get(). Most kinds build an AES Cipher from one of several engine holders. The others build
 * random generators, strict UTF-8 coders, date formats, graphics objects, small counters, a
 * 32-byte buffer or a frame-callback context. Any kind outside 0 to 28 falls to the default
 * AES/CTR cipher.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import j$.util.DesugarTimeZone;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

/** Per-thread value whose initial content is chosen by {@code kind}. */
public final class ThreadLocalCipherFactory extends ThreadLocal {
  /**
   * Fixed at construction, so every thread that uses this instance gets the same kind of value.
   */
  public final int kind;

  public ThreadLocalCipherFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object initialValue() {
    int kind = this.kind;
    Provider provider = null;
    Object result = null;
    switch (kind) {
      case 0:
        try {
          result = (Cipher) CipherEngines.CIPHER.engine.create("AES/CTR/NoPadding");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 1:
        try {
          result = (Cipher) CipherEngines.CIPHER.engine.create("AES/ECB/NOPADDING");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 2:
        try {
          result = (Cipher) CipherEngines.CIPHER.engine.create("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 3:
        try {
          result = (Cipher) CipherEngines.CIPHER.engine.create("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 4: {
        // Ensures FrameCallbacks is initialized before use.
        Object noOp = FrameCallbacks.NO_OP;
        // Needs a Looper on the calling thread. The frame callbacks and their handler are bound to
        // it and combined into one context.
        Choreographer choreographer = Choreographer.getInstance();
        Looper looper = Looper.myLooper();
        if (looper != null) {
          Handler handler = ByteUtils2.createHandler(looper);
          FrameCallbacks callbacks = new FrameCallbacks(choreographer, handler);
          result = CoroutineContextFactory.combine(callbacks, callbacks.frameHandler);
        } else {
          Preconditions3.failState("no Looper on this thread");
        }
        return result;
      }
      case 5:
        return new Random();
      case 6:
        try {
          result = (Cipher) CipherEngines.CIPHER.engine.create("AES/GCM/NoPadding");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 7: {
        CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
        // REPORT makes malformed or unmappable input raise an error instead of being silently
        // replaced.
        CodingErrorAction action = CodingErrorAction.REPORT;
        decoder.onMalformedInput(action);
        decoder.onUnmappableCharacter(action);
        return decoder;
      }
      case 8: {
        CharsetEncoder encoder = Charset.forName("UTF8").newEncoder();
        CodingErrorAction action = CodingErrorAction.REPORT;
        encoder.onMalformedInput(action);
        encoder.onUnmappableCharacter(action);
        return encoder;
      }
      case 9: {
        Random random = new SecureRandom();
        // Drawing one value forces the generator to seed now rather than on its first real use.
        random.nextLong();
        return random;
      }
      case 10:
        return new PathMeasure();
      case 11:
        return new Path();
      case 12:
        return new Path();
      case 13:
        return new float[4];
      case 14:
        return Boolean.FALSE;
      case 15: {
        CounterState counter = new CounterState();
        counter.count = 0;
        return counter;
      }
      case 16: {
        ThreadGuard.check(Thread.currentThread());
        ThreadState state = new ThreadState();
        state.active = false;
        state.value = null;
        Thread thread = Thread.currentThread();
        // The registry is keyed weakly by thread, so an entry can be dropped once its thread is
        // collected. WeakHashMap is unsynchronized, hence the lock.
        WeakHashMap states = ThreadStateRegistry.STATES;
        synchronized (states) {
          states.put(thread, state);
          return state;
        }
      }
      case 17: {
        Random random = new SecureRandom();
        random.nextLong();
        return random;
      }
      case 18: {
        Locale locale = Locale.ENGLISH;
        // Formats timestamps with a literal T and no zone suffix, in UTC; the English locale keeps
        // output independent of the device locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
        TimeZone timeZone = DesugarTimeZone.getTimeZone("UTC");
        GregorianCalendar calendar = new GregorianCalendar(timeZone);
        // Setting the Gregorian change to the earliest Date makes the calendar purely Gregorian,
        // so dates before 1582 are not switched to Julian rules.
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        format.setCalendar(calendar);
        return format;
      }
      case 19:
        return new Random();
      case 20: {
        NestingCounter counter = new NestingCounter();
        counter.level = 0;
        return counter;
      }
      case 21:
        return ByteBuffer.allocate(32);
      case 22: {
        Locale locale = Locale.US;
        // The US locale fixes English day and month names. Non-lenient parsing rejects
        // out-of-range fields such as a 32nd day.
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
        format.setLenient(false);
        format.setTimeZone(HttpDates.GMT);
        return format;
      }
      case 23:
        return 0L;
      case 24:
        try {
          result = (Cipher) CipherEngineCache.CIPHER.engine.create("AES/GCM/NoPadding");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 25:
        try {
          result = (Cipher) CipherEngineRegistry.CIPHER.engine.create("AES/GCM/NoPadding");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 26:
        try {
          Cipher cipher = (Cipher) CipherEngineRegistry.CIPHER.engine.create("AES/GCM-SIV/NoPadding");
          // The GCM-SIV cipher is kept only when CipherSupport.isUsable accepts it; otherwise this
          // thread's value is null.
          if (CipherSupport.isUsable(cipher)) {
            result = cipher;
          }
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      case 27: {
        // Tries the preferred provider first, then a Conscrypt provider created by reflection, and
        // falls back to a default SecureRandom when neither yields one. Lookup failures are
        // swallowed at each step.
        Provider preferred = SecurityProviders.preferred();
        Random random;
        found: {
          if (preferred != null) {
            try {
              random = SecureRandom.getInstance("", preferred);
              break found;
            } catch (GeneralSecurityException ex) {
            }
          }
          try {
            provider = (Provider) Class.forName("org.conscrypt.Conscrypt")
                .getMethod("newProvider").invoke(null);
            result = provider;
          } catch (Throwable ex) {
          }
          if (result != null) {
            try {
              random = SecureRandom.getInstance("", provider);
              break found;
            } catch (GeneralSecurityException ex) {
            }
          }
          random = new SecureRandom();
        }
        random.nextLong();
        return random;
      }
      case 28:
        try {
          result = (Cipher) CipherEngineRegistry.CIPHER.engine.create("AES/ECB/NoPadding");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
      default:
        // For example, kind 29 or -1 lands here and gets an AES/CTR cipher from
        // CipherEngineRegistry.
        try {
          result = (Cipher) CipherEngineRegistry.CIPHER.engine.create("AES/CTR/NoPadding");
        } catch (GeneralSecurityException ex) {
          Preconditions3.propagate(ex);
        }
        return result;
    }
  }
}
