/*
 * Shared action instance tied to HelpType.DOWNLOAD_COPY_LINK, whose equality treats every instance
 * of the class as equal.
 */
package unnamed;

public final class DownloadCopyLinkAction extends ActionBase {
    public static final DownloadCopyLinkAction INSTANCE = new DownloadCopyLinkAction(HelpType.DOWNLOAD_COPY_LINK);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadCopyLinkAction)) {
            return false;
        }
        // Any DownloadCopyLinkAction equals any other, so hashCode returns one fixed value to stay
        // consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1827966895;
    }

    @Override
    public final String toString() {
        return "DownloadCopyLink";
    }

    public DownloadCopyLinkAction(HelpType helpType) {
        super(helpType);
    }
}
