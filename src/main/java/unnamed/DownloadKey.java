/*
 * Value key that pairs a download URL with its output file path. Equality and hashing use both
 * fields, so two keys match only when the URL and the path are both equal.
 */
package unnamed;

public final class DownloadKey {
    public final String outputFilePath;
    public final String url;

    public DownloadKey(String _url, String _outputFilePath) {
        // The URL is checked for null; outputFilePath is not checked here, yet equals and hashCode
        // call methods on it, so it must be non-null as well.
        _url.getClass();
        this.url = _url;
        this.outputFilePath = _outputFilePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DownloadKey) {
                DownloadKey key = (DownloadKey)other;
                if (ResultUtils.areEqual(this.url, key.url) && this.outputFilePath.equals(key.outputFilePath)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme as generated data classes: url hash times 31 plus path hash,
        // consistent with equals.
        return this.url.hashCode() * 31 + this.outputFilePath.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadKey(url=").append(this.url).append(", outputFilePath=");
        return StringBuilders.appendAndBuild(sb, this.outputFilePath, ')');
    }
}
