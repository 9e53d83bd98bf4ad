/*
 * Tests whether an int is an allowed number for one of 24 enum-like sets, selected by id. The
 * shared instances VALIDATOR_0 to VALIDATOR_23 are built once in the static block, each with the
 * id matching its suffix, and are passed wherever an IntFilter is needed. Most ids accept a
 * contiguous range starting at 0. Ids 10 and 12 accept scattered ranges, 16 defers to
 * CodecUtil.validate, 21 and 22 map the number to named states, and 23 defers to
 * ResultCodes.fromNumber. Except for the ids decided by a helper, every id rejects negative
 * numbers.
 */
package unnamed;

public final class ValueValidator implements IntFilter {
    /**
     * Fields are declared in text order (0, 1, 10, 11 and so on), but the static block assigns ids
     * numerically, so VALIDATOR_2 has id 2 wherever its field sits.
     */
    public static final ValueValidator VALIDATOR_0;
    public static final ValueValidator VALIDATOR_1;
    public static final ValueValidator VALIDATOR_10;
    public static final ValueValidator VALIDATOR_11;
    public static final ValueValidator VALIDATOR_12;
    public static final ValueValidator VALIDATOR_13;
    public static final ValueValidator VALIDATOR_14;
    public static final ValueValidator VALIDATOR_15;
    public static final ValueValidator VALIDATOR_16;
    public static final ValueValidator VALIDATOR_17;
    public static final ValueValidator VALIDATOR_18;
    public static final ValueValidator VALIDATOR_19;
    public static final ValueValidator VALIDATOR_2;
    public static final ValueValidator VALIDATOR_20;
    public static final ValueValidator VALIDATOR_21;
    public static final ValueValidator VALIDATOR_22;
    public static final ValueValidator VALIDATOR_23;
    public static final ValueValidator VALIDATOR_3;
    public static final ValueValidator VALIDATOR_4;
    public static final ValueValidator VALIDATOR_5;
    public static final ValueValidator VALIDATOR_6;
    public static final ValueValidator VALIDATOR_7;
    public static final ValueValidator VALIDATOR_8;
    public static final ValueValidator VALIDATOR_9;
    /**
     * Selects which set accepts tests; it is assigned once, in the constructor.
     */
    public final int id;

    public ValueValidator(int id) {
        this.id = id;
    }

