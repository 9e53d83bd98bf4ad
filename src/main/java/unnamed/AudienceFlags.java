package unnamed;

public final class AudienceFlags {

	public static final BooleanFlag audienceRefreshEventCountFiltersTimestamp;
	public static final BooleanFlag audienceUseBundleEndTimestampForNonSequencePropertyFilters;
	public static final BooleanFlag audienceUseBundleTimestampForEventCountFilters;

	static {
		// Defines three boolean measurement flags, each defaulting to false. They are created once
		// by the measurement flag factory in the static initializer when the class loads, and the
		// public static final fields hand the same flag objects to every reader.
		final FlagFactory factory = FlagFactories.MEASUREMENT;
		audienceRefreshEventCountFiltersTimestamp = factory.createBoolean("measurement.audience.refresh_event_count_filters_timestamp", false);
		audienceUseBundleEndTimestampForNonSequencePropertyFilters = factory.createBoolean("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
		audienceUseBundleTimestampForEventCountFilters = factory.createBoolean("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
	}
}
