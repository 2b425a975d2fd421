// Stand-in for the Google Mobile Ads SDK (pre-20.0 API), which cannot be reached here:
// a plain holder of the start-muted flag.
package com.google.android.gms.ads;

public class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public boolean getStartMuted() {
        return startMuted;
    }

    public static class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