    @Override
    public final boolean accepts(int number) {
        boolean z;
        // z3 and enumR stay false and null unless id 21 or 22 maps the number to a state constant.
        boolean z3 = false;
        Enum enumR = null;
        switch (this.id) {
            case 0:
                // Id 0 accepts 0 to 7 inclusive; for example 7 returns true, while 8 and -1 return
                // false.
                switch (number) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        return true;
                    default:
                        return false;
                }
            case 1:
                // Id 1 accepts 0 to 5; for example 5 passes and 6 fails.
                if (number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5) {
                    return true;
                }
                return false;
            case 2:
                // Id 2 accepts 0 to 2; for example -1 and 3 both fail.
                if (number == 0 || number == 1 || number == 2) {
                    return true;
                }
                return false;
            case 3:
                // Id 3 accepts 0 to 6 inclusive, one fewer than id 0.
                switch (number) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return true;
                    default:
                        return false;
                }
            case 4:
                // Id 4 accepts the same 0 to 5 as id 1.
                if (number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5) {
                    return true;
                }
                return false;
            case 5:
                // Id 5 accepts 0 to 4.
                if (number == 0 || number == 1 || number == 2 || number == 3 || number == 4) {
                    return true;
                }
                return false;
            case 6:
                // Id 6 accepts 0 to 3.
                if (number == 0 || number == 1 || number == 2 || number == 3) {
                    return true;
                }
                return false;
            case 7:
                // Id 7 accepts 0 to 4, the same set as ids 5 and 8.
                if (number == 0 || number == 1 || number == 2 || number == 3 || number == 4) {
                    return true;
                }
                return false;
            case 8:
                // Id 8 accepts 0 to 4.
                if (number == 0 || number == 1 || number == 2 || number == 3 || number == 4) {
                    return true;
                }
                return false;
            case 9:
                // Id 9 accepts 0 to 5, like ids 1 and 4.
                if (number == 0 || number == 1 || number == 2 || number == 3 || number == 4 || number == 5) {
                    return true;
                }
                return false;
            case 10:
                // Id 10 first accepts five isolated values: 0, 1, 2, 901 and 902. Anything else
                // falls through to the range switches below.
                if (number == 0 || number == 1 || number == 2 || number == 901 || number == 902) {
                    return true;
                }
                // After the isolated values, 103 to 112 pass, then 201 to 203. For example, 102
                // misses both switches and reaches the inner default, so it returns false; so do
                // 113, 200 and 204, and 3 fails too.
                switch (number) {
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                    case 110:
                    case 111:
                    case 112:
                        return true;
                    default:
                        switch (number) {
                            case 201:
                            case 202:
                            case 203:
                                return true;
                            default:
                                return false;
                        }
                }
            case 11:
                // Id 11 accepts 0 to 3.
                if (number == 0 || number == 1 || number == 2 || number == 3) {
                    return true;
                }
                return false;
            case 12:
                // Id 12 accepts 1022 first, then the ranges 0 to 7, 9 to 23, 25 to 37 and 39 to
                // 67. The gaps 8, 24 and 38 are rejected, as is everything from 68 upwards other
                // than 1022.
                if (number == 1022) {
                    return true;
                }
                switch (number) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        return true;
                    default:
                        // Each nested default passes the number on to the next range check, so
                        // ranges are tried in ascending order until one matches or the last
                        // default returns false. For example, 24 misses 0 to 7 and 9 to 23, then
                        // misses 25 to 37 and 39 to 67, and fails.
                        switch (number) {
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                return true;
                            default:
                                switch (number) {
                                    case 25:
                                    case 26:
                                    case 27:
                                    case 28:
                                    case 29:
                                    case 30:
                                    case 31:
                                    case 32:
                                    case 33:
                                    case 34:
                                    case 35:
                                    case 36:
                                    case 37:
                                        return true;
                                    default:
                                        switch (number) {
                                            case 39:
                                            case 40:
                                            case 41:
                                            case 42:
                                            case 43:
                                            case 44:
                                            case 45:
                                            case 46:
                                            case 47:
                                            case 48:
                                            case 49:
                                            case 50:
                                            case 51:
                                            case 52:
                                            case 53:
                                            case 54:
                                            case 55:
                                            case 56:
                                            case 57:
                                            case 58:
                                            case 59:
                                            case 60:
                                            case 61:
                                            case 62:
                                            case 63:
                                            case 64:
                                            case 65:
                                            case 66:
                                            case 67:
                                                return true;
                                            default:
                                                return false;
                                        }
                                }
                        }
                }
            case 13:
                // Id 13 accepts only 0 and 1, as do ids 14, 15, 17 and 18.
                if (number == 0 || number == 1) {
                    return true;
                }
                return false;
            case 14:
                // Id 14 accepts only 0 and 1.
                if (number == 0 || number == 1) {
                    return true;
                }
                return false;
            case 15:
                // Id 15 accepts only 0 and 1.
                if (number == 0 || number == 1) {
                    return true;
                }
                return false;
            case 16:
                // Id 16 accepts any number for which CodecUtil.validate returns non-zero; a result
                // of zero means rejection.
                if (CodecUtil.validate(number) == 0) {
                    return false;
                }
                return true;
            case 17:
                // Id 17 accepts only 0 and 1.
                if (number == 0 || number == 1) {
                    return true;
                }
                return false;
            case 18:
                // Id 18 accepts only 0 and 1.
                if (number == 0 || number == 1) {
                    return true;
                }
                return false;
            case 19:
                // Id 19 accepts 0 to 2, like id 20.
                if (number == 0 || number == 1 || number == 2) {
                    return true;
                }
                return false;
            case 20:
                // Id 20 accepts 0 to 2.
                if (number == 0 || number == 1 || number == 2) {
                    return true;
                }
                return false;
            case 21:
                // Id 21 maps 0 to 6 onto SubscriptionState constants. Any other number leaves
                // enumR null; for example 7 matches no case and returns false.
                switch (number) {
                    case 0:
                        enumR = SubscriptionState.NONE;
                        break;
                    case 1:
                        enumR = SubscriptionState.SUBSCRIBED;
                        break;
                    case 2:
                        enumR = SubscriptionState.DOWNLOAD_IN_PROGRESS;
                        break;
                    case 3:
                        enumR = SubscriptionState.DOWNLOAD_FAILED;
                        break;
                    case 4:
                        enumR = SubscriptionState.DOWNLOAD_COMPLETE;
                        break;
                    case 5:
                        enumR = SubscriptionState.INTERNAL_ERROR;
                        break;
                    case 6:
                        enumR = SubscriptionState.CORRUPTED;
                        break;
                }
                // Only a mapped constant sets z3, so the result equals testing whether the number
                // lies between 0 and 6 inclusive.
                if (enumR != null) {
                    z3 = true;
                }
                return z3;
            case 22:
                // Id 22 likewise maps 0 to 3 onto DownloadState constants and rejects every other
                // number, for example 4.
                switch (number) {
                    case 0:
                        enumR = DownloadState.UNSPECIFIED;
                        break;
                    case 1:
                        enumR = DownloadState.DOWNLOADED;
                        break;
                    case 2:
                        enumR = DownloadState.PENDING;
                        break;
                    case 3:
                        enumR = DownloadState.PENDING_CUSTOM_VALIDATION;
                        break;
                }
                // As with id 21, the result depends only on whether a constant was found, so it
                // matches testing 0 to 3.
                if (enumR != null) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                // Id 23, and any id above 22, accepts the number when ResultCodes.fromNumber
                // returns non-zero.
                return ResultCodes.fromNumber(number) != 0;
        }
    }

    static {
        // Each instance's id equals its field suffix; for example VALIDATOR_12 gets id 12 and so
        // the scattered-range branch. Changing an id here changes what that shared validator
        // accepts for every caller.
        ValueValidator valueValidator = new ValueValidator(0);
        VALIDATOR_0 = valueValidator;
        ValueValidator valueValidator2 = new ValueValidator(1);
        VALIDATOR_1 = valueValidator2;
        ValueValidator valueValidator3 = new ValueValidator(2);
        VALIDATOR_2 = valueValidator3;
        ValueValidator valueValidator4 = new ValueValidator(3);
        VALIDATOR_3 = valueValidator4;
        ValueValidator valueValidator5 = new ValueValidator(4);
        VALIDATOR_4 = valueValidator5;
        ValueValidator valueValidator6 = new ValueValidator(5);
        VALIDATOR_5 = valueValidator6;
        ValueValidator valueValidator7 = new ValueValidator(6);
        VALIDATOR_6 = valueValidator7;
        ValueValidator valueValidator8 = new ValueValidator(7);
        VALIDATOR_7 = valueValidator8;
        ValueValidator valueValidator9 = new ValueValidator(8);
        VALIDATOR_8 = valueValidator9;
        ValueValidator valueValidator10 = new ValueValidator(9);
        VALIDATOR_9 = valueValidator10;
        ValueValidator valueValidator11 = new ValueValidator(10);
        VALIDATOR_10 = valueValidator11;
        ValueValidator valueValidator12 = new ValueValidator(11);
        VALIDATOR_11 = valueValidator12;
        ValueValidator valueValidator13 = new ValueValidator(12);
        VALIDATOR_12 = valueValidator13;
        ValueValidator valueValidator14 = new ValueValidator(13);
        VALIDATOR_13 = valueValidator14;
        ValueValidator valueValidator15 = new ValueValidator(14);
        VALIDATOR_14 = valueValidator15;
        ValueValidator valueValidator16 = new ValueValidator(15);
        VALIDATOR_15 = valueValidator16;
        ValueValidator valueValidator17 = new ValueValidator(16);
        VALIDATOR_16 = valueValidator17;
        ValueValidator valueValidator18 = new ValueValidator(17);
        VALIDATOR_17 = valueValidator18;
        ValueValidator valueValidator19 = new ValueValidator(18);
        VALIDATOR_18 = valueValidator19;
        ValueValidator valueValidator20 = new ValueValidator(19);
        VALIDATOR_19 = valueValidator20;
        ValueValidator valueValidator21 = new ValueValidator(20);
        VALIDATOR_20 = valueValidator21;
        ValueValidator valueValidator22 = new ValueValidator(21);
        VALIDATOR_21 = valueValidator22;
        ValueValidator valueValidator23 = new ValueValidator(22);
        VALIDATOR_22 = valueValidator23;
        ValueValidator valueValidator24 = new ValueValidator(23);
        VALIDATOR_23 = valueValidator24;
    }
}
