/*
 * Immutable options value wrapping a recognition model; equality depends only on the model, while
 * hashCode and toString also include the fixed result count of 10.
 */
package unnamed;

public final class DigitalInkOptions {
	public final RecognitionModel model;

	public DigitalInkOptions(RecognitionModel model) {
		this.model = model;
	}

	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof DigitalInkOptions)) {
			return false;
		}
		DigitalInkOptions other = (DigitalInkOptions) o;
		if (!model.equals(other.model)) {
			return false;
		}


		return true;
	}

	public final int hashCode() {
		Integer maxResultCount = 10;
		return ((model.hashCode() ^ 1000003) * 1000003 ^ maxResultCount) * 1000003;
	}

	public final String toString() {
		// Everything after the model is constant text: maxResultCount is 10 and executor is null
		// for every instance.
		return StringFormatter.format("DigitalInkRecognizerOptions{model=", String.valueOf(model), ", maxResultCount=10, executor=null}");
	}
}
