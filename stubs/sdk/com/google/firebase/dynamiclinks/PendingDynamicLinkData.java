// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), not the real SDK.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link found in an opening intent. */
public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
