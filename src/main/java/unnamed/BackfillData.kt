package unnamed

/**
 * The "backfill" object of a claim-driver response (GamClaimDriverResponse). Nothing in the app
 * reads its contents, so it is kept as received: Gson fills no fields and the response only
 * compares and prints it.
 */
class BackfillData
