/*
 * Loads one chunk by feeding its data source through the held extractor until reading ends or
 * cancelLoad is called, and resumes a later load where the previous one stopped. loadPosition
 * carries progress between calls, and loadCanceled is volatile so a cancel from another thread
 * stops the loop.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorLoadable extends BaseChunk {
    public TaggedHolder trackOutput;
    public long loadPosition;
    public volatile boolean loadCanceled;
    public final BundledExtractor extractorHolder;

    public ExtractorLoadable(MediaDataSource dataSource, DataSpecification dataSpec, io.bidmachine.media3.common.b format, int i, Object obj, BundledExtractor extractorHolder) {
        super(dataSource, dataSpec, 2, format, i, obj, -9223372036854775807L, -9223372036854775807L);
        this.extractorHolder = extractorHolder;
    }

    @Override // unnamed.BaseChunk
    public void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override // unnamed.BaseChunk
    public void load() throws IOException {
        // The extractor is initialised only on a fresh load, not on a resumed one.
        if (this.loadPosition == 0) {
            this.extractorHolder.init(this.trackOutput, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpecification loadSpec = this.dataSpec.subrange(this.loadPosition);
            CountingDataSource statsSource = this.dataSource;
            ExtractorInputImpl input = new ExtractorInputImpl(statsSource, loadSpec.position, statsSource.open(loadSpec));
            try {
                boolean continueReading = true;
                while (continueReading && !this.loadCanceled) {
                    int result = this.extractorHolder.extractor.read(input, BundledExtractor.POSITION_HOLDER);
                    // A read result of 1 fails the state check; 0 continues, and any other value
                    // ends the loop.
                    StateChecks.checkState(result != 1);
                    continueReading = result == 0;
                }
            } finally {
                // Stored relative to the chunk start: with dataSpec.position 1000 and input at
                // 1500, loadPosition becomes 500 and the next load opens the subrange from 500.
                this.loadPosition = input.position - this.dataSpec.position;
                ExtractorInfo info = this.extractorHolder.info;
            }
        } finally {
            DataSourceHelper.closeQuietly(this.dataSource);
        }
    }
}
