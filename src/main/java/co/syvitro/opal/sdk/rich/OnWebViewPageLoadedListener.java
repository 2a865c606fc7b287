/*
 * Reports whether a web page load failed to the implementing listener.
 */
package co.syvitro.opal.sdk.rich;

public interface OnWebViewPageLoadedListener {

	public void onWebViewPageLoaded(boolean failure);
}
