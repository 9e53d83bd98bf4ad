/*
 * Static helpers for a database, weather codes and hex strings. The two transaction methods run a
 * Callable directly when the database's writable connection is already in a transaction. Otherwise
 * they move the work to a dispatcher: either the query dispatcher with cancellation support, or a
 * transaction dispatcher built once and cached on the database. The weather methods turn a weather
 * code into a localized description or a drawable resource, falling back to a default for null or
 * unknown codes. hexStringToBytes decodes pairs of hex digits into bytes.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import com.dradabex.R;
import com.dradabex.data.tourguide.TourGuideDatabase_Impl;

import java.util.Map;
import java.util.concurrent.Callable;

public abstract class RoomWeatherUtils {
    public static final SharedLock mutex = new SharedLock(14);

    public static final Object performSuspendingTransaction(TourGuideDatabase_Impl tourGuideDatabase_Impl, CancellationSignal cancellationSignal, Callable callable, Continuation3 continuation3) {
        try {
            // An open database that is already in a transaction runs the callable inline on the
            // caller's thread and returns its value directly.
            if (tourGuideDatabase_Impl.isOpen() && tourGuideDatabase_Impl.getOpenHelper().getWritableDatabase().inTransaction()) {
                return callable.call();
            }
            // Work is dispatched only when the coroutine context has no ContextKeys.KEY element;
            // if one is present, the method reports through ErrorReporter and returns null.
            if (continuation3.getContext().get(ContextKeys.KEY) == null) {
                DispatcherBase queryDispatcher = SupportHelpers.getQueryDispatcher(tourGuideDatabase_Impl);
                // The holder wraps the intercepted continuation, and prepare runs before the job
                // is launched with this holder passed to the task runner.
                SupportSQLiteLiveDataExecutorSingletonHolder supportSQLiteLiveDataExecutorSingletonHolder = new SupportSQLiteLiveDataExecutorSingletonHolder(1, BackupArchive.intercepted(continuation3));
                supportSQLiteLiveDataExecutorSingletonHolder.prepare();
                CoroutineTaskRunner taskRunner = new CoroutineTaskRunner(callable, supportSQLiteLiveDataExecutorSingletonHolder, null, 4);
                // The job is launched on the query dispatcher, not on the transaction dispatcher
                // that performTransaction uses.
                CoroutineJob job = CoroutineLauncher.launch$default(DispatcherHolder.INSTANCE, queryDispatcher, null, taskRunner, 2);
                // Cancellation of the holder is tied to a handler built from the
                // CancellationSignal and the launched job.
                supportSQLiteLiveDataExecutorSingletonHolder.onCancel(new CancelHandler(1, cancellationSignal, job));
                return supportSQLiteLiveDataExecutorSingletonHolder.awaitResult();
            }
            ErrorReporter.report();
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final Object performTransaction(final TourGuideDatabase_Impl tourGuideDatabase_Impl, final Callable callable, Continuation3 continuation3) {
        try {
            if (tourGuideDatabase_Impl.isOpen() && tourGuideDatabase_Impl.getOpenHelper().getWritableDatabase().inTransaction()) {
                return callable.call();
            }
            if (continuation3.getContext().get(ContextKeys.KEY) == null) {
                // The transaction dispatcher is created on first use and cached in backingFieldMap
                // under "TransactionDispatcher", so later calls reuse the same one.
                Map map = tourGuideDatabase_Impl.backingFieldMap;
                Object obj = map.get("TransactionDispatcher");
                if (obj == null) {
                    TransactionExecutor transactionExecutor = tourGuideDatabase_Impl.internalTransactionExecutor;
                    if (transactionExecutor == null) {
                        // Without an internal transaction executor the dispatcher cannot be built,
                        // so this throws before anything is cached.
                        LateinitErrors.throwUninitialized("internalTransactionExecutor");
                        throw null;
                    }
                    ExecutorDispatcher executorDispatcher = new ExecutorDispatcher(transactionExecutor);
                    obj = executorDispatcher;
                    map.put("TransactionDispatcher", executorDispatcher);
                }
                // runSuspend receives the dispatcher, a task wrapping callable and the caller's
                // continuation, and its return value is passed back unchanged.
                return CoroutineLauncher.runSuspend((DispatcherBase) obj, new BackgroundTaskLambda(callable, null, 5), continuation3);
            }
            ErrorReporter.report();
            return null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static String getWeatherDescription(Context context, String str) {
        // These getClass calls, here and below, only force a NullPointerException on a null
        // context or a null resource string.
        context.getClass();
        if (str != null) {
            // Day and night variants share one description, e.g. "10d" and "10n" both give
            // weather_rain; null or any other code gives weather_unknown.
            if (str.equals("01d")) {
                String string = context.getString(R.string.weather_clear_sky);
                string.getClass();
                return string;
            }
            if (str.equals("01n")) {
                String string2 = context.getString(R.string.weather_clear_sky);
                string2.getClass();
                return string2;
            }
            if (str.equals("02d")) {
                String string3 = context.getString(R.string.weather_few_clouds);
                string3.getClass();
                return string3;
            }
            if (str.equals("02n")) {
                String string4 = context.getString(R.string.weather_few_clouds);
                string4.getClass();
                return string4;
            }
            if (str.equals("03d")) {
                String string5 = context.getString(R.string.weather_scattered_clouds);
                string5.getClass();
                return string5;
            }
            if (str.equals("03n")) {
                String string6 = context.getString(R.string.weather_scattered_clouds);
                string6.getClass();
                return string6;
            }
            if (str.equals("04d")) {
                String string7 = context.getString(R.string.weather_broken_clouds);
                string7.getClass();
                return string7;
            }
            if (str.equals("04n")) {
                String string8 = context.getString(R.string.weather_broken_clouds);
                string8.getClass();
                return string8;
            }
            if (str.equals("09d")) {
                String string9 = context.getString(R.string.weather_shower_rain);
                string9.getClass();
                return string9;
            }
            if (str.equals("09n")) {
                String string10 = context.getString(R.string.weather_shower_rain);
                string10.getClass();
                return string10;
            }
            if (str.equals("10d")) {
                String string11 = context.getString(R.string.weather_rain);
                string11.getClass();
                return string11;
            }
            if (str.equals("10n")) {
                String string12 = context.getString(R.string.weather_rain);
                string12.getClass();
                return string12;
            }
            if (str.equals("11d")) {
                String string13 = context.getString(R.string.weather_thunderstorm);
                string13.getClass();
                return string13;
            }
            if (str.equals("11n")) {
                String string14 = context.getString(R.string.weather_thunderstorm);
                string14.getClass();
                return string14;
            }
            if (str.equals("13d")) {
                String string15 = context.getString(R.string.weather_snow);
                string15.getClass();
                return string15;
            }
            if (str.equals("13n")) {
                String string16 = context.getString(R.string.weather_snow);
                string16.getClass();
                return string16;
            }
            if (str.equals("50d")) {
                String string17 = context.getString(R.string.weather_mist);
                string17.getClass();
                return string17;
            }
            if (str.equals("50n")) {
                String string18 = context.getString(R.string.weather_mist);
                string18.getClass();
                return string18;
            }
        }
        String string19 = context.getString(R.string.weather_unknown);
        string19.getClass();
        return string19;
    }

    public static int getWeatherIconRes(String str) {
        if (str != null) {
            // Switches on the hash code first, then confirms with equals before returning that
            // case's drawable; null, a code with no matching case or a failed equals falls through
            // to w_01d.
            switch (str.hashCode()) {
                case 47747:
                    // This case's check never returns, so it also ends at w_01d.
                    str.equals("");
                    break;
                case 47757:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_01n;
                case 47778:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_02d;
                case 47788:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_02n;
                case 47809:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_03d;
                case 47819:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_03n;
                case 47840:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_04d;
                case 47850:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_04n;
                case 47995:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_09d;
                case 48005:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_09n;
                case 48677:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_10d;
                case 48687:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_10n;
                case 48708:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_11d;
                case 48718:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_11n;
                case 48770:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_13d;
                case 48780:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_13n;
                case 52521:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_50d;
                case 52531:
                    if (!str.equals("")) {
                        break;
                    }
                    return R.drawable.w_50n;
                default:
                    break;
            }
        }
        return R.drawable.w_01d;
    }

    public static byte[] hexStringToBytes(String str) {
        // Odd length fails at once through Preconditions3.fail, e.g. "abc"; a null string throws
        // NullPointerException at length().
        if ((str.length() & 1) != 0) {
            Preconditions3.fail("Expected a string of even length");
            return null;
        }
        // The output is half the input length, so 8 hex chars give 4 bytes.
        int length = str.length() >> 1;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i << 1;
            int iDigit = Character.digit(str.charAt(i2), 16);
            int iDigit2 = Character.digit(str.charAt(i2 + 1), 16);
            // Character.digit returns -1 for a non-hex char, so one such char fails the whole
            // decode; upper and lower case letters are both accepted.
            if (iDigit == -1 || iDigit2 == -1) {
                Preconditions3.fail("input is not hexadecimal");
                return null;
            }
            // Two digits make one byte: "7f" gives 7*16+15 = 127, and "ff" gives 255, stored as -1
            // after the byte cast.
            bArr[i] = (byte) ((iDigit * 16) + iDigit2);
        }
        return bArr;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
