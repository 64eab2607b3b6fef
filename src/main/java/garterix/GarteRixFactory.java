/*
 * Supplies ExoPlayer with a single Mp3Extractor and, as an ID3 frame predicate, picks which frames
 * get decoded.
 */
package garterix;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public final class GarteRixFactory implements ExtractorsFactory, Id3Decoder.FramePredicate {

  @Override
  public final Extractor[] a() {
    return new Extractor[] {
      new com.google.android.exoplayer2.extractor.mp3.Mp3Extractor(0, -9223372036854775807L)
    };
  }

  // Accepts only COMM and MLLT frames (COM and MLL for ID3 major version 2).
  @Override
  public final boolean b(final int major, final int c0, final int c1, final int c2, final int c3) {
    int i = com.google.android.exoplayer2.extractor.mp3.Mp3Extractor.a;
    // The four ints are the frame ID's characters as codes: 67, 79, 77, 77 spell COMM and 77, 76,
    // 76, 84 spell MLLT, and for major version 2 the fourth character is not checked.
    return (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || major == 2))
        || (c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || major == 2));
  }

  /**
   * One shared instance suffices, because the class holds no state.
   */
  public static final GarteRixFactory INSTANCE = new GarteRixFactory();
}
