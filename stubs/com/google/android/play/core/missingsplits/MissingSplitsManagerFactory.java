// Stand-in for Play Core's missing-splits check, which cannot be reached here: the manager it
// creates always answers false (no required split is missing).
package com.google.android.play.core.missingsplits;

import android.content.Context;

public class MissingSplitsManagerFactory {
    private MissingSplitsManagerFactory() {}

    public static MissingSplitsManager create(Context context) {
        return () -> false;
    }
}
