/*
 * Map key for a Locale that compares, hashes and prints by language tag. Two Locale objects with
 * the same tag, such as two separately built en-US locales, count as equal.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
	public final Locale locale;
	
	public LocaleKey(final Locale locale) {
		this.locale = locale;
	}

	@Override
	public final boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof LocaleKey)) {
			return false;
		}
		if (this == o) {
			return true;
		}
		final LocaleKey localeKey = (LocaleKey)o;
		return kotlin.jvm.internal.Intrinsics.areEqual(this.locale.toLanguageTag(), localeKey.locale.toLanguageTag());
	}

	@Override
	public final int hashCode() {
		return this.locale.toLanguageTag().hashCode();
	}

	@Override
	public final String toString() {
		return this.locale.toLanguageTag();
	}
}
