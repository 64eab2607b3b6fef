/*
 * Event object that carries one bandwidth sample to each registered BandwidthMeter.EventListener
 * when an EventDispatcher dispatches it.
 */
package bandwidth.events;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventDispatcher;

import java.util.Map;

public final class BandwidthSampleEvent implements EventDispatcher.Event {
    public final int elapsedMs;
    public final long bytesTransferred;
    public final long bitrate;

    public BandwidthSampleEvent(int elapsedMs, long bytesTransferred, long bitrate) {
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrate = bitrate;
    }

    @Override
    public final void a(Object obj) {
        // The listener gets elapsed time, bytes transferred and bitrate in constructor order;
        // elapsedMs is an int and the other two are longs.
        Map map = DefaultBandwidthMeter.a;
        ((BandwidthMeter.EventListener) obj).p(this.elapsedMs, this.bytesTransferred, this.bitrate);
    }
}
