/*
 * Supplies ExoPlayer with extractors for a single container format chosen by type: 0 gives AC-3, 1
 * ADTS, 2 MPEG program stream, and any other value MPEG transport stream. Each createExtractors
 * call returns a new one-element array holding a fresh extractor, so no extractor is shared
 * between calls.
 */
package app.media.extractors;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * An {@link ExtractorsFactory} to build different extractors.
 */
public final class MediaExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        switch (type) {
            case 0:
                return new Extractor[] { new Ac3Extractor() };
            case 1:
                return new Extractor[] { new AdtsExtractor(0) };
            case 2:
                return new Extractor[] { new PsExtractor() };
            default:
                // Transport-stream mode reads a single PMT, starts the timestamp adjuster at a
                // first sample time of 0, and uses the default payload reader factory with no
                // flags.
                return new Extractor[] { new TsExtractor(TsExtractor.MODE_SINGLE_PMT, new TimestampAdjuster(0), new DefaultTsPayloadReaderFactory(0)) };
        }
    }

    /**
     * Shared instance for program streams, which is the type 2 branch.
     */
    public static final MediaExtractorsFactory psExtractorsFactory = new MediaExtractorsFactory(2);

    public final int type;

    public MediaExtractorsFactory(int type) {
        this.type = type;
    }
}
