/*
 * Report that adds a ResponseInfo, as nested JSON under "Response Info", to its base report's
 * JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseInfoReport extends ReportBase
{
	public final ResponseInfo responseInfo;

	public ResponseInfoReport(final int code, final String message, final String domain, final ReportBase cause, final ResponseInfo responseInfo) {
		super(code, message, domain, cause);
		this.responseInfo = responseInfo;
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		final JSONObject json = super.toJson();
		if (this.responseInfo == null) {
			// A missing ResponseInfo is written as the string "null", so the key is always
			// present.
			json.put("Response Info", (Object)"null");
		}
		else {
			json.put("Response Info", this.responseInfo.toJson());
		}
		return json;
	}

	@Override
	public final String toString() {
		try {
			// Indented by 2 spaces. A JSON failure returns a fixed message instead of throwing.
			return this.toJson().toString(2);
		}
		catch (final JSONException ex) {
			return "Error forming toString output.";
		}
	}
}
