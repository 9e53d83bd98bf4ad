/*
 * Wraps another mcc data source and passes reads and other calls straight through. m also records
 * the requested URI, and once the upstream call returns or throws, it records the URI and headers
 * the upstream reports.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class UriTrackingDataSource implements mcc {

    public final mcc upstream;
    public Uri uri;
    public Map responseHeaders;

    public UriTrackingDataSource(mcc dataSource) {
        this.upstream = dataSource;
        // Until m is first called, uri is Uri.EMPTY and responseHeaders is an empty map.
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.EMPTY_MAP;
    }

    @Override
    public final int l(byte[] buffer, int offset, int length) throws IOException {
        return this.upstream.l(buffer, offset, length);
    }

    @Override
    public final long m(oec dataSpec) throws UnsupportedEncodingException, cdc, h59 {
        mcc dataSource = this.upstream;
        this.uri = dataSpec.a;
        this.responseHeaders = Collections.EMPTY_MAP;
        try {
            return dataSource.m(dataSpec);
        } finally {
            Uri uri = dataSource.zzc();
            if (uri != null) {
                this.uri = uri;
            }
            this.responseHeaders = dataSource.zzj();
        }
    }

    @Override
    public final void n(hsc listener) {
        // getClass() throws NullPointerException on a null listener before anything is forwarded.
        listener.getClass();
        this.upstream.n(listener);
    }

    @Override
    public final Uri zzc() {
        // zzc and zzj ask upstream each time rather than returning the uri and responseHeaders
        // fields.
        return this.upstream.zzc();
    }

    @Override
    public final void zzd() throws dmc, e5c, fjc, pqc, z8c {
        this.upstream.zzd();
    }

    @Override
    public final Map zzj() {
        return this.upstream.zzj();
    }
}
