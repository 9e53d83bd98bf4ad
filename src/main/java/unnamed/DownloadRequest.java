/*
 * Immutable value holding what is needed to fetch one URL into a file URI: constraints, a traffic
 * tag, extra HTTP headers and downloader metadata. Equality, hashing and the text form all cover
 * the same six fields, so two requests built from equal parts compare equal and hash alike.
 */
package unnamed;

import android.net.Uri;

public final class DownloadRequest {
    public final BlobBytes customDownloaderMetadata;
    public final DownloadConstraints downloadConstraints;
    public final ImmutableObjectArray extraHttpHeaders;
    public final String urlToDownload;
    public final Uri fileUri;
    public final int trafficTag;

    /**
     * No argument is checked, yet equals, hashCode and toString dereference every object field, so
     * all five must be non-null.
     */
    public DownloadRequest(Uri fileUri,
                           String urlToDownload,
                           DownloadConstraints downloadConstraints,
                           int trafficTag,
                           ImmutableObjectArray extraHttpHeaders,
                           BlobBytes customDownloaderMetadata) {
        this.customDownloaderMetadata = customDownloaderMetadata;
        this.downloadConstraints = downloadConstraints;
        this.extraHttpHeaders = extraHttpHeaders;
        this.urlToDownload = urlToDownload;
        this.fileUri = fileUri;
        this.trafficTag = trafficTag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DownloadRequest) {
            DownloadRequest other = (DownloadRequest) obj;
            return fileUri.equals(other.fileUri) &&
                   urlToDownload.equals(other.urlToDownload) &&
                   downloadConstraints.equals(other.downloadConstraints) &&
                   trafficTag == other.trafficTag &&
                   extraHttpHeaders.equals(other.extraHttpHeaders) &&
                   customDownloaderMetadata.equals(other.customDownloaderMetadata);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, so field order matters: swapping
        // the fileUri and URL values gives a different hash. A fixed constant is mixed in between
        // the headers and the metadata, and trafficTag enters as a raw int.
        return ((((((fileUri.hashCode() ^ 1000003) * 1000003
                ^ urlToDownload.hashCode()) * 1000003
                ^ downloadConstraints.hashCode()) * 1000003
                ^ trafficTag) * 1000003
                ^ extraHttpHeaders.hashCode()) * 1000003
                ^ 2040732332) * 1000003
                ^ customDownloaderMetadata.hashCode();
    }

    @Override
    public final String toString() {
        String uri = fileUri.toString();
        String constraints = downloadConstraints.toString();
        String headers = extraHttpHeaders.toString();
        String metadata = customDownloaderMetadata.toString();
        StringBuilder sb = PreferenceWriter.newBuilder("DownloadRequest{fileUri=", uri, ", urlToDownload=");
        Hashing.appendPairs(sb, urlToDownload, ", downloadConstraints=", constraints, ", trafficTag=");
        // The inline-download-params part is always printed as absent because there is no such
        // field. The builder helpers only join the labelled pieces in order.
        return LogHelper.appendAndFinish(sb.append(trafficTag).append(", extraHttpHeaders=").append(headers).append(", inlineDownloadParamsOptional=Optional.absent(), customDownloaderMetadata="), metadata, "}");
    }
}
