// Stand-in for the ads SDK, which is not served here: a native ad's video, of which it has none.
package com.google.android.gms.ads;

public class VideoController {
}
