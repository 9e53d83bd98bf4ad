/*
 * Groups three independent static helpers that share no state: findMatch walks a linked chain of
 * State nodes for the first node whose kind bits match a mask, buildWelcomeData assembles a
 * time-of-day greeting and one summary message from traffic conditions, recent calls and a note,
 * and fromBundle turns a credential Bundle into a BundleCredential chosen by its type string. In
 * fromBundle, malformed or unknown credentials become a generic credential, while
 * restore-credential errors propagate unchanged.
 */
package unnamed;

import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public abstract class CredentialHelper {
    public static final IndexedCallback CALLBACK = new IndexedCallback(17);

    // Walks the chain after the given node and returns the first one whose kinds match the mask,
    // giving up at a node flagged with bit 2.
    public static final State findMatch(NodeRef ref, int i) {
        // The search starts at the node after the given one, never at the given node itself, and
        // the ref is assumed to be a State.
        State state = ((State) ref).node.next;
        // The first following node's aggregate mask is a quick reject: with i = 4 and
        // aggregateKindMask = 1 the method returns null without walking the chain.
        if (state == null || (state.aggregateKindMask & i) == 0) {
            return null;
        }
        while (state != null) {
            int flags = state.kindMask;
            // The bit-2 stop is tested before the match, so a node whose kindMask has bit 2 ends
            // the search with null even when it also matches i (i = 6, flags = 2 gives null).
            if ((flags & 2) != 0) {
                return null;
            }
            if ((flags & i) != 0) {
                return state;
            }
            state = state.next;
        }
        return null;
    }

    public static WelcomeData buildWelcomeData(WelcomeStrings welcomeStrings, int hour, String name, List conditions, List actions, String note, long now) {
        // Fails fast with NullPointerException when conditions is null; actions has no such check
        // and fails later at its iterator.
        conditions.getClass();
        String greeting;
        // A null or whitespace-only name ends up as the empty string, which selects the plain
        // greeting instead of the formatted one.
        if (name != null) {
            greeting = StringUtils2.trim(name).toString();
        } else {
            greeting = null;
        }
        if (greeting == null) {
            greeting = "";
        }
        // Hours 5 to 11 are morning and 12 to 16 afternoon; every other value, including 17 to 4
        // and out-of-range numbers such as -1 or 30, falls to evening.
        if (5 <= hour && hour < 12) {
            greeting = greeting.length() == 0 ? welcomeStrings.morningGreeting : String.format(welcomeStrings.morningGreetingFormat, Arrays.copyOf(new Object[]{greeting}, 1));
        } else if (12 <= hour && hour < 17) {
            greeting = greeting.length() == 0 ? welcomeStrings.afternoonGreeting : String.format(welcomeStrings.afternoonGreetingFormat, Arrays.copyOf(new Object[]{greeting}, 1));
        } else {
            greeting = greeting.length() == 0 ? welcomeStrings.eveningGreeting : String.format(welcomeStrings.eveningGreetingFormat, Arrays.copyOf(new Object[]{greeting}, 1));
        }
        ArrayList parts = new ArrayList();
        ArrayList candidates = new ArrayList();
        Iterator iterator = conditions.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            TrafficCondition trafficCondition = (TrafficCondition) item;
            // Only conditions with value of at least 5 and a non-blank label compete; a value of 4
            // is dropped even if it is the only one.
            if (trafficCondition.value >= 5 && !StringUtils2.isBlank(trafficCondition.label)) {
                candidates.add(item);
            }
        }
        // Pick the candidate with the largest value.
        Iterator candidateIterator = candidates.iterator();
        Object found = null;
        if (candidateIterator.hasNext()) {
            Object best = candidateIterator.next();
            if (candidateIterator.hasNext()) {
                long bestValue = ((TrafficCondition) best).value;
                do {
                    Object candidate = candidateIterator.next();
                    long value = ((TrafficCondition) candidate).value;
                    // The comparison is strict, so on a tie the earlier candidate wins: values 7,
                    // 9, 9 pick the first 9.
                    if (bestValue < value) {
                        best = candidate;
                        bestValue = value;
                    }
                } while (candidateIterator.hasNext());
            }
            found = best;
        }
        TrafficCondition topCondition = (TrafficCondition) found;
        if (topCondition != null) {
            // conditionFormat receives two arguments, the label and the value boxed as Long.
            parts.add(String.format(welcomeStrings.conditionFormat, Arrays.copyOf(new Object[]{topCondition.label, Long.valueOf(topCondition.value)}, 2)));
        }
        // First call made within the last 24 hours.
        Iterator actionIterator = actions.iterator();
        while (true) {
            if (!actionIterator.hasNext()) {
                found = null;
                break;
            }
            found = actionIterator.next();
            ActionRecord record = (ActionRecord) found;
            ActionType actionType = record.action;
            // The window is inclusive and excludes future timestamps: with now = 100,000,000 a
            // timestamp of 13,600,000 gives a difference of exactly 86,400,000 and still matches,
            // while a timestamp above now does not. The first match in list order is taken, not
            // the newest.
            if ((actionType == ActionType.CALL_CONTACT || actionType == ActionType.CALL_DIAL) && !StringUtils2.isBlank(record.target) && 0 <= now - record.timestamp && now - record.timestamp <= 86400000) {
                break;
            }
        }
        ActionRecord recentCall = (ActionRecord) found;
        if (recentCall != null) {
            parts.add(String.format(welcomeStrings.recentCallFormat, Arrays.copyOf(new Object[]{recentCall.target}, 1)));
        }
        // The note is only a fallback: it is used when neither a condition nor a call was added,
        // and a blank note adds nothing.
        if (parts.isEmpty() && note != null) {
            String hint = StringUtils2.isBlank(note) ? null : note;
            if (hint != null) {
                parts.add(String.format(welcomeStrings.noteFormat, Arrays.copyOf(new Object[]{hint}, 1)));
            }
        }
        // Collected parts are joined with a single space; with no parts the fixed default message
        // is used.
        String message = parts.isEmpty() ? welcomeStrings.defaultMessage : CollectionUtils.joinToString(parts, " ", null, null, null, 62);
        MessageOrigin origin = MessageOrigin.LOCAL;
        return new WelcomeData(greeting, message, true, origin, now);
    }

    /**
     * Each known type string maps to a BundleCredential with its own integer kind.
     * UnsupportedCredentialException, raised for missing or mistyped fields and unknown types, is
     * caught below and turned into a generic credential of kind 0.
     */
    public static PlaybackActionHelper fromBundle(Bundle bundle, String type) {
        try {
            // A null bundle throws NullPointerException here, outside the fallback, so it reaches
            // the caller.
            bundle.getClass();
            try {
                switch (type) {
                    case "android.credentials.TYPE_PASSWORD_CREDENTIAL":
                        try {
                            String id = bundle.getString("androidx.credentials.BUNDLE_KEY_ID");
                            String password = bundle.getString("androidx.credentials.BUNDLE_KEY_PASSWORD");
                            // Both id and password must be present even though only the password
                            // is passed on; a missing one throws NullPointerException, which
                            // becomes UnsupportedCredentialException.
                            id.getClass();
                            password.getClass();
                            return new BundleCredential(password, 2, bundle);
                        } catch (Exception e) {
                            throw new UnsupportedCredentialException();
                        }
                    case "androidx.credentials.TYPE_DIGITAL_CREDENTIAL":
                        try {
                            Object requestJson = bundle.get("androidx.credentials.BUNDLE_KEY_REQUEST_JSON");
                            requestJson.getClass();
                            // The request JSON may be stored as bytes or as a String; any other
                            // type fails the String cast and ends in the generic fallback.
                            if (requestJson instanceof byte[]) {
                                byte[] bytes = (byte[]) requestJson;
                                Charset charset = cp0.a;
                                return new BundleCredential(new String(bytes, charset), 1, bundle);
                            }
                            return new BundleCredential((String) requestJson, 1, bundle);
                        } catch (Exception e) {
                            throw new UnsupportedCredentialException();
                        }
                    case "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL":
                        try {
                            String responseJson = bundle.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON");
                            responseJson.getClass();
                            return new BundleCredential(responseJson, 3, bundle);
                        } catch (Exception e) {
                            throw new UnsupportedCredentialException();
                        }
                    case "androidx.credentials.TYPE_RESTORE_CREDENTIAL":
                        String restoreJson = bundle.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE");
                        // A missing restore response is not treated as unsupported: it throws
                        // ProviderException with code 5, which skips the fallback.
                        if (restoreJson != null) {
                            BundleCredential credential = new BundleCredential(bundle, "androidx.credentials.TYPE_RESTORE_CREDENTIAL");
                            if (restoreJson.length() != 0) {
                                try {
                                    // The parsed object is discarded; construction only checks
                                    // that the text is valid JSON.
                                    new JSONObject(restoreJson);
                                    return credential;
                                } catch (Exception e) {
                                }
                            }
                            // Reached for an empty string or a JSON parse failure; this
                            // IllegalArgumentException also bypasses the generic fallback.
                            throw new IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON");
                        }
                        throw new ProviderException("The device does not contain a restore credential.", 5);
                    default:
                        throw new UnsupportedCredentialException();
                }
            } catch (UnsupportedCredentialException e) {
                // Unknown or malformed credentials fall back to a generic credential of the requested type.
                return new BundleCredential(type, 0, bundle);
            }
        } catch (Throwable throwable) {
            // Rethrows every throwable unchanged, including checked ones, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) throwable;
    }
}
