/*
 * Static lookup table from each DomErrorType listed below to its ErrorCode, built once when the
 * class loads.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class DomErrorTable {
    public static final LinkedHashMap ERROR_CODES;

    static {
        // Twelve pairs, one per DOM error type, matching the capacity requested below.
        ValuePair[] pairs = {
                new ValuePair(DomErrorType.UNKNOWN_ERR, new ErrorCode(26)),
                new ValuePair(DomErrorType.ABORT_ERR, new ErrorCode(0)),
                new ValuePair(DomErrorType.ATTESTATION_NOT_PRIVATE_ERR, new ErrorCode(16)),
                new ValuePair(DomErrorType.CONSTRAINT_ERR, new ErrorCode(1)),
                new ValuePair(DomErrorType.DATA_ERR, new ErrorCode(3)),
                new ValuePair(DomErrorType.INVALID_STATE_ERR, new ErrorCode(10)),
                new ValuePair(DomErrorType.ENCODING_ERR, new ErrorCode(4)),
                new ValuePair(DomErrorType.NETWORK_ERR, new ErrorCode(12)),
                new ValuePair(DomErrorType.NOT_ALLOWED_ERR, new ErrorCode(14)),
                new ValuePair(DomErrorType.NOT_SUPPORTED_ERR, new ErrorCode(17)),
                new ValuePair(DomErrorType.SECURITY_ERR, new ErrorCode(22)),
                new ValuePair(DomErrorType.TIMEOUT_ERR, new ErrorCode(24))
        };
        // LinkedHashMap keeps insertion order, so iteration over ERROR_CODES starts at UNKNOWN_ERR
        // and follows the array order.
        LinkedHashMap map = new LinkedHashMap<>(MapCapacity.mapCapacity(12));
        MapCapacity.putAll(map, pairs);
        ERROR_CODES = map;
    }
}
