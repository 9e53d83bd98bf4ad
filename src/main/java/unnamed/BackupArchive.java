/*
 * Writes and restores a backup as a zip inside a zip, and also holds several small Android and
 * Kotlin coroutine helpers. The outer archive always starts with manifest.json, followed by one
 * payload entry: payload.zip when there is no password, or payload.enc when the payload is
 * encrypted in chunks with a key derived from the password. The payload is itself a zip holding an
 * optional prefs.json and files under "files/". writeBackup first records the item counts, total
 * bytes and encryption parameters in the manifest, then streams the payload. restoreBackup reads
 * the manifest through readManifest and uses it to choose how to read the payload. It then
 * extracts the selected categories under destination/files and checks each category's count
 * against the manifest.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import com.dradabex.R;
import com.dradabex.backup.BackupEncryption;
import com.dradabex.backup.BackupManifest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class BackupArchive
{

    /**
     * Theme attributes read by applyThemeOverlay: the platform attribute at index 0, with the app
     * attribute at index 1 as the fallback.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};

    /**
     * Single attribute read to find the overlay theme's resource id; index 0 is the only slot.
     */
    public static final int[] overlayThemeAttrs = new int[]{R.attr.materialThemeOverlay};

    /**
     * Replaces, rather than stacks, a span over exactly [start, end). It only removes spans of
     * obj's class that cover exactly this range with exclusive-exclusive flags; spans with other
     * ranges or flags stay. Because the new span is set with the same flags, the next call for the
     * same range matches it and removes it.
     */
    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object obj, int start, int end)
    {
        for (Object span : spannableStringBuilder.getSpans(start, end, obj.getClass()))
        {
            if (spannableStringBuilder.getSpanStart(span) == start && spannableStringBuilder.getSpanEnd(span) == end && spannableStringBuilder.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            {
                spannableStringBuilder.removeSpan(span);
            }
        }

        spannableStringBuilder.setSpan(obj, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a continuation for block without starting it. A block that is already a compiled
     * suspend lambda (BaseContinuationImpl) gets create(receiver, completion) called on it
     * directly. Any other block goes to the stdlib's createCoroutineUnintercepted with the same
     * arguments.
     */
    public static kotlin.coroutines.Continuation createCoroutineFrom(kotlin.coroutines.Continuation completion, kotlin.coroutines.Continuation receiver, kotlin.jvm.functions.Function2 block)
    {
        // getClass() acts as a null check; a null block throws NullPointerException here.
        block.getClass();

        if (block instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl)
        {
            return ((kotlin.coroutines.jvm.internal.BaseContinuationImpl) block).create(receiver, completion);
        }

        kotlin.coroutines.CoroutineContext context = receiver.getContext();

        // The stdlib builds the restricted wrapper for an empty context and carries any other
        // context into its invoker.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /**
     * Restores selected categories from a backup stream into destination/files. sizeLimit caps the
     * total decompressed bytes written, counting restored entries only. progress receives (bytes
     * copied so far, manifest total). The result holds the manifest, the prefs JSON (or null when
     * settings were not selected) and the relative paths of the restored files. Failures surface
     * as BackupException, or as the original throwable rethrown unchanged.
     */
    public static RestoreResult restoreBackup(BufferedInputStream input, char[] password, Set categories, File destination, long sizeLimit, kotlin.jvm.functions.Function2 progress)
    {
        try
        {
            BackupErrorCode invalid = BackupErrorCode.INVALID_FILE;

            try
            {
                ZipInputStream payload = new ZipInputStream(input);
                // readManifest consumes the first outer entry, so the next getNextEntry returns
                // the payload.
                BackupManifest manifest = BackupArchive.readManifest(payload);
                ZipEntry next = payload.getNextEntry();

                if (next == null)
                {
                    throw new BackupException(invalid, "Missing payload", 4);
                }

                BackupEncryption encryption = manifest.getEncryption();
                InputStream encryptedInput;

                if (encryption != null)
                {
                    // The payload's name must match the manifest's mode; for example, a manifest
                    // with encryption but an entry named payload.zip fails as "Unexpected
                    // payload".
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(next.getName(), "payload.enc"))
                    {
                        throw new BackupException(invalid, "Unexpected payload", 4);
                    }

                    // The password is only checked for encrypted backups; a null or empty password
                    // gives PASSWORD_REQUIRED, while an unencrypted backup ignores the password
                    // entirely.
                    if (password == null || password.length == 0)
                    {
                        throw new BackupException(BackupErrorCode.PASSWORD_REQUIRED, null, 6);
                    }

                    // Accepts only the KDF and cipher names that writeBackup writes, with
                    // iterations in 1..10,000,000 and chunk size in 1..16,777,216 (16 MiB).
                    // writeBackup's values of 100000 and 65536 fall inside these ranges.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(encryption.getKdf(), "PBKDF2WithHmacSHA1") || !kotlin.jvm.internal.Intrinsics.areEqual(encryption.getCipher(), "AES-256-GCM-CHUNKED") || 1 > encryption.getIterations()
                            || encryption.getIterations() >= 10000001 || 1 > encryption.getChunkSize() || encryption.getChunkSize() >= 16777217)
                    {
                        throw new BackupException(BackupErrorCode.UNSUPPORTED_VERSION, "Unsupported encryption", 4);
                    }

                    Object obj;
                    SecureRandom random;
                    try
                    {
                        random = BackupCrypto.RANDOM;
                        // A decode that throws is captured as a Result failure and turned into
                        // null below, so a malformed salt ends as "Bad encryption parameters"
                        // instead of its own exception.
                        obj = BackupCrypto.decode(encryption.getSalt());
                    }
                    catch (Throwable arg)
                    {
                        obj = kotlin.ResultKt.createFailure(arg);
                    }

                    if (obj instanceof kotlin.Result.Failure)
                    {
                        obj = null;
                    }

                    byte[] salt = (byte[]) obj;

                    try
                    {
                        random = BackupCrypto.RANDOM;
                        obj = BackupCrypto.decode(encryption.getNoncePrefix());
                    }
                    catch (Throwable arg)
                    {
                        obj = kotlin.ResultKt.createFailure(arg);
                    }

                    if (obj instanceof kotlin.Result.Failure)
                    {
                        obj = null;
                    }

                    byte[] noncePrefix = (byte[]) obj;

                    // The nonce prefix must be exactly 7 bytes, the length writeBackup generates;
                    // the salt's length is not checked.
                    if (salt == null || noncePrefix == null || noncePrefix.length != 7)
                    {
                        throw new BackupException(invalid, "Bad encryption parameters", 4);
                    }

                    random = BackupCrypto.RANDOM;
                    // The key is derived with the manifest's stored iteration count, so a backup
                    // is read with the same cost it was written with.
                    SecretKeySpec secretKey = BackupCrypto.deriveKey(password, salt, encryption.getIterations());

                    // The inner zip is read through this decrypting stream, which sits on the
                    // outer payload entry.
                    encryptedInput = new ChunkedDecryptInputStream(payload, secretKey, noncePrefix, encryption.getChunkSize());
                }
                else
                {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(next.getName(), "payload.zip"))
                    {
                        throw new BackupException(invalid, "Unexpected payload", 4);
                    }

                    // With no encryption, the payload entry's bytes are read as the inner zip
                    // directly.
                    encryptedInput = payload;
                }

                File filesDir = new File(destination, "files");
                filesDir.mkdirs();
                // The trailing separator makes the prefix check strict: a path such as
                // "/d/filesX/a" does not pass as being under "/d/files/".
                String filesDirPath = filesDir.getCanonicalPath() + File.separator;
                long totalBytes = manifest.getTotalBytes();

                // The total is clamped to at least 1 so progress receivers never get a zero
                // denominator; a manifest total of 0 is reported as 1.
                if (totalBytes < 1)
                {
                    totalBytes = 1L;
                }

                ArrayList restoredFiles = new ArrayList();
                byte[] buffer = new byte[65536];
                ZipInputStream decryptedInput = new ZipInputStream(encryptedInput);
                long remaining = sizeLimit;
                long copied = 0L;
                // Stays null unless a prefs.json entry is read, and the SETTINGS check after the
                // loop relies on that.
                String prefsJson = null;

                while (true)
                {
                    ZipEntry entry = decryptedInput.getNextEntry();

                    if (entry == null)
                    {
                        break;
                    }

                    if (entry.isDirectory())
                    {
                        continue;
                    }

                    String entryName = entry.getName();

                    // prefs.json is buffered in memory with a 32 MiB cap (33554432) only when
                    // SETTINGS is selected; otherwise it is skipped. If it appears twice, the last
                    // copy wins.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(entryName, "prefs.json"))
                    {
                        if (categories.contains(BackupCategory.SETTINGS))
                        {
                            byte[] prefsBytes = BackupArchive.readEntryBytes(decryptedInput, 33554432);
                            remaining -= prefsBytes.length;

                            if (remaining < 0L)
                            {
                                throw new BackupException(BackupErrorCode.TOO_LARGE, null, 6);
                            }

                            copied += prefsBytes.length;
                            progress.invoke(copied, totalBytes);
                            prefsJson = new String(prefsBytes, kotlin.text.Charsets.UTF_8);
                        }

                        continue;
                    }

                    entryName.getClass();

                    // Entries that are neither prefs.json nor under "files/" are skipped without
                    // error.
                    if (!kotlin.text.StringsKt.startsWith(entryName, "files/", false))
                    {
                        continue;
                    }

                    String relative = kotlin.text.StringsKt.removePrefix(entryName, "files/");
                    // Files whose category cannot be determined, or whose category was not
                    // selected, are skipped and do not count against sizeLimit.
                    BackupCategory dest = BackupCategories.categoryOf(relative);

                    if (dest == null || !categories.contains(dest))
                    {
                        continue;
                    }

                    File target = new File(filesDir, relative);
                    String targetPath = target.getCanonicalPath();

                    targetPath.getClass();

                    // The canonical target must stay inside filesDir. An entry such as
                    // "files/../x" resolves outside it and aborts the whole restore as "Illegal
                    // entry path".
                    if (!kotlin.text.StringsKt.startsWith(targetPath, filesDirPath, false))
                    {
                        throw new BackupException(invalid, "Illegal entry path", 4);
                    }

                    File parent = target.getParentFile();

                    if (parent != null)
                    {
                        parent.mkdirs();
                    }

                    // An existing file at the target path is overwritten.
                    FileOutputStream fileOut = new FileOutputStream(target);

                    try
                    {
                        while (true)
                        {
                            int len = decryptedInput.read(buffer);

                            if (len == -1)
                            {
                                break;
                            }

                            // The budget is charged before each write, so the chunk that would
                            // exceed sizeLimit is never written; the throw closes fileOut through
                            // the catch below.
                            remaining -= len;

                            if (remaining < 0L)
                            {
                                throw new BackupException(BackupErrorCode.TOO_LARGE, null, 6);
                            }

                            fileOut.write(buffer, 0, len);
                            copied += len;
                            progress.invoke(copied, totalBytes);
                        }
                    }
                    catch (Throwable error)
                    {
                        kotlin.io.CloseableKt.closeFinally(fileOut, error);

                        throw error;
                    }

                    kotlin.io.CloseableKt.closeFinally(fileOut, null);

                    // The modification time is applied only when the entry carries a positive
                    // time; otherwise the file keeps the time it was written.
                    if (entry.getTime() > 0)
                    {
                        target.setLastModified(entry.getTime());
                    }

                    // Relative paths recorded here are what the count check after the loop
                    // classifies again.
                    restoredFiles.add(relative);
                }

                // Reads out whatever payload bytes the inner zip reader left after its last entry,
                // so the payload stream is consumed to its end.
                while (encryptedInput.read(buffer) != -1)
                {
                    // Drain
                }

                // Only categories that were both requested and listed in the manifest are checked;
                // a requested category missing from the manifest is not an error.
                for (Object obj2 : kotlin.collections.CollectionsKt.intersect(categories, manifest.categorySet()))
                {
                    BackupCategory target = (BackupCategory) obj2;
                    int actual = 0;

                    switch (target)
                    {
                        // SETTINGS has no file count; it only requires that prefs.json was read.
                        case SETTINGS:

                            if (prefsJson == null)
                            {
                                throw new BackupException(invalid, "Incomplete backup: " + target.name(), 4);
                            }

                            continue;
                        default:

                            // Counts restored files in this category. For example, a manifest
                            // count of 3 against 2 restored files fails as "Incomplete backup".
                            if (restoredFiles.isEmpty())
                            {
                                break;
                            }

                            for (Object path : restoredFiles)

                                if (BackupCategories.categoryOf((String) path) == target)
                                {
                                    // Guards the int counter the same way Kotlin's count() does.
                                    if (++actual < 0)
                                    {
                                        kotlin.collections.CollectionsKt.throwCountOverflow();

                                        throw null;
                                    }
                                }

                            break;
                    }

                    // A category missing from itemCounts is expected to have 0 files.
                    Integer expected = (Integer) manifest.getItemCounts().get(target.name());

                    if (actual != (expected != null ? expected : 0))
                    {
                        throw new BackupException(invalid, "Incomplete backup: " + target.name(), 4);
                    }
                }

                return new RestoreResult(manifest, prefsJson, restoredFiles);
            }
            catch (BackupException error)
            {
                throw error;
            }
            catch (ZipException error)
            {
                throw new BackupException(invalid, error.getMessage(), error);
            }
            catch (EOFException error)
            {
                throw new BackupException(invalid, error.getMessage(), error);
            }
            catch (IllegalArgumentException error)
            {
                throw new BackupException(invalid, error.getMessage(), error);
            }
        }
        catch (Throwable undeclared)
        {
            // Rethrows any other throwable, including IOException, unchanged even though the
            // method declares no checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the dispatcher-intercepted form of a ContinuationImpl when it has one, and otherwise
     * the continuation itself.
     */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation)
    {
        continuation.getClass();

        kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl = continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl ? (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation : null;
        kotlin.coroutines.Continuation intercepted;

        return continuationImpl != null && (intercepted = continuationImpl.intercepted()) != null ? intercepted : continuation;
    }

    /**
     * Reads the rest of the current zip entry into memory. The size is checked before each write,
     * so an entry of exactly maxSize bytes is accepted and one of maxSize + 1 fails as "Entry too
     * large".
     */
    public static byte[] readEntryBytes(ZipInputStream zipInputStream, int maxSize) throws IOException
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];

        while (true)
        {
            int read = zipInputStream.read(buffer);

            if (read == -1)
            {
                break;
            }
            if (byteArrayOutputStream.size() + read > maxSize)
            {
                throw new BackupException(BackupErrorCode.INVALID_FILE, "Entry too large", 4);
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }

        byte[] byteArray = byteArrayOutputStream.toByteArray();

        byteArray.getClass();

        return byteArray;
    }

    /**
     * Reads only the manifest from a backup stream, without touching the payload, and maps errors
     * the same way restoreBackup does.
     */
    public static BackupManifest readBackupManifest(BufferedInputStream input)
    {
        try
        {
            BackupErrorCode invalid = BackupErrorCode.INVALID_FILE;

            try
            {
                return BackupArchive.readManifest(new ZipInputStream(input));
            }
            catch (BackupException error)
            {
                throw error;
            }
            catch (ZipException error)
            {
                throw new BackupException(invalid, error.getMessage(), error);
            }
            catch (EOFException error)
            {
                throw new BackupException(invalid, error.getMessage(), error);
            }
            catch (IllegalArgumentException error)
            {
                throw new BackupException(invalid, error.getMessage(), error);
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The first entry must be named manifest.json and hold at most 256 KiB (262144). The JSON is
     * parsed with JsonHelper, and a null result becomes "Unreadable manifest". Any format version
     * above 1 is rejected as UNSUPPORTED_VERSION, while versions of 1 or below are accepted.
     */
    public static BackupManifest readManifest(ZipInputStream zipInputStream) throws IOException
    {
        ZipEntry next = zipInputStream.getNextEntry();
        BackupErrorCode invalid = BackupErrorCode.INVALID_FILE;

        if (next == null || !kotlin.jvm.internal.Intrinsics.areEqual(next.getName(), "manifest.json"))
        {
            throw new BackupException(invalid, "Not a DriveLog backup", 4);
        }

        byte[] bytes = BackupArchive.readEntryBytes(zipInputStream, 262144);
        String json = new String(bytes, kotlin.text.Charsets.UTF_8);

        BackupManifest.Companion.getClass();

        BackupManifest manifest = (BackupManifest) JsonHelper.fromJson(json, BackupManifest.class);

        if (manifest == null)
        {
            throw new BackupException(invalid, "Unreadable manifest", 4);
        }
        if (manifest.getFormatVersion() > 1)
        {
            throw new BackupException(BackupErrorCode.UNSUPPORTED_VERSION, null, 6);
        }

        return manifest;
    }


    /**
     * Same as applyThemeOverlay, with no extra theme attributes to apply.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attribute, int attr, int attr2)
    {
        return BackupArchive.applyThemeOverlay(context, attribute, attr, attr2, new int[0]);
    }

    /**
     * Wraps context in the overlay named by materialThemeOverlay, resolved from the attribute set
     * and the default style. The context is returned unchanged when there is no overlay, or when
     * it is already a ContextThemeWrapper for the same overlay, so repeated calls do not nest
     * wrappers. Otherwise, the styles named by themeAttributes are applied first, and the view's
     * own theme attribute is applied on top.
     */
    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int[] themeAttributes)
    {

        int[] overlayIds = new int[1];

        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayThemeAttrs, defStyleAttr, defStyleRes);

        overlayIds[0] = overlayArray.getResourceId(0, 0);

        overlayArray.recycle();


        int overlayId = overlayIds[0];

        boolean alreadyApplied = context instanceof androidx.appcompat.view.ContextThemeWrapper && ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId() == overlayId;

        if (overlayId == 0 || alreadyApplied)
        {
            return context;
        }

        androidx.appcompat.view.ContextThemeWrapper wrapper = new androidx.appcompat.view.ContextThemeWrapper(context, overlayId);

        int length = themeAttributes.length;
        int[] styleIds = new int[length];

        if (themeAttributes.length > 0)
        {
            // These attributes are resolved against the original context, not the wrapper.
            TypedArray attrArray = context.obtainStyledAttributes(attributeSet, themeAttributes, defStyleAttr, defStyleRes);
            for (int index = 0; index < themeAttributes.length; index++)
            {
                styleIds[index] = attrArray.getResourceId(index, 0);
            }

            attrArray.recycle();
        }

        for (int index = 0; index < length; index++)
        {
            int styleId = styleIds[index];

            if (styleId != 0)
            {
                // Forcing the style makes its values override those already in the overlay theme.
                wrapper.getTheme().applyStyle(styleId, true);
            }
        }

        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);

        int resourceId = themeArray.getResourceId(0, 0);
        int resourceId2 = themeArray.getResourceId(1, 0);

        themeArray.recycle();

        // android:theme takes precedence; the app theme attribute is used only when the platform
        // one is absent.
        if (resourceId == 0)
        {
            resourceId = resourceId2;
        }

        if (resourceId != 0)
        {
            wrapper.getTheme().applyStyle(resourceId, true);
        }

        return wrapper;
    }

    /**
     * Calls block directly with the receiver and completion, without interception. The result is
     * whatever block returns, which for a suspend lambda is either its value or the suspended
     * marker.
     */
    public static Object runSuspendBlock(kotlin.jvm.functions.Function2 block, Object receiver, kotlin.coroutines.Continuation completion)
    {
        block.getClass();

        // As the stdlib's startCoroutineUninterceptedOrReturn: block is called with the receiver
        // and the completion (the stdlib's own completion wrappers are private to it).
        return block.invoke(receiver, completion);
    }

    /**
     * Streams a backup of prefsJson and the given file references to output, encrypted when
     * password is non-empty. Before writing, the manifest is updated with per-category counts,
     * total bytes, format version 1 and the encryption parameters. These must be set first because
     * the manifest is the first entry written. progress receives (bytes written so far, total).
     */
    public static void writeBackup(BufferedOutputStream output, BackupManifest manifest, String prefsJson, ArrayList paths, char[] password, kotlin.jvm.functions.Function2 progress)
    {
        try
        {
            byte[] prefsBytes = prefsJson != null ? prefsJson.getBytes(kotlin.text.Charsets.UTF_8) : null;

            if (prefsBytes != null)
            {
                prefsBytes.getClass();
            }

            ArrayList files = new ArrayList();

            for (Object path : paths)
            {
                BackupFileRef file = (BackupFileRef) path;

                // Missing entries and non-regular files are dropped, as are files with no
                // category, so they are neither written nor counted.
                if (!file.file.isFile())
                {
                    continue;
                }

                List list = BackupCategories.ENTRIES;

                if (BackupCategories.categoryOf(file.relativePath) != null)
                {
                    files.add(path);
                }
            }

            // Counts start from the manifest's existing map; every counted category is overwritten
            // below, and other keys are kept as they were.
            Map counts = new LinkedHashMap(manifest.getItemCounts());
            ArrayList countedCategories = new ArrayList();

            // Settings are stored as prefs.json and have no file count
            for (Object obj : (Iterable) manifest.categorySet())
            {
                if ((BackupCategory) obj != BackupCategory.SETTINGS)
                {
                    countedCategories.add(obj);
                }
            }

            // For example, two files classified into a category give it a count of 2, and a listed
            // category with no files gets 0, which restoreBackup then expects.
            for (Object obj : countedCategories)
            {
                BackupCategory target = (BackupCategory) obj;
                String key = target.name();
                int count = 0;

                if (!files.isEmpty())
                {
                    for (Object path : files)
                    {
                        BackupFileRef file = (BackupFileRef) path;

                        List list = BackupCategories.ENTRIES;

                        if (BackupCategories.categoryOf(file.relativePath) == target)
                        {
                            if (++count < 0)
                            {
                                kotlin.collections.CollectionsKt.throwCountOverflow();

                                throw null;
                            }
                        }
                    }
                }

                counts.put(key, count);
            }

            manifest.setItemCounts(counts);

            // The total is the prefs size plus each file's length as measured now, and it serves
            // as progress's denominator.
            long prefsSize = prefsBytes != null ? prefsBytes.length : 0L;
            long fileSize = 0L;

            for (Object file : files)
            {
                fileSize += ((BackupFileRef) file).file.length();
            }

            long total = prefsSize + fileSize;

            // Version 1 is the highest version readManifest accepts.
            manifest.setFormatVersion(1);
            manifest.setTotalBytes(total);

            kotlin.Pair secrets;

            // A fresh 16-byte salt and 7-byte nonce prefix are drawn for each backup. Both are
            // stored in the manifest along with the iteration count and chunk size so
            // restoreBackup can derive the same key; the key itself is not stored.
            if (password != null && password.length != 0)
            {
                byte[] salt = new byte[16];
                SecureRandom random = BackupCrypto.RANDOM;

                random.nextBytes(salt);

                byte[] noncePrefix = new byte[7];

                random.nextBytes(noncePrefix);

                BackupEncryption encryption = new BackupEncryption();

                encryption.setKdf("PBKDF2WithHmacSHA1");
                encryption.setIterations(100000);
                encryption.setSalt(BackupCrypto.encode(salt));
                encryption.setCipher("AES-256-GCM-CHUNKED");
                encryption.setNoncePrefix(BackupCrypto.encode(noncePrefix));
                encryption.setChunkSize(65536);

                manifest.setEncryption(encryption);

                SecretKeySpec key = BackupCrypto.deriveKey(password, salt, 100000);

                secrets = new kotlin.Pair((SecretKey) key, (byte[]) noncePrefix);
            }
            else
            {
                secrets = null;
                // Clearing this keeps a manifest that already carries encryption parameters from
                // describing a plain payload.
                manifest.setEncryption(null);
            }

            ZipOutputStream outerOut = new ZipOutputStream(output);

            // The manifest goes first because readManifest rejects an archive whose first entry
            // has any other name.
            outerOut.putNextEntry(new ZipEntry("manifest.json"));

            byte[] manifestBytes = (manifest.toJson()).getBytes(kotlin.text.Charsets.UTF_8);

            manifestBytes.getClass();

            outerOut.write(manifestBytes);
            outerOut.closeEntry();
            // The payload entry is stored with level 0, since it holds a zip or encrypted bytes.
            outerOut.setLevel(0);
            outerOut.putNextEntry(new ZipEntry(secrets != null ? "payload.enc" : "payload.zip"));

            // The inner zip writes into the optional encryptor, which writes through the segmenter
            // into the outer payload entry.
            PayloadOutputStream segmenter = new PayloadOutputStream(outerOut, 0);
            FilterOutputStream encryptedOut = secrets != null
                    ? new ChunkedEncryptOutputStream(segmenter, (SecretKey) secrets.getFirst(), (byte[]) secrets.getSecond())
                    : segmenter;

            ZipOutputStream zipOut = new ZipOutputStream(encryptedOut);

            try
            {
                long done = 0L;

                if (prefsBytes != null)
                {
                    // prefs.json is always compressed at the default level, because the level is
                    // reset per entry.
                    zipOut.setLevel(-1);
                    zipOut.putNextEntry(new ZipEntry("prefs.json"));
                    zipOut.write(prefsBytes);
                    zipOut.closeEntry();
                    done += prefsBytes.length;
                    progress.invoke(done, total);
                }

                byte[] buffer = new byte[65536];

                for (Object path : files)
                {
                    BackupFileRef file = (BackupFileRef) path;
                    String name = file.relativePath;
                    File source = file.file;
                    // The suffix check is case-sensitive, so a name ending in ".M4A" is still
                    // compressed.
                    boolean audio = kotlin.text.StringsKt.endsWith(name, ".m4a", false);

                    // Audio is already compressed, so it is stored as is
                    zipOut.setLevel(audio ? 0 : -1);

                    ZipEntry entry = new ZipEntry("files/" + file.relativePath);

                    // The file's modification time travels with the entry, and restoreBackup
                    // reapplies it when it is positive.
                    entry.setTime(source.lastModified());
                    zipOut.putNextEntry(entry);

                    FileInputStream fileIn = new FileInputStream(source);

                    try
                    {
                        while (true)
                        {
                            int len = fileIn.read(buffer);

                            if (len == -1)
                            {
                                break;
                            }

                            zipOut.write(buffer, 0, len);
                            done += len;
                            progress.invoke(done, total);
                        }
                    }
                    catch (Throwable error)
                    {
                        kotlin.io.CloseableKt.closeFinally(fileIn, error);

                        throw error;
                    }

                    fileIn.close();
                    zipOut.closeEntry();
                }

                // The inner zip must be closed, writing its trailing directory through the streams
                // under it, before the outer payload entry is closed and the outer archive
                // finished.
                zipOut.close();
                outerOut.closeEntry();
                outerOut.finish();
                outerOut.flush();
            }
            catch (Throwable error)
            {
                // On failure, the inner zip is closed with the original error kept as the one
                // rethrown.
                kotlin.io.CloseableKt.closeFinally(zipOut, (Throwable) error);

                throw error;
            }
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Runs action with disk reads and writes permitted on this thread's StrictMode policy,
     * restoring the previous policy afterwards.
     */
    public static Object runWithLaxStrictMode(Context context, Callable action)
    {
        try
        {
            StrictMode.ThreadPolicy originalThreadPolicy = StrictMode.getThreadPolicy();

            try
            {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(originalThreadPolicy)
                        .permitDiskReads()
                        .permitDiskWrites()
                        .build());

                return action.call();
            }
            finally
            {
                // Restored in finally so the relaxed policy does not outlive the call, even when
                // action throws.
                StrictMode.setThreadPolicy(originalThreadPolicy);
            }
        }
        catch (Throwable t)
        {
            // Any failure, including a failure from the action, is logged, and the
            // method then returns null instead of throwing.
            android.util.Log.e("StrictModeUtil.runWithLaxStrictMode", "Unexpected exception.", t);
            return null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is erased at runtime, so any throwable is rethrown as is. The declared return
        // type lets callers write "throw sneakyThrow(x)" so the compiler treats the call as ending
        // the method.
        throw (T) thrown;
    }
}
