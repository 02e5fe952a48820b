/*
 * Marks the Zoom SDK initialize listener under this package's own callback name.
 */
package com.galsalin.initsdk;

import us.zoom.sdk.ZoomSDKInitializeListener;

public interface InitAuthSDKCallback extends ZoomSDKInitializeListener {
}
