// Stand-in for Play Core's missing-splits check, which cannot be reached here: no splits are ever
// missing, so nothing is disabled.
package com.google.android.play.core.missingsplits;

public interface MissingSplitsManager {
    boolean disableAppIfMissingRequiredSplits();
}
