/*
 * Carries a status code reported with a failure, such as the one passed to
 * OpalInboxCallback.onFailure; the no-argument constructor leaves it at 0.
 */
package co.syvitro.opal.sdk.model.error;

public class OpalError {
	private int statusCode;

	public OpalError() {
	}

	public OpalError(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

}
