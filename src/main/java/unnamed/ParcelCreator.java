package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 0:  return new MediaSessionCompat.QueueItem[size];
            case 1:  return new MediaSessionCompat.Token[size];
            case 2:  return new StringMap[size];
            case 3:  return new CounterParcel[size];
            case 4:  return new ParcelImpl[size];
            case 5:  return new DoubleStateHolder[size];
            case 6:  return new FloatStateHolder[size];
            case 7:  return new DimensionSource[size];
            case 8:  return new ParcelableLongState[size];
            case 9:  return new ParcelableVolumeInfo[size];
            case 10: return new PendingIntentHolder[size];
            case 11: return new PendingIntentWrapper[size];
            case 12: return new PlaybackStateCompat[size];
            case 13: return new RatingCompat[size];
            case 14: return new ParcelableData[size];
            case 15: return new ParcelableEmptyOne[size];
            case 16: return new ParcelableEmptyTwo[size];
            case 17: return new TaskListenerBinder[size];
            case 18: return new ParcelableMarker[size];
            case 19: return new RangeHolder[size];
            case 20: return new ExtendedRangeHolder[size];
            case 21: return new ParcelReader[size];
            case 22: return new BundleHolder[size];
            case 23: return new StringHolder[size];
            case 24: return new ListHolder[size];
            case 25: return new IntentHolder[size];
            case 26: return new GoogleSignInAccount[size];
            case 27: return new MixedHolder[size];
            case 28: return new GoogleSignInOptions[size];
            default: return new ResultWithList[size];
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                return new MediaSessionCompat.QueueItem(parcel);
            }

            case 1: {
                Parcelable inner = parcel.readParcelable(null);
                MediaSessionCompat.Token token =
                        new MediaSessionCompat.Token(inner, null);
                return token;
            }
            case 2: {
                String name = parcel.readString();
                Objects.requireNonNull(name);
                int size = parcel.readInt();
                Map<String, String> names = new LinkedHashMap<String, String>(size);
                for (int i = 0; i < size; i++) {
                    String key = parcel.readString();
                    Objects.requireNonNull(key);
                    String value = parcel.readString();
                    Objects.requireNonNull(value);
                    names.put(key, value);
                }
                return new StringMap(name, names);
            }
            case 3: {
                CounterParcel item = new CounterParcel(parcel);
                item.value = parcel.readInt();
                return item;
            }
            case 4: {
                return new ParcelImpl(parcel);
            }
            case 5: {
                return new DoubleStateHolder(
                        parcel.readDouble());
            }
            case 6: {
                return new FloatStateHolder(
                        parcel.readFloat());
            }
            case 7: {
                return new DimensionSource(
                        parcel.readInt());
            }
            case 8: {
                return new ParcelableLongState(
                        parcel.readLong());
            }
            case 9: {
                ParcelableVolumeInfo volumeInfo = new ParcelableVolumeInfo();
                volumeInfo.a = parcel.readInt();
                volumeInfo.c = parcel.readInt();
                volumeInfo.d = parcel.readInt();
                volumeInfo.e = parcel.readInt();
                volumeInfo.b = parcel.readInt();
                return volumeInfo;
            }
            case 10: {
                int size = ParcelFieldReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0001':
                            pendingIntent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, fieldId, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new PendingIntentHolder(pendingIntent);
            }
            case 11: {
                int size = ParcelFieldReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0001':
                            pendingIntent = (PendingIntent) ParcelFieldReader.readParcelable(parcel, fieldId, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new PendingIntentWrapper(pendingIntent);
            }

            case 12: {
                return new PlaybackStateCompat(parcel);
            }

            case 13: {
                return new RatingCompat(
                        parcel.readInt(),
                        parcel.readFloat());
            }

            case 14: {
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();
                    ParcelFieldReader.skipField(parcel, fieldId);
                }
                ParcelFieldReader.ensureEnd(parcel, size);

                ParcelableData instance = new ParcelableData();
                return instance;
            }
            case 15: {
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();
                    ParcelFieldReader.skipField(parcel, fieldId);
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new ParcelableEmptyOne();
            }
            case 16: {
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();
                    ParcelFieldReader.skipField(parcel, fieldId);
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                ParcelableEmptyTwo instance = new ParcelableEmptyTwo();
                return instance;
            }
            case 17: {
                TaskListenerBinder taskListener = new TaskListenerBinder();
                IBinder binder = parcel.readStrongBinder();
                int stubCode = RemoteServiceStub.code;
                if (binder == null) {
                    taskListener.service = null;
                }
                else {
                    IInterface iface = binder.queryLocalInterface(RemoteService.DESCRIPTOR);

                    if (iface instanceof RemoteService) {
                        taskListener.service = (RemoteService) iface;
                    }
                    else {
                        // Binder from another process: wrap it in a proxy
                        NativeCallback controller = new NativeCallback();
                        controller.remote = binder;
                        taskListener.service = controller;
                    }
                }
                return taskListener;
            }
            case 18: {
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();
                    ParcelFieldReader.skipField(parcel, fieldId);
                }
                ParcelFieldReader.ensureEnd(parcel, size);

                ParcelableMarker instance = new ParcelableMarker();
                return instance;
            }
            case 19: {
                RangeHolder info = new RangeHolder();
                info.first = parcel.readInt();
                info.second = parcel.readInt();
                info.flag = parcel.readInt() == 1;
                int length = parcel.readInt();

                if (length > 0) {
                    int[] values = new int[length];
                    parcel.readIntArray(values);
                    info.values = values;
                }

                return info;
            }

            case 20: {
                ExtendedRangeHolder extendedInfo = new ExtendedRangeHolder();
                extendedInfo.first = parcel.readInt();
                extendedInfo.second = parcel.readInt();
                int ln1 = parcel.readInt();
                extendedInfo.firstCount = ln1;
                if (ln1 > 0) {
                    int[] values = new int[ln1];
                    parcel.readIntArray(values);
                    extendedInfo.firstValues = values;
                }

                int ln2 = parcel.readInt();
                extendedInfo.secondCount = ln2;
                if (ln2 > 0) {
                    int[] values2 = new int[ln2];
                    parcel.readIntArray(values2);
                    extendedInfo.secondValues = values2;
                }
                extendedInfo.firstFlag = parcel.readInt() == 1;
                extendedInfo.secondFlag = parcel.readInt() == 1;
                extendedInfo.thirdFlag = parcel.readInt() == 1;
                ClassLoader classLoader = RangeHolder.class.getClassLoader();
                ArrayList<RangeHolder> trackedItems = parcel.readArrayList(classLoader);
                extendedInfo.items = trackedItems;
                return extendedInfo;
            }
            case 21: {
                return new ParcelReader(parcel);
            }
            case 22: {
                int code = 0;
                int allowedResult = 0;
                Bundle data = null;
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0001':
                            code = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0002':
                            allowedResult = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0003':
                            data = ParcelFieldReader.readBundle(parcel, fieldId);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new BundleHolder(code, allowedResult, data);
            }
            case 23: {
                int subStatus = 0;
                String message = null;
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0001':
                            subStatus = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0002':
                            message = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new StringHolder(subStatus, message);
            }
            case 24: {
                int subStatus = 0;
                ArrayList<
                        ListItem> items = null;
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0001':
                            subStatus = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0002':
                            items = ParcelFieldReader.readTypedList(parcel, fieldId, ListItem.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new ListHolder(subStatus, items);
            }
            case 25: {
                int subStatus = 0;
                int allowedResult = 0;
                Intent intent = null;
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0001':
                            subStatus = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0002':
                            allowedResult = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0003':
                            intent = (Intent) ParcelFieldReader.readParcelable(parcel, fieldId, Intent.CREATOR);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new IntentHolder(subStatus, allowedResult, intent);
            }
            case 26: {
                String authenticationCode = null;
                String displayName = null;
                String email = null;
                String serverAuthCode = null;
                Uri icon = null;
                String id = null;
                long expirationTimeSec = 0L;
                String userId = null;
                ArrayList<
                        Scope> res = null;
                String idToken = null;
                String obfuscatedAuthenticationCode = null;
                int size = ParcelFieldReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0002':
                            authenticationCode = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\u0003':
                            displayName = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\u0004':
                            email = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\u0005':
                            serverAuthCode = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\u0006':
                            icon = (Uri) ParcelFieldReader.readParcelable(parcel, fieldId, Uri.CREATOR);
                            break;
                        case '\u0007':
                            id = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\b':
                            expirationTimeSec = ParcelFieldReader.readLong(parcel, fieldId);
                            break;
                        case '\t':
                            userId = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\n':
                            res = ParcelFieldReader.readTypedList(parcel, fieldId, Scope.CREATOR);
                            break;
                        case '\u000b':
                            idToken = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\f':
                            obfuscatedAuthenticationCode = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new GoogleSignInAccount(authenticationCode, displayName, email, serverAuthCode, icon, id, expirationTimeSec, userId, res, idToken,
                        obfuscatedAuthenticationCode);
            }
            case 27: {
                int padding = 0;
                String color = null;
                int size = ParcelFieldReader.readHeader(parcel);
                boolean isResultValue = false;
                int value = 0;
                long resultValue = 0;
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();

                    switch ((char) fieldId) {
                        case '\u0001':
                            padding = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0002':
                            color = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        case '\u0003':
                            resultValue = ParcelFieldReader.readLong(parcel, fieldId);
                            break;
                        case '\u0004':
                            value = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        case '\u0005':
                            isResultValue = ParcelFieldReader.readBoolean(parcel, fieldId);
                            break;
                        default:
                            ParcelFieldReader.skipField(parcel, fieldId);
                            break;
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                return new MixedHolder(padding, value, resultValue, color, isResultValue);
            }
            case 28: {
                int versionCode = 0;
                int size = ParcelFieldReader.readHeader(parcel);
                ArrayList<
                        Scope> scopes = null;
                Account account = null;
                boolean forceCodeForRefreshToken = false;
                boolean serverAuthCode = false;
                boolean idToken = false;
                String serverClientId = null;
                String hostedDomain = null;
                ArrayList<
                        BundleHolder> extensions = null;
                String logSessionId = null;
                while (parcel.dataPosition() < size) {
                    int fieldId = parcel.readInt();
                    char resultState = (char) fieldId;

                    switch (resultState) {
                        case '\u0001': {
                            versionCode = ParcelFieldReader.readInt(parcel, fieldId);
                            break;
                        }

                        case '\u0002': {
                            scopes = ParcelFieldReader.readTypedList(parcel, fieldId, Scope.CREATOR);
                            break;
                        }

                        case '\u0003': {
                            account = (Account) ParcelFieldReader.readParcelable(parcel, fieldId, Account.CREATOR);
                            break;
                        }

                        case '\u0004': {
                            forceCodeForRefreshToken = ParcelFieldReader.readBoolean(parcel, fieldId);
                            break;
                        }

                        case '\u0005': {
                            serverAuthCode = ParcelFieldReader.readBoolean(parcel, fieldId);
                            break;
                        }

                        case '\u0006': {
                            idToken = ParcelFieldReader.readBoolean(parcel, fieldId);
                            break;
                        }

                        case '\u0007': {
                            serverClientId = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        }

                        case '\b': {
                            hostedDomain = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        }

                        case '\t': {
                            extensions = ParcelFieldReader.readTypedList(parcel, fieldId, BundleHolder.CREATOR);
                            break;
                        }

                        case '\n': {
                            logSessionId = ParcelFieldReader.readString(parcel, fieldId);
                            break;
                        } default: {
                            ParcelFieldReader.skipField(parcel, fieldId);
                        }
                    }
                }
                ParcelFieldReader.ensureEnd(parcel, size);
                GoogleSignInOptions it = new GoogleSignInOptions(versionCode, scopes, account, forceCodeForRefreshToken, serverAuthCode, idToken, serverClientId, hostedDomain, GoogleSignInOptions.y(extensions), logSessionId);
                return it;
            }
        }
        {
            int size = ParcelFieldReader.readHeader(parcel);

            String result = null;
            ArrayList items = null;

            while (parcel.dataPosition() < size) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case '\u0001':
                        items = ParcelFieldReader.readList(parcel, fieldId);
                        break;
                    case '\u0002':
                        result = ParcelFieldReader.readString(parcel, fieldId);
                        break;
                    default:
                        ParcelFieldReader.skipField(parcel, fieldId);
                        break;
                }
            }
            ParcelFieldReader.ensureEnd(parcel, size);
            return new ResultWithList(result, items);
        }
    }
}
